/*
 * Declares one query that returns the current connection type as an int.
 */
package com.alvabex.commonlib.protocol;

public interface ICommonLibService {
    int getCurrentConnectionType();
}
