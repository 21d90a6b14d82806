/*
 * Stop event for pauses that passes the state values and media time unchanged to StopEvent.
 */
package com.altarel.media;

import javax.media.Controller;
import javax.media.StopEvent;
import javax.media.Time;

public class RMPauseEvent extends StopEvent {
	
	public RMPauseEvent(Controller from, int previousState, int state, int targetState, Time mediaTime) {
		super(from, previousState, state, targetState, mediaTime);
	}
}
