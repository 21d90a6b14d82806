package sun.awt;

/**
 * Stand-in for the old Windows VM's Win32 drawing surface, which hands out the window handle.
 */
public interface Win32DrawingSurface
{
	public int getHWnd();
}
