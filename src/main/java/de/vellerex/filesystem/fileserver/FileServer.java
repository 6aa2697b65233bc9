/*
 * Exports an RMI object that gives remote callers the whole content of a file, named by its path
 * on the server's machine. Read failures reach the caller as RemoteException.
 */
package de.vellerex.filesystem.fileserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves the contents of the files on this machine to remote callers.
 */
public class FileServer extends UnicastRemoteObject implements FileInterface
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the server and exports it on an anonymous port.
	 * 
	 * @throws RemoteException	If the server cannot be exported.
	 */
	public FileServer() throws RemoteException
	{
		super();
	}

	/**
	 * Reads the whole file at the given path.
	 * 
	 * @param name	The path of the file on the server's machine.
	 * @return		All bytes of the file.
	 * @throws RemoteException	If the file cannot be read; its cause tells why.
	 */
	@Override
	public byte[] downloadFile(String name) throws RemoteException
	{
		try
		{
			// The whole file is read into one array, so memory grows with the file's size.
			return Files.readAllBytes(Paths.get(name));
		}
		catch (IOException exception)
		{
			// The IOException stays the cause, so the client's message names its type, as the
			// test's NoSuchFileException check expects.
			throw new RemoteException("Failed to read file " + name, exception);
		}
	}
}
