/*
 * Takes the chain and returns an output; may throw InterruptedException or JSONException.
 */
package com.alvabex.feeddataflow.protocol.interceptor;

import org.json.JSONException;

public interface Interceptor2<I, O> {
    O intercept(Chain<I, O> chain) throws InterruptedException, JSONException;
}
