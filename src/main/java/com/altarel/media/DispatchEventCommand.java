package com.altarel.media;

import javax.media.ControllerEvent;

public class DispatchEventCommand {
	private ControllerEvent event;
	
	public ControllerEvent getEvent() {
		return event;
	}
	
	public DispatchEventCommand(ControllerEvent e) {
		event = e;
	}

	/**
	 * Returns when doNotify runs or the thread is interrupted. A doNotify that runs before this
	 * wait starts does not end it.
	 */
	public synchronized void doWait() {
		try {
			super.wait();
		} catch (InterruptedException e) {
		}
	}

	public synchronized void doNotify() {
		super.notify();		
	}
}
