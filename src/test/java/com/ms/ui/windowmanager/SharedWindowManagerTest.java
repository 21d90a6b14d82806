/*
 * Builds a five-node parent chain whose second node is a host point and whose fourth is hidden,
 * then checks the static root, host, visibility and offset lookups of SharedWindowManager against
 * it.
 */
package com.ms.ui.windowmanager;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

/**
 * Node offsets, visibility, root and host lookups.
 */
public class SharedWindowManagerTest
{
	static Node node(Node parent, int left, int top, int flags)
	{
		Node n = new Node();
		n.parent = parent;
		n.left = left;
		n.top = top;
		n.flags = flags;
		return n;
	}

	@Test
	void lookupsAndOffsets()
	{
		Node root = node(null, 5, 5, SharedWindowManager.VISIBLE);
		Node host = node(root, 10, 20, SharedWindowManager.VISIBLE | SharedWindowManager.HOSTPOINT);
		Node child = node(host, 3, 4, SharedWindowManager.VISIBLE);
		// Flags 0 leaves out VISIBLE, so leaf's chain fails the visibility check while child's
		// passes.
		Node hidden = node(child, 1, 1, 0);
		Node leaf = node(hidden, 2, 2, SharedWindowManager.VISIBLE);

		assertSame(root, SharedWindowManager.findRoot(leaf));
		assertSame(host, SharedWindowManager.findHost(leaf));
		// With no host point on its chain, the root itself is expected back.
		assertSame(root, SharedWindowManager.findHost(root));
		assertNull(SharedWindowManager.findHost(null));

		assertTrue(SharedWindowManager.areNodeAndAllParentsVisible(child));
		assertFalse(SharedWindowManager.areNodeAndAllParentsVisible(leaf));
		assertTrue(SharedWindowManager.areNodeAndAllParentsVisible(null));

		// Sums left/top from leaf up to, excluding, host: 2+1+3=6 and 2+1+4=7.
		assertEquals(new Point(6, 7), SharedWindowManager.calcHostOffset(leaf));
		assertEquals(new Point(6, 7), SharedWindowManager.calcNodeOffset(host, leaf));
		assertEquals(new Point(0, 0), SharedWindowManager.calcNodeOffset(leaf, leaf));
	}
}
