package com.altarel.media.core;

import com.altarel.util.PNxWindow;

import java.awt.Component;

/**
 * Base class for the OS-specific parts of the core.
 */

public abstract class
OSCore
{
    public OSCore()
    {
    }

    /**
     * Subclasses map an AWT component to its native window and load the native core library.
     */
    public abstract PNxWindow getWindow(Component component);
	public abstract boolean loadCoreLibrary();
}
