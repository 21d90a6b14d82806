/*
 * JMF content handler that accepts any DataSource without checking its content type, which is only
 * logged, and passes the source's locator to closeStreamFromMRL from RMHandler.
 */
package com.altarel.media.content.audio.x_pn_realaudio;

import com.altarel.media.content.RMHandler;
import com.altarel.util.DebugOut;

import java.io.IOException;

import javax.media.IncompatibleSourceException;
import javax.media.protocol.DataSource;

/**
* Handler for audio/x-pn-realaudio content.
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
	// This constructor throws InstantiationException only if RMHandler's constructor does.
	super();

	DebugOut.println("com.altarel.media.content.audio.x_pn_realaudio.Handler: constructor - entered.");
    }

    // public methods	-----------------------------------------------
    public void
    setSource(DataSource src)
	throws IOException, IncompatibleSourceException
    {
	String contentType = src.getContentType();
	DebugOut.println("com.altarel.media.content.audio.x_pn_realaudio.Handler: setSource - Content type: "+contentType);
	
	source = src;

	closeStreamFromMRL(source.getLocator());
    }
    
}
