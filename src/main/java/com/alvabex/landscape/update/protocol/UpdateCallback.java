/*
 * Single-method callback that signals an operation has finished.
 */
package com.alvabex.landscape.update.protocol;

public interface UpdateCallback {

    void onFinished();

}
