/*
 * Carries one detected file change from an Observer to its handlers: the file, an int code for the
 * kind of change, and the observer as the event source.
 */
package de.vellerex.filesystem.observer;

import java.io.File;
import java.util.EventObject;

/**
 * Describes a change of a file which was detected by a File {@link Observer} object.
 */
public class FileChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	
	private final File file;
	/**
	 * One of Observer's FILE_ constants by convention; the constructor keeps any int as given,
	 * without a check.
	 */
	private final int event;
	
	/**
	 * Creates the event of a detected change.
	 * 
	 * @param file		The changed file; for a rename, the file's new name.
	 * @param event		The event code: {@link Observer#FILE_CREATED}, 
	 * 					{@link Observer#FILE_DELETED}, {@link Observer#FILE_MODIFIED} 
	 * 					or {@link Observer#FILE_RENAMED}.
	 * @param source	The observer which detected the change.
	 */
	public FileChangeEvent(File file, int event, Object source)
	{
		super(source);
		this.file = file;
		this.event = event;
	}
	
	/**
	 * @return	Returns the changed file.
	 */
	public File getFile()
	{
		return this.file;
	}
	
	/**
	 * @return	Returns the event code of the change.
	 */
	public int getEvent()
	{
		return this.event;
	}
}
