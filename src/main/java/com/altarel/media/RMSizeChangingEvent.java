package com.altarel.media;

import java.awt.Rectangle;

import javax.media.Controller;
import javax.media.ControllerEvent;

/**
<b>RMSizeChangingEvent</b>  is posted by the RealPlayer when it will resize
its video window.  User interfaces that include this player must hook this event
and resize the display component.
*/

public class RMSizeChangingEvent
    extends ControllerEvent
{
    private Rectangle    rect;

  /**
    * Return the Rectangle containing new dimensions that this event describes.
    * The rectangle is useable in the Component.setBounds(Rectangle) method.
    * @see Component
    * @see Rectangle
    */
  public Rectangle    getBounds()        { return rect; }

  /**
  * Constructor
  * @param from The player that posted the event
  * @param width The width (in pixels) that the visual component will become
  * @param height The height (in pixels) that the visual component will become.
  * @see Player#getVisualComponent()
  */
    public RMSizeChangingEvent(Controller from, int width, int height)
    {
            super(from);
            // Rectangle(width, height) puts the origin at 0,0. getBounds therefore carries only
            // the new size, never a position, so callers applying it with setBounds also move the
            // component to 0,0.
            rect = new Rectangle(width, height);
    }
}
