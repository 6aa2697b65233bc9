/*
 * Runs a demo that wires the library together on one folder. A splash screen and a logging console
 * get the start-up messages logged through Application.logger. A directory tree shows the folder
 * and an observer logs its changes. A local RMI registry serves a download of the folder's first
 * file. After a short pause the splash is removed and the tree and console are shown side by side.
 */
package de.vellerex;

import de.vellerex.application.Application;
import de.vellerex.application.SplashScreen;
import de.vellerex.application.logging.LoggingPanel;
import de.vellerex.application.logging.SplashScreenLogHandler;
import de.vellerex.filesystem.DirectoryTree;
import de.vellerex.filesystem.fileserver.FileInterface;
import de.vellerex.filesystem.fileserver.FileServer;
import de.vellerex.filesystem.observer.LoggingFileChangeHandler;
import de.vellerex.filesystem.observer.Observer;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The README's example: shows the library's parts working together on the folder given as the
 * first argument, or on the user's home without one.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		SplashScreen splash = new SplashScreen();
		splash.setVisible(true);
		// Made before the first log call, so every following info message reaches the splash.
		SplashScreenLogHandler splashHandler = new SplashScreenLogHandler(splash);
		LoggingPanel console = new LoggingPanel();
		
		Application.logger.info("Reading the folder");
		DirectoryTree tree = new DirectoryTree();
		if (args.length > 0)
			tree.setRoot(new File(args[0]));
		
		Application.logger.info("Watching " + tree.getRoot());
		Observer observer = new Observer(tree.getRoot().getPath(), false)
		{
			@Override
			public boolean isValid(String path, String file)
			{
				// Accepting every path makes the observer report changes of all files it watches.
				return true;
			}
		};
		observer.addFileChangeHandler(new LoggingFileChangeHandler());
		observer.setActive(true);
		
		Application.logger.info("Starting the file server");
		Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
		registry.rebind("FileServer", new FileServer());
		// Looked up through the registry instead of using the FileServer object directly, so the
		// download is a real RMI call.
		FileInterface server = (FileInterface) LocateRegistry.getRegistry("localhost")
				.lookup("FileServer");
		File[] files = tree.getRoot().listFiles(File::isFile);
		// listFiles gives null for an unreadable folder, and an empty folder has nothing to
		// download, so both cases skip it.
		if (files != null && files.length > 0)
			Application.logger.info("Downloaded " + files[0] + ": " 
					+ server.downloadFile(files[0].getPath()).length + " bytes");
		
		Thread.sleep(1500);
		splashHandler.close();
		// Removed from the root logger so that no later record reaches the disposed window.
		Logger.getLogger("").removeHandler(splashHandler);
		splash.dispose();
		JFrame frame = new JFrame("Example");
		frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), console));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 500);
		frame.setVisible(true);
	}
}
