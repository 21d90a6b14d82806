/*
 * Builds a fixed-size statistics dialog around the component that an RMStatsControl supplies, and
 * shows it at once. The factory enables the top-level-window privilege where the vendor names
 * Netscape, and returns null if that is denied or cannot be checked. Closing the window hides the
 * dialog and disables the control, through a separate window adapter.
 */
package com.altarel.media.gui;

import com.altarel.media.RMStatsControl;
import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;
import com.altarel.util.NSUtilInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.media.Player;

import netscape.security.PrivilegeManager;

public class RMStatsDialog extends Dialog {
    protected Player player;

	protected RMStatsControl statsControl;
	protected Component statsPanel;

    public RMStatsDialog(Frame f, RMStatsControl sc) {
    	super(f);
		DebugOut.println("RMStatsDialog: constructor entered.");
		setTitle("Statistics");
		setResizable(false);
		statsControl = sc;
		statsPanel = statsControl.getControlComponent();
		Dimension d = statsPanel.getSize();
		setLayout(new BorderLayout());
		// Creates the peer so getInsets reports the real decoration sizes. The dialog is then
		// sized to the component's current size plus those insets.
		addNotify();
		setSize(getInsets().left + getInsets().right + d.width,
		 		getInsets().top + getInsets().bottom + d.height);

		add(statsPanel, BorderLayout.CENTER);
		setVisible(true);
		
		addWindowListener(new RMStatsDlgWndAdapter(this));
    }
    
	public static RMStatsDialog makeStatsDialog(Frame f, RMStatsControl sc) {
		DebugOut.println("RMStatsDialog: makeStatsDialog - entered");
		RMStatsDialog std;
		if (RMCore.getVendor().indexOf("Netscape") >= 0 ) {
			PrivilegeManager pm = PrivilegeManager.getPrivilegeManager();
			pm.enablePrivilege("UniversalTopLevelWindow");
			try {
				Class nsClass	= Class.forName( "com.altarel.util.NSUtil");
				NSUtilInterface nsUtil = (NSUtilInterface)nsClass.newInstance();
				if (!nsUtil.CheckPrivilege("UniversalTopLevelWindow"))
					return null;
			} catch ( Exception ex ) {
				System.err.println( "RMHandler: Unable to find NSUtil." );
				return null;
			}
		}
		std = new RMStatsDialog(f, sc);
		return(std);
	}

	/**
	 * Reached through RMStatsDlgWndAdapter. It hides the dialog rather than disposing of it.
	 */
	public void windowClosing(WindowEvent evt) {
		hide();
		statsControl.setEnabled(false);
	}
}
