package com.altarel.media.core;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
* Component adapter class used by RMCanvas class to receive
* resize events.
* @see RMCanvas
 */

class RMCComponentAdapter extends ComponentAdapter
{
	//private data members
    private RMCanvas rmc;

	// public constuctors

	/**
	 * Constructor - called by RMCanvas
	 */
    public RMCComponentAdapter(RMCanvas comp)
    {
		// The adapter forwards events to this canvas and holds no other state.
		rmc = comp;
    }

	// overridden invoked upon event

	/** Invoked when the component's size changes. */
	public void componentResized(ComponentEvent e)
	{
		// Only resizes are forwarded; moves, shows and hides fall through to ComponentAdapter's
		// empty methods.
		rmc.componentResized(e);
	}

} // RMCcomponentAdapter
