/*
 * Stand-in for the client application manager's update action, which cannot be had here.
 * It checks for updates for real on two system properties: deploy.version, the installed
 * version, and deploy.server, a URL whose first line is the newest version.
 */
package com.sitraka.deploy;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class CAMAction extends AbstractAction
{

    public CAMAction()
    {
	super("Check for Updates");
    }

    public void actionPerformed(ActionEvent e)
    {
	String installed = System.getProperty("deploy.version");
	String server = System.getProperty("deploy.server");
	String message;
	if (installed == null || server == null)
	{
	    message = "Cannot check for updates: the setting "
		+ (installed == null ? "deploy.version" : "deploy.server") + " is not set.";
	}
	else
	{
	    try (BufferedReader in = new BufferedReader(
		     new InputStreamReader(new URL(server).openStream(), "UTF-8")))
	    {
		String latest = String.valueOf(in.readLine()).trim();
		String[] newest = latest.split("\\.");
		String[] current = installed.trim().split("\\.");
		int order = 0;
		for (int i = 0; order == 0 && i < Math.max(newest.length, current.length); i++)
		{
		    order = Integer.compare(i < newest.length ? Integer.parseInt(newest[i]) : 0,
					    i < current.length ? Integer.parseInt(current[i]) : 0);
		}
		message = order > 0
		    ? "Version " + latest + " is available; this is version " + installed + "."
		    : "This version, " + installed + ", is up to date.";
	    }
	    catch (IOException ex)
	    {
		message = "Cannot check for updates: " + server + " could not be read (" + ex.getMessage() + ").";
	    }
	    catch (NumberFormatException ex)
	    {
		message = "Cannot check for updates: a version is not a dotted number ("
		    + ex.getMessage() + ").";
	    }
	}
	Component parent = (Component) e.getSource();
	// A menu item's popup is closed by now, so the dialog goes over the menu's window.
	if (parent.getParent() instanceof JPopupMenu)
	{
	    parent = ((JPopupMenu) parent.getParent()).getInvoker();
	}
	JOptionPane.showMessageDialog(parent, message);
    }

}
