package com.altarel.media.core.ns;

import com.altarel.media.core.OSCore;
import com.altarel.util.DebugOut;
import com.altarel.util.PNxWindow;

import java.awt.Component;

import sun.awt.DrawingSurface;
import sun.awt.DrawingSurfaceInfo;
import sun.awt.Win32DrawingSurface;

public class WinCore extends OSCore
{
	
	/**
	 * Returns the native (HWND) handle of the Component passed in.
	 *
	 * This code uses the undocumented class Win32DrawingSurface as a wrapper
	 * for the native drawing surface.
	 */
	public PNxWindow getWindow(Component component)
	{
		DebugOut.println("WinCore: getWindow - entered.");

		DrawingSurface ds = (DrawingSurface) component.getPeer();
		DrawingSurfaceInfo dsi = ds.getDrawingSurfaceInfo();
		dsi.lock();
		int winhandle = ((Win32DrawingSurface)dsi.getSurface()).getHWnd();
		dsi.unlock();
		
		return(new PNxWindow(winhandle));
	}

	///////////////////////////////////////
	public boolean loadCoreLibrary()
	{
		boolean loadOK = false;

		// loading the JNI library rjjn3260 into memory

		try
		{
			// A missing library raises UnsatisfiedLinkError, which is caught by the Error branch.
			// Returning false then makes Core throw CannotLoadLibraryException.
			System.loadLibrary("rjjn3260");
			loadOK = true;
			DebugOut.println("The JNI library rjjn3260 has been loaded.");
		}
		catch (Exception e) { DebugOut.println(e); e.printStackTrace(); }
		catch (Error e)	{ e.printStackTrace(); }

	return (loadOK);
	}
	///////////////////////////////////////

}   // end of class WinCore
