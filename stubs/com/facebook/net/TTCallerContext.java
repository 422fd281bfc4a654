// Stands in for the image network SDK's TTCallerContext: the caller context the app attaches to
// image requests (for example its business tag).
package com.facebook.net;

public class TTCallerContext extends g {
    public TTCallerContext a(String key, String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "TTCallerContext" + values;
    }
}
