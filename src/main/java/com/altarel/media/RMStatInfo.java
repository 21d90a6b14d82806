/*
 * Holds one snapshot of playback statistics as plain public counters, with packet counts by
 * outcome and three bandwidth figures.
 */
package com.altarel.media;

public class RMStatInfo {
    public long normal;
    public long recovered;
    public long received;
    public long lost;
    public long late;
    /**
     * RMStatsControl divides these three bandwidth values by 1000 for its Kbps text.
     */
    public long clipBandwidth;
    public long averageBandwidth;
    public long currentBandwidth;

    public RMStatInfo(){
        reset();
    }
    
    /**
     * Sets all eight fields to zero so one instance can be reused between snapshots.
     */
    public void reset(){
        normal           = 0;
        recovered      = 0;
        received      = 0;
        lost                = 0;
        late                 = 0;
        clipBandwidth     = 0;
        averageBandwidth = 0;
        currentBandwidth = 0;
    }
    
    /**
     * Takes the eight values in field order, with no range checks.
     */
    public RMStatInfo(long normal, long recovered, long received, long lost, long late,
        long clipBandwidth, long averageBandwidth, long currentBandwidth){
        this.normal           = normal;
        this.recovered     = recovered;
        this.received         = received;
        this.lost           = lost;
        this.late            = late;
        this.clipBandwidth     = clipBandwidth;
        this.averageBandwidth = averageBandwidth;
        this.currentBandwidth = currentBandwidth;
    }
}
