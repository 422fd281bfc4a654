/*
 * Gson-mapped holder of one link URL; it defaults to null.
 */
package com.alvabex.framework.entity.link;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {

    @SerializedName("url")
    public String url = null;
}
