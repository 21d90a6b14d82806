package com.ms.ui.windowmanager;

/**
 * Stand-in for the Microsoft VM's window-manager host, the window that node trees are drawn in.
 */
public interface WindowManagerHost
{
}
