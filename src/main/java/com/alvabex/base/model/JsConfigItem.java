package com.alvabex.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a web page (by host and client id) may use of the JS bridge: the methods it may call and
 * the app info it may read (device_id, user_id, ...).
 */
public class JsConfigItem {
    public List<String> callList = new ArrayList<>();
    public List<String> infoList = new ArrayList<>();
}
