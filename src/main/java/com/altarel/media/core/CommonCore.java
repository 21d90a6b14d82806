/*
 * Wraps a native media engine behind a thread handoff. Each public command builds an EngineCommand
 * with an operation code and any argument, passes it to the shared RMCore.coreEngine through
 * execCommand, and blocks in doWait until the engine thread has run the matching do* method and
 * stored a result. The do* methods call abstract _ methods with the nativeCore handle, so a
 * platform subclass supplies the native work. The native side reports back through the on*
 * callbacks, which update the size, buffering and duration fields under their own lock objects and
 * pass changes on to the player. Commands expect initCore to have run first and left a positive
 * handle, and closeCore resets that handle to 0.
 */
package com.altarel.media.core;

import com.altarel.media.AuthCallbackArgs;
import com.altarel.media.DeferEventThread;
import com.altarel.media.RMPlayer;
import com.altarel.media.RMRebufferThread;
import com.altarel.media.RMSizeChangingEvent;
import com.altarel.media.RMStatInfo;
import com.altarel.media.RMTACChangedEvent;
import com.altarel.media.RMTime;
import com.altarel.media.gui.AuthDialog;
import com.altarel.util.DebugOut;
import com.altarel.util.PNxWindow;
import com.altarel.util.RMErrorInfo;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.media.Controller;
import javax.media.Duration;
import javax.media.DurationUpdateEvent;
import javax.media.RestartingEvent;
import javax.media.Time;

/**
 * Common core class for the RMA engine. Player commands are queued on the
 * core engine thread, which calls back into the do* methods; those in turn
 * call the abstract native methods supplied by the platform subclass.
 */

public abstract class CommonCore extends RMCore {

	/**
	 * Static flag shared by every instance; nothing in this class reads or writes it.
	 */
	protected static boolean isLoaded;

	/**
	 * Lock for vcWidth and vcHeight, which onSizeChanging writes and doOpenURL and
	 * createSiteIfNeeded read. Each of the three locks is built with new, so each is a separate
	 * monitor even though all hold 0.
	 */
	protected Integer		sizeSyncObject = new Integer(0);
	/**
	 * Lock for bufferPercentComplete, shared by onBuffering, doSeekPlayer and waitForBuffering.
	 */
	protected Integer		buffSyncObject = new Integer(0);
	/**
	 * Lock for duration and position, taken by onPosLength while it writes them and by getDuration
	 * while it reads duration.
	 */
	protected Integer		durationSyncObject = new Integer(0);

	protected PNxWindow pnWindow = null;
	public PNxWindow getPNWindow(){ return pnWindow; };
	
	/**
	 * Last answer from _needSite, recorded by doOpenURL and checked by createSiteIfNeeded against
	 * needDisplaySite and needSiteTimeout.
	 */
	protected int siteRes = 0;
	
	/**
	 * Holds nanoseconds, as does position; onPosLength converts the values the native side reports
	 * before storing them.
	 */
	protected	long 		duration;
	protected	long 		position;
	
	public CommonCore()	throws CannotLoadLibraryException {
		super();
	}
	
	/*========================================================================*/

	public boolean initCore() {
		fyi("initCore", "entered");
		boolean	fRetVal = true;
		EngineCommand engineCommand;

		// INIT_CORE makes the engine thread run doInitCore, and the handle it stores in nativeCore
		// is what every later command checks.
		engineCommand = new EngineCommand(this, EngineCommand.INIT_CORE);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			// An interrupted wait is recorded as Fail, so the caller sees the same false return as
			// a native failure; every command below handles interruption this way.
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail)
			fRetVal = false;
			
		return fRetVal;

	}
	
	/*========================================================================*/
	
	protected abstract int _initRMACore();
	
	/*========================================================================*/
	
	public boolean doInitCore() {
		fyi("doInitCore", "entered.");
		boolean fRetVal = false;

		// _initRMACore returns the native handle, and any value of 0 or below marks the core
		// invalid. Every public command later refuses such a handle by throwing
		// NoCoreRMACoreException.
		nativeCore = _initRMACore();

		if (nativeCore > 0)
			coreStatus = VALID_CORE;
		else
			coreStatus = INVALID_CORE;
			
		if (coreStatus == VALID_CORE)
			fRetVal = true;

		return fRetVal;
	}
		
	/*========================================================================*/
	
	public void createPlayer()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("createPlayer", "entered");
		
		// The handle is checked on the calling thread before anything is queued, so a closed or
		// never-opened core fails at once without reaching the engine thread.
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("createPlayer");

		EngineCommand engineCommand;

		engineCommand 	= new EngineCommand(this, EngineCommand.CREATE_PLAYER);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException("Unable to create new native RMA Player.");
		}
	}
	
	/*========================================================================*/
	
	public boolean doCreatePlayer() {
		fyi("doCreatePlayer", "entered");
		boolean	fRetVal = _createPlayer(nativeCore);
		
		return fRetVal;
	}
	
	/*========================================================================*/

	protected abstract boolean _createPlayer(int coreHandle);
	
	/*========================================================================*/
	
	public void openURL(String urlString)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("openURL", "entered");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("openURL");

		EngineCommand engineCommand;

		// The URL is handed over through this field rather than the command because doOpenURL
		// reads it on the engine thread. It also supplies the text of later failure messages.
		this.urlString = urlString;
	
		engineCommand = new EngineCommand(this, EngineCommand.OPEN_URL);

		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		// Success is the only result that counts as a completed open
		if(engineCommand.result != EngineCommand.Success) {
			// Because the URL is cleared on failure, later error messages from this core no longer
			// name the failed address.
			this.urlString = "";
			throw new RMACoreException(
				"Unable to complete open URL process for URL: " +
				urlString);
		}
	}

	/*========================================================================*/
	
	public boolean doOpenURL() {
		fyi("doOpenURL", "entered.");
		boolean 	fRetVal = false;
		boolean		fSite = false;
		boolean		fSize = false;
		
		// _openURL only starts the open. The loop below then polls until the native side has said
		// whether it needs a display site and, if it does, has reported a positive width and
		// height through onSizeChanging.
		boolean openRetVal = _openURL(nativeCore, urlString);

		if (openRetVal) {
			fyi("doOpenURL", "_openURL suceeded.");
			fRetVal = true;

			// keepTrying is set under this object's monitor, and another thread that clears it
			// under the same monitor ends the wait below with a false result.
			synchronized(this) {
				keepTrying = true;
			}

			// A size reported before the open finished already counts; width and height both above
			// 0 mark the size as known.
			synchronized(this.sizeSyncObject) {
				fSize = (this.vcHeight <= 0) || (this.vcWidth <= 0) ? false : true;
			}

			// Example: the first poll returns notConnectedYet, so fSite stays false. A later poll
			// returns needDisplaySite while vcWidth is still 0, so the loop goes on until
			// onSizeChanging stores, say, 320 by 240. Both flags are then true and the method
			// returns true.
			while (true) {
				synchronized(this)	{
					if (!fSite) {
						// Once a value other than notConnectedYet is seen, fSite stays true and
						// _needSite is not asked again.
						this.siteRes = _needSite(nativeCore);
						if (this.siteRes != notConnectedYet) {
							DebugOut.println("CommonCore: doOpenURL - Got need-site information. Flag is " + siteRes);
							fSite = true;
						}
						// noDisplaySite needs no size, so the size wait is satisfied without
						// a width and height.
						if (this.siteRes == noDisplaySite) fSize = true;
					}

					// Locks here are taken in the order this object first, then sizeSyncObject.
					// onSizeChanging takes only sizeSyncObject, so it can still record a size
					// while this loop holds the outer monitor.
					if (!fSize) {
						synchronized(this.sizeSyncObject) {
							fSize = (this.vcHeight <= 0) || (this.vcWidth <= 0) ? false : true;
						}
					}

					if (fSize && fSite) {
						keepTrying = false;
						break;
					}
					
					if (!keepTrying) {
						fyi("doOpenURL", "loop broken by !keepTrying.");
						fRetVal = false;
						// notify wakes one thread waiting on this object's monitor, so a thread
						// that cleared keepTrying and waits can resume.
						notify();
						break;
					}
				}
				
				// The pause is outside the synchronized block, so between polls other threads can
				// take this object's monitor and change keepTrying or the sizes.
				RMCore.coreEngine.threadSleep();
			}
		}

		return fRetVal;
	}
		
	/*========================================================================*/
	protected abstract boolean _openURL(int coreHandle, String urlString);
	
	protected abstract int _needSite(int coreHandle);
	
	/*========================================================================*/
	
	public synchronized void createSiteIfNeeded() throws RMACoreException {
		fyi("createSiteIfNeeded", "entered. Player is: " + player.toString());
		// Only needDisplaySite leads to a component. needSiteTimeout throws, and noDisplaySite or
		// any other value returns without action.
		if (siteRes == needDisplaySite) {
			Component component = null;
			
			// An existing visual component is kept, so repeated calls create at most one.
			if (!player.isVisualComponent()) {
				fyi("createSiteIfNeeded", "Creating visual component");
				
				component = createVisualComponent();
				player.setVisualComponent(component);
				
				synchronized(this.sizeSyncObject) {
					fyi("createSiteIfNeeded", "calling RMCanvas.setSize().");
					// The component takes the last size stored by onSizeChanging, read under the
					// size lock so the width and height come from the same report.
					component.setSize(vcWidth, vcHeight);
				}
			}
		} else if (siteRes == needSiteTimeout) {
			throw new RMACoreException(
				"CommonCore: createSiteIfNeeded - Unable to create connect for this URL: " +
				urlString);
		}
	}
		
	/*========================================================================*/
	
	public void setPlayerSite(	Component component )
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("setPlayerSite", "entered");	
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("setPlayerSite");

		if (component != null) {
			EngineCommand engineCommand;
	
			// getNativeWindowFromComponent is supplied by the subclass. pnWindow is replaced only
			// when the native window differs from the current one, so passing the same component
			// again keeps the existing object.
			PNxWindow nativeWindow = getNativeWindowFromComponent(component);
			PNxWindow nativeWindow_WSX = null;
			if (pnWindow == null || pnWindow.window != nativeWindow.window) {
				fyi("setPlayerSite", "new window is: " + nativeWindow.window);
			    pnWindow = nativeWindow;	
			}
							
			engineCommand = new EngineCommand(this, EngineCommand.SET_SITE);
			
			try {
				RMCore.coreEngine.execCommand(engineCommand);
				engineCommand.doWait();
			} catch(InterruptedException e) {
				engineCommand.result = EngineCommand.Fail;
			}
	
			if(engineCommand.result == EngineCommand.Fail) {
				// On failure pnWindow is cleared, and getPNWindow returns null until a later
				// setPlayerSite succeeds.
				pnWindow = null;
				throw new RMACoreException(
					"Unable to set player site: " +
					urlString);
			}
		}	
	}
		
	/*========================================================================*/

	public abstract PNxWindow getNativeWindowFromComponent( Component component )
		throws NoCoreRMACoreException, RMACoreException;

	/*========================================================================*/
		
	public boolean waitForBuffering() {
		fyi("waitForBuffering", "entered");
		boolean fRetVal = false;

		// waitForBuffering runs on the calling thread and queues no command. It polls
		// bufferPercentComplete, which onBuffering updates from the native side.
		synchronized(this) {
			keepTrying = true;
		}
			
		while (true) {
			synchronized(this)	{
				// Only exactly 100 ends the wait with success, so 99 keeps polling. Locks are
				// taken in the same order as in doOpenURL, this object first and then the buffer
				// lock.
				synchronized(this.buffSyncObject) {
					if (bufferPercentComplete == 100) {
						fyi("waitForBuffering", "buffering at " + bufferPercentComplete + "% complete.");
						fRetVal = true;
						keepTrying = false;
						break;
					}
				}
					
				if (!keepTrying) {
					fyi("waitForBuffering", "loop broken by !keepTrying.");
					fRetVal = false;
					notify();
					break;
				}
			}

			// Each round yields through the engine's threadSleep and then sleeps another 5 ms. An
			// interruption of that sleep is ignored and the wait goes on.
			RMCore.coreEngine.threadSleep();
			
			try {
				Thread.currentThread().sleep(5);
			}
			catch(InterruptedException e) {}
		} // while(true)
		
		return fRetVal;
	}
	
	/*========================================================================*/
	
	public boolean isPlayerDone()
		throws
		NoCoreRMACoreException
	{
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("isPlayerDone");
			
		// Unlike the other commands, this call goes straight to the native method on the calling
		// thread instead of through the engine thread.
		boolean fRetVal = _isPlayerDone(nativeCore);
		
		return fRetVal;
	}
	
	/*========================================================================*/

	protected abstract boolean _isPlayerDone(int coreHandle);
	
	/*========================================================================*/
	
	public void startPlayer()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("startPlayer", "entered.");
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("startPlayer");

		EngineCommand engineCommand;
	
		engineCommand = new EngineCommand(this, EngineCommand.BEGIN_PLAY);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to start player: " +
				urlString);
		}
	}
	
	/*========================================================================*/
	
	public boolean doStartPlayer() {
		fyi("doStartPlayer", "entered.");
		boolean fRetVal = _startPlayer(nativeCore);
		
		return fRetVal;
	}
	
	/*========================================================================*/

	protected abstract boolean _startPlayer(int coreHandle);
	
	/*========================================================================*/
	
	public void syncStart(long beginTime)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("syncStart", "entered");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("syncStart");

		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.SYNC_START);
		// The start time travels in the command's long parameter and reaches doSyncStart as
		// beginTime.
		engineCommand.lParam = beginTime;

		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to sync start at requested time index: " +
				urlString);
		}
	}

	/*========================================================================*/
	
	public boolean doSyncStart( long beginTime ) {
		fyi("doSyncStart", "entered");
		boolean	fRetVal = false;
		
		RMTime startTime = new RMTime(beginTime);
		
		// A start time of one second or less seeks to 0, and anything longer seeks to its
		// millisecond value as given by RMTime.
		long seekTo = (startTime.getSeconds() > 1.0) ?
			startTime.getMilliseconds() : 0;
		
		// The seek runs first and play starts only if it succeeded, so a failed seek leaves the
		// player unstarted and returns false.
		fRetVal = doSeekPlayer(seekTo);
		
		if (fRetVal)
			fRetVal = doStartPlayer();
			
		return fRetVal;
	}
	
	/*========================================================================*/
	
	public void pausePlayer()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("pausePlayer", "entered");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("pausePlayer");

		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.PAUSE_PLAY);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to pause player: " +
				urlString);
		}
	}
	
	/*========================================================================*/
	
	public boolean doPausePlayer() {
		fyi("doPausePlayer", "entered");
		boolean fRetVal = _pausePlayer(nativeCore);
		
		return fRetVal;
	}
	
	/*========================================================================*/

	protected abstract boolean _pausePlayer(int coreHandle);
	
	/*========================================================================*/
	
	public void stopPlayer()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("stopPlayer", "entered.");
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("stopPlayer");

		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.STOP_PLAY);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch (InterruptedException ex) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if (engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to stop player: " +
				urlString);
		}
	}

	/*========================================================================*/
	
	public boolean doStopPlayer() {
		fyi("doStopPlayer", "entered.");
		boolean fRetVal = _stopPlayer(nativeCore);

		return fRetVal;	
	}

	/*========================================================================*/

	protected abstract boolean _stopPlayer(int coreHandle);
	
	/*========================================================================*/

	public int getVolume()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("getVolume", "entered.");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("getVolume");

		EngineCommand engineCommand;
	
		engineCommand = new EngineCommand(this, EngineCommand.GET_VOLUME);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to get volume: " +
				urlString);
		}
		
		// The volume comes back in the command's result field, so Fail is reserved for failure and
		// cannot be reported as a volume.
		return engineCommand.result;
	}
	
	/*========================================================================*/
	
	public int doGetVolume() {
		fyi("doGetVolume", "entered.");
		// The native volume becomes the command result, which getVolume returns to its caller.
		int iRetVal = _getVolume(nativeCore);

		return iRetVal;		
	}

	/*========================================================================*/

	protected abstract int _getVolume(int coreHandle);

	/*========================================================================*/
	
	public void getTAC()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("getTAC", "entered");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("getTAC");

		EngineCommand engineCommand;
	
		engineCommand = new EngineCommand(this, EngineCommand.GET_TAC);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		// As in openURL, only Success counts. The URL is saved before it is cleared so the
		// message still names it.
		if(engineCommand.result != EngineCommand.Success) {
			String failedUrl = urlString;
			urlString = "";
			throw new RMACoreException(
				"Unable to get Title/Author/Copyright for URL: " +
				failedUrl);
		}
	}

	/*========================================================================*/
	
	public boolean doGetTAC() {
		fyi("doGetTAC", "entered.");
		// Always true: the three strings are passed to the player as the native side returns them,
		// and no failure is checked.
		boolean fRetVal = true;
		
		String title = _getTitle(nativeCore);
		player.setTitle(title);
		
		String author = _getAuthor(nativeCore);
		player.setAuthor(author);

		String copyright = _getCopyright(nativeCore);
		player.setCopyright(copyright);
		
		return fRetVal;
	}
	
	/*========================================================================*/

	protected abstract String _getTitle(int coreHandle);
	protected abstract String _getAuthor(int coreHandle);
	protected abstract String _getCopyright(int coreHandle);
	
	/*========================================================================*/
		
	public long getDuration() {
		fyi("getDuration", "entered.");
		long tval = 0;
		
		// The value comes from the cached nanoseconds that onPosLength fills in; the native side
		// is not asked.
		synchronized(this.durationSyncObject) {
			tval = this.duration;
		}
		
		return tval;
	}

	/*========================================================================*/
	
	public void destroyPlayer()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("destroyPlayer", "entered.");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("destroyPlayer");

		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.DESTROY_PLAYER);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to destroy player: " +
				urlString);
		}
	}
	
	/*========================================================================*/
	
	public boolean doDestroyPlayer() {
		fyi("doDestroyPlayer", "entered.");
		boolean fRetVal = _destroyPlayer(nativeCore);
		
		fyi("doDestroyPlayer", "_destroyPlayer returned.");	
		return fRetVal;	
	}

	/*========================================================================*/
	
	protected abstract boolean _destroyPlayer(int coreHandle);

	/*========================================================================*/
	
	public void closeCore()
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("closeCore", "entered.");
		
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("closeCore");

		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.CLOSE_CORE);
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to close down client core: " +
				urlString);
		}
		
		// The handle is zeroed only after a successful close, and from then on every command
		// throws NoCoreRMACoreException. On failure the handle is kept.
		nativeCore = 0;
		// close runs only after the native core has shut down and the handle is zeroed.
		close();
	}
	
	/*========================================================================*/
	
	public boolean doCloseCore() {
		fyi("doCloseCore", "entered.");
		boolean fRetVal = _closeCore(nativeCore);
		
		fyi("doCloseCore", "_closeCore returned.");
		// player is set to null after the native close, whatever its result. The on* callbacks and
		// doGetTAC in this class dereference player.
		this.player = null;
				
		return fRetVal;
	}
	
	/*========================================================================*/
	
	protected abstract boolean _closeCore(int coreHandle);

	/*========================================================================*/
	
	public void setMute(boolean aValue)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{	
		fyi("setMute", "entered.");
		if(nativeCore <= 0) 
			throw new NoCoreRMACoreException("setMute");
			
		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.SET_MUTE);
		// The mute flag travels in the command's boolean parameter, the same field setStickySize
		// and enableStatistics use.
		engineCommand.bParam = aValue;
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to set mute: " +
				urlString);
		} 
	}

	/*========================================================================*/
	
	public boolean doSetMute(boolean aValue) {
		boolean fRetVal = _setMute(nativeCore, aValue);

		return fRetVal;
	}
	
	/*========================================================================*/
	
	protected abstract boolean _setMute(int coreHandle, boolean aValue);

	/*========================================================================*/
	
	public void setVolume(int aValue)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{	
		fyi("setVolume", "entered.");
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("setVolume");

		EngineCommand engineCommand;
	
		engineCommand = new EngineCommand(this, EngineCommand.SET_VOLUME);
		// The level is passed through unchanged, and no range is checked here.
		engineCommand.iParam = aValue;
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to set volume: " +
				urlString);
		}
	}
	
	/*========================================================================*/
	
	public boolean doSetVolume(int aValue) {
		fyi("doSetVolume", "entered.");
		boolean fRetVal = _setVolume(nativeCore, aValue);

		return fRetVal;
	}
	
	/*========================================================================*/
	
	protected abstract boolean _setVolume(int coreHandle, int aValue);

	/*========================================================================*/
	
	public void seekPlayer(long aValue)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("seekPlayer", "entered.");
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("seekPlayer");
			
		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.SEEK_PLAYER);
		// The target position, which doSeekPlayer logs as milliseconds, travels in the long
		// parameter.
		engineCommand.lParam = aValue;
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to seek native player: " +
				urlString);
		}
	}

	/*========================================================================*/
    
	public boolean doSeekPlayer(long aValue) {
		fyi("doSeekPlayer", "entered - seeking " + aValue + "ms");
		// Buffering is reset to 0 before the seek, so a following waitForBuffering waits for a new
		// 100 report instead of returning on the old one.
		synchronized(buffSyncObject) {
			bufferPercentComplete = 0;
		}
		player.resetCacheControl();
		
		boolean fRetVal = _seekPlayer(nativeCore, aValue);

		return fRetVal;
	}
	
	/*========================================================================*/
	
	protected abstract boolean _seekPlayer(int coreHandle, long aValue);

	/*========================================================================*/
	
	public void enableStatistics(boolean enable)
		throws
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("enableStatistics", "entered.");
		if(nativeCore <= 0) 
			throw new NoCoreRMACoreException("enableStatistics");
			
		EngineCommand engineCommand;
		
		engineCommand = new EngineCommand(this, EngineCommand.SET_STATISTICS_MODE);
		engineCommand.bParam = enable;
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to set statistics mode: " +
				urlString);
		} 
	}
	
	/*========================================================================*/
	
	public boolean doEnableStatistics(boolean enable) {
		boolean fRetVal = _enableStatistics(nativeCore, enable);
		
		return fRetVal;
	}

	/*========================================================================*/
	
	protected abstract boolean _enableStatistics(
		int coreHandle, 
		boolean enable);

	/*========================================================================*/
	
	public void setStickySize(boolean enable)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{	
		fyi("setStickySize", "entered.");
		if(nativeCore <= 0) 
			throw new NoCoreRMACoreException("setStickySize");
			
		EngineCommand engineCommand;
		
		engineCommand = new EngineCommand(this, EngineCommand.SET_STICKY_SIZE);
		engineCommand.bParam = enable;
		
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
		
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to set sticky size flag of RMA Site: " +
				urlString);
		} 
	}
	
	/*========================================================================*/
	
	public boolean doSetStickySize(boolean enable) {
		boolean fRetVal = _setStickySize(nativeCore, enable);

		return fRetVal;		
	}

	/*========================================================================*/
	
	protected abstract boolean _setStickySize(
		int coreHandle, 
		boolean enable);

	/*========================================================================*/
	
	public void setSiteSize(int w, int h)
		throws	
			NoCoreRMACoreException,
			RMACoreException
	{
		fyi("setSiteSize", "entered. Width = " + w + " Height = " + h);
			
		if(nativeCore <= 0)
			throw new NoCoreRMACoreException("setSiteSize");
			
		EngineCommand engineCommand;

		engineCommand = new EngineCommand(this, EngineCommand.SET_SITE_SIZE);
		// new Rectangle(w, h) places the size at origin 0,0. doSetSiteSize receives only the width
		// and height.
		engineCommand.rectParam = new Rectangle(w,h);
			
		try {
			RMCore.coreEngine.execCommand(engineCommand);
			engineCommand.doWait();
		} catch(InterruptedException e) {
			engineCommand.result = EngineCommand.Fail;
		}
				
		if(engineCommand.result == EngineCommand.Fail) {
			throw new RMACoreException(
				"Unable to set size of RMA Site: " +
				urlString);
		}
	}
	
	/*========================================================================*/
	
	public boolean doSetSiteSize(int w, int h) {
		boolean fRetVal = _setSiteSize(nativeCore, w, h);

		fyi("doSetSiteSize", " _setSiteSize() == " + fRetVal);
		return fRetVal;
	}

	/*========================================================================*/
	
	protected abstract boolean _setSiteSize(int coreHandle, int w, int h);
	
	/*========================================================================*/
	
	public void sleepCore() {
		// Lets a caller yield the same way the polling loops do between checks.
		RMCore.coreEngine.threadSleep();
	}
	
	/*========================================================================*/
	
	public RMErrorInfo createErrorInfoObject( int arg1 ) {
		// The argument is not read, and each call returns a new RMErrorInfo.
		return new RMErrorInfo();		
	}
	
	/*========================================================================*/
	
	public AuthCallbackArgs getAuthentication( int arg1 ) {
		fyi("getAuthentication", "entered.");
		AuthCallbackArgs retVal = new AuthCallbackArgs();

		// A user ID already set on the player is used as it is, with its password, and no dialog
		// is shown. Only an empty ID leads to the dialog.
		if (player.getUserID().length() > 0) {
			retVal.username = player.getUserID();
			retVal.password = player.getPassword();
			return retVal;
		}

		try {
			// If no dialog can be made, the returned arguments keep whatever values a new
			// AuthCallbackArgs holds.
			AuthDialog dlg = AuthDialog.makeAuthDialog(new Frame());
			if (dlg == null) {
				return retVal;
			}
			dlg.show();

			// The calling thread blocks here, checking every 40 ms until the dialog reports it is
			// done. Only a positive dialog result copies the entered name and password.
			while (!dlg.isDone()) {
				Thread.currentThread().sleep(40);
			}
			if (dlg.getDlgResult()) {
				retVal.username = dlg.getUsername();
				retVal.password = dlg.getPassword();
			}
		}
		catch (InterruptedException e) {
			// An interrupted wait returns empty credentials instead of an exception.
			retVal.username = "";
			retVal.password = "";
		}
		
		return retVal;
	}

	/*========================================================================*/

	public void onErrorOccured(RMErrorInfo obj) {
		fyi("onErrorOccured", "entered. Message = " + obj.getText());

		// The text and severity are copied into errInfo before the player is told of the error and
		// then stopped with STOP_ON_ERROR.
		errInfo.setText(obj.getText());
		errInfo.setSeverity(obj.getSeverity());

		player.onErrorOccured();
		player.threadStop(RMPlayer.STOP_ON_ERROR);
	}

	/*========================================================================*/
	
	public void onPosLengthAndStats(long pos, long len, long s1, long s2, long s3, long s4, long s5, long s6, long s7, long s8) {
		// Position and length are handled first. The eight statistic values are then passed in
		// order to RMStatInfo and on to the player.
		onPosLength(pos, len);

		RMStatInfo statInfo =
			new RMStatInfo(s1, s2, s3, s4, s5, s6, s7, s8);

		player.updateStatistics(statInfo);
	}
	
	/*========================================================================*/
	
	public void onPosLength(long pos, long len) {
		synchronized(this.durationSyncObject) {
			// RMTime(len, true) converts the reported length. A DurationUpdateEvent is sent only
			// when the nanosecond value differs from the cached one, so repeated reports of the
			// same length send nothing.
			Time dur = new RMTime(len, true);
			long temp = dur.getNanoseconds();
			if (this.duration != temp){
				this.duration = temp;
				// A length of 0 reaches listeners as DURATION_UNBOUNDED, while duration itself
				// stays 0, so getDuration returns 0 for such media.
				dur = (this.duration == 0)
					? Duration.DURATION_UNBOUNDED
					: dur;
		
				DurationUpdateEvent evt =
					new DurationUpdateEvent(this.getPlayer(), dur);
		
				this.player.dispatchEvent(evt);
			}
	
			// Position follows the same rule, and the player's position is updated only when the
			// converted value changes. Both updates happen while the duration lock is held.
			temp = (new RMTime(pos, true)).getNanoseconds();
			if (this.position != temp) {
				this.position = temp;
				this.player.doSetPosition(this.position);
			}
		}
	}

	/*========================================================================*/

	public void onBuffering(int iPercentBuffered) {
		synchronized(this.buffSyncObject) {
			// This branch catches a fall back into buffering during play: the last report was 100,
			// the new one lies strictly between 0 and 100, and the player is Started. Example: 100
			// then 40 while Started takes this branch, while 100 then 0, or 40 while Realized,
			// takes the else branch.
			if (this.bufferPercentComplete == 100 &&
				iPercentBuffered > 0 &&
				iPercentBuffered < 100 &&
				player.getState() == Controller.Started)
			{
				this.bufferPercentComplete = iPercentBuffered;
				player.setDownloadProgress(
					iPercentBuffered,
					true);
					
				// The player is moved back to Realized. A RestartingEvent from Started to
				// Realized, with Started as target, goes out on a DeferEventThread, and an
				// RMRebufferThread is started with it.
				player.setState(Controller.Realized);
				RestartingEvent re = new RestartingEvent(
					this.player,
					Controller.Started,
					Controller.Realized,
					Controller.Started,
					this.player.getMediaTime());
			
				new DeferEventThread(this.player, re).start();
				new RMRebufferThread(this.player).start();
			} else {
				// Every other report is stored and passed on as plain download progress, flagged
				// false.
				this.bufferPercentComplete = iPercentBuffered;
				player.setDownloadProgress(
					iPercentBuffered,
					false);
			}
		}
	}

	/*========================================================================*/

	public void onBegin(int iIsBroadcast) {
		DebugOut.println("CommonCore: onBegin - entered.");
		player.onBegin();
	}
	
	/*========================================================================*/

	public void onTACChanged(String title, String author, String copyright, String other) {
		DebugOut.println("CommonCore: onTACChanged - entered.");
		
		player.setTitle(title);
		player.setAuthor(author);
		player.setCopyright(copyright);
		player.setAbstract(other);
		
		RMTACChangedEvent tacEvent = new RMTACChangedEvent(this.player, title, author, copyright, other);
		// The event is started on its own DeferEventThread after the player's four fields have
		// been set.
		new DeferEventThread(player, tacEvent).start();
	}
	
	/*========================================================================*/

	public void onSizeChanging(int newW, int newH)
	{
		fyi("OnSizeChanging", "entered. New size is - Width= " + newW + " Height = " + newH);
				
		// Negative sizes are logged and dropped. A size of 0 is stored, but doOpenURL keeps
		// waiting until both values are above 0.
		if (newW < 0 || newH < 0) {
			DebugOut.println("CommonCore: onSizeChanging - WHAT THE HELL IS GOING ON HERE!?!?!?");
			return;
		}
		
		// Width and height are written together under the size lock, so readers never pair a value
		// from a new report with one from an old report.
		synchronized(this.sizeSyncObject) {
			this.vcWidth = newW;
			this.vcHeight = newH;
		}
		
		// A size event is sent when the player reports it resized its visual component, or when no
		// visual component exists yet.
		if (player.resizeVisualComponent(newW, newH)
			|| player.privateGetVisualComponent() == null)
		{
			RMSizeChangingEvent sizeEvent = new RMSizeChangingEvent(this.player, newW, newH);
			player.dispatchEvent(sizeEvent);
		}
	}
		
	/*========================================================================*/
	
	public void fyi(String fname, String text) {
		// getClass gives the runtime class, so log lines name the platform subclass rather than
		// CommonCore.
		String outStr =
			getClass().getName() + "." +
			fname +
			" - " +
			text;
		
		DebugOut.println(outStr);
	}
}
