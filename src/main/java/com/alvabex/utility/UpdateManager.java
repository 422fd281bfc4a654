package com.alvabex.utility;

import com.alvabex.base.extension.error.ErrorReporter;

/**
 * Reports failures of stored-data updates.
 */
public class UpdateManager {
    public static void logException(Throwable t) {
        ErrorReporter.report(t);
    }
}
