/*
 * Runs a player's doRealize on its own named thread, then reports the result through
 * realizeSuccess on true or realizeFailed on false.
 */
package com.altarel.media;

/**
* This thread will run a player doRealize() command.
*/
public class RMRealizeThread
    extends Thread
{
    private RMPlayer player;

    public RMRealizeThread(RMPlayer player) {
        this.player   = player;
        this.setName("RMRealizeThread");
    }

    public void run() {
        if (player.doRealize())
                player.realizeSuccess();
        else
                player.realizeFailed();
    }
}
