/*
 * Calls the player's doDeallocate on a separate thread after a 10 ms pause. An interrupt is
 * logged, and deallocation still runs.
 */
package com.altarel.media;

public class RMDeallocateThread extends Thread {
	private RMPlayer player;

	public RMDeallocateThread(RMPlayer player) {
		this.player	= player;

		setName("RMDeallocateThread");
	}

	public void run() {
		try {
			sleep(10);
		} catch(InterruptedException e) {
			System.err.println("RMDeallocateThread: run - exception: "+e);
		}

		player.doDeallocate();
	}
}
