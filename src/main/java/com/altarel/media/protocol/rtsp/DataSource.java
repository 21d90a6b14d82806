package com.altarel.media.protocol.rtsp;

import com.altarel.util.DebugOut;

import java.io.IOException;

import javax.media.Duration;
import javax.media.MediaLocator;
import javax.media.Time;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.Controls;

/**
 * A class to represent and manage a DataSource for the RMA protocol.
 */
public class DataSource extends javax.media.protocol.DataSource 
	implements Controls, Duration {
  /*********************************************** protected variables ******/

  protected String contentType;
  protected boolean connected;


  /************************************************* public constructors ****/

  /**
   * Constructor - required by the framework to instantiate each new 
   * DataSource instance.
   */
  public DataSource() {
    // The no-argument form leaves the locator unset, which connect() does not need.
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
    // The rma type is reported once connect() has been called.
    contentType = "rma";
    connected = false;
  }


  /*********************************************** interface methods ********/

  // DataSource methods
  /**
   * Get the content-type of the stream managed by this DataSource instance.
   * Returns null if the DataSource is not connected yet.
   */
  public String getContentType() {
    // Before connect this prints an error and returns null. After that it returns "rma" converted
    // by mimeTypeToPackageName.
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
   * Marks this DataSource as connected. A call to connect() must occur
   * before the content type is available.
   */
  public void connect() throws IOException {
    fyi("connect", "Entered.");
    // No I/O happens, so this never throws and always succeeds, even with no locator.
    connected = true;
  }

  /**
   * Disconnects this RMA DataSource. Not implemented.
   */
  public void disconnect()  {	
    System.err.println ("com.altarel.media.protocol.rtsp." + 
	    "DataSource: disconnect() on DataSource not supported.");
  }

  /**
   * Start this RMA DataSource. Not implemented.
   */
  public void start() throws IOException  {
    System.err.println("com.altarel.media.protocol.rtsp." + 
	    "DataSource: start() on DataSource not supported.");
  }

  /**
   * Stop this RMA DataSource. Not implemented.
   */
  public void stop() throws IOException  {
    System.err.println("com.altarel.media.protocol.rtsp." + 
	    "DataSource: stop() on DataSource not supported.");
  }

  /**
   * Get all controls on this DataSource. No controls are supported.
   */
  public Object [] getControls()  {
    // No controls are offered, so this is always an empty array and never null.
    return new Object[0];
  }

  /** Get a specific Control object available for this Controls instance */
  public Object getControl(String name)  {
    // This returns null for every name.
    return null;
  }


  // Duration methods
  /**
   * Get the Duration of this DataSource; always unknown.
   *
   * @return The duration value
   */
  public Time getDuration() {
    // This reports UNKNOWN, unlike the pnm source, which reports UNBOUNDED.
    return Duration.DURATION_UNKNOWN;
  }


  /**************************************************** debugging **********/

  public void fyi(String method, String msg)  {
    DebugOut.println(getClass().getName() + "." + method + " - " + msg);
  }
}
