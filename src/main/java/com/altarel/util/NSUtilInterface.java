/*
 * Contract for checking whether a named privilege is granted, returning true when it is.
 */
package com.altarel.util;

public interface NSUtilInterface
{
    public boolean CheckPrivilege (String strPrivilege);
}
