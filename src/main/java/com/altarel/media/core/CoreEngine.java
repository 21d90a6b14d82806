/*
 * Runs one background loop that carries out queued engine commands for RMCore objects and watches
 * the players they created. Callers append EngineCommand objects with execCommand; the loop thread
 * from start takes the oldest, dispatches it in processQueueRequest to the matching do method of
 * the command's core, stores the outcome in the command and wakes the caller through doNotify.
 * Each pass handles at most one command and polls at most one player, and every sleep also gives
 * the vendor's native core idle time.
 */
package com.altarel.media.core;

import com.altarel.media.RMPlayer;
import com.altarel.util.DebugOut;

import java.util.Vector;

import javax.media.Clock;
import javax.media.Controller;

/**
* The CoreEngine class runs the main message processing loop on a separate thread.
* It executes queued engine commands one at a time and checks playing clips
* for their stop conditions.
*/
public class
CoreEngine
    implements Runnable
{
	/**
	 * Volatile so that a setDone or close call from another thread is seen at the loop's next
	 * check.
	 */
	private volatile boolean done = false;

	private static final int UNKNOWN = -1;
	private static final int SUN = 0;
	private static final int NETSCAPE = 1;
	private static final int MICROSOFT = 2;

    /**
     * Chosen once in the constructor; threadSleep uses it to pick which native idle routine to
     * call.
     */
    private int vendorID;

    protected Vector playerList;
    protected Vector queue;
    private Thread t;

	public void setDone(boolean b)
	{
		done=b;
	}

	public boolean getDone()
	{
		return done;
	}

    // public methods
    public
	CoreEngine()
    {
	DebugOut.println("CoreEngine: CoreEngine - constructor entered.");
	
	queue = new Vector(10);
	playerList = new Vector(2);
	t = null;
	
		// Vendor names are tested in this order, so a vendor string containing both "Sun" and
		// "Microsoft" counts as SUN.
		if(RMCore.getVendor().indexOf("Sun")>=0)
		{
		    vendorID = SUN;
		}
		else if(RMCore.getVendor().indexOf("Netscape")>=0)
		{
		    vendorID = NETSCAPE;
		}
		else if(RMCore.getVendor().indexOf("Microsoft")>=0)
		{
		    vendorID = MICROSOFT;
		} 
		else 
		{
		    vendorID = UNKNOWN;
		}
    }
    
    public void
    start()
    {
	// Each call creates and starts a new thread running this object; RMCore calls it once, right
	// after creating the engine.
	t = new Thread(this);
	t.setName("CoreEngine");
	t.start();
    }


    public synchronized void
    close()
    {
	DebugOut.println("CoreEngine: close - entered.");
	// Only raises the flag; the loop ends after its current pass, and commands still queued then
	// are not processed.
	setDone(true);
    }

    public void
    execCommand(EngineCommand newCommand)
    throws InterruptedException
    {
	// Returns at once; the caller learns the outcome by calling doWait on the same command and
	// then reading its result fields.
	queue.addElement(newCommand);
	fyi("execCommand", "Command added: "+newCommand.commandID);
    }

    public void
    run()
    {
	EngineCommand command = null;
	int cntr = 0;
	RMPlayer player = null;
	fyi("run", "Starting core message loop.");
	while (!getDone())
	{
	    // check for incoming commands
	    threadSleep();
	    
		// Only the oldest command is handled per pass, and it stays in the queue until it has been
		// processed.
		if (queue.size()>0)
	    {
			command=(EngineCommand) queue.firstElement();

			try
			{
				fyi("run", "found command to process: "+command.commandID);
				processQueueRequest(command);
			}
			catch(RMACoreException ce)
			{
				// A failed command is still removed below, so one failure cannot block the queue,
				// and its caller is woken to read the failure.
				command.result = EngineCommand.Fail;
				command.doNotify();
			}

			queue.removeElement(command);
			command=null;
	    }

	    // check on playing clips
	    if (playerList.size()>0)
		{

		    // Round-robin index over the player list: with three players the passes visit 0, 1, 2
		    // and then wrap to 0; it also wraps when the list has shrunk below the index.
		    if (cntr>=playerList.size())
		    {
			cntr=0;
		    }

			// get a player from the list
		    player=(RMPlayer) playerList.elementAt(cntr);
		    cntr++;

			// check if it has reached a stop condition
		    try
		    {
				// Only started players are checked. Reaching the clip's end takes precedence over
				// a stop time; otherwise a stop time other than Clock.RESET at or before the
				// position, such as 5,000,000,000 ns against 5,010,000,000 ns, stops the player
				// with STOP_AT_TIME.
				if (player.getState()==Controller.Started)
			    {
				if(player.getCore().isPlayerDone())
						// if so, generate internal and external stop events
					{
						player.endOfMedia();
						player=null;
						continue;
				}
				else 
				// check on internal stop events (such as setMediaTime
				// to something greater than the current position).
					if((player.getStopTime()!=Clock.RESET) &&
					((player.getStopTime().getNanoseconds()) <= (player.getPositionInNanos())))
					{
						player.threadStop(RMPlayer.STOP_AT_TIME);
					}
				}
			}
			catch(RMACoreException xcp)
			{
				// A failure while checking one player is printed and the loop goes on.
				System.err.println(xcp);
			}
		}

    } // while

	fyi("run", "Core message loop exiting.");

    } // run

    private void
    processQueueRequest(EngineCommand ec)
    throws RMACoreException
    {
	// Except where noted below, each case turns the core's boolean do method into Success or Fail
	// in result and then wakes the caller; an ID with no case leaves the command as it was and
	// does not notify it.
	switch (ec.commandID)
	{
	case EngineCommand.CREATE_PLAYER:
		
	    ec.result = (ec.core.doCreatePlayer() ? EngineCommand.Success : EngineCommand.Fail);

	    // Only successfully created players join the list that the loop polls.
	    if (ec.result == EngineCommand.Success)
		playerList.addElement(ec.core.getPlayer());

	    releaseCommandLock(ec);

	    break;

	case EngineCommand.DESTROY_PLAYER:

	    DebugOut.println("CoreEngine: run - DESTROY_PLAYER entered.");

	    // Removed before the destroy call and whatever its outcome, so the loop does not poll this
	    // player again.
	    playerList.removeElement(ec.core.getPlayer());
	    
	    ec.result = (ec.core.doDestroyPlayer() ? EngineCommand.Success : EngineCommand.Fail);
	    
		    releaseCommandLock(ec);

	    break;

	case EngineCommand.OPEN_URL:

	    ec.result = (ec.core.doOpenURL() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);
	    break;

	case EngineCommand.INIT_CORE :

		ec.result = (ec.core.doInitCore() ? EngineCommand.Success : EngineCommand.Fail);

		releaseCommandLock(ec);
	    break;

	case EngineCommand.SET_SITE:

	    ec.result = (ec.core.doSetPlayerSite() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	// Beginning and resuming both go through doStartPlayer.
	case EngineCommand.BEGIN_PLAY :
	case EngineCommand.RESUME_PLAY :
	    
	    ec.result = (ec.core.doStartPlayer() ? EngineCommand.Success : EngineCommand.Fail);
	    
			releaseCommandLock(ec);

	    break;

	case EngineCommand.PAUSE_PLAY:
		
	    DebugOut.println("CoreEngine: run - PAUSE_PLAY.");

	    ec.result = (ec.core.doPausePlayer() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;
	    
	case EngineCommand.STOP_PLAY:

	    ec.result = (ec.core.doStopPlayer() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	case EngineCommand.CLOSE_CORE:
	    
	    DebugOut.println("CoreEngine: run - CLOSE_CORE entered.");

	    ec.result = (ec.core.doCloseCore() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

		case EngineCommand.SET_STICKY_SIZE:

			ec.result = (ec.core.doSetStickySize(ec.bParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

			break;

	case EngineCommand.SEEK_PLAYER:

	    ec.result = (ec.core.doSeekPlayer(ec.lParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	case EngineCommand.SET_MUTE :

	    ec.result = (ec.core.doSetMute(ec.bParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	case EngineCommand.SET_VOLUME :

	    ec.result = (ec.core.doSetVolume(ec.iParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	case EngineCommand.GET_VOLUME :

	    // Here result holds the volume that doGetVolume returns rather than Success or Fail.
	    ec.result = ec.core.doGetVolume();

			releaseCommandLock(ec);

	    break;

	case EngineCommand.UPDATE_SITE_POSITION :

	    ec.result = (ec.core.doUpdateVisualComponent(ec.rectParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

	    break;

	case EngineCommand.SHOW_SITE_WINDOW :

	    ec.result = (ec.core.doShowSiteWindow(ec.bParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

			break;

		case EngineCommand.GET_TAC :

			ec.result = (ec.core.doGetTAC() ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

			break;

		case EngineCommand.GET_NATIVE_WINDOW :

			// The window goes into oResult; result is left as it was, which is Pending from the
			// constructor unless set elsewhere.
			ec.oResult = ec.core.doGetNativeWindowFromComponent(ec.oParam);

			releaseCommandLock(ec);

			break;
			
		case EngineCommand.SYNC_START :
			ec.result = (ec.core.doSyncStart(ec.lParam) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

			break;

		case EngineCommand.SET_SITE_SIZE :
			// Needs rectParam set; only its width and height are used.
			ec.result = (ec.core.doSetSiteSize(ec.rectParam.width, ec.rectParam.height) ? EngineCommand.Success : EngineCommand.Fail);

			releaseCommandLock(ec);

			break;
			
			case EngineCommand.SET_STATISTICS_MODE:

				ec.result = (ec.core.doEnableStatistics(ec.bParam) ? EngineCommand.Success : EngineCommand.Fail);

				releaseCommandLock(ec);

				break;
		}
    } // processRequest

    private void
    releaseCommandLock(EngineCommand ec)
    {
	fyi("releaseCommandLock", "About to release lock on command: "+ec.commandID);
		
		ec.doNotify();

		// Each finished command is followed by one more sleep and idle pass before the loop
		// continues.
		threadSleep();
	} // releaseCommandLock



	/**
	   Sleeps this thread for 10 milliseconds, then lets the native
	   core of the current vendor process its idle time.
	*/
	public void threadSleep()
	{
		try { 
			Thread.sleep(10); // 10 milliseconds (1/100th of a second)
			// Only a Microsoft vendor uses the ms core's idle routine; Sun, Netscape and unknown
			// vendors all use the ns one.
			if(vendorID==MICROSOFT)
			{
				com.altarel.media.core.ms.Core.processIdle();
			}
			else
			{
				com.altarel.media.core.ns.Core.processIdle();
			}
		}
		catch(Exception e) {
			System.err.println("CoreEngine: threadSleep - exception while sleeping: "+e);
		}

	} // threadSleep

	public void fyi(String curMethod, String whatHappened)
	{
		// Prints, for example, "com.altarel.media.core.CoreEngine.run - Starting core message
		// loop."
		DebugOut.println(""+this.getClass().getName() + "." +
			curMethod + " - " + whatHappened);
	}

}
