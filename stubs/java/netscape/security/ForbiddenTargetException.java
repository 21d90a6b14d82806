package netscape.security;

/**
 * Stand-in for the Netscape VM's exception for a privilege target that was not granted.
 */
public class ForbiddenTargetException extends RuntimeException
{
	public ForbiddenTargetException(String target)
	{
		super(target);
	}
}
