// Stands in for the share SDK's system-share token dialog (com.bytedance.ug.sdk.share.api.b.g).
package com.bytedance.ug.sdk.share.api.b;

public interface g {
}
