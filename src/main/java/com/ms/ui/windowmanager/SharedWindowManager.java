package com.ms.ui.windowmanager;

import java.awt.Point;

/**
 *This class provides utility methods that can be called by
 * all windowmanager elements.
 */

public abstract class SharedWindowManager {
	
	/**
	 * The default paint flags.
	 */
	static int defaultPaintFlags;
	
	/**
	 * The WindowManagerHost.
	 */
	static WindowManagerHost host;
	
	/**
	 * The static lock.
	 */
	static final Object           Lock = new Object();
	
	/**
	 * Define the VISIBLE flag.
	 */
	// define ENABLED, VISIBLE, and HOSTPOINT flags
	static final int VISIBLE 	= 0x01;
	
	/**
	 * Define the ENABLED flags.
	 */
	static final int ENABLED 	= 0x02;
	
	/**
	 * Define the HOSTPOINT flags.
	 */
	static final int HOSTPOINT	= 0x04;

	/**
	 * calculate offset of a node to the host or root.
	 */
	static final Point calcNodeOffset(Node from, Node to) {
		Point off = new Point(0,0);
		fillNodeOffset(from, to, off);
		return off;
	}

	/**
	 * calculate node offset to the host.
	 */
	static final Point calcHostOffset(Node from) {
		Point off = new Point(0,0);
		fillHostOffset(from, off);
		return off;
	}

	/**
	 * calculate offset of a node to the host or root.
	 */
	static final void fillNodeOffset(Node from, Node to, Point off) {
		off.x=0;
		off.y=0;
		// The arguments are passed swapped, so the result is the absolute position of to minus
		// that of from. For example, from at (10,5) and to at (30,20) gives (20,15).
		applyNodeOffset(to, from, off);
	}

	/**
	 * calculate node offset to the host.
	 */
	static final void fillHostOffset(Node from, Point off) {
		// findHost returns the node itself when it has HOSTPOINT set, and the root when no
		// ancestor has it.
		Node to = findHost(from);
		// The host is passed first, so off ends up as the position of from inside its host.
		fillNodeOffset(to, from, off);
	}

	/**
	 * return TRUE if node is visible.
	 */
	static final boolean areNodeAndAllParentsVisible(Node n) {
		// Parent links are only read while Lock is held. A null node counts as visible.
		if (n != null) synchronized(Lock) {
			do {
				if ((n.flags & VISIBLE) == 0) return false;
				n = n.parent;
			} while (n != null);
		}
		return true;
	}

	/**
	 * return root node of specified node.
	 */
	static final Node findRoot(Node n) {
		if (n != null) synchronized(Lock) {
			while (n.parent != null)
				n = n.parent;
		}
		return n;
	}

/**
 * set the WindowManagerHost.
 */
  public static void setHost(WindowManagerHost h) {
  	host = h; 
  }

	/**
	 * return closest host of specified. If there is no designated host, the host will default to the root node (returns null when passed null).
	 */
	static final Node findHost(Node n) {
		if (n != null) synchronized(Lock) {
			while (n.anyFlags(SharedWindowManager.HOSTPOINT)==false && n.parent != null)
				n = n.parent;
		}
		return n;
	}

	static final String safeDump(Node n) {
		if (n==null) return "null";
		return n.getClass().getName()+"@"+n.hashCode();
	}

	// apply offset of this node to the host
	static final void applyNodeOffset(Node from, Node to, Point off) {
		// When both nodes are the same, off is left as it was. Both walks go all the way to the
		// root, so the ancestors they share cancel out.
		if (from != to) synchronized(Lock) {
			while (from != null) {
				off.x += from.left;
				off.y += from.top;
				from = from.parent;
			}
			while (to != null) {
				off.x -= to.left;
				off.y -= to.top;
				to = to.parent;
			}
		}
	}

  /**
   * Sets the default paint flags.
   */
  public static void setDefaultPaintFlags(int flags) { defaultPaintFlags = flags; }

}
