/*
 * Carries an error message and a numeric severity. An instance counts as an error only when its
 * text is non-empty, whatever the severity.
 */
package com.altarel.util;

public class RMErrorInfo
{
    public String text = "";
    private int severity  = 0;

    public void setText (String strText)
    {
        text = strText;
    }

    public String getText()
    {
        return(text);
    }

    public void setSeverity (int nSeverity)
    {
        severity = nSeverity;
    }

    public int getSeverity()
    {
        return(severity);
    }

    public boolean isError()
    {
        //-----------------------------
        // Declarations
        //-----------------------------
        boolean bError = false;

        // If setText was given null, this call throws NullPointerException.
        if ( getText().length() > 0 )
            bError = true;

        return(bError);
    }
}
