package com.altarel.media.core;

/**
* Generically denotes that an RealMedia operation incurred some exception.
*/
public class
RMACoreException
	extends Exception
{

	/**
	* This exception is thrown when a misconfiguration is made, or
	* a severe problem occurs during call to an RealMedia operation.
	* @param		d			description of current severe exception
	*/
	public RMACoreException(String d)
	{
		// A checked exception where d becomes the message. Catching it also catches
		// NoCoreRMACoreException.
		super(d);
	}
}
