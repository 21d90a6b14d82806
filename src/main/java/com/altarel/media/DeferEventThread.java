/*
 * Delivers one controller event to a player on its own thread after a 10 ms pause. If the thread
 * is interrupted during that pause, the event is dropped.
 */
package com.altarel.media;

import javax.media.ControllerEvent;

public class DeferEventThread extends Thread {
	private RMPlayer player;
	private ControllerEvent e;

	public DeferEventThread(RMPlayer player, ControllerEvent e) {
		this.player 		= player;
		this.e 				= e;

		setName("DeferEventThread");
	}

	public void run() {
		try {
			sleep(10);
			player.dispatchEvent(e);
		} catch(InterruptedException e) {
			return;
		}
	}
}
