package de.vellerex.filesystem.fileserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface for downloading file contents.
 */
public interface FileInterface extends Remote
{
	/**
	 * Remote methods must declare RemoteException. The whole file comes back as one array in a
	 * single call.
	 */
	byte[] downloadFile(String name) throws RemoteException;
}
