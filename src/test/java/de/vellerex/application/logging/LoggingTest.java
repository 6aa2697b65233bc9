/*
 * Tests the logging console and the splash handler through Application.logger. Before each check,
 * an empty invokeAndWait lets the Swing updates already queued on the event dispatch thread run.
 */
package de.vellerex.application.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.vellerex.application.Application;
import de.vellerex.application.SplashScreen;

import java.awt.EventQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class LoggingTest
{
	@Test
	void loggingPanelShowsTheApplicationsRecords() throws Exception
	{
		LoggingPanel panel = new LoggingPanel();
		// The formatter fills {0} to give "Disk C is full"; the FINE record below is dropped by
		// the logger's CONFIG level.
		Application.logger.log(Level.WARNING, "Disk {0} is full", "C");
		Application.logger.fine("too fine to show");
		EventQueue.invokeAndWait(() -> {});
		JScrollPane pane = (JScrollPane) panel.getComponent(0);
		String n = System.lineSeparator();
		// The console's text begins with its own greeting line.
		assertEquals("Logging console has been initialized successfully" + n + "Disk C is full" + n,
				((JTextArea) pane.getViewport().getView()).getText());
	}
	
	@Test
	void loggingPanelKeepsTheLastThousandLines() throws Exception
	{
		LoggingPanel panel = new LoggingPanel();
		for (int line = 1; line <= 1100; line++)
		{
			panel.addLogInfo("line " + line + "\n");
		}
		EventQueue.invokeAndWait(() -> {});
		JTextArea text = (JTextArea) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
		assertEquals(1000, text.getLineCount());
		assertEquals("line 102\n", text.getText(0, 9));
	}
	
	@Test
	void splashScreenShowsInfoMessagesOnly() throws Exception
	{
		SplashScreen splash = new SplashScreen();
		SplashScreenLogHandler handler = new SplashScreenLogHandler(splash);
		try
		{
			Application.logger.log(Level.INFO, "Loading {0}", "modules");
			// CONFIG passes the logger, but the splash shows INFO only, so the label keeps
			// "Loading modules".
			Application.logger.config("a config line");
			EventQueue.invokeAndWait(() -> {});
			assertEquals("Loading modules", 
					((JLabel) splash.getContentPane().getComponent(0)).getText());
		}
		finally
		{
			Logger.getLogger("").removeHandler(handler);
			splash.dispose();
		}
	}
}
