/*
 * Reports a player's download progress as a percentage through the CachingControl interface.
 * setPercentComplete stores the value, updates the progress panel if one exists, and sends a
 * CachingControlEvent to the player. The panel is only created once getProgressBarComponent is
 * first called, so earlier updates reach only the event listeners.
 */
package com.altarel.media;

import com.altarel.media.gui.RMCacheProgressPanel;
import com.altarel.util.DebugOut;

import java.awt.Component;

import javax.media.CachingControl;
import javax.media.CachingControlEvent;

public class RMCachingControl implements CachingControl {

	// player reference
	public RMPlayer getPlayer() {
		return player;
	}
	
	// player reference
	private RMPlayer player; 
	
	// value of percent complete (0..100)
	private long percentComplete; 
	
	private boolean isDownloading;
	
	// custom progress panel
	private RMCacheProgressPanel progPanel;
	
	/**
	 * Constructor
	 */
	public RMCachingControl(RMPlayer rmpl) {
		fyi("RMCachingControl(RMPlayer)","entered.");
		player = rmpl;
	}

	/**
	 * Clears progress without touching the panel or sending an event.
	 */
	public void reset() {
		percentComplete = 0; 
	}
	
	public void setPercentComplete(long percent)    { 
		isDownloading = true;
		percentComplete = percent;
		
		// set the value on the progress panel
		if (progPanel != null) {
			progPanel.setValue((int)percentComplete);
			progPanel.invalidate();
		}
		
		// create and dispatch the caching event
		CachingControlEvent cce = 
			new CachingControlEvent(
				player, 
				this, 
				percentComplete);
		
		player.dispatchEvent(cce);
		
		if (percentComplete == 100)
			// all finished
			isDownloading = false;
	}
	
	/**
	 * Fixed at 100, so progress reads directly as a percent; for example, 40 of 100 means 40%
	 * complete.
	 */
	public long   getContentLength()    { return 100; }
	
	public long   getContentProgress()  { return percentComplete; }
	
	public Component getProgressBarComponent() {
		if (progPanel == null)
			progPanel = new RMCacheProgressPanel(this, player);
	    return progPanel;
	}
	
	public Component getControlComponent() {
		return null;
	}
	
	/**
	 * Worked out from the percent rather than the isDownloading field: true only strictly between
	 * 0 and 100, so both 0 and 100 give false.
	 */
	public boolean isDownloading() { 
		if (percentComplete > 0 && percentComplete < 100)
			return true;
			
		return false;
	}
	
	
	// internal poormans method entry/exit tracking
    private void fyi(String mthdName, String msg) { 
	    DebugOut.println(getClass().getName()+"."+mthdName+" - "+msg);
	}
}
