/*
 * Runs the player's beginPlay on its own named thread; threadSleep pauses this thread and ignores
 * interrupts.
 */
package com.altarel.media;

public class RMPlayThread extends Thread {
	private RMPlayer player;

	public RMPlayThread(RMPlayer player) {
		this.player	= player;

		setName("RMPlayThread");
	}

	public void run() {
		player.beginPlay();
	}

	public void threadSleep(int milliseconds) {
		try {
			sleep(milliseconds);
		} catch(InterruptedException e) {
		}
	}
}
