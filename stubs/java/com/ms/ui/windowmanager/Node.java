package com.ms.ui.windowmanager;

/**
 * Stand-in for the Microsoft VM's window-manager node: a box at left/top inside its parent,
 * with state flags.
 */
public class Node
{
	public int flags;
	public Node parent;
	public int left;
	public int top;

	public boolean anyFlags(int mask)
	{
		return (flags & mask) != 0;
	}
}
