package de.vellerex.filesystem.observer;

/**
 * an Exception for the {@link Observer} objects.
 */
public class ObserverException extends Exception
{
	private static final long serialVersionUID = -2593807192811196827L;

	/**
	 * Only the message is kept. The original exception's text is copied into it, not chained as a
	 * cause.
	 */
	public ObserverException(String cause)
	{
		super(cause);
	}
}
