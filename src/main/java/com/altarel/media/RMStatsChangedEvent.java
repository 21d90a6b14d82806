package com.altarel.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/**
 * Carries the stats control itself, not a copy of its values. Listeners read whatever the control
 * holds at the moment they call its getters.
 */
public class RMStatsChangedEvent
    extends ControllerEvent
{
    private RMStatsControl stats;

  /**
        * Return the associated Controller Stats for this event.
        * The GUI can call the methods on this control and update the components.
        * @see Controller
    * @see RMStatsControl
        */
  public RMStatsControl getStatsControl() { return stats; }

  /**
  * Constructor for a RMStatsChangedEvent ControllerEvent
        * @param from The associated Controller that posted the event.
        * @param st The RMStatsControl representing the stats from the associated Controller.
  * @see ControllerEvent
  * @see Controller
  * @see RMStatsControl
  */
  public RMStatsChangedEvent(Controller from, RMStatsControl st)
  {
    super(from);
    stats = st;
  }

}
