/*
 * Asks the Netscape PrivilegeManager whether a named privilege has already been granted and
 * reports the answer as a boolean, through NSUtilInterface.
 */
package com.altarel.util;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

public class NSUtil implements NSUtilInterface
{
    public NSUtil()
    {
    }

    public boolean CheckPrivilege (String strPrivilege)
    {
        //-----------------------------
        // Declarations
        //-----------------------------
        boolean bSuccess = true;

        try 
        { 
            PrivilegeManager privilegeManager;
            privilegeManager = PrivilegeManager.getPrivilegeManager();
            // checkPrivilegeGranted signals refusal by throwing ForbiddenTargetException, so a
            // normal return leaves bSuccess true; any other unchecked exception passes to the
            // caller.
            privilegeManager.checkPrivilegeGranted(strPrivilege);
        } 
        catch(ForbiddenTargetException e) 
        {
            System.err.println("Could enable " + strPrivilege + " - Privilege has NOT been granted!");
            bSuccess = false;
        }

        return(bSuccess);
    }
}   // end class NSUtil
