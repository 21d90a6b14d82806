/*
 * RMStatInfo with two running counters, received and interrupted, both starting at zero.
 */
package com.altarel.media.gui;

import com.altarel.media.RMStatInfo;

class RMStatInfoTotals extends RMStatInfo {
	public RMStatInfoTotals() {		
	}
	public long totalReceived = 0;
	public long totalInterrupted = 0;
}
