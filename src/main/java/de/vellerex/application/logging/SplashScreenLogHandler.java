/*
 * Shows log messages on a splash screen. The constructor registers the handler on the root logger,
 * so records from any logger that passes them up to the root reach it, but only those at INFO or
 * above. publish turns each record into its plain message and hands it to the splash screen's
 * setText.
 */
package de.vellerex.application.logging;

import de.vellerex.application.SplashScreen;

import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class SplashScreenLogHandler extends Handler
{
	private SplashScreen splashscreen;
	
	public SplashScreenLogHandler(SplashScreen splashscreen)
	{
		this.splashscreen = splashscreen;
		setLevel(Level.INFO);
		setFormatter(new SimpleMessageFormatter());
		Logger.getLogger("").addHandler(this);
	}
	
	@Override
	public void close() throws SecurityException
	{
		flush();
		// After close, a later publish throws in setText, and that is caught and reported as a
		// write failure.
		splashscreen = null;
	}

	@Override
	public void flush()
	{
		
	}

	@Override
	public void publish(LogRecord record)
	{
		if (isLoggable(record))
		{
			String message;
			try
			{
				message = getFormatter().format(record);
			}
			catch (Exception exception)
			{
				// Failures go to the handler's error manager rather than to the caller.
				reportError(null, exception, ErrorManager.FORMAT_FAILURE);
				return;
			}
			
			try
			{
				this.splashscreen.setText(message);
			}
			catch (Exception exception)
			{
				reportError(null, exception, ErrorManager.WRITE_FAILURE);
			}
		}
	}
}
