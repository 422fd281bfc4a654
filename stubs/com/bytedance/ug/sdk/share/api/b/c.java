// Stands in for the share SDK's image token dialog (com.bytedance.ug.sdk.share.api.b.c).
package com.bytedance.ug.sdk.share.api.b;

public interface c {
}
