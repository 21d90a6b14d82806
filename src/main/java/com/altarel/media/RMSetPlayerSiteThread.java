package com.altarel.media;

import java.awt.Component;

/* Thread here to insert a 30ms sleep instead of this being on the current thread. 
*/
public class RMSetPlayerSiteThread
    extends Thread
{
    private RMPlayer    player;
    private Component    vc;

    public RMSetPlayerSiteThread(RMPlayer p, Component vc) {
        this.player   = p;
        this.vc         = vc;
    }

    /**
     * The 30 ms wait happens here, not on the caller's thread. Any exception, including one from a
     * null core, is printed and dropped.
     */
    public void run() {
        try {
            Thread.sleep(30);
            player.getCore().setPlayerSite(vc);
        } catch (Exception ex) {
            System.err.println(ex);
        }
    } // run()
}
