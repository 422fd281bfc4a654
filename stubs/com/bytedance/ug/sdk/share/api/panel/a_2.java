// Stands in for the share SDK's panel item (com.bytedance.ug.sdk.share.api.panel.a_2): one channel
// cell of the share panel.
package com.bytedance.ug.sdk.share.api.panel;

public interface a_2 {
}
