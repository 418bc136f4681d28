import com.sitraka.deploy.CAMAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * UpdateCheck demonstrates
 * how to add CAMAction to an application's menu and toolbar.
 */
public class UpdateCheck extends JFrame
{

    private static String version_label_text = "This is Version 3.0.0";

    private static String test_label_text1 =
	"CAMAction is added to the Application menu and toolbar...";
    private static String test_label_text2 =
	"...allowing the user to check for updates.";

    private static String button_text = "Press me to change text!";

    JLabel version_label = new JLabel(version_label_text);
    JLabel test_label = new JLabel(test_label_text1);
    JButton button = new JButton(button_text);

    /**
     * Constructs the frame, adding a CAMAction to the
     * Application menu and the toolbar.
     */
    public UpdateCheck()
    {

	Container content_pane = getContentPane();

	addWindowListener(new WindowAdapter()
	    {
		public void windowClosing(WindowEvent e)
		{
		    // Closing the window exits the whole JVM, not only this frame.
		    System.exit(0);
		}
	    });

	//Create a menu bar and add it to this frame
	JMenuBar menu_bar = new JMenuBar();
	setJMenuBar(menu_bar);

	//Use a sample button to change the text in the label
	JMenu command_menu = new JMenu("Command");
	menu_bar.add(command_menu);
	JMenuItem button_item = new JMenuItem("Change Text");
	command_menu.add(button_item);
	button_item.addActionListener(new ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    // Sets the same fixed text as the button, so repeat clicks change nothing further.
		    test_label.setText(test_label_text2);
		}
	    });

	//Create the application menu and add an instance of CAMAction
	JMenu application_menu = new JMenu("Application");
	menu_bar.add(application_menu);

	CAMAction cam_action_item = new CAMAction();

	// The same CAMAction instance also goes into the toolbar.
	application_menu.add(cam_action_item);

	//Create a toolbar and add the CAMAction
	JToolBar tool_bar = new JToolBar();
	tool_bar.add(cam_action_item);

	//Create a panel with a grid layout
	JPanel panel = new JPanel();

	button.addActionListener(new ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    test_label.setText(test_label_text2);
		}
	    });

	// Pads the panel 20 pixels top and bottom and 30 left and right.
	panel.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
	// Zero rows lets the grid grow to any number of rows in one column, so the three components
	// stack vertically.
	panel.setLayout(new GridLayout(0, 1));
	panel.add(version_label);
	panel.add(button);
	panel.add(test_label);

	//Add the toolbar and the panel to the content pane
	content_pane.add(tool_bar, BorderLayout.NORTH);
	content_pane.add(panel, BorderLayout.CENTER);
    }

    /**
     * Starts the Swing application, constructing a new
     * <code>UpdateCheck</code> instance.
     */
    public static void main(String[] args)
    {

	//Use the CrossPlatform Look and Feel
	try
	{
	    // This runs before the frame is built so that every component is created under the
	    // cross-platform look and feel. If it cannot be set, the default one stays in effect.
	    UIManager.setLookAndFeel(
		UIManager.getCrossPlatformLookAndFeelClassName());
	}
	catch (Exception exc)
	{
	}

	//Create the new update check JFrame 
	UpdateCheck app = new UpdateCheck();

	app.setTitle("UpdateCheck 3.0.0");
	app.setSize(300, 150);
	app.pack();
	app.setVisible(true);
    }

}
