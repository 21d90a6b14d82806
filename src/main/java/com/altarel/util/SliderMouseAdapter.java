/*
 * Forwards mouse events on a Slider to its handlers. A press goes to onMouseDown and a release
 * clears the drag flag. A drag reaches onMouseDrag only while the slider's drag flag is set, that
 * is, only after a press that landed on the hat.
 */
package com.altarel.util;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class SliderMouseAdapter extends MouseAdapter implements MouseMotionListener
{
	private Slider slider;

 	SliderMouseAdapter(Slider slider) {
    	this.slider = slider;
  	}

  	public void mousePressed(MouseEvent e) {
 		slider.onMouseDown(e.getX(),e.getY());
	}

  	public void mouseReleased(MouseEvent e) {
		slider.setDragFlag(false);
	}
  
  	public void mouseDragged(MouseEvent e) {
		if(slider.getDragFlag())
 			slider.onMouseDrag(e.getX(),e.getY());
	}

  	/**
  	 * Plain moves are ignored; the method is here only to satisfy MouseMotionListener.
  	 */
  	public void mouseMoved(MouseEvent e) 
	{
 	}
}
