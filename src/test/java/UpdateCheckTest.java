/*
 * Drives the UpdateCheck frame through JUnit: it is started once on the event thread, then found
 * among the open frames. The tests check its title, menus and toolbar, check that two controls set
 * the label text, and check the update dialog. The tests share the static frame found in start, so
 * they depend on that step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class UpdateCheckTest
{

    static UpdateCheck app;

    @BeforeClass
    public static void start() throws Exception
    {
	// invokeAndWait returns only after main has run, so the frame exists before the search below.
	SwingUtilities.invokeAndWait(() -> UpdateCheck.main(new String[0]));
	for (Frame frame : Frame.getFrames())
	{
	    // If no frame is an UpdateCheck, app stays null and each test fails on its first use of
	    // it.
	    if (frame instanceof UpdateCheck) app = (UpdateCheck) frame;
	}
    }

    @Test
    public void startShowsTheTitledFrameWithMenusAndToolbarAction()
    {
	assertTrue(app.isShowing());
	assertEquals("UpdateCheck 3.0.0", app.getTitle());
	assertEquals("Command", app.getJMenuBar().getMenu(0).getText());
	assertEquals("Application", app.getJMenuBar().getMenu(1).getText());
	JToolBar tool_bar = (JToolBar) app.getContentPane().getComponent(0);
	assertEquals("Check for Updates", ((JButton) tool_bar.getComponent(0)).getText());
    }

    @Test
    public void buttonAndMenuItemChangeTheText() throws Exception
    {
	for (AbstractButton source : new AbstractButton[] {
		app.button, app.getJMenuBar().getMenu(0).getItem(0) })
	{
	    SwingUtilities.invokeAndWait(() -> {
		// Resetting the text first shows that each source, on its own, sets it.
		app.test_label.setText("fresh");
		source.doClick();
	    });
	    assertEquals("...allowing the user to check for updates.", app.test_label.getText());
	}
    }

    @Test
    public void checkForUpdatesNamesTheNewerVersion() throws Exception
    {
	File latest = File.createTempFile("latest", ".txt");
	latest.deleteOnExit();
	Files.write(latest.toPath(), "3.10.0\n".getBytes("UTF-8"));
	System.setProperty("deploy.version", "3.0.0");
	System.setProperty("deploy.server", latest.toURI().toString());
	// invokeLater keeps the test thread free, since the modal dialog blocks the click until it
	// closes.
	SwingUtilities.invokeLater(app.getJMenuBar().getMenu(1).getItem(0)::doClick);
	JDialog dialog = null;
	// Polls up to 100 times at 50 ms, about five seconds, before giving up with dialog still null.
	for (int i = 0; dialog == null && i < 100; i++)
	{
	    Thread.sleep(50);
	    for (Window window : Window.getWindows())
	    {
		if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
	    }
	}
	JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
	assertEquals(app, dialog.getOwner());
	assertEquals("Version 3.10.0 is available; this is version 3.0.0.", pane.getMessage());
	// Disposing closes the modal dialog, which lets the queued click return.
	SwingUtilities.invokeAndWait(dialog::dispose);
    }

}
