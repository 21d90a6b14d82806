package com.altarel.media.core;

/**
* Generically denotes that the RealMedia library cannot run on local system.
*/
public class
CannotLoadLibraryException
	extends Exception
{
	/**
	 * A checked exception whose only state is the message.
	 */
	public CannotLoadLibraryException(String s)
	{
		super(s);
	}
}
