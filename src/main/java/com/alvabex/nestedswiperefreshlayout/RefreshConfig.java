/*
 * Holds one static int counter shared process-wide, starting at zero.
 */
package com.alvabex.nestedswiperefreshlayout;

public class RefreshConfig {
    public static int counter;
}
