package com.altarel.media.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// class to respond to control panel events
// 
class CPComponentAdapter extends ComponentAdapter {

/**
 * Only resize events are forwarded to the panel. Every other component event falls to
 * ComponentAdapter's empty methods.
 */
RMControlPanel cp;
public CPComponentAdapter(RMControlPanel controlPanel)
{
	super();
	cp = controlPanel;
}

/**
 * Invoked when the component's size changes.
 */
public void componentResized(ComponentEvent e)
{
	// defer to "owner";
	cp.componentResized(e);
}

} // end class CPComponentAdapter
