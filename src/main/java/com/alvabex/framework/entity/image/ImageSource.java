/*
 * Gson-mapped image description: an identifier, a single URL, a fallback URL list, pixel width and
 * height, and a numeric type, all as public fields.
 */
package com.alvabex.framework.entity.image;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageSource {

    @SerializedName("uri")
    public String uri;
    @SerializedName("url_list")
    public List<String> urlList;
    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("type")
    public int type;
}
