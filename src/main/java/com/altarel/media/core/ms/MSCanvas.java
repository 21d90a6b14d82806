package com.altarel.media.core.ms;

import com.altarel.media.core.RMACoreException;
import com.altarel.media.core.RMCanvas;

import java.awt.Rectangle;

/**
 * Canvas whose reshape, show and hide also move, show or hide the core's native site window.
 */
public class MSCanvas extends RMCanvas {

	/** Set while the constructor hides the canvas, so the core is not called. */
	protected boolean dontCallCore = false;

	/** 
	 * MSCanvas class constructor.
	 */
	public MSCanvas(Core core) {
		super(core);
		// In AWT, setVisible(false) routes through hide(), so without the flag the constructor
		// would call showSiteWindow.
		dontCallCore = true;
		setVisible(false);
		dontCallCore = false;
	}

	/**
	 * Internal method to get the Core object.
	 */
	Core getCore()
	{
		return ( (Core) core);
	}

	/**
	 * Reshape the component.
	 * @param x The x coordinate.
	 * @param y The y coordinate.
	 * @param width The new width.
	 * @param height The new height.
	 */
	public void reshape(int x, int y, int width, int height) {
		super.reshape(x, y, width, height);
		if (dontCallCore)
			return;
		Rectangle bounds = new Rectangle(x, y, width, height);
		// Called on every bounds change, including setBounds and setSize.
		getCore().doUpdateVisualComponent(bounds);
	}

	/** 
	 * Make the component visible.
	 */
	public void show() {
		super.show();
		if (dontCallCore)
			return;
		try {
			// show() cannot declare checked exceptions, so a failed command is only logged.
			getCore().showSiteWindow(true);
		} catch (RMACoreException e) {
			System.err.println("com.altarel.media.core.ms.MSCanvas: show() - unable to complete command. " + e.toString());
		}
	}
	
	/** 
	 * Make the component invisible.
	 */
	public void hide() {
		super.hide();
		if (dontCallCore)
			return;
		try {
			getCore().showSiteWindow(false);
		} catch (RMACoreException e) {
			System.err.println("com.altarel.media.core.ms.MSCanvas: hide() - unable to complete command. " + e.toString());
		}
	}
}
