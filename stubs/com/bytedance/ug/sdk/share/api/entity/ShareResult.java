// Stands in for the share SDK's share result (com.bytedance.ug.sdk.share.api.entity.ShareResult):
// the result code (10000 success, 10001 cancelled, 10002 failed) and the channel it came from.
package com.bytedance.ug.sdk.share.api.entity;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class ShareResult {
    public int a;
    public ShareChannelType d_3;
}
