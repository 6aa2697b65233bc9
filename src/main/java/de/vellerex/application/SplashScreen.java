/*
 * Shows a borderless window with one line of text, centred on the screen, while the application
 * starts. setText may be called from any thread because it queues the change on the event dispatch
 * thread.
 */
package de.vellerex.application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * A plain window without decorations which shows a single line of text while the application
 * starts.
 */
public class SplashScreen extends JWindow
{
	private static final long serialVersionUID = 1L;
	
	private final JLabel label = new JLabel(" ", SwingConstants.CENTER);
	
	/**
	 * Creates the splash screen in the middle of the screen. Call setVisible to show it.
	 */
	public SplashScreen()
	{
		super();
		label.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		getContentPane().add(label, BorderLayout.CENTER);
		// Sets the fixed 400 by 80 size before centring, because setLocationRelativeTo centres by
		// the window's current size.
		setSize(400, 80);
		setLocationRelativeTo(null);
	}
	
	/**
	 * Shows the given text on the splash screen.
	 * 
	 * @param text	The text to show.
	 */
	public void setText(final String text)
	{
		// Swing components must only be changed on the event dispatch thread.
		EventQueue.invokeLater(() -> label.setText(text));
	}
}
