package com.altarel.media;

import com.altarel.media.gui.RMGainPanel;
import com.altarel.util.DebugOut;

import java.awt.Component;
import java.util.Vector;

import javax.media.GainChangeEvent;
import javax.media.GainChangeListener;
import javax.media.GainControl;

public class RMGainControl implements GainControl, RMGain {
	private RMGainPanel gainPanel;	
	private Vector listeners;
	
	private RMPlayer player;

	private float levelValue;
	private float dbValue;
	private boolean isMuted;
	
	// GainChange constants used in the dispatchGainEvent function
	private static final int GAINCHANGE_BOTH = 0;
	private static final int GAINCHANGE_MUTE = 1;
	private static final int GAINCHANGE_VOLUME = 2;
	
	/**
	 * Constructor
	 */
	public RMGainControl() {
		fyi("RMGainControl(void)", "entered");
		// Defaults are set first so that gainInit can then set the player and level.
		commonInit();
	}
	
	public RMGainControl(RMPlayer player, int volumeLevel) {
		fyi("RMGainControl", "entered");
		
		commonInit();
		gainInit(player, volumeLevel);
	}
	
	private void commonInit() {
		gainPanel = null;
		isMuted = false;
		listeners = null;
		dbValue = 0F;
	}	
	
	public void gainInit(RMPlayer rmpl, int passedVolumeLevel) {
		player = rmpl;
	
		// Convert the 0..100 volume level to a 0..1 gain level, and that to dB as setLevel does.
		levelValue = passedVolumeLevel/100F;
		dbValue = levelToDB(levelValue);
	}

	public void setMute(boolean mute) {
		// Turn on mute and turn off mute are 
		// possible events we should handle
		
		if (isMuted != mute) {
			isMuted = mute;
			
			// dispatch the appropriate mute event
			dispatchGainEvent(GAINCHANGE_MUTE);
		}
	}

	public boolean getMute() {
		return isMuted;
	}
	
	public float setDB(float db) {
		// Setting the same value returns without sending an event.
		if (dbValue != db) {
			dbValue = db;
			
			// convert db to level
			
			levelValue = ((float)Math.pow(10, (db / 20.0)));
			
			// raise the appropriate event
			dispatchGainEvent(GAINCHANGE_VOLUME);
		}
		
		return dbValue;
	}

	public float getDB() {
		return dbValue;
	}
		
	public float setLevel(float level) {
		// Setting the same value returns without sending an event.
		if (levelValue != level) {
			levelValue = level;
			
			// convert level to db
			  
			dbValue = levelToDB(level);
			
			// dispatch the event
			dispatchGainEvent(GAINCHANGE_VOLUME);
		}
		
		return levelValue;
	}
	
	// A level of 0 is taken as 0.0001, so it gives -80 dB rather than minus infinity.
	private static float levelToDB(float level) {
		return (float)(Math.log(level == 0.0 ? 0.0001 : level) / Math.log(10) * 20.0);
	}
	
	public float getLevel() {
		return levelValue;
	}
	
	public synchronized void addGainChangeListener(GainChangeListener listener) {		
		// Adds a non-null listener, creating the list on first use
		if(listener != null) {
			if (listeners == null) 
				listeners = new Vector();
				
			listeners.addElement(listener);
		}
	}

	public synchronized void removeGainChangeListener(GainChangeListener listener) {
		// Removes listener only if list already exists
		// and contains the specified element
		if(listener != null) {
			if (listeners != null)
				listeners.removeElement(listener);
		}
	}

	// Dispatch one of the three types of GainChange events
	// base on the parameter specified
	// The constants determine which kind of event will be dispatched.
	// Uses Observer pattern
	protected synchronized void dispatchGainEvent(int eventType) {
	
		// No event is built when no listener was ever added. Listeners are called while the lock
		// on this control is held.
		if(listeners != null) {
		    // event to be dispatched 
		    GainChangeEvent event = null;
			
		    // create the appropriate event
		    if (eventType == GAINCHANGE_BOTH)
				event = new GainChangeEvent(this, isMuted, dbValue, levelValue);
		    else if (eventType == GAINCHANGE_MUTE)
				event = new RMMuteChangeEvent(this, isMuted, dbValue, levelValue);
		    else if (eventType == GAINCHANGE_VOLUME)
				event = new RMVolumeChangeEvent(this, isMuted, dbValue, levelValue);
			
		    // Iterate through listeners, 
		    // notifying them that an event happened
		    for(int index = 0; index < listeners.size(); index++)
	    		((GainChangeListener)listeners.elementAt(index)).gainChange(event);
    	}
	}

	public Component getControlComponent() {	
		if (gainPanel == null) {
			// The panel is built once, with the level current at that time.
			gainPanel = new RMGainPanel(this, levelValue);
			gainPanel.setPlayer(player);
			// The panel follows gain changes made elsewhere.
			addGainChangeListener(gainPanel);
		}
		
		return gainPanel;
	}		
		
	// internal poormans method entry/exit tracking
    public void fyi(String mthdName, String msg) { 
	    DebugOut.println(getClass().getName()+"."+mthdName+" - "+msg);
	}
}
