package netscape.security;

import java.util.Vector;

/**
 * Stand-in for the Netscape VM's privilege manager, which only that browser's VM has.
 * A target counts as granted once it has been enabled; checking any other target throws
 * ForbiddenTargetException.
 */
public class PrivilegeManager
{
	private static final PrivilegeManager manager = new PrivilegeManager();
	private static final Vector enabled = new Vector();

	public static PrivilegeManager getPrivilegeManager()
	{
		return manager;
	}

	public static void enablePrivilege(String target)
	{
		if (!enabled.contains(target))
			enabled.addElement(target);
	}

	public static void checkPrivilegeGranted(String target)
	{
		if (!enabled.contains(target))
			throw new ForbiddenTargetException(target);
	}
}
