/*
 * Registers a package prefix with the JMF PackageManager so that JMF also searches under that
 * prefix for content and protocol handler classes, and commits the change so it persists. main
 * does this for the "com.altarel" prefix when run from the command line. Only the content prefix
 * list is searched for an existing entry. When the prefix is absent there, it is appended to both
 * the content and the protocol lists, and each list is set and committed.
 */
package com.altarel.util;

import java.util.Enumeration;
import java.util.Vector;

import javax.media.PackageManager;

public class RJMFConfig
{
    // Private constructor
    private RJMFConfig()
    {
    }

    static public void main(String args[])
    {
       System.out.println("RMA JMF Config V1.0");
       
       RJMFConfig.registerPackage("com.altarel");
    } 
    
    static public void registerPackage(String prefix)
    {
       
       //Let the package manager know about the content package prefix.
       Vector contentPrefixList  = PackageManager.getContentPrefixList();
       boolean alreadyConfigured = false;
       // The loop does not stop at a match, so a prefix listed twice prints the message twice.
       for (Enumeration e = contentPrefixList.elements() ; e.hasMoreElements() ;) 
       {
           String packageName = (String) e.nextElement();
           if(packageName.equals(prefix))
           {
               // Already registered
               alreadyConfigured = true;
               System.out.println("RMA JMF already configured!");
           }   
       }
       
       if(alreadyConfigured == false)
       {
           contentPrefixList.addElement(prefix);
           // set changes only the in-memory list, and commit saves it so that later JMF sessions
           // see the prefix.
           PackageManager.setContentPrefixList(contentPrefixList);
           PackageManager.commitContentPrefixList();
       
           //Let the package manager know about the protocol package prefix.  
           Vector protocolPrefixList  = PackageManager.getProtocolPrefixList();
           // Appended without searching the protocol list, since the check above looked only at
           // content prefixes.
           protocolPrefixList.addElement(prefix);
           PackageManager.setProtocolPrefixList(protocolPrefixList);
           PackageManager.commitProtocolPrefixList();
           
           System.out.println("RMA JMF has been configured.");
       }
    
    } 

}
