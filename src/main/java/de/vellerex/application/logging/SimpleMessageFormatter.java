package de.vellerex.application.logging;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats the logging output to the plain message only.
 */
public class SimpleMessageFormatter extends Formatter 
{
	@Override
	public String format(LogRecord record)
	{
		// Applies localization and parameter substitution only. No level, time or line separator
		// is added.
		return formatMessage(record);
	}
}
