/*
 * Shows a borderless top-level window that hosts the progress-bar component taken from a
 * CachingControl, framed by a raised 3D border. The factory first enables the top-level-window
 * privilege when the reported vendor names Netscape, and returns null if that is refused or cannot
 * be checked. Otherwise it builds the window. Construction sizes the window, adds the panel and
 * lays it out. Every later reshape lays the panel out again inside a fixed 2-pixel inset plus a
 * 1-pixel gap, and showAt positions and shows the window.
 */
package com.altarel.media.gui;

import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;
import com.altarel.util.NSUtilInterface;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.media.CachingControl;
import javax.media.Player;

import netscape.security.PrivilegeManager;

public class RMProgressWindow extends Window {
	protected Player player;
	protected RMCacheProgressPanel progPanel;
	protected CachingControl cc;
	/**
	 * Uniform inset width that getInsets returns on all four sides.
	 */
	protected int				border = 2;
	protected int               userWidth;
	protected int               userHeight;

	public RMProgressWindow(Frame f, CachingControl cc, int width, int height) {
		super(f);
		DebugOut.println("RMProgressWindow: RMProgressWindow(test) entered.");
		this.cc = cc;
		userWidth = width;
		userHeight = height;
		commonInit();
	} 

	private RMProgressWindow(Frame f, Player player, CachingControl cc) {
		super(f);
		DebugOut.println("RMProgressWindow: RMProgressWindow entered.");
		this.player	= player;
		this.cc 	= cc;
		commonInit();
	}
	
	public Insets getInsets() {
		Insets baseInsets = super.getInsets();
		
		baseInsets.top		= border;
		baseInsets.left		= border;
		baseInsets.bottom 	= border;
		baseInsets.right	= border;
		
		return(baseInsets);
	}

	private void commonInit() {
    	setLayout(null);
    	// A width of zero or less falls back to 180x42; the given height is used only when the
    	// width is positive, and it is not checked.
    	if(userWidth > 0) {
    		setSize(userWidth, userHeight);
    	} else {
    		setSize(180, 42);
    	}
     	// The control must return an RMCacheProgressPanel, or this cast throws ClassCastException.
     	progPanel = (RMCacheProgressPanel) cc.getProgressBarComponent();
    	add(progPanel);
    	progPanel.setVisible(true);
    	placeProgPanel();
	}

	public void reshape(int x, int y, int width, int height) {
		super.reshape(x,y,width,height);
		placeProgPanel();
	}
	
	// called to size and place panels
	private void placeProgPanel() {
		// setSize in commonInit reaches this through reshape before progPanel is assigned, so the
		// null check is needed. With the 180x42 default and a border of 2, the panel lands at
		// (3,3) and is 174x36.
		if (null != progPanel) {
			Rectangle r1 = getBounds();
			progPanel.setBounds(getInsets().left+1,
								 getInsets().top+1,
								 r1.width-(getInsets().right+getInsets().left+2),
								 r1.height-(getInsets().top+getInsets().bottom+2));
		}
	}

	public static RMProgressWindow makeProgressWindow(Frame f, Player player, CachingControl cc) {
		DebugOut.println("RMProgressWindow: makeProgressWindow - entered");
		if (RMCore.getVendor().indexOf("Netscape") >= 0 ) {
			PrivilegeManager pm = PrivilegeManager.getPrivilegeManager();
			pm.enablePrivilege("UniversalTopLevelWindow");
			try {
				Class nsClass	= Class.forName( "com.altarel.util.NSUtil");
				NSUtilInterface nsUtil = (NSUtilInterface)nsClass.newInstance();
				if (!nsUtil.CheckPrivilege("UniversalTopLevelWindow"))
					return null;
			} catch ( Exception ex ) {
				System.err.println( "RMHandler: Unable to find NSUtil." );
				return null;
			}
		}
		return( new RMProgressWindow(f, player, cc) );
	}
	
	public void showAt(int x, int y) {
		setLocation(x, y);
		setVisible(true);
		progPanel.repaint();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		Rectangle r = new Rectangle(getSize());
		Color c = getBackground();
		g.setColor(c);

		// draw outer border
		g.draw3DRect(r.x, r.y, r.width-1, r.height-1, true);
	}
} // RMProgressWindow
