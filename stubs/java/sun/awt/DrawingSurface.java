package sun.awt;

/**
 * Stand-in for the old Windows VM's drawing surface of a component peer, which later VMs dropped.
 */
public interface DrawingSurface
{
	public DrawingSurfaceInfo getDrawingSurfaceInfo();
}
