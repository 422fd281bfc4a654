// Stands in for the share SDK's video guide dialog (com.bytedance.ug.sdk.share.api.b.h).
package com.bytedance.ug.sdk.share.api.b;

public interface h {
}
