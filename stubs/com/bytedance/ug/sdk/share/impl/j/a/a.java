// Stands in for the share SDK's share panel (com.bytedance.ug.sdk.share.impl.j.a.a).
package com.bytedance.ug.sdk.share.impl.j.a;

public interface a {
}
