/*
 * Tests a download through a real RMI registry on a free port, for a present file and a missing
 * one. Both the server and the registry are unexported afterwards, so nothing stays exported.
 */
package de.vellerex.filesystem.fileserver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileServerTest
{
	@Test
	void downloadsAFileThroughTheRegistry(@TempDir Path folder) throws Exception
	{
		int port;
		// Binding port 0 and closing the socket yields a port number that was free at that moment.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Registry registry = LocateRegistry.createRegistry(port);
		FileServer server = new FileServer();
		try
		{
			registry.bind("FileServer", server);
			FileInterface files = (FileInterface) LocateRegistry.getRegistry("localhost", port)
					.lookup("FileServer");
			byte[] contents = { 1, 0, 2, 3 };
			Path file = Files.write(folder.resolve("data.bin"), contents);
			assertArrayEquals(contents, files.downloadFile(file.toString()));
			
			RemoteException missing = assertThrows(RemoteException.class, 
					() -> files.downloadFile(folder.resolve("none").toString()));
			// The client sees the server's RemoteException, and its message includes the cause's
			// class name.
			assertTrue(missing.getMessage().contains("NoSuchFileException"));
		}
		finally
		{
			// true forces the unexport even while calls are in progress.
			UnicastRemoteObject.unexportObject(server, true);
			UnicastRemoteObject.unexportObject(registry, true);
		}
	}
}
