package com.altarel.media;

import com.altarel.media.core.RMACoreException;
import com.altarel.media.gui.RMStatsPanel;
import com.altarel.util.DebugOut;

import java.awt.Component;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.StopEvent;

/**
<b>RMStatsControl</b> links a GUI statistics display to the results of statistics
compiled by the RealPlayer core.
*/

public class RMStatsControl implements Control, ControllerListener {

    private RMPlayer player;
    private RMStatsPanel statsPanel;
    private static String kbps = " Kbps";
    
    /**
     * Null until the first updateStatistics. The raw getters and the percent strings read it, so
     * call them only after an update.
     */
    private RMStatInfo stats;
    public RMStatInfo getStatInfo(){
        return stats;
    }
  
    // Basically any stat that is of integer value. 
    public long getPacketsReceived(){
        return stats.received;
    }
    
    public long getPacketsRecovered(){
        return stats.recovered;
    }
    
    public long getLostPackets(){
        return stats.lost;
    }
    public long getLatePackets(){
        return stats.late;
    }
    
    // Basically any bandwidth value that is not in kbps. 
    public long getClipBandwidth(){
        return stats.clipBandwidth;
    }
    
    public long getAverageBandwidth(){
        return stats.averageBandwidth;
    }
    
    public long getCurrentBandwidth(){
        return stats.currentBandwidth;
    }
    
    // All of our string values. 
    private float fClipBandwidth;
    public String getClipBandwidthStr(){
        return floatToString(fClipBandwidth);
    }
    
    private float fCurrBandwidth;
    public String getCurrBandwidthStr(){
        return floatToString(fCurrBandwidth);
    }
    
    // Min and max need to be maintained in the actual control, as they are 
    // are not in clip- or current bandwidth.
    private long minimumBandwidth;
    private float fMinBW;
    public float getMinBandwidth(){
        return (float)minimumBandwidth;
    }
    
    public String getMinBandwidthStr(){
        return floatToString(fMinBW);
    }
    
    private long maximumBandwidth;
    private float fMaxBW;
    public float getMaxBandwidth(){
        return (float)maximumBandwidth;
    }
    
    public String getMaxBandwidthStr(){
        return floatToString(fMaxBW);
    }
    
    private float fAvgBandwidth;
    public String getAvgBandwidthStr(){
        return floatToString(fAvgBandwidth);
    }
    
    private float fReceived;
    public String getPacketsReceivedStr(){
        return makePercentString(stats.received, fReceived);
    }
    
    private float fRecovered;
    public String getPacketsRecoveredStr(){
        return makePercentString(stats.recovered, fRecovered);
    }
    
    private long totalReceived;
    public long getTotalPacketsReceived(){
        return totalReceived;
    }
    
    /**
     * Always labelled 100.00%, since this total is the base of the received and recovered
     * percentages.
     */
    public String getTotalPacketsReceivedStr(){
        return String.valueOf(totalReceived) + " (100.00%)";
    }
    
    private float fLost;
    public String getPacketsLostStr(){
        return makePercentString(stats.lost, fLost);
    }
    
    private float fLate;
    public String getPacketsLateStr(){
        return makePercentString(stats.late, fLate);
    }
    
    private long totalLostOrLate;
    public long getTotalPacketsLostOrLate(){
        return totalLostOrLate;
    }
    
    /**
     * 100.00% when any packets were lost or late, otherwise 0.00%.
     */
    public String getTotalPacketsLostOrLateStr(){
        return String.valueOf(totalLostOrLate) + 
          ((totalLostOrLate > 0L) ? " (100.00%)" : " (0.00%)");
    }

	private boolean initialized = false;	
	private boolean enabled = false;
	public boolean getEnabled(){
        	return enabled;
    }

    public RMStatsControl(RMPlayer p) {
        DebugOut.println("RMStatsControl: constructor - entered.");
        player = p;
        player.addControllerListener(this);
		initialized = true;
    }

  /**
    * Returns the main GUI component for the statistics display.
    * The Player calls this method and inserts the component into stats window.
    */
    public Component getControlComponent()
    {
        DebugOut.println("RMStatsControl:  getControlComponent - entered");
        if (statsPanel == null)
            statsPanel = new RMStatsPanel(player);
        return statsPanel;
    }

    /**
    * ControllerListener interface.
    * Event will be received when Player stops, so reset stats.
    */
    public synchronized void controllerUpdate(ControllerEvent evt)
    {
        if (evt instanceof StopEvent && !(evt instanceof RMPauseEvent))
                reset();
    }

    /**
        Reset all values
    */
    public void reset()
    {
        fClipBandwidth = 0.0f;
        fCurrBandwidth = 0.0f;

        fMinBW = 0.0f;
        minimumBandwidth = 0;
        fMaxBW = 0.0f;
        maximumBandwidth = 0;

        fAvgBandwidth = 0.0f;
        totalReceived = 0;
        fReceived = 0.0f;
        fRecovered = 0.0f;
        totalLostOrLate = 0;
        fLost = 0.0f;
        fLate = 0.0f;
    }

    /**
    * Converts bps value to a float in kbps formatted to one decimal place.
    */
    private String floatToString(float f) {
      int whole = Math.round(f);
      if (whole > f)
        whole--;
      float newF = whole + ((float) Math.round(10 * (f - whole)) / 10.0f);
      return (Float.toString(newF) + kbps);
    }

  /**
    * Returns a string of the form "10 (40.00%)"
    * This value represents the number/percentage of packets
  */
  private String makePercentString(long num, float f) {
    String percentStr = "0.00%";
    String str = "";
    if (num < 1L || f == Float.NaN) {
      str = "0 (" + percentStr + ")";
    } else {
      float percent = 100 * f;
      str = String.valueOf(percent);
      // May need to strip off some decimal places
      boolean bZero = false;
      int decPtPos = str.indexOf(".");
      if (decPtPos >= 0) {
        // Keeps at most two digits after the point, padding a single digit with a zero.
        str = str.substring(0, Math.min(str.length(), decPtPos + 3));
        bZero = (str.length() < decPtPos + 3);
        str += bZero ? "0" : "";
        str += "%";
      } else {
        str += ".00%";
      }
      str = String.valueOf(num) + " (" + str + ")";
    }
    return str;
  }

    /**
    * Updates our actual Stats.
    * The stats are updated by the player and this method is called from 
    * the player's updateStatistics() method.
    */
    public void updateStatistics(RMStatInfo statInfo) {
        // Cache our values as longs for computations
        stats = statInfo;

        // Get floats from bandwidth values
      fClipBandwidth = (float) ((double) stats.clipBandwidth / 1000.0f);
      fCurrBandwidth = (float) ((double) stats.currentBandwidth / 1000.0f);

      // Do we have a new min or max?
      if (stats.currentBandwidth < minimumBandwidth || minimumBandwidth == 0L) {
        minimumBandwidth = stats.currentBandwidth;
        fMinBW = fCurrBandwidth;
      }
      if (stats.currentBandwidth > maximumBandwidth || maximumBandwidth == 0L) {
        maximumBandwidth = stats.currentBandwidth;
        fMaxBW = fCurrBandwidth;
      }

      fAvgBandwidth = (float) ((double) stats.averageBandwidth / 1000.0f);

        // Packets received/recovered
        totalReceived = stats.received + stats.recovered;
        fReceived   = (float) stats.received / totalReceived;
        fRecovered = (float) stats.recovered / totalReceived;

        // Packets lost/late
        totalLostOrLate  = stats.lost + stats.late;
        fLost       = (float) stats.lost / totalLostOrLate;
        fLate         = (float) stats.late / totalLostOrLate;
    
    // Pushes to the panel only once getControlComponent has created it.
    if (statsPanel != null)
      statsPanel.updateStatistics(this);
  }
  
  /**
    * Turns statistics collection in the core on or off.
    */
  public void setEnabled(boolean enabled)
  {
	  
	// Needs a core and a completed constructor. Otherwise it only prints an error.
	if( (player.getCore() != null) && initialized ){  
	
	    try{
	        player.getCore().enableStatistics(enabled);
	        this.enabled = enabled;
	    } catch(RMACoreException e) {
	        DebugOut.println("RMStatsControl: show - unable to call RMPlayer.enableStatistics(" + enabled +").");
	    }
	  
	} else {
	    System.err.println("RMStatsControl: setEnabled - error. Player not initialized.");
	}
    
  }
}
