/*
 * Binds the same shared player calls as the ms Core, but loads the native library through an
 * OSCore chosen by OS name, and under a Netscape VM it first requests UniversalLinkAccess. The
 * constructor selects osCore and then lets it load the library, throwing
 * CannotLoadLibraryException if nothing has been loaded. Site setup passes the whole pnWindow to
 * the native side, and window lookup is delegated to osCore. Visual updates and show or hide are
 * no-ops that report success, and the visual component is a plain RMCanvas.
 */
package com.altarel.media.core.ns;

import com.altarel.media.core.CannotLoadLibraryException;
import com.altarel.media.core.CommonCore;
import com.altarel.media.core.NoCoreRMACoreException;
import com.altarel.media.core.OSCore;
import com.altarel.media.core.RMACoreException;
import com.altarel.media.core.RMCanvas;
import com.altarel.media.core.RMCore;
import com.altarel.util.NSUtilInterface;
import com.altarel.util.PNxWindow;

import java.awt.Component;
import java.awt.Rectangle;

import netscape.security.PrivilegeManager;

public class Core extends CommonCore
{
	////////// BEGIN SHARED (BETWEEN OS-ES) CODE ///////////
	// AS SOON AS YOU CHANGE A CALL HERE, change the same
	// in every os (e.g. ms and ns) specific version of
	// this file!
	//
	protected native int _initRMACore();
	protected native boolean _createPlayer(int nativeHandle);
	protected native boolean _openURL(int nativeHandle, String url);
	protected native boolean _isPlayerDone(int nativeHandle);
	protected native boolean _startPlayer(int nativeHandle);
	protected native boolean _pausePlayer(int nativeHandle);
	protected native boolean _stopPlayer(int nativeHandle);
	protected native int _getVolume(int nativeHandle);
	protected native boolean _destroyPlayer(int nativeHandle);
	protected native boolean _closeCore(int nativeHandle);

	protected native boolean _setMute(int nativeHandle, boolean mute);
	protected native boolean _setVolume(int nativeHandle, int volume);
	protected native boolean _seekPlayer(int nativeHandle, long msecTime);

	protected native int _needSite(int nativeHandle);

	protected native boolean _setSiteSize(int nativeHandle, int x, int y);
	protected native boolean _setStickySize(int nativeHandle, boolean b);

	protected native boolean _enableStatistics(int nativeHandle, boolean b);

	protected native String _getTitle(int nativeHandle);
	protected native String _getAuthor(int nativeHandle);
	protected native String _getCopyright(int nativeHandle);

	//
	// Everybody shares this routine!
	//
	public static void processIdle()
	{
		// Static forwarder, so it can be called with no Core instance.
		_processIdle();
	}
	public static native void _processIdle();
	////////// END SHARED CODE ////////////////

	public Core() throws CannotLoadLibraryException
	{

		boolean	loadOk = true;

		// load the OS Specific Core class
		try
		{
			// These are three separate ifs, so an osName matching more than one test ends with the
			// class from the last match, and an unmatched name leaves osCore unset.
			if (RMCore.osName.indexOf("Windows") >= 0)
			{
				// Failures of the reflective lookup, instantiation or cast are all caught below as
				// Exception.
				osCore = (OSCore) Class.forName("com.altarel.media.core.ns.WinCore").newInstance();
			}
			if (RMCore.osName.indexOf("Solaris") >= 0 || RMCore.osName.indexOf("Linux") >= 0)
			{
				osCore = (OSCore) Class.forName("com.altarel.media.core.ns.SolCore").newInstance();
			}
			if (RMCore.osName.indexOf("Mac") >= 0)
			{
				osCore = (OSCore) Class.forName("com.altarel.media.core.ns.MacCore").newInstance();
			}
		}
		catch (Exception e)
		{
			System.err.println("Could not load OS Specific Core class.");
			// A false loadOk blocks the library load, which leads to the exception below if no
			// library is loaded yet.
			loadOk = false;
		}
		// load the native core library through the OS specific core; without one it cannot load
		if (!isLoaded)
		{
			if (RMCore.vendor.indexOf("Netscape") >= 0)
			{
				PrivilegeManager.getPrivilegeManager().enablePrivilege("UniversalLinkAccess");
				try
				{
					// Load Netscape specific code lib
					//
					String libName = "com.altarel.util.NSUtil";
					NSUtilInterface nSU = (NSUtilInterface) Class.forName(libName).newInstance();
					if (nSU != null)
						loadOk = nSU.CheckPrivilege("UniversalLinkAccess");
				}
				catch (Exception e)
				{
					System.err.println("RMHandler: Unable to find NSUtil.");
					loadOk = false;
				}
			}
			if (loadOk && osCore != null)
			{
				// WinCore's version loads rjjn3260 with System.loadLibrary and returns false on
				// any failure.
				isLoaded = osCore.loadCoreLibrary();
			}
			// This also fires when no OS matched, because osCore is then null and nothing is
			// loaded.
			if (!isLoaded)
			{
				throw new CannotLoadLibraryException(
				    "Unable to load native library for com.altarel.media.core.ns.Core (RJJN3260).");
			}
		}
	}

	public void close()
	{
		super.close();
		// After close, getNativeWindowFromComponent must not be called on a Windows, Solaris or
		// Linux system, because it dereferences osCore.
		osCore = null;
	}

	public boolean doSetPlayerSite()
	{
		boolean retVal = false;

		fyi("doSetPlayerSite", "entered.");

		if (super.pnWindow != null && super.pnWindow.window != 0)
		{
			fyi("doSetPlayerSite", "Native window handle= " + super.pnWindow.window);
			// Unlike the ms version, the whole PNxWindow object is handed to the native call.
			retVal = _setPlayerSite(nativeCore, super.pnWindow);
		}
		return (retVal);
	}
	protected native boolean _setPlayerSite(int nativeHandle, PNxWindow n);

	// Window (HWND)
	public PNxWindow getNativeWindowFromComponent(Component comp)
	    throws NoCoreRMACoreException, RMACoreException
	{
		PNxWindow nW = null;
		if (comp != null)
		{
			// Windows, Solaris and Linux delegate to osCore. Any other OS returns null.
			if (RMCore.osName.indexOf("Windows") >= 0)
			{
				// WinCore returns a PNxWindow holding only the HWND, without position or size.
				nW = osCore.getWindow(comp);
			}
			else if (RMCore.osName.indexOf("Solaris") >= 0 || RMCore.osName.indexOf("Linux") >= 0)
			{
				nW = osCore.getWindow(comp);
			}
		}
		return (nW);
	}

	public PNxWindow doGetNativeWindowFromComponent(Object comp)
	{
		// The native returns a bare int handle, which is then wrapped in a PNxWindow.
		int  nW = _getNativeWindowFromComponent(nativeCore, comp);
		return (new PNxWindow(nW));
	}

	private native int _getNativeWindowFromComponent(int nativeHandle, Object comp);

	/**
	 * These four site methods do nothing on this platform, and the do- variants always report
	 * true.
	 */
	public void updateVisualComponent(int x, int y, int w, int h){}

	public boolean doUpdateVisualComponent(Rectangle r) { return(true); }
	

	public void showSiteWindow(boolean b){	}

	public boolean doShowSiteWindow(boolean b) {return (true);}

	protected java.awt.Component createVisualComponent()
	{
		fyi("createVisualComponent", "entered");
		// A plain RMCanvas is returned, because this class has no MSCanvas-style hooks for resize
		// or visibility.
		return (new RMCanvas(this));
	}
}
