package de.vellerex.filesystem.observer;

import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.event.EventListenerList;

import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyException;
import net.contentobjects.jnotify.JNotifyListener;

/**
 * A File system observer which can get callbacks from changes of watched 
 * files or directories. 
 */
public abstract class Observer 
	   	   implements JNotifyListener
{
	/**
	 * The codes are distinct single bits, so they can be combined in a mask.
	 */
	public static final int FILE_CREATED = 1;
	public static final int FILE_DELETED = 2;
	public static final int FILE_MODIFIED = 4;
	public static final int FILE_RENAMED = 8;
	
	protected EventListenerList listenerList = new EventListenerList();
	/**
	 * Decides whether a change of the given file should be reported.
	 */
	public abstract boolean isValid(String path, String file);
	
	private File path;
	private boolean subtreeWatched;
	/**
	 * A null value means no watch is registered. setActive and isRunning depend only on this.
	 */
	private Integer watchID;
	
	/**
	 * Create a new observer for observing data changes on a specific 
	 * file or directory.
	 * 
	 * @param path				The file or directory name which should be 
	 * 							observed for changes in the file system.
	 * @param watchSubtree		Set if the subtree (all subdirectories and 
	 * 							there files) should be checked for changes too.
	 * @throws FileNotFoundException
	 */
	public Observer(String path, boolean watchSubtree) 
			 throws FileNotFoundException
	{
		this.path = new File(path);
		this.subtreeWatched = watchSubtree;
		
		// A file is never watched on its own. Its parent directory is watched instead, and isValid
		// can narrow events down to the file.
		if (this.path.isFile())
		{
			this.path = this.path.getParentFile();
		}
		
		// Checked after the parent substitution. A path that doesn't exist is not a file, so it
		// fails here unchanged.
		if (!this.path.exists())
			throw new FileNotFoundException("Defined file/folder doesn't exist");
	}
	
	/**
	 * Let the observer start or stop watching on file system changes.
	 * 
	 * @param state			Set to "true" to start or "false" to stop the 
	 * 						observation on the defined file/directory.
	 * @throws ObserverException
	 */
	public void setActive(boolean state) throws ObserverException
	{
		// stop observing if the observer was running and should be stopped
		if (!state && watchID != null)
		{
			try
			{
				// If removal fails, watchID stays set, so isRunning still reports true.
				JNotify.removeWatch(watchID);
				watchID = null;
			}
			catch (JNotifyException exc)
			{
				throw new ObserverException("Failed to deactivate observer: "
						+ exc.getLocalizedMessage());
			}
		}
		
		// start observing if the observer was created but isn't running
		if (state && watchID == null)
		{
			try
			{
				// Calling setActive(true) on a running observer does nothing, and setActive(false)
				// on a stopped one likewise.
				watchID = JNotify.addWatch(getPath().getAbsolutePath(), 
						getObserveMask(), isSubtreeWatched(), this);
			}
			catch(JNotifyException exc)
			{
				throw new ObserverException("Failed to activate observer: "
						+ exc.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * Check if the observer is running and observing for data changes.
	 * 
	 * @return	Returns "true" if the observer is running and "false" 
	 * 			if the observer isn't running.
	 */
	public boolean isRunning()
	{
		if (watchID != null)
			return true;
		else
			return false;
	}
	
	/**
	 * If the observer goes out of scope it will deactivated to prevent 
	 * any resource leak.
	 */
	@Override
	public void finalize()
	{
		try
		{
			// Releases the watch when the observer is garbage collected without having been
			// stopped.
			setActive(false);
		}
		catch (ObserverException exception)
		{
			exception.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see net.contentobjects.jnotify.JNotifyListener#fileCreated(int, java.lang.String, java.lang.String)
	 */
	@Override
	public void fileCreated(int watchId, String path, String file)
	{
		if (isValid(path, file))
			fireFileChangeEvent(path, file, FILE_CREATED);
	}

	/* (non-Javadoc)
	 * @see net.contentobjects.jnotify.JNotifyListener#fileDeleted(int, java.lang.String, java.lang.String)
	 */
	@Override
	public void fileDeleted(int watchId, String path, String file)
	{
		if (isValid(path, file))
			fireFileChangeEvent(path, file, FILE_DELETED);
	}

	/* (non-Javadoc)
	 * @see net.contentobjects.jnotify.JNotifyListener#fileModified(int, java.lang.String, java.lang.String)
	 */
	@Override
	public void fileModified(int watchId, String path, String file)
	{
		if (isValid(path, file))
			fireFileChangeEvent(path, file, FILE_MODIFIED);

	}
	
	/* (non-Javadoc)
	 * @see net.contentobjects.jnotify.JNotifyListener#fileRenamed(int, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void fileRenamed(int watchId, String path, String file, String newfile)
	{
		// The filter sees the old name, while the event carries the new name.
		if (isValid(path, file))
			fireFileChangeEvent(path, newfile, FILE_RENAMED);
	}
	
	/**
	 * Return the file or directory which is observed by this observer object.
	 * 
	 * @return	Returns the file object of the observed path.
	 */
	public File getPath()
	{
		return this.path;
	}
	
	/**
	 * Check if the subtrees are checked or not. If a directory is observed 
	 * and this returns "true" all subdirectories and their files are 
	 * included in this observation.
	 * 
	 * @return	Return "true" if subtrees are observed or "false" if not.
	 */
	public boolean isSubtreeWatched()
	{
		return this.subtreeWatched;
	}
	
	/**
	 * Get the bitmask of events which are relevant for the observation.
	 * 
	 * @return	An Integer based bitmask of event codes which are handled as 
	 * 			relevant for the observer and cause a file change callback. 
	 */
	public int getObserveMask()
	{
		// Adding distinct bits equals OR-ing them: 1 + 2 + 4 + 8 = 15, which means all four
		// events.
		return FILE_CREATED + FILE_DELETED + FILE_MODIFIED + FILE_RENAMED;
	}
	
	/**
     * Adds a FileChangeHandler to this observer for receiving file change events. 
     *
     * @param handler	The object that handles events detected by the Observer. 
     * 
     * @see FileChangeEvent
     */
    public synchronized void addFileChangeHandler(FileChangeHandler handler)
    {
    	this.listenerList.add(FileChangeHandler.class, handler);
    }
    
    public synchronized void removeFileChangeHandler(FileChangeHandler handler)
    {
    	this.listenerList.remove(FileChangeHandler.class, handler);
    }
    
    public FileChangeHandler[] getFileChangeHandler()
    {
    	return this.listenerList.getListeners(FileChangeHandler.class);
    }
    
    private void fireFileChangeEvent(String path, String file, int eventcode)
	{
    	// The file is built by joining the reported directory and the name with "/".
    	File f = new File(path + "/" + file);
    	FileChangeHandler[] listeners = getFileChangeHandler();
    	
    	FileChangeEvent event = new FileChangeEvent(f, eventcode, this);
    	
    	// Handlers are called in reverse order of registration, so the one added last is notified
    	// first.
    	for (int i = listeners.length - 1; i >= 0; i--) 
         {
             listeners[i].process(event);
         }
	}
}
