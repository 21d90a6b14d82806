package com.altarel.media.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The Netscape VM's path into the core: the privilege it enables is the one it checks, through
 * NSUtil loaded by name.
 */
public class HostsTest
{
	@Test
	void netscapeCoreLoadsTheLibraryOnceItsPrivilegeIsGranted() throws Exception
	{
		String vendor = RMCore.vendor;
		RMCore.vendor = "Netscape Communications Corporation";
		CommonCore.isLoaded = false;
		try
		{
			new com.altarel.media.core.ns.Core();
			assertTrue(CommonCore.isLoaded);
		}
		finally
		{
			RMCore.vendor = vendor;
		}
	}

	@Test
	void coreIsChosenByTheOsName() throws Exception
	{
		String os = RMCore.osName;
		boolean loaded = CommonCore.isLoaded;
		CommonCore.isLoaded = false;
		try
		{
			RMCore.osName = "Mac OS X";
			new com.altarel.media.core.ns.Core();
			assertTrue(CommonCore.isLoaded);

			CommonCore.isLoaded = false;
			RMCore.osName = "FreeBSD";
			assertThrows(CannotLoadLibraryException.class, com.altarel.media.core.ns.Core::new);
		}
		finally
		{
			RMCore.osName = os;
			CommonCore.isLoaded = loaded;
		}
	}
}
