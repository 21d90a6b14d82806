package com.altarel.media.core;

import com.altarel.media.RMSetPlayerSiteThread;
import com.altarel.util.DebugOut;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;

/**
* A canvas on which the RealMedia layer renders its output.  When the
* user resizes the component, the new size is passed on to the core
* as the size of the render site.
*
* This can be disabled with setUpdateSiteSize(false).
*
*/
public class
RMCanvas
    extends Canvas
{

	protected CommonCore core;
	protected boolean updateSiteSize;

    // public methods
	/**
	 * Constructor
	 * @param rtop is the RealMedia object to use callbacks on
	 */

	public RMCanvas(CommonCore rtop)
    {
		core=rtop;
		updateSiteSize=true;

		// The canvas listens to its own resizes, so no outside wiring is needed for site-size
		// updates.
		addComponentListener(new RMCComponentAdapter(this));
    }

	/**
	 * notifies container to set RMCanvas to the player's site
	 */
    public void addNotify()
    {
		// super.addNotify runs first because it creates the native peer that the site thread
		// needs.
		super.addNotify();

		// need to set the player site now that the Abstract Windows Toolkit
		// has opened a window for us...

		RMSetPlayerSiteThread rmspst = new RMSetPlayerSiteThread(core.getPlayer(), this);
		// The site is set on a separate thread, so addNotify returns without waiting. Every
		// addNotify, for example after re-adding the canvas, starts another thread.
		rmspst.start();
    }

	/**
	 * The video's size as the engine last reported it, so that a layout that has squeezed the
	 * canvas does not make that squeezed size its preferred one.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(core.vcWidth, core.vcHeight);
	}

	/**
	 * updateSiteSize is a boolean that enables or disable the event notificaiton
	 * when the user manually resizes the RMCanvas
	 */
	public void setUpdateSiteSize(boolean b)
    {
		DebugOut.println(
		"RMCanvas: setUpdateSiteSize - entered. New setting is "+b);
		updateSiteSize=b;
    }

	/**
	 * Called by notification event to resize the site
	 * @see RMCComponentAdapter for more information.
	 */

	public void componentResized(ComponentEvent e)
    {
		DebugOut.println(
		"RMCanvas: componentResized - entered.");

		// When disabled, resizes change only the AWT canvas and not the render site.
		if (updateSiteSize)
		{
			// Only width and height are passed on; the position is ignored.
			Rectangle r = getBounds();
		
			try 
			{
				core.setSiteSize(r.width, r.height);
			} 
			catch (RMACoreException rmacore_e) 
			{
				// A failed resize is only logged, and the site keeps its previous size.
				DebugOut.println(
				"com.altarel.media.core.RMCanvas: componentResized - unable to complete command. "+rmacore_e.toString());
			}
		}
    }

} // RMCanvas
