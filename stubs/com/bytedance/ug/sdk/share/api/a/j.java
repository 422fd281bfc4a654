// Stands in for the share SDK's top activity bridge (com.bytedance.ug.sdk.share.api.a.j).
package com.bytedance.ug.sdk.share.api.a;

import android.app.Activity;

public interface j {
    Activity a();
}
