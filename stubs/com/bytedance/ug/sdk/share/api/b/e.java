// Stands in for the share SDK's share progress view (com.bytedance.ug.sdk.share.api.b.e).
package com.bytedance.ug.sdk.share.api.b;

public interface e {
}
