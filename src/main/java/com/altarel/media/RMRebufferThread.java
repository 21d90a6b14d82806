/*
 * Calls the player's doRebuffering on a separate named thread after a 10 ms pause.
 */
package com.altarel.media;

public class RMRebufferThread extends Thread{
    private RMPlayer player;
    
    public RMRebufferThread(RMPlayer p){
        player = p;
        setName("RMRebufferThread");
    }
    public void run(){
        try{
            sleep(10);
        }catch(InterruptedException e){
            // An interrupted sleep is only logged, and rebuffering still runs.
            System.err.println("RMRebufferThread: run - exception: " + e);
        }
        player.doRebuffering();
    }
}
