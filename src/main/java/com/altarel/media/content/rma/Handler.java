/*
 * JMF content handler that accepts a DataSource only when its content type is exactly "rma".
 */
package com.altarel.media.content.rma;

import com.altarel.media.content.RMHandler;
import com.altarel.util.DebugOut;

import java.io.IOException;

import javax.media.IncompatibleSourceException;
import javax.media.protocol.DataSource;

/**
* Handler for rma content; rejects sources of any other content type.
*/
public class
Handler
    extends RMHandler
{
    public
    Handler()
    throws InstantiationException
    {
	super();
    }

    public void
    setSource(DataSource src)
	throws IOException, IncompatibleSourceException
    {
	String contentType = src.getContentType();
	DebugOut.println("com.altarel.media.content.rma.Handler: setSource - Content type: "+contentType);
	
	// The match is case-sensitive, so "RMA" is rejected; on rejection the exception leaves any
	// earlier source in place.
	if (!contentType.equals("rma")) {
	    throw new IncompatibleSourceException(this+": doesn't support "+
						      src);
	}
	// Unlike the other handlers, this one does not pass the locator to closeStreamFromMRL.
	source = src;
    }
    
}
