// Stands in for the vendor retrofit's Call (no registry serves it): one request that runs once,
// synchronously (execute) or on the HTTP executor (enqueue); clone() gives a fresh one.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Request;

public interface Call<T> extends Cloneable {
    SsResponse<T> execute() throws Exception;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request request();
}
