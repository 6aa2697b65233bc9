package de.vellerex.application.logging;

import de.vellerex.application.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

/**
 * Provides a Textual console to display the logged application data in 
 * a graphical user interface. 
 */
public class LoggingPanel extends JPanel
{
	private static final long serialVersionUID = -1231971872605292735L;
	private final int MAXLINES = 1000;
	
	private final JScrollPane pane = new JScrollPane();
	private final JTextArea textarea = new JTextArea();
	
	public LoggingPanel()
	{
		super();
		setLayout(new BorderLayout());
		textarea.setEditable(false);
		textarea.setBackground(Color.black);
		textarea.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textarea.setForeground(Color.GREEN);
		this.add(pane, BorderLayout.CENTER);
		this.pane.getViewport().add(this.textarea, null);
		
		// Registering before the log call below lets records from this point on be routed to this
		// panel.
		LoggingPanelHandler.getInstance().addLoggingPanel(this);
		Application.logger.log(Level.CONFIG, "Logging console has been " + 
											 "initialized successfully");
	}
	
	/**
	 * Appends the given data to the logging console.
	 * 
	 * @param	data	The message to display in the logging console.
	 */
	protected synchronized void addLogInfo(final String data)
	{
		// Swing components must only be changed on the event dispatch thread, so the update is
		// queued there. The lock only covers queuing, not the update itself.
		EventQueue.invokeLater(() -> 
		{
			textarea.append(data);
			int len = textarea.getLineCount();
			// trim the oldest lines once the line limit is exceeded
			if (len > MAXLINES) 
			{
				try
				{
					textarea.getDocument().remove(0, 
							textarea.getLineStartOffset(len - MAXLINES));
				}
				catch (BadLocationException e) {}
			}
			// Moving the viewport to the full height of the text area keeps the newest output in
			// view.
			pane.getViewport().setViewPosition(new Point(0, textarea.getSize().height));
		});
	}
}
