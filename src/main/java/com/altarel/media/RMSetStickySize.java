/*
 * Applies a sticky-size setting to the player from its own named thread by calling doSetStickySize
 * after a 10 ms delay.
 */
package com.altarel.media;

public class RMSetStickySize
    extends Thread
{
    private boolean sticky = false;
    private RMPlayer player;

    public RMSetStickySize(RMPlayer p, boolean s) {
        player   = p;
        sticky   = s;
        setName("RMSetStickySize");
    }


    public void run()
    {
        try {
            sleep(10);
        } catch (InterruptedException e) {
            // Interruption only cuts the wait short, and the setting is still applied.
            System.err.println("RMSetStickySize: run - exception: " + e);
        }
        player.doSetStickySize(sticky);
    }

}
