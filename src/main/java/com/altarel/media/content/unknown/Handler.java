/*
 * Fallback handler that accepts a DataSource of any content type. It logs the type and URL
 * extension, then passes the locator to closeStreamFromMRL from RMHandler.
 */
package com.altarel.media.content.unknown;

import com.altarel.media.content.RMHandler;
import com.altarel.util.DebugOut;

import java.io.IOException;

import javax.media.IncompatibleSourceException;
import javax.media.protocol.DataSource;

/**
* Handler for content of unknown type; it accepts any DataSource.
*/
public class
Handler
    extends RMHandler
{
    // public methods -----------------------------------------------
    public
	Handler()
	throws InstantiationException
    {
	super();

	DebugOut.println("com.altarel.media.content.unknown.Handler: constructor - entered.");
    }

    // public methods	-----------------------------------------------
    public void
    setSource(DataSource src)
	throws IOException, IncompatibleSourceException
    {
	String contentType = src.getContentType();
	String url = src.getLocator().toExternalForm();
	// Keeps everything after the last '.', so "a/clip.rm" gives "rm"; with no '.' lastIndexOf
	// gives -1 and the whole URL is kept. The extension is only logged.
	String extension = url.substring(url.lastIndexOf('.') + 1);
	DebugOut.println("com.altarel.media.content.unknown.Handler: setSource - Content type: '"+contentType+"' Extension: '"+extension+"'.");

	DebugOut.println("com.altarel.media.content.unknown.Handler: setSource - using DataSource.");
	source = src;

	closeStreamFromMRL(source.getLocator());
    }

}
