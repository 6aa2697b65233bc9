/*
 * Forwards the application's log records to every registered logging console as formatted lines.
 * getInstance lazily makes the one instance, whose constructor attaches it to Application.logger,
 * so every record the logger passes reaches publish. publish formats each record once and gives
 * the same text to every panel; close drops the panels but leaves the handler attached.
 */
package de.vellerex.application.logging;

import de.vellerex.application.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Hands every record logged through the application's logger to the registered logging
 * consoles.
 */
public class LoggingPanelHandler extends Handler
{
	private static LoggingPanelHandler instance;
	/**
	 * Copy-on-write, so a panel can be added while publish iterates on another thread, without a
	 * ConcurrentModificationException.
	 */
	private final List<LoggingPanel> panels = new CopyOnWriteArrayList<LoggingPanel>();
	
	/**
	 * Creates only one instance of the LoggingPanelHandler per application.
	 * 
	 * @return	Returns the created instance.
	 */
	public static synchronized LoggingPanelHandler getInstance()
	{
		if (instance == null)
			instance = new LoggingPanelHandler();
		return instance;
	}
	
	private LoggingPanelHandler()
	{
		setFormatter(new SimpleMessageFormatter());
		Application.logger.addHandler(this);
	}
	
	/**
	 * Registers a logging console which gets every following record.
	 * 
	 * @param panel	The logging console to add.
	 */
	public void addLoggingPanel(LoggingPanel panel)
	{
		panels.add(panel);
	}
	
	@Override
	public void publish(LogRecord record)
	{
		if (!isLoggable(record))
			return;
		try
		{
			// The line separator is added here, so each panel gets one complete line per record.
			String message = getFormatter().format(record) + System.lineSeparator();
			for (LoggingPanel panel : panels)
				panel.addLogInfo(message);
		}
		catch (Exception exception)
		{
			reportError(null, exception, ErrorManager.FORMAT_FAILURE);
		}
	}

	@Override
	public void flush()
	{
		
	}

	@Override
	public void close() throws SecurityException
	{
		panels.clear();
	}
}
