// Stands in for the image network SDK's caller context (com.facebook.net.g): a small string map
// passed with an image request, read back by the monitor hooks.
package com.facebook.net;

import java.util.HashMap;
import java.util.Map;

public class g {
    protected final Map<String, String> values = new HashMap<>();

    public String b(String key) {
        return values.get(key);
    }
}
