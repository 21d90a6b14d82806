package com.altarel.media.core.ns;

import com.altarel.util.PNxWindow;

import java.awt.Component;

public class MacCore extends SolCore
{

	/**
	 * No native window is handed to the core on Mac.
	 */
	public PNxWindow getWindow(Component component)
	{
		return(null);
	}

}   // end of class MacCore
