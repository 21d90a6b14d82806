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
	String ts = src.getLocator().toExternalForm();
	String ex = ts.substring(ts.lastIndexOf('.') + 1);
	DebugOut.println("com.altarel.media.content.unknown.Handler: setSource - Content type: '"+contentType+"' Extension: '"+ex+"'.");

	DebugOut.println("com.altarel.media.content.unknown.Handler: setSource - using DataSource.");
	// The source is accepted whatever its type or extension.
	source = src;

	closeStreamFromMRL(source.getLocator());
    }

}
