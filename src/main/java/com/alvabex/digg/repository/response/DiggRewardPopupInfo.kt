package com.alvabex.digg.repository.response

import com.google.gson.annotations.SerializedName

/**
 * The reward popup a like may earn: header image, title, html message, an expandable line,
 * buttons, and the event logged when it shows.
 */
data class DiggRewardPopupInfo(
    @SerializedName("header_image_url") val headerImageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("expand_text") val expandText: String? = null,
    @SerializedName("click_text") val clickText: String? = null,
    @SerializedName("buttons") val buttons: List<Button>? = null,
    @SerializedName("event_name") val eventName: String? = null,
    @SerializedName("log_event") val logEvent: String? = null,
    @SerializedName("log_extra") val logExtra: String? = null,
    @SerializedName("log_pb") val pb: String? = null,
) {
    data class Button(
        @SerializedName("text") val text: String? = null,
        @SerializedName("button_type") val buttonType: Int? = null,
    )
}
