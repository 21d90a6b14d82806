package com.altarel.media.protocol.file;

import com.altarel.util.DebugOut;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.Duration;
import javax.media.MediaLocator;
import javax.media.Time;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.Controls;

/**
 * A class to represent and manage media accessed through a file URL.
 */
public class DataSource extends javax.media.protocol.DataSource
    implements Controls, Duration
{
    /*********************************************** protected variables ******/

    protected String contentType;
    protected boolean connected;


    /************************************************* public constructors ****/

    /**
     * Constructor - required by the framework to instantiate each new 
     * DataSource instance.
     */
    public DataSource() {
	// The no-argument form leaves the locator unset, so setLocator() must be called before
	// connect().
	connected = false;
	commonInit();
    }

    /**
     * Constructor - called with a MediaLocator instance, which is stored
     * as the locator of this DataSource.
     */
    public DataSource(MediaLocator source)  {
	setLocator(source);
	commonInit();
    }


    /********************************************** package-level support ****/

    /** Common initialization */
    private void commonInit() {
	contentType = "unknown";
	connected = false;
    }


    /*********************************************** interface methods ********/

    // DataSource methods
    /**
     * Get the content-type of the stream managed by this DataSource instance.
     * Returns null if the DataSource is not connected yet.
     */
    public String getContentType() {
	// Before a successful connect this prints an error and returns null. After that it returns
	// "unknown" converted by mimeTypeToPackageName.
	String type = null;

	if (!connected)  {
	    System.err.println ("Error: ContentType not known until " + 
		"connection is established.");
	} else {
	    if (contentType != null && contentType.length() > 0)
		type = ContentDescriptor.mimeTypeToPackageName(contentType);
	}

	return type;
    }

    /**
     * Opens a connection to the locator's URL and marks this DataSource
     * as connected. Throws an IOException if the URL is bad or cannot be
     * opened.
     */
    public void connect() throws IOException {
	fyi("connect", "Entered.");

	URL url = null;
	try  {
	    url = getLocator().getURL();
	} catch (MalformedURLException e) {
	    // A malformed URL is reported as an IOException and leaves the source unconnected.
	    throw new IOException(this + ": connect() failed");
	}

	// return if the locator has no URL
	if (url == null) {
	    // A null URL returns quietly without setting connected, so getContentType() keeps
	    // returning null.
	    return;
	}

	// Connect to the file: opening it shows that it can be read
	try {
	    url.openConnection().getInputStream().close();
	} catch (IOException e) {
	    System.err.println(getLocator() + ": Cannot open connection!");
	    // An open failure propagates as IOException and connected stays false.
	    throw new IOException(this + ": connect() failed");
	}

	// This is reached only after the file has opened.
	connected = true;
    }

    public void disconnect()  {	
	System.err.println ("com.altarel.media.protocol.rtsp." + 
	    "DataSource: disconnect() on DataSource not supported.");
    }

    public void start() throws IOException  {
	System.err.println("com.altarel.media.protocol.rtsp." + 
	    "DataSource: start() on DataSource not supported.");
    }

    public void stop() throws IOException  {
	System.err.println("com.altarel.media.protocol.rtsp." + 
	    "DataSource: stop() on DataSource not supported.");
    }

    public Object [] getControls()  {
	// No controls are offered, so this is always an empty array and never null.
	return new Object[0];
    }

    public Object getControl(String name)  {
	return null;
    }


    // Duration methods
    /**
     * Get the Duration of this DataSource; always unknown.
     *
     * @return The duration value
     */
    public Time getDuration() {
	// The length of the file is not determined here.
	return Duration.DURATION_UNKNOWN;
    }


    /**************************************************** debugging **********/

    public void fyi(String method, String msg)  {
	DebugOut.println(getClass().getName() + "." + method + " - " + msg);
    }
}
