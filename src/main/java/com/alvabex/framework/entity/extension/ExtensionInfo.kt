/*
 * Holds one overlay record read from a JSON object. parseData copies the capitalized keys into
 * fields and parses the nested Button object into an ExtionButton. It returns the same instance,
 * so calls can be chained.
 */
package com.alvabex.framework.entity.extension

import org.json.JSONObject

/**
 * 浮层数据类
 */
class ExtensionInfo {

    private var data: JSONObject = JSONObject()

    var groupId: Long = 0L
        private set
    private var insertTime: Long = 0L
    private var displayDuration: Long = 0L
    var title: String = ""
        private set
    var text: String = ""
        private set
    private var schema: String = ""
    var imageUrl: String = ""
        private set
    var extra: JSONObject? = null
        private set
    var button: ExtionButton? = null
        private set
    var extensionType: Int = -1
        private set
    private var isVisible: Boolean = true

    fun parseData(json: JSONObject?): ExtensionInfo {
        try {
            // A null json keeps the defaults: groupId 0, extensionType -1 and a null button. A
            // missing Type key gives 0 rather than -1, and missing strings become empty.
            if (json != null) {
                data = json
                groupId = json.optLong("GroupId")
                title = json.optString("Title")
                text = json.optString("Text")
                schema = json.optString("Schema")
                imageUrl = json.optString("ImgUrl")
                insertTime = json.optLong("InsertTime")
                displayDuration = json.optLong("DisplayDuration")
                extensionType = json.optInt("Type")
                extra = json.optJSONObject("Extra")
                button = ExtionButton()
                button?.parseData(json.optJSONObject("Button"))
            }
        } catch (e: Exception) {
        }
        return this
    }
}
