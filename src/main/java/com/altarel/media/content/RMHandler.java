package com.altarel.media.content;

import com.altarel.media.DeferEventThread;
import com.altarel.media.RMCachingControl;
import com.altarel.media.RMClosePlayerThread;
import com.altarel.media.RMDeallocateThread;
import com.altarel.media.RMGain;
import com.altarel.media.RMMuteChangeEvent;
import com.altarel.media.RMPauseEvent;
import com.altarel.media.RMPlayThread;
import com.altarel.media.RMPlayer;
import com.altarel.media.RMPrefetchThread;
import com.altarel.media.RMRealizeThread;
import com.altarel.media.RMSetStickySize;
import com.altarel.media.RMStartThread;
import com.altarel.media.RMStatInfo;
import com.altarel.media.RMStatsChangedEvent;
import com.altarel.media.RMStatsControl;
import com.altarel.media.RMStopThread;
import com.altarel.media.RMTACControl;
import com.altarel.media.RMTime;
import com.altarel.media.RMVolumeChangeEvent;
import com.altarel.media.core.RMACoreException;
import com.altarel.media.core.RMCanvas;
import com.altarel.media.core.RMCore;
import com.altarel.media.gui.PlayerPanel;
import com.altarel.util.DebugOut;
import com.altarel.util.NSUtilInterface;
import com.altarel.util.RMErrorInfo;

import java.awt.Component;
import java.awt.Rectangle;

import javax.media.Clock;
import javax.media.ClockStartedError;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainChangeEvent;
import javax.media.GainChangeListener;
import javax.media.GainControl;
import javax.media.MediaLocator;
import javax.media.NotPrefetchedError;
import javax.media.NotRealizedError;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.RestartingEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.StopEvent;
import javax.media.StopTimeChangeEvent;
import javax.media.Time;
import javax.media.TransitionEvent;

import netscape.security.PrivilegeManager;

public abstract class RMHandler extends RMPlayer implements Player, Controller, GainChangeListener, ControllerListener
{
    /**
     * Each of these is a distinct Integer object used only as a lock, so the values do not matter.
     * mediaSync serializes seeks with doStart's final start check, transEventSync guards
     * transEventRecd, and errFlagSync guards errorOccured.
     */
    private Integer mediaSync = new Integer(1);
    private Integer transEventSync = new Integer(0);
    private Integer errFlagSync = new Integer(0);

    protected int state = Controller.Unrealized;  // the player's current state.

    private boolean errorOccured = false; // has an error occured?
    protected boolean firstPrefetchComplete = false; // has the player prefetched once successfully.
    protected boolean rebufferingInProgress = false; // is a rebuffering taking place?
    protected boolean beginPlayCalled = false; // was beginPlay() called, so that onBegin need not send a StartEvent.

    private RMStartThread st = null;
    private RMRealizeThread rt = null;
    private RMPrefetchThread pft = null;
    private RMPlayThread pt = null;
    private RMStopThread stpt = null;

    private Component visualComponent = null;
    private PlayerPanel controlPanelComponent = null;
    private GainControl gainControl = null;
    protected RMCachingControl cacheControl = null;
    protected RMTACControl tacControl = null;
    protected RMStatsControl statsControl = null;

    private boolean cacheControlReset = false; // was the cache control data reset ( to zero )?
    private boolean transEventRecd = false; // have we received a transition event?


    /**
     * Constructor. Adds the controller listener.
     */
    public RMHandler() throws InstantiationException
    {
        source = null;
        st = null;
        pt = null;
        rt = null;
        pft = null;
        tacControl = null;
        statsControl = null;
        cacheControl = null;
        cacheControlReset = false;
        transEventRecd = false;
        errorOccured = false;
        visualComponent = null;
        controlPanelComponent = null;
        gainControl = null;
        // The handler listens to its own events. controllerUpdate is how realizeSuccess and
        // prefetchSuccess learn that a TransitionEvent was delivered.
        addControllerListener( this );
    }


    /**
     * Return a reference to the video window for this player.
     * @return  reference to the AWT video window.
     */
    public Component privateGetVisualComponent()
    {
        // Unlike getVisualComponent, this has no state check and may return null in any state.
        return visualComponent;
    }
    

    /**
     * Has a visual component been created and assigned.
     * @return   true if yes, false if no
     */    
    public boolean isVisualComponent()
    {
        fyi( "isVisualComponent", "entered. VisualComponent is: " + visualComponent );
        if( visualComponent != null )
            return true;
        return false;
    }
    

    /**
     * Return a reference to the video window for this player. The player must be
     * Realized or a NotRealizedError is thrown.
     * @return   video window reference or null if there is no video.
     */
    public Component getVisualComponent()
    {
        fyi( "getVisualComponent", "entered" );
        if( getState() < Controller.Realized )
            throw new NotRealizedError( "You may not call getVisualComponent on an Unrealized player." );
        return visualComponent;
    }

    
    /**
     * Set the visual component instance variable to point to the component passed in.
     * @param  co   reference to a component
     */
    public void setVisualComponent( Component co )
    {
        fyi( "setVisualComponent", "entered." );
        visualComponent = co;
    }
    
    
    /**
     * Call when an error occures.
     */
    public void onErrorOccured()
    {
        fyi( "onErrorOccured", "entered." );
        synchronized( errFlagSync )
        {
            errorOccured = true;
        }
    }
    
	
    /**
     * Return a reference to the object that handles gain options for this player.
     * @return      the GainControl  or null if it could not be created.
     */
	public GainControl getGainControl()
    {
        fyi( "getGainControl", "entered" );
		if ( getState() < Realized )
			throw new NotRealizedError( "You may not call getGainControl on an Unrealized player." );
		// Created on the first call once realized. If creation fails, null is returned and the
		// next call tries again.
		if ( gainControl == null )
        {
            try 
            { 
                gainControl = (GainControl) Class.forName( "com.altarel.media.RMGainControl" ).newInstance();
                initGain();
            }
            catch( Exception e )
            {
                DebugOut.println( "RMHandler: getGainControl - unable to create Gain Control. Exception = " + e.toString() );
                gainControl = null;
            }
        }
		return gainControl;
	}
    
    
    /**
     * Return a reference to a GUI component that will be used for controlling the player.
     * If no component is available, return null.
     * @return      the component or null
     */
	public Component getControlPanelComponent()
    {
        fyi( "getControlPanelComponent", "entered" );
		if (getState() < Realized)
			throw new NotRealizedError("You may not call getControlPanelComponent on an Unrealized player.");
		if (controlPanelComponent == null)
        {
            try
            {
                // Created on the first call once realized and bound to this player. A failure
                // returns null and is retried on the next call.
                controlPanelComponent = (PlayerPanel) Class.forName( "com.altarel.media.gui.RMControlPanel" ).newInstance();
                controlPanelComponent.setPlayer( this );
            }
            catch( Exception e )
            {
                DebugOut.println( "RMHandler: getControlPanelComponent - unable to create Control Panel component. Exception = " + e.toString() );
                controlPanelComponent = null;
            }
        }
		return controlPanelComponent;
	}
    
    
    /**
     * This will start the player. If called before the player's
     * prefetch() completes, then the player will wait until prefetching is
     * complete, and then start. If playback is already 'started', the player will
     * just send a StartEvent.
     */
    public void start()
    {
        fyi( "start()", "entered." );
        // Starting a started player is not an error; it only resends a StartEvent.
        if( getState() == Controller.Started ) // already started...
        {
            DeferEventThread det = new DeferEventThread( this, new StartEvent( this, Controller.Started, Controller.Started, Controller.Started, getMediaTime(), new Time( startTime ) ) );
            det.start();
        }
        else if( st == null || st.isAlive() == false )
        {
            // At most one RMStartThread runs at a time. A start() while one is alive does nothing.
            targetState = Controller.Started; // set the target to start (most importantly!)            
            st = new RMStartThread( this );
            st.start();
        }       
    }
    
    
    /**
     * Actually start up the player.
     */
    public synchronized void doStart()
    {
        fyi( "doStart", "entered" );
        if( targetState != Controller.Started ){ // if the target state changed out of 'STARTED', we stop now!.
            return;
        }
        int state = getState();
                    
        // first, if we are Unrealized or Realized, then we must increase to at least the Prefetching state. 
        if(  state == Controller.Unrealized || state == Controller.Realized ){
            prefetch();
        }
        // wait till realizing and prefetching are complete (in the case of prefetch() being called above, or done manually by the user)...  
        while( getState() == Controller.Realizing || getState() == Controller.Prefetching ) {
            try{
                // Woken by notify() in the realize and prefetch success, failure and abort
                // methods; the loop re-tests the state each time.
                wait();
            }
            catch( InterruptedException ie ){}
        }
        
        // if start() has been called again, then our state would have changed from 'Prefetched'
        // by the time we get here. Therefore, we'll just continue and not start anything...
        synchronized( mediaSync )
        {
            // Checked again under mediaSync. While this thread waited, stop() may have lowered
            // targetState, or a failure may have left the player below Prefetched.
            if( targetState == Controller.Started && getState() == Controller.Prefetched ) {
                // A start time of 0 makes beginPlay call core.startPlayer rather than
                // core.syncStart.
                syncStart( new Time( 0 ) );
            }
        }
        fyi( "doStart", "leaving. done calling syncStart() (thread exit)" );
    }
    

    /**
     * This signals that playback should begin at the time provided.
     * @param   t   Time value at which playback should begin
     */
    public void syncStart(Time t )
    {
        fyi("syncStart", "entered Start time is: " + t.getNanoseconds() );
        
        int curState = getState();
        if( curState == Controller.Started )
            throw new ClockStartedError( "You may not call syncStart() on a player that is already 'started'." );
        if( curState != Controller.Prefetched )
            throw new NotPrefetchedError( "You may not call syncStart() until the player has completed 'Prefetching'" );
    		
        // set the start time and start the thread.
        startTime = t.getNanoseconds();
        pt = new RMPlayThread( this );
        pt.start();
    }
    
    
    /**
     * This will actually start the player.
     */
    public synchronized void beginPlay()
    {
        fyi( "beginPlay", "entered." );
        // Set first so onBegin, when playback begins, does not send a second StartEvent. onBegin
        // clears the flag again.
        beginPlayCalled = true;
        try 
        { 
        	// Only a positive start time other than Clock.RESET is passed to the core as a sync
        	// point. 0 or RESET starts playback at once.
        	if( this.startTime > 0L && this.startTime != Clock.RESET.getNanoseconds()) {
        		core.syncStart( this.startTime );
        	} else {
        		core.startPlayer();
            }
            isPaused = false;
            this.state = Controller.Started;
            StartEvent event = new StartEvent( this, Controller.Prefetched, Controller.Started, Controller.Started, getMediaTime(), new Time( startTime ) );
            DeferEventThread det = new DeferEventThread( this, event );
            det.start();
        }
        catch( RMACoreException e ) 
        {
            System.err.println( e );  // something unexpected happened...
            // On failure, both state and target drop to Realized before the stop on error.
            this.state = Controller.Realized;
            this.targetState = Controller.Realized;
            core.setErrorString( "Unable to begin playback." );
            stop( STOP_ON_ERROR );
        }
    }
    
    
    /**
     * This will pause the player.
     */
    public void pausePlay()
    {
        fyi( "pausePlay", "entered" );
        try
        { 
            if( getState() == Controller.Started )
            {
            	core.pausePlayer();
            	isPaused = true;
            	// A paused player is Prefetched with isPaused true. setMediaTime and stop treat
            	// that pair as paused playback.
            	this.setState( Controller.Prefetched );
                this.setTargetState( Controller.Prefetched );
            	dispatchEvent( new RMPauseEvent( this, Controller.Started, Controller.Prefetched, Controller.Prefetched, getMediaTime() ) );
            }                
        }
        catch( Exception e )
        {
            System.err.println( e );
            core.setErrorString( "Unable to pause playback." );
            stop( STOP_ON_ERROR );
        }
    }

    
    /**
     * Sets the playback rate. Rates other than 1 are not supported, so the rate
     * is left unchanged.
     * @param   rate    requested playback rate. 
     * @return          the current playback rate.
     */
    public float setRate( float rate )
    {
        // The requested rate is ignored, and the current rate is returned unchanged.
        float r = getRate();
		System.err.println( "com.altarel.media.content.rma.Handler: setRate - rates other than 1 are not supported." );
        return r;
    }    
    
    
    /**
     * Return the player's current state value.
     * @return  the player's state value. 
     */
    public int getState()
    {
    	return state;
    }
    
    
    public void setState( int st )
    {
    	state = st;
    }    
    

    /**
     * This method can take the player to the Realized state.
     */
    public synchronized void realize()
    {
        fyi( "realize", "entered" );        
        //reset the flag.
        errorOccured = false;
        
        // make the target state 'Realized' unless we have a higher target state
        if( targetState <= Controller.Unrealized ){
            targetState = Controller.Realized;
        }
        
        DeferEventThread det;
        switch( state )
        {
            case Controller.Unrealized:
                state = Controller.Realizing; // a legal transition to 'realizing' is only valid in this state.
                break;
                
            case Controller.Realized:
            case Controller.Prefetching:
            case Controller.Prefetched:
            case Controller.Started:
                // act as though we just realized...
                dispatchEvent( new RealizeCompleteEvent( this, state, state, targetState ) );
                return;
                
            case Controller.Realizing:
            default:
                // we are already realizing... do nothing.
                return;    
        }
        
        // send the 'transition' event now.
        det = new DeferEventThread( this, new TransitionEvent( this, Controller.Unrealized, Controller.Realizing, targetState ) );
        // transEventRecd is cleared before the event thread starts, so realizeSuccess waits for
        // this transition and not an earlier one.
        synchronized( transEventSync ) {
            transEventRecd = false;
        }
        det.start();
        
        // try to realize...
        rt = new RMRealizeThread( this );
        rt.start();
    }
    
    
    /**
     * This method is used by realize() to create a player and open the content.
     * @return true if successful, false if not.
     */
    public boolean doRealize()
    {
        fyi( "doRealize", "entered" );
        boolean success = true;
        try
        {
            // Add the protocol.
            String strURL = source.getLocator().toExternalForm();
            String prot = source.getLocator().getProtocol().toLowerCase();
            
            if( prot.equals( "file" ) )
            {
                // Check to see if the URL starts with "//".

                String remPart = source.getLocator().getRemainder();
                DebugOut.println( "RMHandler: doRealize - URL remainder is " + remPart );

                if( remPart.startsWith( "//" ) == false ){
                    strURL = prot + "://" + source.getLocator().getRemainder();
                }
            }
            
            DebugOut.println( "RMHandler: doRealize - strUrl is " + strURL );
            core.createPlayer();

            if( cacheControl == null ){
                cacheControl = new RMCachingControl( this );
            }
            resetCacheControl();            

            if( tacControl == null ){
                tacControl = new RMTACControl( this );
            }
            // Core errors surface through onErrorOccured as errorOccured rather than as
            // exceptions, so the flag is checked after each core step.
            core.openURL( strURL );
            
            // check if an error occured while calling openURL().
            synchronized( errFlagSync )
            {
    			if( errorOccured ){
    				return false;
                }
		    }

            core.createSiteIfNeeded();

            // check if an error occured while creating our site.
            synchronized( errFlagSync )
            {
    			if( errorOccured ){
    				return false;
                }
		    }
            
		    if( statsControl == null ){
		        statsControl = new RMStatsControl( this );
		    }
            
            // check one last time for an error.
            synchronized( errFlagSync )
            {
    			if( errorOccured ){
    				success = false;
                }
		    }
        }
        catch( Exception e ){ success = false; }
        // Any exception from the locator or the core counts as failure. The caller gets false,
        // never the exception.
        return success;
    }
    
    
    /**
     * This method is used internally for when Realizing the player fails.
     * Change the state back to 'Unrealized', throw a ResourceUnavailableEvent.
     */
    protected synchronized void realizeFailed()
    {
        fyi( "realizeFailed", "entered" );
        // we need to 'unrealize' and send a resource unavailable event
        state = Controller.Unrealized;
        // Lowering the target too makes a waiting doStart give up instead of prefetching.
        targetState = Controller.Unrealized;

        RMErrorInfo curerr = core.getErrorInfo();
        // The core's error text is appended only when non-empty: "Unable to Realize Player:
        // <text>" or "Unable to Realize Player.".
        String errMsg = "Unable to Realize Player" + ( ( curerr.getText().length() > 0 )? ( ": " + curerr.getText() ) : "." );
        dispatchEvent( new ResourceUnavailableEvent( this, errMsg ) );
        cacheControlReset = false;
        notify();
    }


    /**
     * Waits until a Transition event has been received.
     */
    private void waitForTransitionEvent()
    {
        // This polls every 10 ms with no timeout. The flag is consumed, so each wait matches one
        // TransitionEvent. Both callers hold this handler's monitor while polling.
        while( true )
        {
            synchronized( transEventSync )
            {
                if( transEventRecd == true )
                {
                    transEventRecd = false;
                    break;
                }
            }

            // wait and try again.
            try
            {
                Thread.currentThread().sleep( 10 );
            }
            catch( InterruptedException ie ){}
        }
    }


    /**
     * This method is used internally for when Realization is complete and successful.
     * Change the state.
     */
    protected synchronized void realizeSuccess()
    {
        fyi( "realizeSuccess", "entered" );
        // The state becomes Realized before the wait. Listeners then get RealizeCompleteEvent
        // before DurationUpdateEvent.
        this.state = Controller.Realized;
        
        // wait until a transition event was recd, in case we are calling
        // this method to quickly for the event mechanism to keep up.
        waitForTransitionEvent();
        dispatchEvent( new RealizeCompleteEvent( this, Controller.Realizing, Controller.Realized, targetState ) );

        // send a 'duration' update.
        dispatchEvent( new DurationUpdateEvent( this, getDuration() ) );
        
        fyi( "realizeSuccess", "Target state = " + this.targetState );
        
        // continue with prefetching if that is the target.
        if( targetState >= Controller.Prefetched ) {
            this.prefetch();
        }
        // Wakes doStart, which waits on this handler while Realizing or Prefetching.
        notify();
    }
    
    
    /**
     * This method is used internally for an aborted realization.
     * Clears the cache reset flag and notifies waiting threads.
     */
    public void realizeAbort()
    {
        fyi( "realizeAbort", "entered" );
        cacheControlReset = false;
        synchronized( this )
        {
            // Wakes a doStart waiting on this handler so it can re-test the state.
            notify();
        }
    }


    /**
     * This will cause the player to 'prefetch' the media and enter the
     * Prefetching state. If the player is Unrealized, it is realized first.
     * If the player is already Prefetched or Started, then only a
     * PrefetchCompleteEvent is sent.
     */
    public void prefetch()
    {
        fyi( "prefetch", "entered" );
        //reset the flag.
        errorOccured = false;

        // make the target state 'Prefetched' unless we have a higher target state
        if( targetState <= Controller.Realized ){
            targetState = Controller.Prefetched;
        }

        // While realizing or prefetching, only targetState is raised. realizeSuccess picks it up
        // and chains into prefetch.
        if( state == Controller.Realizing || state == Controller.Prefetching )
        {
            fyi( "prefetch", "You cannot call 'prefetch()' while 'Realizing' or 'Prefetching' is in progress." );
        }
        else if( state == Controller.Unrealized )
        {
            fyi( "prefetch", "Calling 'Realize' first to prepare for fetching." );
            // realize() sees targetState already at Prefetched, so realizeSuccess continues into
            // prefetching.
            realize();
        }
        else if( state == Controller.Prefetched || state == Controller.Started )
        {
            fyi( "prefetch", "Prefetch is already complete. Sending PrefetchCompleteEvent now." );
            // Previous and current state are the same; no transition happens, and the event only
            // confirms.
            PrefetchCompleteEvent event = new PrefetchCompleteEvent( this, state, state, targetState );
            DeferEventThread det = new DeferEventThread( this, event );
            det.start();
        }
        else // state == Controller.Realized
        {
            // We're good. prefetch can now take place.            
            state = Controller.Prefetching;
            TransitionEvent event = new TransitionEvent( this, Controller.Realized, Controller.Prefetching, targetState );
            DeferEventThread det = new DeferEventThread( this, event );
            // Cleared before the event thread starts, so prefetchSuccess waits for this
            // Realized-to-Prefetching transition and not an earlier one.
            synchronized( transEventSync )
            {
                transEventRecd = false;
            }
            det.start();
            pft = new RMPrefetchThread( this );
            pft.start();
        }
    }
    
    
    public void doRebuffering()
    {
        // The flag keeps doPrefetch from reopening the URL, and makes prefetchSuccess return
        // straight to Started with a StartEvent.
        rebufferingInProgress = true;
        prefetch();
        // Blocks the caller, polling every 10 ms, until prefetching succeeds or fails.
        while( getState() == Controller.Prefetching )
        {
            try
            {
                Thread.currentThread().sleep( 10 );
            }
            catch( InterruptedException ie ){}
        }
    }
    
    
    /**
     * This is the method that does the actual prefetching and used by prefetch().
     * @return  false if prefetching fails.
     */
    public boolean doPrefetch()
    {
        fyi( "doPrefetch", "entered. current state is: " + state );
        boolean success = true;
        
        // StateDeallocated means the core player was destroyed by doDeallocate and must be created
        // again. It returns to StateNormal once the site is in place.
        if( coreState == StateDeallocated ) // the core player needs to be created
        {
		    try
            {
                source.getLocator().toExternalForm();
			    core.createPlayer();
            }
            catch( Exception e )
            {
                success = false;
            }
        }

        if( success )
        {
            try 
            {
                // Download progress is reset once per prefetch cycle. The flag is cleared again by
                // stop, restart, failure and abort.
                if( cacheControl != null && cacheControlReset == false ){
                    resetCacheControl();
                }
                
                // only call openURL again if the firstPrefetch was done, unless Paused. 
                // In the case of pausing, we will have prefetched, but called 'openUrl' already.
                if( firstPrefetchComplete && isPaused == false && rebufferingInProgress == false )
                {
                    fyi( "doPrefetch", "calling OpenURL again." );
                    core.openURL( core.getURLString() );
                }
                
                // check for an error during prefetching.
                synchronized( errFlagSync )
                {
        			if( errorOccured ){
        				return false;
    				}
        		}

                // Check one last time to see if the site was created. It may need to be remade.
                if( coreState == StateDeallocated && visualComponent != null && visualComponent.isDisplayable() )
                {
				    try {
					    // The site is only set on a visual component that already has a native
					    // peer, which a displayable component has.
					    core.setPlayerSite( visualComponent );
					}
					catch( Exception e ) { 
					    success = false; 
					}
				}
                if( success )
                {
                    coreState = StateNormal; // back to being open.
                    // A false return is treated as a user interruption. firstPrefetchComplete is
                    // still set, so a later prefetch reopens the URL.
                    if( core.waitForBuffering() == false )
                    {
                        fyi( "doPrefetch", "core.waitForBuffering interrupted (by user)." );
                        success = false;
                        firstPrefetchComplete = true;
                    }
                    else
                    {
                        success = true;
                        synchronized( errFlagSync )
                        {
                		    if( errorOccured ){
                                fyi( "doPrefetch", "Error occured while waiting for buffering." );
                				return false;
                            }
            		    }
                		firstPrefetchComplete = true;
                    }
                }
            }
            catch( Exception e )
            {
                success = false;
            }
            
        }
        return success;
    }
    
    
    /**
     * This routine has been made to ensure that the data sent to the caching control
     * object is gone through a reset, any time a 'refetch' as done.
     */
    public void resetCacheControl()
    {
        // Progress goes to 0 with a reset. cacheControlReset then keeps doPrefetch from resetting
        // again in the same cycle.
        setDownloadProgress( 0L, true );
        cacheControlReset = true;
        forceCacheReset = false;
    }

    
    /**
     * Sends a percent completed value, and will possibly cause the main control
     * panel's 'download progress' to be updated.
     * @param percent   the percent completed value.
     * @param reset     true if the caching control should be reset first.
     */
    public void setDownloadProgress( long percent, boolean reset )
	{
        // Before doRealize creates the caching control, this does nothing.
        if( cacheControl != null )
        {
            if( reset == true ){
                cacheControl.reset();
            }
            cacheControl.setPercentComplete( percent );
    	}
	}


    /**
     * This method is used internally for when prefetching fails.
     * Change the state back to 'Realized', throw a ResourceUnavailableEvent.
     */
    public synchronized void prefetchFailed()
    {
        fyi( "prefetchFailed", "entered" );
        // change the state back to 'Realized' and send a resource unavailable event
        state = Controller.Realized;
        // The player falls back to Realized, not Unrealized. The target drops too, so a waiting
        // doStart does not start.
        targetState = Controller.Realized;

        RMErrorInfo curerr = core.getErrorInfo();
        String errMsg = "Unable to complete pre-fetching" + ( ( curerr.getText().length() > 0 )? ( ": " + curerr.getText() ) : "." );
        ResourceUnavailableEvent realizeFailedEvent = new ResourceUnavailableEvent( this, errMsg );
        // Unlike realizeFailed, the ResourceUnavailableEvent is handed to a DeferEventThread
        // rather than dispatched here.
        DeferEventThread error = new DeferEventThread( this, realizeFailedEvent );
        error.start();
        cacheControlReset = false;
        notify();
    }


    /**
     * This method is used internally for when prefetching is completed and successful.
     * Change the state.
     * Sends out a 'PrefetchCompleteEvent' to the listeners.
     */
    public synchronized void prefetchSuccess()
    {
        fyi( "prefetchSuccess", "entered" );
        // wait until a transition event was recd, in case we are calling
        // this method to quickly for the event mechanism to keep up.
        waitForTransitionEvent();
        // The state changes only after the Prefetching TransitionEvent has been seen, so
        // PrefetchCompleteEvent follows it.
        state = Controller.Prefetched;
        PrefetchCompleteEvent prle = new PrefetchCompleteEvent( this, Controller.Prefetching, Controller.Prefetched, targetState );
        dispatchEvent( prle );
        cacheControlReset = false;
        
        if( rebufferingInProgress == true )
        {
            rebufferingInProgress = false;
            // Rebuffering was started during playback, so the player goes straight back to Started
            // without syncStart.
            state = Controller.Started;

            StartEvent event = new StartEvent( this, Controller.Prefetched, Controller.Started, Controller.Started, getMediaTime(), new Time( startTime ) );
            DeferEventThread det = new DeferEventThread( this, event );
    		det.start();
        }
        notify();
    }
    

    /** 
     * This method is used internally for when prefetching has been aborted.
     * Resets the media time to zero and notifies waiting threads.
     */
    public void prefetchAbort()
    {
        fyi( "prefetchAbort", "entered" );
        // An aborted prefetch rewinds media time to 0.
        setMediaTime( new Time( 0L ) );        
        cacheControlReset = false;
        synchronized( this )
        {
            notify();
        }
    }


    /**
     * Set the time at which to stop. If the stop time changes, a
     * StopTimeChangeEvent is sent.
     * @param   t   the time at which to stop.
     */
    public void setStopTime( Time t )
    {
        fyi( "setStopTime", "entered" );
        if( getState() < Controller.Realized )
            throw new NotRealizedError( "RMHandler.SetStopTime - You may not set a stop time until the player has been realized." );
        // Compared in nanoseconds; setting the same time again sends no StopTimeChangeEvent.
        if( t.getNanoseconds() != stopTime )
        {
            super.setStopTime( t );
            fyi( "setStopTime", "RMPlayer.setStopTime() done. Sending StopTimeChangeEvent now!" );
            StopTimeChangeEvent e = new StopTimeChangeEvent( this, t );
            DeferEventThread det = new DeferEventThread( this, e );
            det.start();
        }
    }


    /**
     * This will update the player's media time. Seeking is synchronized so that
     * only one thread at a time can update the player time.
     * @param   t   the new media time
     */
    public void setMediaTime( Time t )
    {
        fyi( "setMediaTime()", "entered" );
        // The whole seek holds mediaSync, the same lock doStart takes for its final check. A start
        // cannot slip in while the state is temporarily Realized.
        synchronized( mediaSync )
        {
            boolean pausedState = false;
            
            // This is sent before the state changes. controllerUpdate clears cacheControlReset on
            // a RestartingEvent, so the rebuffering prefetch resets download progress to zero.
            if( state == Controller.Started ) // send a 'restart' event.
            {
                DeferEventThread det = new DeferEventThread( this, new RestartingEvent( this, Controller.Started, Controller.Prefetching, Controller.Started, getMediaTime() ) );
                det.start();
            }
            try
            {
                fyi( "setMediaTime", "Current state is: " + state + " IsPaused = " + isPaused );
                pausedState = isPaused;
                int oldState = state;
                if( state == Controller.Started || (state == Controller.Prefetched && isPaused) )
                {
                    if( state == Controller.Started && isPaused == false )
                    {
                        core.pausePlayer();
                        // isPaused is set before the prefetch() below. doPrefetch, seeing a
                        // completed first prefetch and a paused player, then rebuffers without
                        // calling openURL again.
                        isPaused = true;                    
                    }
                    // Dropping to Realized makes the prefetch() below take its Realized branch and
                    // rebuffer at the new position. targetState Started records that playback is
                    // wanted afterwards.
                    state = Controller.Realized;
                    targetState = Controller.Started;
                    super.setMediaTime( t );
                    long seek = 0;
                    // A time of 0 leaves seek at 0 and is then sent as 1 ms, so the core is never
                    // asked to seek to 0.
                    if( t.getSeconds() > 0.0 ){
                        seek = RMTime.nanosecondsToMilliseconds( t.getNanoseconds() );
                    }
                    DebugOut.println( "RMHandler: setMediaTime - new seek time is " + t.getNanoseconds() + " nanos or " + seek + "ms." );
                	if( seek <= 0 ) { seek = 1; } // always seek to at least 1 ms.
                    if( seek > 0 ){
                        core.seekPlayer( seek );
                    }
                    
                    prefetch();
                    
                    // wait for buffering to be completed.
                    while( getState() == Controller.Prefetching )
                    {
                        try
    	                {
                        	Thread.currentThread().sleep( 10 );
    	                }
    	                catch( InterruptedException ie ){}
                     }
                }
                else {
                    super.setMediaTime( t );
                }
                
                // restart the player if it was playing before the seek.
                if( getState() == Controller.Prefetched && oldState == Controller.Started && pausedState == false )
                {
                    DebugOut.println( "RMHandler: setMediaTime - restarting player." );
    			    core.startPlayer();
    				state = Controller.Started;
                    isPaused = false;
                    DeferEventThread det = new DeferEventThread( this, new StartEvent( this, Controller.Started, Controller.Started, Controller.Started, getMediaTime(), t ) );
                    det.start();
                }
            }
            catch( RMACoreException e )
            {
                stop();
                System.err.println( "com.altarel.media.content.rma.Handler: " + e );
            }
        }
    }


    /**
     * This method will be called when playback ends unexpectedly.
     * @param   info    RMErrorInfo detailing any specific error info
     * Sends out a ControllerErrorEvent.
     */
    public void endOfMedia( RMErrorInfo info )
    {
        fyi( "endOfMedia(RMErrorInfo)", "entered" );
        // must stop both playing and the clock
        if( state == Controller.Started )
        {
            // Only a started player is moved to Realized. The error event is sent in every state.
            super.stop();
            state = Controller.Realized;
            targetState = Controller.Realized;
        }
        isPaused = false;
        
        // download progress will be reset.
        core.resetBufferPercentComplete();
        ControllerErrorEvent errEvent = new ControllerErrorEvent( this, "Playback interrupted unexpectedly: " + info.getText() );        
        DeferEventThread det = new DeferEventThread( this, errEvent );
        det.start();
    }


    /**
     * This method will be called upon reaching the end of the media.
     * Sends out endOfMedia event.
     */
    public void endOfMedia()
    {
        fyi( "endOfMedia()", "entered" );
        // must stop both playing and the clock
        if( state == Controller.Started )
        {
            super.stop();
            state = Controller.Realized;
            targetState = Controller.Realized;
        }
        // download progress will be reset.
        core.resetBufferPercentComplete();
        EndOfMediaEvent eomEvent = new EndOfMediaEvent( this, Controller.Started, Controller.Prefetched, targetState, getMediaTime() );
        DeferEventThread det = new DeferEventThread( this, eomEvent );
        det.start();
    }


    /**
     * Stops the player on its own RMStopThread.
     * @param   stopReason      the reason for making the call to stop.
     */
    public void threadStop( int stopReason )
    {
        // Runs stop on its own thread so the caller does not wait for the core.
        stpt = new RMStopThread( this, stopReason );
        stpt.start();
    }


    /**
     * This will stop the player by user request.
     */
    public final void stop()
    {
        fyi( "stop()", "entered." );
        stop( STOP_BY_REQUEST );
    }
    
    
    /**
     * This is called when an error has occured. It simply calls our stop() method with
     * the 'stop on error' reason.
     */
    public void stopOnError()
    {
        fyi( "stopOnError()", "entered." );
        stop( STOP_ON_ERROR );
    }
  
  
    /**
     * This is called when the stop time has been reached. The player is stopped
     * and the stop time is reset.
     */
    public void stopAtTime()
    {
        fyi( "stopAtTime()", "entered." );
        stop( STOP_AT_TIME );
        // Once the stop time is reached, it is reset to Clock.RESET. setStopTime sends a
        // StopTimeChangeEvent unless it was already RESET.
        setStopTime( Clock.RESET );
    }


    /**
     * This will stop the player.
     * @param   stopReason      the reason for making the call to stop:
     *                          STOP_BY_REQUEST, STOP_AT_TIME or STOP_ON_ERROR.
     */
    private void stop( int stopReason )
    {
        // After doClose sets core to null, every stop is a no-op.
        if( core == null )
            return;

        // if the user stopped while realizing or prefetching, record it as the error text.
        if( stopReason == STOP_BY_REQUEST && (state == Controller.Prefetching || state == Controller.Realizing) ){
				core.setErrorString( "Player stopped by user request." );
        }

		// The state before stopping decides both the final state and which event is sent.
		int oldState = state;

        // change the target state to what it should be, depending on the current state.
        switch( state ) 
		{
            case Controller.Unrealized:
            case Controller.Realizing:
                setTargetState( Controller.Unrealized );
                break;
                
            case Controller.Realized:
            case Controller.Prefetching:
            case Controller.Prefetched:
            case Controller.Started:
                setTargetState( Controller.Realized );
                break;
        }
        
        // if the core is still trying to open, tell it to give up and wait for it.
        synchronized( core )
        {
            try{
                if( core.getKeepTrying() == true )
                {
                    core.setKeepTrying( false );
                    core.wait();
                }
            }
            catch( InterruptedException e ) {}
        }
        
        super.stop();

        // Prefetching, Prefetched and Started fall back to Realized, and Realizing to Unrealized.
        // Unrealized and Realized are left unchanged.
        if( oldState == Controller.Prefetching || oldState == Controller.Started || oldState == Controller.Prefetched ) {
            state = Controller.Realized;
		}
        else if ( oldState == Controller.Realizing ){
            state = Unrealized;
		}

        // download progress will be reset.
        core.resetBufferPercentComplete();

        // stop the core and send the matching event for players that were started, prefetching, paused or realizing.
		if( oldState == Controller.Started || oldState == Controller.Prefetching || (oldState == Controller.Prefetched && isPaused == true) || oldState == Controller.Realizing )
        {
		    try{
                // Stop time reached uses doStopPlayer, and its false result becomes an
                // exception here. Core exceptions are only logged, and the event is still sent.
                if( stopReason != STOP_AT_TIME ){
                    core.stopPlayer();
                }
                else if( core.doStopPlayer() == false ) {
                    throw new RMACoreException( "Unable to stop player: " + source.getLocator().toExternalForm() );
                }
	        }
		    catch( RMACoreException e ) {
                System.err.println( "RMHandler: stop - exception when calling Core.stopPlayer. " + e.toString() );
			}
            
            // finished stopping, send out the correct event.
            if( stopReason == STOP_BY_REQUEST ) {
    			dispatchEvent( new StopByRequestEvent( this, Controller.Started, Controller.Prefetched, targetState, getMediaTime() ) );
            }
            else if( stopReason == STOP_AT_TIME ){
			    dispatchEvent( new StopAtTimeEvent( this, Controller.Started, Controller.Prefetched, targetState, getMediaTime() ) );
            }
            else if( stopReason == STOP_ON_ERROR && oldState == Controller.Started) {
                // An error stop reports ResourceUnavailableEvent only if playback was running.
                RMErrorInfo curerr = core.getErrorInfo();
                String errMsg = "Player interrupted" + ( ( curerr.getText().length() > 0 )? ( ": " + curerr.getText() ) : "." );
                dispatchEvent( new ResourceUnavailableEvent( this, errMsg ) );
                cacheControlReset = false;
            }
        }
        // Every stop clears the paused flag, so setMediaTime and doPrefetch never treat a stopped
        // player as paused.
        isPaused = false;
    }
    
    
    /**
     * This will close the player. This will stop the player if realized. 
     * A seperate thread is started to close the player and send a
     * controller closed event.
     */
    public void close()
    {
        fyi( "close", "entered" );
        // A player at Realized or beyond is stopped before the close thread starts.
        if( state >= Controller.Realized ){
            stop();
        }
        (new RMClosePlayerThread( this )).start();
        return;
    }
    
    
    /**
     * This will deallocate the player, close the core and send a
     * controller closed event.
     */
    public void doClose()
    {
        fyi( "doClose", "entered" );
        // do close and deallocate the player resources.
        doDeallocate();

        // close the core.
        if( core != null )
        {
            try
            {
                // Once core is null, stop(), doSetStickySize and the core branch of doDeallocate
                // do nothing.
                core.closeCore();
                core = null;
            }
            catch( RMACoreException e )
            { 
                DebugOut.println( e );
            }
        }
        // Finish posting the ControllerClosedEvent.
        dispatchEvent( new ControllerClosedEvent( this ) );

        // ControllerClosedEvent is dispatched before the dispatcher is closed, so it can still be
        // delivered.
        if( dispatch != null ) 
        {
            dispatch.close();
            dispatch = null;
        }
    }


    /**
     * This will deallocated the player, but not close it. This gives
     * the player a chance to release its resources. 
     */
    public void deallocate()
    {
        fyi( "deallocate", "entered. State is: " + state );
        // super.deallocate() runs on the caller's thread; the core player is destroyed on
        // RMDeallocateThread.
        super.deallocate();
        ( new RMDeallocateThread( this ) ).start();
    }


    /**
     * This will deallocated the player, but not close it. This gives
     * the player a chance to release its resources. 
     */
    public void doDeallocate()
    {
        fyi( "doDeallocate", "entered" );
        // change the state to reflect the current status of the player
        int oldState = state;
        Time curPlayTime = getMediaTime();

        // allow a transition to 'deallocated' from a 'realizing', 'prefetching' or 'prefetched' state.
        if( state == Controller.Started )
        {
            // A started player is refused; it must be stopped first.
            throw new ClockStartedError( "You may not call deallocate() on a started player." );
        }
        else if( state == Controller.Realizing )
        {
            // bring the player back to 'unrealized'.
			if( rt != null )
			{
			    // Abandons the realize thread, then wakes any doStart waiting on this handler.
			    rt.stop();
                rt = null;
                realizeAbort();
                state = Controller.Unrealized;
		    }
        }
        else if( state == Controller.Prefetching || state == Controller.Prefetched )
        {
            // bring the player back to 'Realized'.
            if( pft != null && state == Controller.Prefetching )
            {
                // The stopped thread cannot end the core's buffering wait, so stop() must not
                // wait for it.
                pft.stop();
                pft = null;
                core.setKeepTrying( false );
            }
            prefetchAbort();
            state = Controller.Realized;
            targetState = state;
        }
        state = Controller.Realized;
        targetState = state;
        
        // Destroy the core player.
        if( core != null )
        {
            // Statistics are disabled before the core player they report on is destroyed.
            if( statsControl != null && statsControl.getEnabled() == true ){
                statsControl.setEnabled( false );
            }
            try
            {
                core.destroyPlayer();           
            }
            catch( RMACoreException e ){ 
                DebugOut.println( e );
            }
        }
        // The final state is Realized if the player had reached Realized or beyond, else
        // Unrealized. The target matches it.
        state = Controller.Unrealized;
        if( oldState >= Controller.Realized ) {
            state = Controller.Realized;
        }
        targetState = state;
        // doPrefetch recreates the core player when it sees this value.
        coreState = StateDeallocated; // the core player must be created again
        if( controlPanelComponent != null ){
            controlPanelComponent.deallocate();
        }
        
        // Finish posting the DeallocateEvent.
        dispatchEvent( new DeallocateEvent( this, oldState, state, state, curPlayTime ) );
    }


    /**
     * Gets the start latency of the player. The latency is not known.
     * @return the start latency of the player
     */
    public Time getStartLatency()
    {
		if( state == Controller.Unrealized || state == Controller.Realizing )
            throw new NotRealizedError( "Player unrealized - cannot get start latency." );
    	return Controller.LATENCY_UNKNOWN;
    }


    /**
     * Returns an array of Control objects associated with this player.
     */
    public Control[] getControls()
    {
        fyi( "getControls", "entered." );
        // Three fixed slots in the order caching, TAC, stats. A slot stays null until doRealize
        // creates its control.
        Control[] cts = new Control[3]; // only ever 3 object.
        
        cts[0] = cacheControl;
        cts[1] = tacControl;        
        cts[2] = statsControl;
        
        return cts;
    }


    /**
     * Returns the <code>Control</code> which implements the class
     * specified by <code>controlType</code>.
     * If no Control is found, <code>null</code> is returned.
     * @param controlType control class to be returned
     * @return the <code>Control</code> specified by <code>controlType</code>
     */
    public Control getControl( String controlType )
    {
        fyi( "getControl", "entered." );
        Control oCont = null;

        // Matches the full class name, ignoring case. Any other name gives null, and a null name
        // throws NullPointerException.
        if( controlType.equalsIgnoreCase( "com.altarel.media.RMCachingControl" ) ) {
            oCont = cacheControl;
		}
		else if( controlType.equalsIgnoreCase( "com.altarel.media.RMTACControl" ) ) {
            oCont = tacControl;
		}
		else if( controlType.equalsIgnoreCase( "com.altarel.media.RMStatsControl" ) ) {
            oCont = statsControl;
		}
        return oCont;
    }


    /**
     * Called when playback has begun. Unless beginPlay() has already done so,
     * the state changes to Started and a StartEvent is sent.
     */
    public void onBegin()
    {
        DebugOut.println( "RMHandler: onBegin - entered." );
        // A StartEvent is sent here only if playback began without beginPlay and the player is not
        // already Started. Otherwise the beginPlay flag is consumed.
        if( state != Controller.Started && beginPlayCalled == false )
        {
			state = Controller.Started;
            targetState = state;
            DeferEventThread det = new DeferEventThread( this, new StartEvent( this, Controller.Started, Controller.Started, Controller.Started, getMediaTime(), new Time( startTime ) ) );
            det.start();
		}
        else { // reset the flag...
            beginPlayCalled = false;
        }
    }



    /**
     * Pass on the title received to the Tac Control so that it can update
     * its parent component when needed.
     * @param  t    the title string
     */
    public void setTitle( String t )
    {
        DebugOut.println( "RMHandler: setTitle - entered. Tac Control = " + tacControl );
        if( tacControl != null ){
            tacControl.setTitle( t );
        }
    }

    
    /**
     * Pass on the author received to the Tac Control so that it can update
     * its parent component when needed.
     * @param  a    the author string
     */
    public void setAuthor( String a )
    {
        if( tacControl != null ){
            tacControl.setAuthor( a );
        }
    }


    /**
     * Pass on the copyright received to the Tac Control so that it can update
     * its parent component when needed.
     * @param  c    the copyright string
     */
    public void setCopyright( String c )
    {
        if( tacControl != null ){
            tacControl.setCopyright( c );
        }
    }


    /**
     * Pass on the abstract received to the Tac Control so that it can update
     * its parent component when needed.
     * @param  ab    the abstract string
     */
    public void setAbstract( String ab )
    {
        if( tacControl != null ){
            tacControl.setAbstract( ab );
        }
    }
    

    /**
     * This will initialize the gain value
     */
    public void initGain()
    {
        fyi( "initGain", "entered" );
        if( gainControl != null )
        {
            // lets grab the current hardware volume.
            int val = core.doGetVolume();                
            ((RMGain)gainControl).gainInit( this, val );
            fyi( "initGain", "initial device volume is: " + val );
        }
        // Registering this handler makes later gain changes reach the core through gainChange.
        gainControl.addGainChangeListener( this );
    }


    /**
     * Process controller events sent by this player.
     */
    public void controllerUpdate( ControllerEvent event )
    {
        // RMPauseEvent must be tested first. It is a TransitionEvent, and letting it through would
        // set transEventRecd, so a later realizeSuccess or prefetchSuccess could pass its wait on
        // a stale pause. Only a plain transition marks the flag; completion, start, deallocate,
        // stop and restart events do not.
        if( event instanceof RMPauseEvent ) // pause is just a subclass of Transition event.
            return;
        else if( event instanceof ResourceUnavailableEvent || event instanceof StopEvent || event instanceof RestartingEvent )
            cacheControlReset = false; // situations where the cache needs to be reset.
        else if( event instanceof TransitionEvent && ( event instanceof RealizeCompleteEvent || event instanceof StartEvent || event instanceof PrefetchCompleteEvent || event instanceof DeallocateEvent ) == false )
        {    
            DebugOut.println( "RMHandler: controllerUpdate - TransitionEvent received. " + event.toString() );
            
            // we can accept that we have received a 'TransitionEvent' event and continue
            // in 'realizeSuccess()' or 'prefetchSuccess()'.
            synchronized( transEventSync ) {
                transEventRecd = true;
            }
        }
    }


	/**
     * Respond to the GainChangeEvent. Sets either volume or mute, or both.
     * @param event the gain change event.
     */
	public void gainChange( GainChangeEvent event )
    {
        try
        {
            if( event instanceof RMMuteChangeEvent )
            {
    		    core.setMute( event.getMute() );
            }
            else if( event instanceof RMVolumeChangeEvent )
            {
                // The gain level (0.0 to 1.0) is sent to the core as a whole percent, truncated:
                // 0.75 gives 75, 0.999 gives 99.
                core.setVolume( (int) (event.getLevel() * 100.0f) );

            }
            else // someone sent out a message of the two changing...
            {
    		    core.setMute( event.getMute() );
                core.setVolume( (int) (event.getLevel() * 100.0f) );
            }
        }
        catch( RMACoreException e )
        {
            System.err.println( "RMHandler: gainChange - " + e.toString() );
        }
	}


    /**
     * Open and close a URL connection for the given locator.
     * Returns false if the required privilege could not be obtained, true otherwise.
     */
	protected boolean closeStreamFromMRL( MediaLocator locator )
    {
        fyi( "closeStreamFromMRL", "entered" );
        // Under the Netscape VM, the UniversalConnect privilege is requested first. If it is not
        // granted, or NSUtil cannot be loaded, the method returns false without connecting.
        if( RMCore.getVendor().indexOf( "Netscape" ) >= 0 )
        {
			PrivilegeManager.getPrivilegeManager();
            PrivilegeManager.enablePrivilege( "UniversalConnect" );
			try 
			{
				NSUtilInterface nsu = (NSUtilInterface) Class.forName("com.altarel.util.NSUtil").newInstance();
                // check that the privilege has been granted.
				if( nsu.CheckPrivilege( "UniversalConnect" ) == false ){
					return false;
                }
			}
			catch( Exception e ){
			    System.err.println( "RMHandler: Unable to find NSUtil." );
				return false;
			}
		}

        // open and close the stream in an exception block incase an security exception occurs.
		try { locator.getURL().openConnection().getInputStream().close(); }
        catch( Exception e ) { fyi( "closeStreamFromMRL", "exception caught: " + e ); }
		
        // Connection failures are only logged. true means the privilege step passed, not that the
        // stream opened.
        return true;
    }
    
    
    /**
     * This will set whether to have a sticky size or not. This method simply 
     * starts the Sticky Size thread to accomplish the actual call to the Core.
     * @param sticky   true if sticky size is to be set, false if not
     */ 
    public void setStickySize( boolean sticky )
    {
        (new RMSetStickySize(this, sticky)).start();
    }

    
    /**
     * This will set whether to have a sticky size or not on the Core.
     * @param sticky   true if sticky size is to be set, false if not
     */ 
    public void doSetStickySize( boolean sticky )
    {
        if( core != null )
        {
            try {
                core.setStickySize( sticky );
            }
            catch( RMACoreException e ){ 
                DebugOut.println( e );
            }
        }
    }


    /**
     * Passes new statistical data to the stats control.
     * After this, the player will send an 'RMStatsChangedEvent'
     */
    public void updateStatistics( RMStatInfo si )
    {
        if( statsControl != null )
        {
            // The statistics are stored before the RMStatsChangedEvent thread starts.
            statsControl.updateStatistics( si );
            RMStatsChangedEvent sce = new RMStatsChangedEvent( this, statsControl );
            DeferEventThread dt = new DeferEventThread( this, sce );
            dt.start();
        }
    }





    /**
     * Resize the visual component to the given size, if its size differs.
     * @param width the new width of the component
     * @param height the new height of the component.
     * @return true if resize successful, false if not
     */
    public boolean resizeVisualComponent( int width, int height )
    {
        fyi( "resizeVisualComponent", "entered." );
        boolean resize = false;

        if( visualComponent != null )
        {
            // The visual component must be an RMCanvas; any other type throws ClassCastException.
            RMCanvas canvas = (RMCanvas) visualComponent;
            Rectangle curSize = canvas.getBounds();
            if( curSize.width != width || curSize.height != height )
            {
                DebugOut.println( "RMHandler: resizeVisualComponent - resizing visual component using: W=" + width + " H=" + height );
                // Site size updates are switched off around setSize and back on afterwards. false
                // is returned when there is no component or the size is unchanged.
                canvas.setUpdateSiteSize( false );
                visualComponent.setSize( width, height );
                canvas.setUpdateSiteSize( true );
                resize = true;
            }
        }
        else {
            fyi( "resizeVisualComponent", "no visual component to resize!." );
        }
        return resize;
    }


    
	/**
	 * For testing purposes, output some status information about this player
	 * @param  m        the name of the method reporting.
	 * @param  i        a string containing data we wish to printout.
	 */
	public void fyi( String m, String i )
	{
        DebugOut.println( this.getClass().getName() + "." + m + " - " + i );
	}    
    
}
