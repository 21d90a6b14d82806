package com.altarel.media.gui;

import com.altarel.media.RMPlayer;
import com.altarel.util.DebugOut;

import java.awt.Panel;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

public abstract class PlayerPanel extends Panel implements ControllerListener
{
  protected RMPlayer player;

  public RMPlayer getPlayer()
  {
    return player;
  }

  /**
   * p must not be null. From this call on, the panel receives p's controller events through
   * controllerUpdate.
   */
  public void setPlayer( RMPlayer p )
  {
    DebugOut.println( "PlayerPanel: constructor entered." );

    player = p;
    p.addControllerListener( this );
  }

  /**
   * Notified of controller actions.
   */

  public abstract void controllerUpdate(ControllerEvent event);

  public void deallocate()
  {
    /* Deallocating a player can free up a lot of resources.
     * Make sure we do it when we no longer need the player.
     */
  }
};
