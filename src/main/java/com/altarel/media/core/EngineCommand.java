package com.altarel.media.core;

import java.awt.Rectangle;

/**
* Encapsulates the details of threaded commands that will  be sent to the engine thread
* for later processing.
*
*/
public class
EngineCommand
{
	/**
	 * result starts as Pending. CoreEngine sets it to Success or Fail, except for GET_VOLUME,
	 * which stores the volume itself.
	 */
	public final static int Pending = -1;  // request outstanding/waiting
	public final static int Success = -2;  // request successfully completed
	public final static int Fail = -3;     // error returned

	// supported parameterless commands
    public final static int CREATE_PLAYER = 1;
    public final static int DESTROY_PLAYER = 2;
    public final static int OPEN_URL = 3;
    public final static int INIT_CORE = 4;
    public final static int SET_SITE = 5;
    public final static int BEGIN_PLAY = 6;
    public final static int RESUME_PLAY = 7;
    public final static int PAUSE_PLAY = 8;
    public final static int STOP_PLAY = 9;
    public final static int CLOSE_CORE = 10;

    public final static int SET_STICKY_SIZE = 11;

	// supported parameterized commands
	public final static int SEEK_PLAYER = 13;
	public final static int SET_MUTE = 14;
	public final static int SET_VOLUME = 15;
	public final static int GET_VOLUME = 16;
	public final static int UPDATE_SITE_POSITION = 17;
	public final static int SHOW_SITE_WINDOW = 18;
	public final static int GET_TAC = 20;
	public final static int GET_NATIVE_WINDOW = 21;

	public final static int SYNC_START = 22;

	public final static int SET_SITE_SIZE = 23;

	public final static int SET_STATISTICS_MODE = 25;
	

    // generic command params
    public RMCore core;
    /**
     * This selects which do* method of core the engine calls.
     */
    public int commandID;

    // specific command params

    public Rectangle rectParam;           // site position | site size
    /**
     * Only the fields the chosen command reads need to be set.
     */
    public boolean bParam;                // boolean setting (mute, sticky size, ...)
    public long lParam;                   // seek position | sync start time
    public int iParam;                    // set volume
    public String sParam;
    public Object oParam;                 // general param (component site)

    // results
    public int result;                    // success code
    public long lResult;                  // numeric result
    /**
     * This is used by GET_NATIVE_WINDOW, for which result stays Pending.
     */
    public Object oResult;                // object result

    // error data members
    public String errorText;
    public int severityCode;

	/**
	 * Sets error text for the command.
	 */
	public void setErrorText(String et)
	{
		errorText = et;
	}

	public String getErrorText()
	{
		return errorText;
	}

	/**
	 * Sets severity code for command.
	 * @param	severity	the level of severity of error
	 */
	public void setSeverityCode(int severity)
	{
		severityCode = severity;
	}

	/**
	 * @return severity code
	 */
	public int getSeverityCode()
	{
		return severityCode;
	}

    // constructor
    public
		EngineCommand(RMCore rtop, int cmd)
	{
		// set up default data members
		core = rtop;
		commandID = cmd;
		// command pending
		result = Pending;
    }

	private boolean notified = false;

	public synchronized void
		doWait()
		throws InterruptedException
	{
		// The synchronized method holds the monitor that wait requires. It returns once doNotify
		// has run, even when that was before this wait started, or on an interrupt.
		while (!notified)
			super.wait();
	}

	public synchronized void
		doNotify()
	{
		// notify wakes at most one thread waiting on this command.
		notified = true;
		super.notify();
	}

}
