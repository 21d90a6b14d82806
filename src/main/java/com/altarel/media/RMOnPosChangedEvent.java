/*
 * Controller event announcing a new playback position. The position is given in nanoseconds and is
 * also kept as a Time built from that same nanosecond count.
 */
package com.altarel.media;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.Time;

public class RMOnPosChangedEvent extends ControllerEvent {
	private Time mediaTime;
	private long positionInNanos;
	
	public Time getMediaTime() {
		return mediaTime;
	}
	
	public long getPositionInNanos() {
		return positionInNanos;
	}
		
	public RMOnPosChangedEvent(Controller from, long position) {
		super(from);
		
		this.positionInNanos = position;
		mediaTime = new Time(positionInNanos);
	}
}
