/*
 * Holds the one logger that the parts of the application log through, configured once when the
 * class loads.
 */
package de.vellerex.application;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds what the parts of the application share.
 */
public class Application
{
	/**
	 * The logger of the application. It lets records from CONFIG up through, so the logging
	 * console shows them; the handlers decide what else they show.
	 */
	public static final Logger logger = Logger.getLogger(Application.class.getName());
	
	static
	{
		// Records below CONFIG, such as FINE, are dropped by the logger here, before any handler
		// sees them.
		logger.setLevel(Level.CONFIG);
	}
}
