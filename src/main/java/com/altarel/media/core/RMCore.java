package com.altarel.media.core;

import com.altarel.media.RMPlayer;
import com.altarel.util.DebugOut;
import com.altarel.util.PNxWindow;
import com.altarel.util.RMErrorInfo;

import java.awt.Component;
import java.awt.Rectangle;

/**
* The RMCore class connects the JMF RealMedia Player to the
* underlying RealMedia engine.  Commands are run on a CoreEngine
* thread that is shared by all cores.
* @see RMPlayer
*/
public abstract class
RMCore
{

    // private members
    protected String urlString;
    protected RMPlayer player=null;
    protected long lastPosition;
    protected int vcWidth, vcHeight;
    protected boolean keepTrying;
    protected int coreStatus;
    protected RMErrorInfo errInfo;
    protected long lastPosUpdateNanos;
    protected int bufferPercentComplete;

    /**
    * The message processing thread shared by all cores.
    * @see CoreEngine
    */
    protected static CoreEngine coreEngine;

    /**
     * These are set once in the static initializer; CoreEngine reads the vendor in its constructor
     * to choose the native core.
     */
    protected static String vendor = "";
	protected static String osName = "";

    /**
     * This counts initializeCoreEngine calls not yet matched by close. The shared engine exists
     * only while the count is above zero.
     */
    private static int coreUseCount = 0;

	/**
	* Constant value denoting an invalid core.
	*/
    public static final int INVALID_CORE = -1;

	/**
	* Constant value denoting an uninitialized core.
	*/
	public static final int UNINITIALIZED_CORE = 0;

	/**
	* Constant value denoting a valid core.
	*/
	public static final int VALID_CORE = 1;

	/**
	* Optional constant enumeration denoting core status:
	* notConnectedYet, needDisplaySite, noDisplaySite, needSiteTimeout.
	*/
	public static final int notConnectedYet=0;
	/**
	 * These status values overlap the core-state constants: notConnectedYet equals
	 * UNINITIALIZED_CORE, and needDisplaySite equals VALID_CORE.
	 */
	public static final int needDisplaySite=1;
	public static final int noDisplaySite=2;
	public static final int needSiteTimeout=3;

    private static boolean done = false;

	protected OSCore osCore;

	protected int nativeCore;

	static
	{
		vendor = System.getProperty("java.vendor");
		osName = System.getProperty("os.name");
	}

    // OS utility functions
	public static String getVendor()
	{
		return vendor;
	}

	public static String getOSName()
	{
		return osName;
	}

    // constructor
    public RMCore()
    {
		nativeCore=0;
		coreStatus=UNINITIALIZED_CORE;
		urlString="";
		vcWidth=0; vcHeight=0;
		keepTrying=false;
		// errInfo is never null after construction, which setErrorString relies on.
		errInfo = new RMErrorInfo();
    } // Constructor

    public void resetBufferPercentComplete()
    {
	bufferPercentComplete = 0;
		}

    public static void setDone(boolean b)
    {
	done = b;
    }

    public static boolean getDone()
    {
	return done;
    }

    public String getURLString()
    {
	return urlString;
    }

    public void setURLString(String url)
    {
	urlString = url;
    }

    public RMPlayer getPlayer()
    {
	return player;
    }

    public RMErrorInfo getErrorInfo()
    {
	return errInfo;
    }

    public void setErrorString(String s)
    {
	errInfo.setText(s);
    }

    /**
     * This is synchronized because a long is 64 bits, and without the lock a read on another
     * thread could see half of a write.
     */
    public synchronized long getLastSyncNanos()
    {
	return lastPosUpdateNanos;
    }

    public synchronized void setLastSyncNanos(long nanos)
    {
	lastPosUpdateNanos = nanos;
    }

	/**
	 * Releases this core's use of the shared CoreEngine and closes the
	 * engine once no core uses it any more.
	 */
	public void close()
    {
	DebugOut.println("RMCore: close - entered.");

	// Each close must match one initializeCoreEngine. An extra close makes the count negative, and
	// a later last close then never reaches zero.
	coreUseCount--;

	if ( (coreUseCount == 0) && (null != coreEngine) )
	{
	    DebugOut.println("RMCore: close - closing down CoreEngine.");
	    coreEngine.close();
	    // Dropping the reference makes the next initializeCoreEngine create and start a fresh
	    // engine. The old thread exits after its current pass.
	    coreEngine = null;
	}
    }

    /**
    * Associates this core with a player.
	* @param		p       this player associates with a core
    */
	public void setPlayer(RMPlayer p)
    {
	DebugOut.println("RMCore: setPlayer - New player is "+p);
	player=p;
    }

	/**
	 * Starts the shared CoreEngine if there is none yet and counts
	 * this core as one of its users.
	 */
	public void 
	initializeCoreEngine()
    {
	DebugOut.println("RMCore: initializeCoreEngine - entered.");

	// Only the first core to initialize creates the engine; later cores share it.
	if (null == coreEngine)
	{
	    DebugOut.println("RMCore: initializeCoreEngine - creating new CoreEngine object.");
	    
	    coreEngine = new CoreEngine();
	    coreEngine.start();
	}

	coreUseCount++;
    }

    /**
    * Sets whether the RealMedia layer should keep trying to connect
    * to the server location.
	* @param		b   	boolean to set
    */
	public synchronized void setKeepTrying(boolean b)
    {
	// This is synchronized so that a value set on one thread is seen by the other.
	keepTrying=b;
    }

	/**
	* Returns current keepTrying status
	* @return the boolean type
	*/
	public synchronized boolean getKeepTrying()
    {
	return keepTrying;
    }

	/**
	* Initializes the RealMedia core.
	*/
	public abstract boolean initCore();

	/**
	 * This is the engine-thread side of INIT_CORE. The return value true becomes Success and false
	 * becomes Fail.
	 */
	public abstract boolean doInitCore();

	/**
	* Creates the RealMedia player.
	*/
    public abstract void
    createPlayer()
    throws NoCoreRMACoreException, RMACoreException;

	/**
	* Passes the given URL to the RealMedia core.
	* @param		urlString	string representation of URL to play
	*/
    public abstract void
    openURL(String urlString)
    throws NoCoreRMACoreException, RMACoreException;

    /**
    * Creates a new site if one is needed.
	* @throws        RMACoreException
    */
	public abstract void createSiteIfNeeded()
    throws RMACoreException;

    /**
    * Sets the given component as the player's render site.
	* @throws        RMACoreException
    */
	public abstract void setPlayerSite(Component c)
    throws NoCoreRMACoreException, RMACoreException;

	/**
	 * Waits while the clip is buffering.
	 */
    public abstract boolean waitForBuffering();

	/**
	 * Lets the core sleep for a while.
	 */
    public abstract void sleepCore();

    /** Starts playback of the clip.
    */
	public abstract void startPlayer()
    throws NoCoreRMACoreException, RMACoreException;

	/**
	* Pauses the currently playing stream.
	*/
	public abstract void pausePlayer()
        throws NoCoreRMACoreException, RMACoreException;


    /** Stops playback of the clip.
    */
	public abstract void stopPlayer()
        throws NoCoreRMACoreException, RMACoreException;

    /** Mutes or unmutes the media.
	* @param     b       a boolean to set mute
	* @throws     NoCoreRMACoreException    on improper init state
	* @throws     RMACoreException          on some internal error
    */
	public abstract void setMute(boolean b)
        throws NoCoreRMACoreException, RMACoreException;

	/**
	 * Sets the volume.
	 * @param		volumeValue		new value of volume
	 */
    public abstract void setVolume(int volumeValue)
        throws NoCoreRMACoreException, RMACoreException;


	/**
	 * Gets the volume.
	 * @return 		current volume
	 */
	public abstract int getVolume()
        throws NoCoreRMACoreException, RMACoreException;

    /**
    * Seeks to a specific location within the current clip.
    * @param      seekPos  the target position to seek to
	* @throws        NoCoreRMACoreException
	* @throws        RMACoreException
    */
	public abstract void seekPlayer(long seekPos)
        throws NoCoreRMACoreException, RMACoreException;

	/**
	* Starts an already loaded clip at the given time.
	* @throws NoCoreRMACoreException
	* @throws RMACoreException
	* @param				t  start time
	*/
    public abstract void syncStart(long t)
        throws NoCoreRMACoreException, RMACoreException;
    
    /** setSiteSize updates the size of the render site.
    */
	public abstract void setSiteSize(int x, int y)
        throws NoCoreRMACoreException, RMACoreException;

	public abstract void setStickySize(boolean b)
        throws NoCoreRMACoreException, RMACoreException;

	public abstract void enableStatistics(boolean b)
        throws NoCoreRMACoreException, RMACoreException;

    /** Obtains the title, author and copyright of the clip.
	* @throws NoCoreRMACoreException
	* @throws RMACoreException
	*/
	public abstract void getTAC()
        throws NoCoreRMACoreException, RMACoreException;

     /** isPlayerDone queries the internal engine to see if the clip has indicated it is finished.
	*/
	public abstract boolean isPlayerDone()
        throws NoCoreRMACoreException;

	/** destroyPlayer destroys the RealMedia player and frees associated resources.
	* @throws NoCoreRMACoreException
	*/
	public abstract void destroyPlayer()
        throws NoCoreRMACoreException, RMACoreException;

	/** closeCore closes the RealMedia core and frees associated engine resources.
	* @throws NoCoreRMACoreException
	* @throws RMACoreException
	*/
	public abstract void closeCore()
        throws NoCoreRMACoreException, RMACoreException;

	/**
	* Returns the duration of the clip.
     */
	public abstract long getDuration();

	/**
	 * Creates the visual component used as the base for a
	 * RmCore-based player, and returns it to the calling function.
	 */
    protected abstract Component createVisualComponent();

	/**
	 * Updates the visual component.
     * @throws        NoCoreRMACoreException
	 */
    public abstract void updateVisualComponent(int px, int py, int w, int h)
        throws RMACoreException, NoCoreRMACoreException;

    /**
     * Shows or hides the site window.
	 * @throws NoCoreRMACoreException
     */
	public abstract void showSiteWindow(boolean doNative)
        throws RMACoreException, NoCoreRMACoreException;

	/**
	 * Every do* method runs on the CoreEngine thread when the matching EngineCommand is processed.
	 * A true return becomes Success and false becomes Fail.
	 */
	public abstract boolean doCreatePlayer();

	public abstract boolean doOpenURL();

	public abstract boolean doSetPlayerSite();

	public abstract boolean doStartPlayer();

	public abstract boolean doPausePlayer();
	
	public abstract boolean doStopPlayer();

	public abstract boolean doDestroyPlayer();

	public abstract boolean doCloseCore();

	public abstract boolean doSeekPlayer(long seekPos);

	public abstract boolean doSetMute(boolean b);

	public abstract boolean doSetVolume(int volumeValue);

	public abstract boolean doSyncStart(long t);

	public abstract boolean doSetSiteSize(int x, int y);

	public abstract boolean doSetStickySize(boolean b);

	public abstract boolean doEnableStatistics(boolean b);

	/**
	 * The returned value is stored directly as the command's result.
	 */
	public abstract int doGetVolume();

	public abstract boolean doUpdateVisualComponent(Rectangle r);

	public abstract boolean doShowSiteWindow(boolean doNative);

	public abstract boolean doGetTAC();

	/**
	 * Returns the native window of the given component; this base
	 * version returns null.
	 */
	public PNxWindow doGetNativeWindowFromComponent(Object c)
	{
		// GET_NATIVE_WINDOW delivers this value through oResult.
		return null;
	}
	
} // RMCore
