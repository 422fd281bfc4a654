/*
 * Models an activity entry and builds it from JSON. The companion's parseOpcatActivity is the
 * static entry point: it defers to a fixer, and otherwise calls Parser.parseOpcatActivity, which
 * reads the nested "opcat_activity" object into a fresh instance field by field. Every assignment
 * to a scalar property goes through a setter that lets the companion fixer take over. The four
 * list properties expose their lists through fixer-aware getters, so the parser fills whatever
 * list those getters return. The @SerializedName keys match the keys the parser reads, so Gson
 * uses the same names; Gson reads and writes the backing fields, so its values skip these
 * accessors.
 */
package com.alvabex.framework.entity.opcat

import com.google.gson.annotations.SerializedName
import com.veldavia.builddependencies.fixer.IFixer

import org.json.JSONArray
import org.json.JSONObject

class OpcatActivity {
    companion object {
        // Hotfix hook: when set, it may take over the accessors and the parser entry below.
        @Volatile
        private var fixer: IFixer? = null

        @JvmStatic
        fun parseOpcatActivity(jsonObject: JSONObject?): OpcatActivity? {
            val fix = fixer?.fix(
                "parseOpcatActivity",
                "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/activity/OpcatActivity;",
                null,
                arrayOf<Any?>(jsonObject)
            )
            // Two hooks guard parsing in turn: this companion fixer, then Parser's own. The JSON
            // is read only when neither returns a result.
            return if (fix != null) fix.value as OpcatActivity? else Parser.parseOpcatActivity(
                jsonObject
            )
        }
    }

    /**
     * Holds the hand-written JSON reader, with its own fixer kept apart from the companion's, so
     * each can be replaced separately.
     */
    object Parser {
        @Volatile
        private var fixer: IFixer? = null

        /** Reads the "opcat_activity" object out of [jsonObject]; null when it is absent. */
        fun parseOpcatActivity(jsonObject: JSONObject?): OpcatActivity? {
            val fix = fixer?.fix(
                "parseOpcatActivity",
                "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/activity/OpcatActivity;",
                this,
                arrayOf<Any?>(jsonObject)
            )
            // A fixer result is returned as is, possibly null. Otherwise the method also returns
            // null when jsonObject is null or "opcat_activity" holds something other than an
            // object, since optJSONObject yields null then.
            if (fix != null) return fix.value as OpcatActivity?
            val opcatObj = jsonObject?.takeIf { it.has("opcat_activity") }
                ?.optJSONObject("opcat_activity") ?: return null
            // Each key below falls back to the same value as its property default, so missing keys
            // leave the defaults in place; status falls back to -1 rather than 0.
            val opcatActivity = OpcatActivity()
            // optString turns non-string values such as numbers into their text, so a numeric id
            // arrives as a string.
            opcatActivity.id = opcatObj.optString("id", "")
            opcatActivity.title = opcatObj.optString("title", "")
            opcatActivity.shortTitle = opcatObj.optString("short_title", "")
            opcatActivity.aggPageColor = opcatObj.optString("agg_page_color", "")
            opcatActivity.appTinyPic = opcatObj.optString("app_tiny_pic", "")
            opcatActivity.appLargePic = opcatObj.optString("app_large_pic", "")
            opcatActivity.timeDescription = opcatObj.optString("time_description", "")
            opcatActivity.introduction = opcatObj.optString("introduction", "")
            // optInt also accepts numeric strings and truncates doubles, so "3" and 3.9 both give
            // 3; anything else yields -1.
            opcatActivity.status = opcatObj.optInt("status", -1)
            val visibilityArray: JSONArray? = opcatObj.optJSONArray("visibility")
            // Each element is stored as its toString() text, so numbers become strings. A missing
            // or non-array "visibility" adds nothing.
            if (visibilityArray != null) {
                val length = visibilityArray.length()
                var i = 0
                while (i < length) {
                    // Adds through the visibility getter, so when the fixer supplies a list the
                    // items go into that list, not into the backing field.
                    opcatActivity.visibility.add((visibilityArray[i]?.toString() ?: ""))
                    i++
                }
            }
            opcatActivity.participants = opcatObj.optInt("participants", 0)
            opcatActivity.partGroups = opcatObj.optInt("part_groups", 0)
            opcatActivity.reward = opcatObj.optString("reward", "")
            opcatActivity.scheme = opcatObj.optString("scheme", "")
            val tabsArray: JSONArray? = opcatObj.optJSONArray("tabs")
            if (tabsArray != null) {
                val length = tabsArray.length()
                var i = 0
                while (i < length) {
                    // Entries that are not objects are skipped, so tabs can end up shorter than
                    // the JSON array; for example, [{"hot":"x"}, 5] yields one tab.
                    val tabObj: JSONObject? = tabsArray[i] as? JSONObject
                    if (tabObj != null) {
                        // Each tab is a single-entry object: its key is the tab name, its value the Chinese name.
                        val opcatTab = OpcatTab()
                        // Only the first key the iterator returns is used; any further keys in the
                        // same object are ignored.
                        opcatTab.tabName = tabObj.keys().next()
                        opcatTab.tabChineseName = tabObj.optString(opcatTab.tabName)
                        opcatActivity.tabs.add(opcatTab)
                    }
                    i++
                }
            }
            opcatActivity.category = opcatObj.optString("category", "")
            opcatActivity.activityDuration = opcatObj.optString("activity_duration", "")
            opcatActivity.activityReward = opcatObj.optString("activity_reward", "")
            opcatActivity.activityParticipants = opcatObj.optString("activity_participants", "")
            opcatActivity.isConstruction = opcatObj.optBoolean("is_construction", false)
            val participantAvatarsArray: JSONArray? = opcatObj.optJSONArray("participant_avatars")
            if (participantAvatarsArray != null) {
                val length = participantAvatarsArray.length()
                var i = 0
                while (i < length) {
                    // Follows the same element rule as visibility: each avatar entry is kept as
                    // its toString() text.
                    opcatActivity.participantAvatars.add((participantAvatarsArray[i]?.toString()
                        ?: ""))
                    i++
                }
            }
            opcatActivity.aggPageBanner = opcatObj.optString("agg_page_banner", "")
            opcatActivity.aggPageIntroduction = opcatObj.optString("agg_page_introduction", "")
            val taggedGroupsArray: JSONArray? = opcatObj.optJSONArray("tagged_groups")
            if (taggedGroupsArray != null) {
                val length = taggedGroupsArray.length()
                var i = 0
                while (i < length) {
                    // Only object entries become groups. Within each, "id" fills groupId and
                    // "group_type" fills groupType, defaulting to "" and 0.
                    val groupObj: JSONObject? = taggedGroupsArray[i] as? JSONObject
                    if (groupObj != null) {
                        val taggedGroup = OpcatTaggedGroup()
                        taggedGroup.groupId = groupObj.optString("id", "")
                        taggedGroup.groupType = groupObj.optInt("group_type", 0)
                        opcatActivity.taggedGroups.add(taggedGroup)
                    }
                    i++
                }
            }
            opcatActivity.enableHighlight = opcatObj.optBoolean("enable_highlight", false)
            // No fallback is passed, so a missing or non-numeric label_type becomes 0, which
            // matches the property default.
            opcatActivity.labelType = opcatObj.optInt("label_type")
            return opcatActivity
        }
    }

    @SerializedName("id")
    var id: String = ""
        set(value) {
            // The field is written only when there is no fixer or its fix call returns null; a
            // non-null result means the fixer handled the assignment and the field keeps its old
            // value. Every scalar setter below follows the same rule.
            fixer?.fix("setId", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("title")
    var title: String = ""
        set(value) {
            fixer?.fix("setTitle", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("short_title")
    var shortTitle: String = ""
        set(value) {
            fixer?.fix("setShortTitle", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("agg_page_color")
    var aggPageColor: String = ""
        set(value) {
            fixer?.fix("setAggPageColor", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("app_tiny_pic")
    var appTinyPic: String = ""
        set(value) {
            fixer?.fix("setAppTinyPic", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("app_large_pic")
    var appLargePic: String = ""
        set(value) {
            fixer?.fix("setAppLargePic", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("time_description")
    var timeDescription: String = ""
        set(value) {
            fixer?.fix("setTimeDescription", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("introduction")
    var introduction: String = ""
        set(value) {
            fixer?.fix("setIntroduction", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    /**
     * -1 is the default both here and in the parser, so it tells a missing status apart from an
     * explicit 0.
     */
    @SerializedName("status")
    var status: Int = -1
        set(value) {
            fixer?.fix("setStatus", "(I)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    /**
     * Declared val, so the list is never replaced, only filled. The getter returns the fixer's
     * list when one is supplied, and callers then mutate that list instead.
     */
    @SerializedName("visibility")
    val visibility: MutableList<String> = mutableListOf()
        get() {
            val fix = fixer?.fix("getVisibility", "()Ljava/util/List;", this, arrayOf<Any?>())
            // The cast is unchecked because of erasure: a fixer list holding other types passes
            // here and fails only when an element is read as a String.
            @Suppress("UNCHECKED_CAST")
            return if (fix != null) fix.value as MutableList<String> else field
        }


    @SerializedName("participants")
    var participants: Int = 0
        set(value) {
            fixer?.fix("setParticipants", "(I)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("part_groups")
    var partGroups: Int = 0
        set(value) {
            fixer?.fix("setPartGroups", "(I)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("reward")
    var reward: String = ""
        set(value) {
            fixer?.fix("setReward", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("scheme")
    var scheme: String = ""
        set(value) {
            fixer?.fix("setScheme", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }


    /**
     * This is a var with no custom setter, so assignments write the field directly while reads
     * still pass through the fixer-aware getter.
     */
    @SerializedName("tabs")
    var tabs: MutableList<OpcatTab> = mutableListOf()
        get() {
            val fix = fixer?.fix("getTabs", "()Ljava/util/List;", this, arrayOf<Any?>())
            @Suppress("UNCHECKED_CAST")
            return if (fix != null) fix.value as MutableList<OpcatTab> else field
        }

    @SerializedName("category")
    var category: String = ""
        set(value) {
            fixer?.fix("setCategory", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("activity_duration")
    var activityDuration: String = ""
        set(value) {
            fixer?.fix("setActivityDuration", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }


    @SerializedName("activity_reward")
    var activityReward: String = ""
        set(value) {
            fixer?.fix("setActivityReward", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }


    @SerializedName("activity_participants")
    var activityParticipants: String = ""
        set(value) {
            fixer?.fix("setActivityParticipants", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }


    /**
     * Same shape as tabs: writes go straight to the field, while reads are fixer-aware.
     */
    @SerializedName("participant_avatars")
    var participantAvatars: MutableList<String> = mutableListOf()
        get() {
            val fix = fixer?.fix("getParticipantAvatars", "()Ljava/util/List;", this, arrayOf<Any?>())
            @Suppress("UNCHECKED_CAST")
            return if (fix != null) fix.value as MutableList<String> else field
        }

    @SerializedName("agg_page_banner")
    var aggPageBanner: String = ""
        set(value) {
            fixer?.fix("setAppPageBanner", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }


    @SerializedName("agg_page_introduction")
    var aggPageIntroduction: String = ""
        set(value) {
            fixer?.fix("setAggPageIntroduction", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("tagged_groups")
    var taggedGroups: MutableList<OpcatTaggedGroup> = mutableListOf()
        get() {
            val fix = fixer?.fix("getTaggedGroup", "()Ljava/util/List;", this, arrayOf<Any?>())
            @Suppress("UNCHECKED_CAST")
            return if (fix != null) fix.value as MutableList<OpcatTaggedGroup> else field
        }

    @SerializedName("enable_highlight")
    var enableHighlight: Boolean = false
        set(value) {
            fixer?.fix("setEnableHighlight", "(Z)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("label_type")
    var labelType: Int = 0
        set(value) {
            fixer?.fix("setLabelType", "(I)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    @SerializedName("is_construction")
    var isConstruction: Boolean = false
        set(value) {
            fixer?.fix("setActivityUnion", "(Z)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }
}
