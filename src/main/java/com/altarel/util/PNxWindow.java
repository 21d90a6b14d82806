/*
 * Plain holder of a window identifier with its position, size and an optional clip rectangle, all
 * kept in public fields that callers read and write directly.
 */
package com.altarel.util;

import java.awt.Rectangle;

// Holds all of the current boundary rectangles for the associated window

public class PNxWindow
{
    public int window = 0;

    public int x      = 0;
    public int y      = 0;

    public int width  = 0;
    public int height = 0;

    /**
     * Stays null until a caller assigns it, because no constructor sets it.
     */
    public Rectangle clipRect = null;

    public PNxWindow() 
    {
    }

    public PNxWindow(int window)
    {
        this();
        this.window = window;
    }

    public PNxWindow(int window, int x, int y, int width, int height)
    {
        this();

        this.window = window;

        this.x = x;
        this.y = y;

        this.width  = width;
        this.height = height;
    }
}
