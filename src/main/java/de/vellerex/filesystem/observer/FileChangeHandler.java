package de.vellerex.filesystem.observer;

import java.util.EventListener;

/**
 * This is a callback mechanism when a change of a file was detected and 
 * trigerred from a File {@link Observer} object.
 */
public interface FileChangeHandler extends EventListener
{
	/**
	 * This will called when a file was changed and triggered a 
	 * File {@link Observer} object.
	 * 
	 * @param changedEvent	The event object which holds all data about 
	 * 						the change.
	 */
    void process(FileChangeEvent changedEvent);
}
