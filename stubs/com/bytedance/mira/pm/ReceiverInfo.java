// Stands in for the plugin framework's parsed <receiver> of a plugin: its class and intent filters.
package com.bytedance.mira.pm;

import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class ReceiverInfo {
    public String name;
    public List<IntentFilter> intentFilters = new ArrayList<>();

    public ReceiverInfo(String name) {
        this.name = name;
    }
}
