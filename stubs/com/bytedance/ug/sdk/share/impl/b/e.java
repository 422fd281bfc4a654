// Stands in for the share SDK's token check callback (com.bytedance.ug.sdk.share.impl.b.e): whether
// a share token was found and handled.
package com.bytedance.ug.sdk.share.impl.b;

public interface e {
    void a(boolean result);
}
