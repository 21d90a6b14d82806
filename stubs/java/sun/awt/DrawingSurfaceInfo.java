package sun.awt;

/**
 * Stand-in for the old Windows VM's locked view of a drawing surface.
 */
public interface DrawingSurfaceInfo
{
	public int lock();
	public void unlock();
	public Object getSurface();
}
