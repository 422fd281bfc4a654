package com.alvabex.framework.entity.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The card attached below an item ("attach_card_info", read with Gson).
 */
public class AttachCard {
    @SerializedName("title")
    public String title;
    @SerializedName("schema")
    public String schema;
}
