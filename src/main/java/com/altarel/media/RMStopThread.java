package com.altarel.media;

/**
* This thread implements the stop behavior of players.
* The stop code passed in denotes under what circumstances the stop occurred.  
*/
public class RMStopThread
    extends Thread
{
  private RMPlayer  player;
    private int        action;

    public RMStopThread(RMPlayer player, int rc) {
            this.action = rc;
            this.player = player;
            this.setName("RMStopThread: Stop Code = " + rc);
    }

  /**
   * Maps the stop code to one player call. STILL_PLAYING, UNKNOWN_STATE and any other code do
   * nothing.
   */
  public void run()
  {
        if ( action == RMPlayer.STOP_ON_ERROR )
                player.stopOnError();
        else if (action == RMPlayer.STOP_BY_REQUEST)
                player.stop();
        else if (action == RMPlayer.STOP_AT_END)
                player.endOfMedia();
        else if (action == RMPlayer.STOP_AT_TIME)
                player.stopAtTime();
  }
}
