/*
 * Forwards window-closing events to RMStatsDialog.windowClosing, because the dialog itself does
 * not implement WindowListener.
 */
package com.altarel.media.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RMStatsDlgWndAdapter extends WindowAdapter {
	private RMStatsDialog dlg;
	RMStatsDlgWndAdapter(RMStatsDialog dlg) {
		this.dlg = dlg;
	}
	public void windowClosing(WindowEvent evt) {
		dlg.windowClosing(evt);
	}
}
