/*
 * JMF content handler that accepts any DataSource, logging its content type, and hands the
 * source's locator to closeStreamFromMRL inherited from RMHandler.
 */
package com.altarel.media.content.application.x_pn_realmedia;

import com.altarel.media.content.RMHandler;
import com.altarel.util.DebugOut;

import java.io.IOException;

import javax.media.IncompatibleSourceException;
import javax.media.protocol.DataSource;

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

	DebugOut.println("com.altarel.media.content.application.x_pn_realmedia.Handler: constructor - entered.");
    }

    // public methods	-----------------------------------------------
    public void
    setSource(DataSource src)
	throws IOException, IncompatibleSourceException
    {
	String contentType = src.getContentType();
	DebugOut.println("com.altarel.media.content.audio.x_pn_realaudio.Handler: setSource - Content type: "+contentType);
	
	// Must be stored first, because the locator passed on below is read back from source.
	source = src;

	closeStreamFromMRL(source.getLocator());
    }
    
}
