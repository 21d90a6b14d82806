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

	private boolean notified = false;

	/**
	 * Returns once doNotify has run, even when that was before this wait started, or when the
	 * thread is interrupted.
	 */
	public synchronized void doWait() {
		try {
			while (!notified)
				super.wait();
		} catch (InterruptedException e) {
		}
	}

	public synchronized void doNotify() {
		notified = true;
		super.notify();		
	}
}
