package com.ms.awt;

/**
 * Stand-in for the Microsoft VM's Windows component peer, which only that VM has.
 * No such peer exists on any other VM, so it has no window.
 */
public interface WComponentPeer extends java.awt.peer.ComponentPeer
{
	public int getTopHwnd();
}
