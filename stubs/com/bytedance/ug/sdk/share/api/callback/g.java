// Stands in for the share SDK's download listener (com.bytedance.ug.sdk.share.api.callback.g): start, progress, done, failure, cancel.
package com.bytedance.ug.sdk.share.api.callback;

public interface g {
    void a();

    void a(int percent);

    void b();

    void a(Throwable error);

    void c();
}
