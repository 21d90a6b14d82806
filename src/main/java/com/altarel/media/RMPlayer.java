package com.altarel.media;

import com.altarel.media.core.CannotLoadLibraryException;
import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;
import com.altarel.util.RMErrorInfo;

import java.awt.Component;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.media.Clock;
import javax.media.ClockStartedError;
import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Duration;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.MediaTimeSetEvent;
import javax.media.NotRealizedError;
import javax.media.Player;
import javax.media.StopTimeSetError;
import javax.media.SystemTimeBase;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;

/**
 * Abstract base for players backed by a native core. Subclasses supply state handling, realize and
 * prefetch work, and the visual component. This class keeps the clock fields, the listener list
 * and event dispatch.
 */
public abstract class RMPlayer implements Clock, Duration, Player {

    /**
     * Stop codes passed to threadStop and RMStopThread. UNKNOWN_STATE (-1) also marks a duration
     * not yet read from the core.
     */
    public static final int  UNKNOWN_STATE    = -1;
    public static final int  STILL_PLAYING            = 0;
    public static final int  STOP_BY_REQUEST        = 1;
    public static final int  STOP_AT_TIME           = 2;
    public static final int  STOP_AT_END            = 3;
    public static final int   STOP_ON_ERROR         = 4;
    
    public static final int StateNormal = 0;
    public static final int StateDeallocated = 1;
    
    protected int coreState = StateNormal;
    
    // The Clock info.
    protected TimeBase            master;
    /**
     * A startTime equal to Clock.RESET nanoseconds means the clock is stopped; see getClockState.
     * A stopTime equal to Clock.RESET means no stop time is set.
     */
    protected long                startTime;
    protected long                stopTime;
    protected long                mediaTime;
    protected long                mediaStart;
    protected long                mediaLength;
    protected int                 targetState;
    protected void setTargetState(int state){
        targetState = state;
    }
    public int getTargetState(){
        return targetState;
    }
    
    /**
     * Duration in nanoseconds as last read from the core. It stays UNKNOWN_STATE until getDuration
     * runs on a realized player.
     */
    protected long                nsDuration;
    
    protected boolean forceCacheReset = false;
    public void setForceCacheReset(boolean state){
        forceCacheReset = state;
    }
    public boolean getForceCacheReset(){
        return forceCacheReset;
    }
    
    protected DataSource          source;
    public DataSource getSource(){
        return source;
    }
    public abstract void setSource(DataSource source) throws IOException, IncompatibleSourceException ;
    
    
    protected Vector              listeners;
    
    protected float               rate;
    
    /**
     * Clock states that getClockState derives from startTime. They are not Controller states.
     */
    protected static int 
        STOPPED                = 0;
    protected static int 
        STARTED                = 1;

    /**
     * Delivers events on its own thread. dispatchEvent delivers directly when this is null.
     */
    protected DispatchEngine      dispatch;
    
    /**
     * Last position reported by the core through doSetPosition, or set by setMediaTime. It is
     * volatile rather than guarded by the player's lock, so reading the media time never waits
     * for a thread that holds the player while it dispatches an event.
     */
    protected volatile long       corePositionInNanos;

    public long getPositionInNanos() {
        return corePositionInNanos;
    }
    
    // These are for the core. 
    protected RMCore core;
    public RMCore getCore(){
        return core;
    }
    /**
     * Start as empty strings, so the getters return non-null until a setter is given null.
     */
    private String  userID       = "";
    private String  password     = "";
    
    // A few methods to set authentication info. 
    public void setUserID( String user ){
        userID = user;
    }

    public void setPassword( String pass ){
        password = pass;
    }

    public void setAuthenticationInfo( String user, String pass ){
        userID = user;
        password = pass;
    }

    // Some internal accessors.
    public String getUserID(){
        return userID;
    }
    
    public String getPassword(){
        return password;
    }
    
    
    // Some abstract methods.
    
    // Control the current state of the player. 
    public abstract int     getState();
    public abstract void            setState( int state );
    public abstract void            syncStart( Time start );
    public abstract void            start();
    public abstract void            endOfMedia();
    public abstract void            endOfMedia(RMErrorInfo errorInfo);
    public abstract void            stopAtTime();
    public abstract void            stopOnError();
    public abstract void            threadStop(int rc);
    public abstract void            onErrorOccured();
    public abstract void            onBegin();
    
    protected boolean isPaused = false;
    public boolean  getIsPaused(){
        return isPaused;
    }
    public abstract void pausePlay();
    public abstract void beginPlay();

    // For resizing our visual component (keep it singular and global.)
    public abstract void setStickySize( boolean sticky );
    public abstract void doSetStickySize( boolean sticky );
    public abstract Component getVisualComponent();
    public abstract void setVisualComponent(Component vc);
    public abstract boolean isVisualComponent();
    public abstract Component privateGetVisualComponent();
    
    // For the various threads to use. 
    protected abstract void doStart();
    protected abstract boolean doRealize();
    protected abstract void realizeFailed();
    protected abstract void realizeSuccess();
    protected abstract void realizeAbort();
    public abstract void doRebuffering();
    protected abstract boolean doPrefetch();
    protected abstract void prefetchFailed();
    protected abstract void prefetchSuccess();
    protected abstract void prefetchAbort();
    
    public abstract boolean resizeVisualComponent( int width, int height );
    public abstract void controllerUpdate( ControllerEvent evt );
    public abstract void updateStatistics(RMStatInfo stats);
    public abstract void setDownloadProgress(long current, boolean preBuffering);
    public abstract void resetCacheControl();
    
    // Functions for the TAC stuff. 
    public abstract void setTitle( String titleStr );
    public abstract void setAuthor( String authorStr );
    public abstract void setCopyright( String copyrightStr );
    public abstract void setAbstract( String abstractStr );
    
    // The constructor
    public RMPlayer() throws InstantiationException {
        // Set up the times for the clock interface. 
        startTime      = Clock.RESET.getNanoseconds();
        stopTime       = Clock.RESET.getNanoseconds();
        
        targetState = Controller.Unrealized;
        
        // These are for the source read. 
        mediaLength = -1;
        
        rate           = 1.0f;
            
        // Set up our Time Base.
        master = new SystemTimeBase();
        
        // Prepare our structures.
        listeners = null;
        
        nsDuration = UNKNOWN_STATE;
        
        // Default buttons to play 
        isPaused = false;
        
        // Create our vector of listeners. 
        listeners = new Vector();
        
        // Start the dispatch thread. 
        dispatch = new DispatchEngine(this);
        dispatch.start();
            
        // This will create the core.
        if(!initCore())
            throw new InstantiationException("RMPlayer: Unable to initialize native core.");
        
        }

    // This code will actually load our native Core for this VM and OS. 
    public boolean initCore() {
        fyi("initCore", "entered.");
           
        try {
                core = createCore();
            } catch(Exception e) {
            core = null;
            if(e instanceof CannotLoadLibraryException){
                System.err.println("RMPlayer: " + "Unable to load library" + ": " + e);
            } else {
                System.err.println("RMPlayer: " + "Unable to instantiate RMA Core for this VM" + ": " + RMCore.getVendor());
            }
        }
        if ( core  !=  null )
            return true;
        else
            return false;
    }

    public abstract void close();
    public abstract void doClose();

    public void deallocate(){
        
    }
    public abstract void doDeallocate();

    /**
     * Picks the core class by VM vendor: a vendor string containing "Microsoft" gets the ms core,
     * any other gets the ns core. setPlayer and initializeCoreEngine run before initCore, and a
     * false initCore yields null. Class loading and instantiation failures propagate as
     * exceptions.
     */
    protected RMCore createCore()
        throws Exception
        {
            fyi("createCore","entered.");
    
            RMCore core = null;

            // getVendor() is a static method.
            if ( RMCore.getVendor().indexOf("Microsoft") >= 0 )
                core = (RMCore) (Class.forName("com.altarel.media.core.ms.Core")).newInstance();
            else
                core = (RMCore) (Class.forName("com.altarel.media.core.ns.Core")).newInstance();
                
            // Create our native RMCore interface. 
            core.setPlayer(this);
            
            // Do whatever needs to be done to prep the native player. 
            core.initializeCoreEngine();
            
            if(core.initCore()) 
                fyi("createCore", "Native player core initialized.");
            else
                core = null;                      
            return core;
    
        }    // createCore()
    
    /**
     * A listener already in the list is not added again, so it receives each event once.
     */
    public void addControllerListener(ControllerListener l) {
        synchronized(listeners){
            if (!listeners.contains(l))
                listeners.addElement(l);
        }
    }

    public void removeControllerListener(ControllerListener l) {
        synchronized(listeners){
            if (listeners != null){
                listeners.removeElement(l);
            }
        }
    }

    /**
     * With a dispatch engine, the event is queued and the caller waits on the command. Without
     * one, the event is delivered on the calling thread.
     */
    public void dispatchEvent(ControllerEvent evt) {

        if (dispatch != null) {
            DispatchEventCommand cmd = new DispatchEventCommand(evt);
            dispatch.queueEvent(cmd);
            cmd.doWait();
        } else
            deliverEvent(evt);
    }

    /**
     * Delivers on the calling thread in registration order. A listener that throws stops delivery
     * to the listeners after it.
     */
    public void deliverEvent(ControllerEvent evt) {
            Enumeration list = null;
            ControllerListener l = null;

            for (list = listeners.elements(); list.hasMoreElements();) {
                l = (ControllerListener) list.nextElement();
                l.controllerUpdate(evt);
            }
    }
    
    // Disable the ability to add a controller. 
    public void addController(Controller newController) throws IncompatibleTimeBaseException {
            throw new IncompatibleTimeBaseException("For this version, syncing multiple players is not supported.");
    }

    // Disable the ability to remove a controller. 
    public void removeController(Controller oldController) {
        System.err.println("RMPlayer: removeController - Not implemented.");
    }

    // Set the position in NS from the underlying Core notifications.
    public void doSetPosition(long pos){
        corePositionInNanos = pos;
        deliverEvent(new RMOnPosChangedEvent(this, corePositionInNanos));
    }
    
    // Set the time base for the playback.
    public void setTimeBase(TimeBase master) throws IncompatibleTimeBaseException
    {
            // Check to be sure that we are not unrealized. 
            if (getState() < Controller.Realized)
                throw new NotRealizedError(
            "You may not call setTimeBase until the Player has been 'Realized'.");
            this.master = master;
    }

    // This is the one that will actually *stop* our playback operations.
    public void stop() {
        fyi("stop()", "entered (RMPlayer)");
        
        // Check to see if we are running first. 
        if (getClockState() != STOPPED) {
            fyi("stop()", "(RMPlayer) - resetting mediaTime and startTime");
      
            mediaTime = getMediaNanoseconds();
            startTime = Clock.RESET.getNanoseconds();
            
            fyi("stop()", "(RMPlayer) - new startTime is: " + startTime);
        }

    }

    /**
     * Refused only when the clock is started and a stop time already exists. A stopped clock may
     * change its stop time freely.
     */
    public void setStopTime(Time stopTime) throws StopTimeSetError {
        DebugOut.println("RMPlayer.setStopTime - entered. New stop time is: " + stopTime.getNanoseconds());
        // Check to see if we're running first. 
        if (getClockState() == STARTED && (this.stopTime !=
                        Clock.RESET.getNanoseconds()))
                throw new StopTimeSetError("Stop time already set - you may not call setStopTime() on a started player if a stop time has already been set.");
        this.stopTime = stopTime.getNanoseconds();
    }

    public Time getStopTime()
    {
            return new Time(stopTime);
    }

    /**
     * Updates both the core position and mediaTime. The MediaTimeSetEvent goes to a new
     * DeferEventThread instead of being delivered on the calling thread.
     */
    public void setMediaTime(Time now) throws NotRealizedError, ClockStartedError
    {
            
        fyi("setMediaTime", "entered (RMPlayer)");
    
        // Check to be sure that we are not unrealized. 
        if (getState() < Controller.Realized)
                throw new NotRealizedError(
  "Controller is 'Unrealized' - You may not call setMediaTime().");
  
        corePositionInNanos = now.getNanoseconds();
          
        mediaTime = corePositionInNanos;

        // Post the event in the background.
        fyi("setMediaTime", "about to post MediaTimeSetEvent to the DeferEventThread.");
        
        MediaTimeSetEvent evt_mts = new MediaTimeSetEvent(this, getMediaTime());
        new DeferEventThread(this, evt_mts).start();
    }

    public Time getMediaTime()
    {
            // Our Media nanoseconds. 
            return new Time(getMediaNanoseconds());
    }

    // Private to the time stuff. 
    private int getClockState(){
        int retval = STOPPED;
        if (startTime != Clock.RESET.getNanoseconds())
                retval = STARTED;
        return retval;
    }
    
    /**
     * Accessor
     */
    public long getMediaNanoseconds()
    {
        long time = mediaTime;
        
            if(getClockState() == STOPPED)
                return mediaTime;
        
        if (master.getNanoseconds() > startTime)
                time = getPositionInNanos();

        return time;
    }

    /**
     * Accessor
     */
    public Time getSyncTime()
    {
            // We are NOT allowing a controller to set our Sync Time!
            return new Time( 0 );
    }

    /**
     * Accessor
     */
    public TimeBase getTimeBase()
    {
            // Only Unrealized and Realizing are refused.
            if (getState() == Controller.Unrealized ||
            getState() == Controller.Realizing)
            throw new NotRealizedError("Player unrealized - cannot get time base.");
            return master;
    }

    /**
     * Computes (t - mediaTime) / rate + startTime. For example, t 5 s, mediaTime 2 s, rate 1.0 and
     * startTime 10 s give 13 s, all in nanoseconds.
     */
    public Time mapToTimeBase(Time t) throws ClockStoppedException
    {
            if (getClockState() == STOPPED) {
            throw new ClockStoppedException();
        }
        
        return new Time((long) ((t.getNanoseconds() - mediaTime) / rate) + startTime
);
    }

    /* Internal RMPlayer debugging routine. */
    public void fyi(String method, String str) {
        DebugOut.println(getClass().getName() + "." + method + " - " + str);
    }

    /**
     * Allows for faster or slower playback.
     */
    public float setRate( float factor )
    {
        // Check to be sure that we are not unrealized. 
        if (getState() < Controller.Realized)
                throw new NotRealizedError(
            "You may not call setRate until the Player has been 'Realized'.");    
        return rate;
    }

    public float getRate(){
        return rate;
    }

    /**
     * Before Realized, returns DURATION_UNKNOWN without asking the core. A core duration of 0 is
     * reported as DURATION_UNBOUNDED.
     */
    public Time getDuration() {
        fyi("getDuration", "entered.");
        Time rc = Duration.DURATION_UNKNOWN;
        if ( getState() >= Controller.Realized ) {
            this.nsDuration = core.getDuration();
            if ( this.nsDuration == 0 )
                rc = Duration.DURATION_UNBOUNDED;
            else 
                rc = new Time(this.nsDuration);
        }
        return rc;
    }

    public abstract GainControl getGainControl();
    public abstract Component getControlPanelComponent();

    public abstract void realize();
    public abstract void prefetch();
    public abstract Time getStartLatency();
    public abstract Control[] getControls();    
    public abstract Control getControl( String tag );
            
}
