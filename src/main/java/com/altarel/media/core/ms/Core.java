/*
 * Binds the shared player calls to a native library that the constructor loads once with
 * System.loadLibrary, and adds Windows-only handling of the window that hosts the video. Window
 * placement goes through pnWindow, which doSetPlayerSite passes field by field to the native side,
 * and getNativeWindowFromComponent builds such a window from an AWT component's top-level HWND.
 * updateVisualComponent and showSiteWindow queue an EngineCommand on RMCore.coreEngine and wait on
 * it, while the do-prefixed methods make the matching native calls directly on nativeCore.
 * MSCanvas, created here, drives both paths from its reshape, show and hide.
 */
package com.altarel.media.core.ms;

import com.ms.awt.WComponentPeer;
import com.altarel.media.core.CannotLoadLibraryException;
import com.altarel.media.core.CommonCore;
import com.altarel.media.core.EngineCommand;
import com.altarel.media.core.NoCoreRMACoreException;
import com.altarel.media.core.RMACoreException;
import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;
import com.altarel.util.PNxWindow;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public class Core extends CommonCore
{
	/**
	 * Every native here takes the handle as its first argument, and the shared block must keep the
	 * same signatures as the ns Core's shared block.
	 */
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
		// Static, so it can be called with no Core instance, and it forwards to the single static
		// native.
		_processIdle();
	}
	public static native void _processIdle();
	////////// END SHARED CODE ////////////////

	public Core() throws CannotLoadLibraryException
	{
		// Loading the RNI library rjrn3260 into memory
		boolean loadOK = true;
		// When isLoaded is already true the load is skipped, so constructing a second Core does
		// not load the library again.
		if (!isLoaded)
		{
			if (loadOK)
			{
				try
				{
					System.loadLibrary("rjrn3260");
					isLoaded = true;
					fyi("Core", "The Microsoft RNI library rjrn3260 has been loaded.");
				}
				catch (Exception e)
				{
					fyi("Core", e.toString());
					e.printStackTrace();
				}
				catch (Error e)
				{
					// Errors such as UnsatisfiedLinkError from System.loadLibrary are only
					// printed, which leaves isLoaded false so that the check below throws.
					e.printStackTrace();
				}
			}
			// Turns any failed load into the checked CannotLoadLibraryException, so a Core never
			// exists without its library.
			if (!isLoaded)
			{
				throw new CannotLoadLibraryException(
				    "Unable to load native library for com.altarel.media.core.ms.Core (RJRN3260).");
			}
		}
	}

	public boolean doSetPlayerSite()
	{
		boolean r = false;
		fyi("doSetPlayerSite", "entered");
		// Both a pnWindow and a nonzero window handle are required, otherwise false is returned
		// with no native call.
		if (pnWindow != null && pnWindow.window != 0)
		{
			r = _setSiteNeedWindow(nativeCore, pnWindow.window, pnWindow.x, pnWindow.y,
			    pnWindow.width, pnWindow.height);
		}
		return (r);
	}
	protected native boolean _setSiteNeedWindow(
	    int nativeHandle,
	    int hWnd,
	    int x,
	    int y,
	    int w,
	    int h);

	public PNxWindow getNativeWindowFromComponent(Component comp)
	{
		PNxWindow nW = null;
		fyi("getNativeWindowFromComponent", "entered");
		if (comp != null)
		{
			// Only the Windows branch builds a window, so on Mac or any other OS the result is
			// null.
			if (RMCore.osName.indexOf("Windows") >= 0)
			{
				java.awt.peer.ComponentPeer compPeer = comp.getPeer();

				// The peer is assumed to be a WComponentPeer, and any other peer type throws
				// ClassCastException here.
				int hwnd = ((WComponentPeer)compPeer).getTopHwnd();

				fyi("getNativeWindowFromComponent", "Top Level HWND is: " + hwnd);
				Rectangle rect = comp.getBounds();
				// The position comes from getLocation and the size from getBounds, so a component
				// at (10,20) sized 320x240 yields PNxWindow(hwnd, 10, 20, 320, 240).
				Point cL = comp.getLocation();
				nW = new PNxWindow(hwnd, cL.x, cL.y, rect.width, rect.height);
				DebugOut.println("Core: getNativeWindowFromComponent - X=" + cL.x + " + Y=" + cL.y +" Width=" + rect.width +" Height="+  rect.height);
			}
			else if (RMCore.osName.indexOf("MacIntosh") >= 0)
			{
				// nothing is done on Mac
			}
		}
		return (nW);
	}

	protected java.awt.Component createVisualComponent()
	{
		fyi("createVisualComponent", "entered");
		return (new MSCanvas(this));
	}

	public void updateVisualComponent(int x, int y, int w, int h)
	    throws RMACoreException, NoCoreRMACoreException
	{
		fyi("updateVisualComponent", "entered.");
		// Prints the caller's stack trace to standard error on every call.
		Thread.dumpStack();
		EngineCommand cmd;
		// A handle of zero or below counts as no core and fails before any command is queued.
		if (nativeCore <= 0)
			throw new NoCoreRMACoreException("updateVisualComponent");

		cmd = new EngineCommand(this, EngineCommand.UPDATE_SITE_POSITION);
		cmd.rectParam = new Rectangle(x, y, w, h);
		try
		{
			RMCore.coreEngine.execCommand(cmd);
			// cmd.result is read only after the wait returns, so an InterruptedException from
			// either the queueing or the wait is caught below.
			cmd.doWait();
		}
		catch (InterruptedException eE)
		{
			// An interrupt is mapped to Fail, the same code as a failed command, so the caller gets
			// an RMACoreException either way.
			cmd.result = EngineCommand.Fail;
		}
		// Any result other than Fail counts as success.
		if (cmd.result == EngineCommand.Fail)
		{
			throw new RMACoreException("Unable to update visual component's native window: " + urlString);
		}
	}
	public boolean doUpdateVisualComponent(Rectangle r)
	{
		fyi("doUpdateVisualComponent", "entered.");		
		// Unlike updateVisualComponent, this method checks nothing, and a null r throws
		// NullPointerException when it is unpacked into four ints.
		return (_updateVisualComponent(nativeCore, r.x, r.y, r.width, r.height));
	}
	private native boolean _updateVisualComponent(
	    int nativeHandle,
	    int x,
	    int y,
	    int w,
	    int h);

	/**
	 * Same queue-and-wait pattern as updateVisualComponent, and the same Fail rule.
	 */
	public void showSiteWindow(boolean b) throws RMACoreException, NoCoreRMACoreException
	{
		fyi("showSiteWindow", "entered.");
		EngineCommand cmd;
		// Uses the same no-core guard as updateVisualComponent.
		if (nativeCore <= 0)
			throw new NoCoreRMACoreException("showSiteWindow");

		cmd = new EngineCommand(this, EngineCommand.SHOW_SITE_WINDOW);
		// The visibility flag travels in bParam, and doShowSiteWindow receives it as b.
		cmd.bParam = b;

		try
		{
			RMCore.coreEngine.execCommand(cmd);
			cmd.doWait();
		}
		catch (InterruptedException eE)
		{
			cmd.result = EngineCommand.Fail;
		}
		if (cmd.result == EngineCommand.Fail)
		{
			throw new RMACoreException("Unable to update show flag of visual component's native window: " + urlString);
		}
	}
	public boolean doShowSiteWindow(boolean b)
	{
		fyi("doShowSiteWindow", "entered.");
		// Passes the flag straight to the native call on nativeCore with no handle check.
		return (_showSiteWindow(nativeCore, b));
	}
	private native boolean _showSiteWindow(int nativeHandle, boolean b);
	////////// END MS SPECIFIC CODE ////////////////

}
