/*
 * Runs the player's doStart on its own named thread, so the caller does not wait for it.
 */
package com.altarel.media;

public class RMStartThread
    extends Thread
{
    private RMPlayer player;

    public RMStartThread(RMPlayer player) {
        this.player    = player;
        this.setName("RMStartThread");
    }    

    public void run() {
        player.doStart();
    }
}
