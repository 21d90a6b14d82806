/*
 * Writes debug messages to standard error when the debug flag is on and, once startLog has opened
 * a file, also appends each message as bytes to that file. All state is static, so every caller
 * shares the one flag and the one log file. Messages sent before startLog, or after it failed, go
 * only to standard error. A static initializer checks the JVM vendor and, on a Microsoft runtime,
 * makes println add an extra newline to each message.
 */
package com.altarel.util;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DebugOut 
{
    
    // support a 1 output channel for now.
    private static boolean needNewline;
    private static boolean debug = false;
    private static String vendor = "";
    private static FileOutputStream fos = null;
    private static DataOutputStream dos = null;
    
    public static void setDebug(boolean debugFlag)
    {
        DebugOut.debug = debugFlag;
    }
    
    public static boolean getDebug()
    {
        return DebugOut.debug;
    }
    
    public static void startLog(String filename)
    {                                                                                
        try {
            // FileOutputStream(String) truncates an existing file, so each successful startLog
            // begins with an empty log.
            fos = new FileOutputStream (filename);
            dos = new DataOutputStream (fos);
        } catch (IOException ex) {
            // If opening fails, fos and dos keep their earlier values, which are null if no log
            // was opened before, and println then skips the file.
            System.err.println ("DebugOut: bad URL: "+ex.toString());
        }
    }

    public static void println(Exception ex)
    {
        println(ex.toString());
    }

    static
    {
        vendor = System.getProperty ("java.vendor");
        
        if(vendor.indexOf("Microsoft") >= 0)
        {
            needNewline = true;
        }
    }
    
    /**
     * Instance finalizer that closes the shared static streams; all other members are static, so
     * this runs only for a DebugOut instance that was created and then collected.
     */
    protected void finalize()
    {
        if(dos != null)
        {
            try
            {
                dos.close();
                fos.close();
            }
            catch(IOException ioe)
            {
                System.err.println(ioe);
            }
        }
    }
    
    public static void println(String fmt)
    {
        String stmt = fmt;
        if(needNewline)
        {
            stmt = stmt + '\n';
        }
        
        if(debug)
        {
            System.err.println(stmt);
        }
        
        if (dos!=null)
        {
            // The file copy gets its own newline because writeBytes adds none, and writeBytes
            // keeps only the low byte of each char.
            String text = stmt+'\n';
            try {
                dos.writeBytes (text);
            } catch (IOException ex) {
                System.err.println (ex);
            }
        }
    }

}
