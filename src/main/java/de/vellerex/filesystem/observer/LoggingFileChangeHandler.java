package de.vellerex.filesystem.observer;

/**
 * Prints every detected file change to the standard output.
 */
public class LoggingFileChangeHandler implements FileChangeHandler
{
	@Override
    public void process(FileChangeEvent changedEvent)
	{
        // Writes to standard output directly rather than going through a logger.
        System.out.println("Change detected: [" + changedEvent.getEvent() + 
        				   "] " + changedEvent.getFile().getAbsolutePath());
    }
}
