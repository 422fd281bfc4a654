package com.veldavia.builddependencies.fixer;

/**
 * A patch could not be verified, prepared or installed.
 */
public class PatchException extends Exception {
    public PatchException(String message) {
        super(message);
    }

    public PatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
