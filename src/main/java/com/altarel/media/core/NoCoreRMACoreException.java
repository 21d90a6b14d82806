package com.altarel.media.core;

/**
* Generically denotes that an RealMedia operation cannot be performed
* on the current unavailable RMCore.
*/
public class
NoCoreRMACoreException
    extends RMACoreException
{
    /**
    * This exception is thrown when api calls are made
	* without properly initializing the RmCore.
	* @param		d			description of current severe exception
    */
	public NoCoreRMACoreException(String d)
    {
		// The message is always the initCore hint followed by d.
		super(
			"You must initialize the RMA Core by calling " +
			"RMCore.initCore() before you can call this " +
			"method: " + d);
	}
}
