package com.altarel.media.gui;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A class to represent a graphic button containing a triangular
 * arrow. 
 *
 */
public class TriButton extends Canvas implements MouseListener {
    /****************************************************** constants ******/

    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int IDLE = 2;
    public static final int DISABLED = 3;
    public static final int RIGHT_SHIFT_FACTOR = 1;
    public static final int DOWN_SHIFT_FACTOR = 1;
    public static final int xTriStartLeft = 4;
    public static final int yTriStartLeft = 8;
    public static final int triWidthLeft = 3;
    public static final int xTriStartRight = 7;
    public static final int yTriStartRight = 8;
    public static final int triWidthRight = 3;

    public static final int LEFT_FACE = 1;
    public static final int RIGHT_FACE = 2;


    /**
     * LEFT_FACE draws the apex on the left, any other value draws it on the right.
     */
    private int face = LEFT_FACE;
    private int state;
    private boolean mouseDown;

    /*************************************************** constructors ******/

    /**
     * Constructor.
     *
     * @param name the component name
     * @param face the way this button is pointing
     */
    public TriButton(String name, int face) {
	setName(name);
	this.state = IDLE;
	this.mouseDown = false;
	this.face = face;

	// The button is its own mouse listener, so state changes come only from the handlers below.
	addMouseListener(this);
    }

    /**
     * Implementation of the MouseListener interface.
     *
     * @param e the event
     */
    public void mouseClicked(MouseEvent e) {
	// Fires with id 0 and an empty command string.
	processActionEvent(new ActionEvent(this, 0, ""));
    }
    
    /**
     * Implementation of the MouseListener interface.
     *
     * @param e the event
     */
    public void mousePressed(MouseEvent e) {
	mouseDown = true;

	state = DOWN;
	invalidate();
	repaint();
    }

    /**
     * Implementation of the MouseListener interface.
     *
     * @param e the event
     */
    public void mouseReleased(MouseEvent e) {
	mouseDown = false;

	state = UP;

	invalidate();
	repaint();
    }

    /**
     * Implementation of the MouseListener interface.
     *
     * @param e the event
     */
    public void mouseEntered(MouseEvent e) {
	// If the button is still held when the pointer comes back, it shows pressed again rather than
	// raised.
	state = mouseDown ? DOWN : UP;

	invalidate();
	repaint();
    }

    /**
     * Implementation of the MouseListener interface.
     *
     * @param e the event
     */
    public void mouseExited(java.awt.event.MouseEvent e) {
	// mouseDown is kept, so re-entering while still held restores the pressed look.
	state = IDLE;

	invalidate();
	repaint();
    }

    /**
     * Overrides Component.paint.
     *
     * @param g the graphics object on which to paint this
     */
    public void paint(Graphics g) {
	Dimension size = size();

	SystemColor highlight = SystemColor.controlLtHighlight;
	SystemColor darkShadow = SystemColor.controlDkShadow;

	boolean draw3D = false;

	// Disabled buttons draw the triangle in the dark shadow color; otherwise the current color of
	// g is used.
	if (!isEnabled())
	    g.setColor(darkShadow);

	int xStart = (face == LEFT_FACE) ? xTriStartLeft : xTriStartRight;
	int yStart = (face == LEFT_FACE) ? yTriStartLeft : yTriStartRight;
	int width = (face == LEFT_FACE) ? triWidthLeft : triWidthRight;

	int xOffset = 0;
	int xLoc = xStart;
	int yLoc = yStart;

	// With LEFT_FACE the columns are x=4 (y 8..8), x=5 (y 7..9) and x=6 (y 6..10), so the apex
	// points left. With RIGHT_FACE they run from x=7 down to x=5.
	for (int i = 0; i < width; i++) {
	    g.drawLine(xLoc, yLoc, xLoc, yLoc + xOffset);

	    xLoc += (face == LEFT_FACE) ? RIGHT_SHIFT_FACTOR : -RIGHT_SHIFT_FACTOR;
	    yLoc -= DOWN_SHIFT_FACTOR;

	    xOffset += 2;
	}

	// Disabled buttons never get a bevel, whatever their state.
	if (!isEnabled())
	    return;

	SystemColor topSide = highlight;
	SystemColor bottomSide = darkShadow;

	// UP gives a raised bevel and DOWN a sunken one with the colors swapped. IDLE draws no bevel.
	if (state == UP) {
	    topSide = highlight;
	    bottomSide = darkShadow;

	    draw3D = true;
	} else if (state == DOWN) {
	    topSide = darkShadow;
	    bottomSide = highlight;

	    draw3D = true;
	}

	if (draw3D) {
	    // draw the top and left edges the same as top and left sides
	    g.setColor(topSide);
 
	    // draw the upper border.
	    g.drawLine(0, 0, size.width, 0);

	    // a line right below it
	    g.drawLine(0, 1, size.width - 1, 1);

	    // draw the left hand side
	    g.drawLine(0, 0, 0, size.height);

	    // a line right to the right of it
	    g.drawLine(1, 1, 1, size.height - 1);
 
	    // draw the right and bottom edges in the bottom side color
	    g.setColor(bottomSide);
 
	    // draw the right hand side
	    g.drawLine(size.width, 0, size.width, size.height);

	    // a line right to the left of it
	    g.drawLine(size.width - 1, 1, size.width - 1, size.height - 1);

	    // draw the lower border 
	    g.drawLine(0, size.height, size.width, size.height);

	    // a line right above it
	    g.drawLine(1, size.height - 1, size.width - 1, size.height - 1);
	}
    }
    
    public synchronized void addActionListener(ActionListener l) {
	// AWTEventMulticaster chains listeners and returns just l when nothing was registered.
	actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public synchronized void removeActionListener(ActionListener l) {
	actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    protected void processActionEvent(ActionEvent e) {
	// This is null while no listener is registered.
	if (actionListener != null)
	    actionListener.actionPerformed(e);
    }

    ActionListener actionListener;
    ItemListener itemListener;
}
