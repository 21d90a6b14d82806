/*
 * Calls the player's doClose on a separate thread after a 10 ms pause. An interrupt is logged, and
 * the close still runs.
 */
package com.altarel.media;

public class RMClosePlayerThread extends Thread {
	private RMPlayer player;

	public RMClosePlayerThread(RMPlayer player) {
		this.player	= player;

		setName("RMClosePlayerThread");
	}

	public void run() {
		try {
			sleep(10);
		} catch(InterruptedException e) {
			System.err.println("RMClosePlayerThread: run - exception: "+e);
		}

		player.doClose();
	}
}
