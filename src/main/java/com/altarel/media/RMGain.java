/*
 * Contract for binding a gain control to a player and a starting volume level.
 */
package com.altarel.media;

public interface RMGain {
	public void gainInit(RMPlayer rmpl, int level);
}
