/*
 * Runs a player's doPrefetch on its own named thread, then calls prefetchSuccess when it returns
 * true and prefetchFailed otherwise.
 */
package com.altarel.media;

/**
* This thread will run a players doPrefetch() call.
*/
public class RMPrefetchThread
    extends Thread
{
    private RMPlayer player;

    public RMPrefetchThread(RMPlayer player) {
        this.player   = player;
        this.setName("RMPrefetchThread");
        }

    public void run()
    {
        if (player.doPrefetch())
                player.prefetchSuccess();
        else
                player.prefetchFailed();
    }
}
