package com.altarel.media.core.ns;

import com.altarel.media.core.OSCore;
import com.altarel.util.DebugOut;
import com.altarel.util.PNxWindow;

import com.sun.jna.Native;

import java.awt.Component;

public class SolCore extends OSCore
{

	/**
	 * Returns the native X11 window of the Component passed in. The component must be
	 * displayable.
	 */
	public PNxWindow getWindow(Component component)
	{
		DebugOut.println("SolCore: getWindow - entered.");

		return(new PNxWindow((int) Native.getComponentID(component)));
	}

	///////////////////////////////////////
	public boolean loadCoreLibrary()
	{
		// loading the JNI library rjjn3260 into memory
		try
		{
			System.loadLibrary("rjjn3260");
			DebugOut.println("The JNI library rjjn3260 has been loaded.");
			return (true);
		}
		catch (UnsatisfiedLinkError e) { e.printStackTrace(); }

	return (false);
	}
	///////////////////////////////////////

}   // end of class SolCore
