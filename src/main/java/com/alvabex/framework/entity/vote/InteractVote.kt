/*
 * Turns a vote and its options from JSON into mutable models, writes them back to JSON, and works
 * out a whole-number percentage for each option. extractFromJson fills in the vote fields and
 * builds the options through extractOptionListFromJson, which keys each option as voteId_optionId.
 * It then calls updateOptionRate before passing the vote to ModelMappingCenter.collect.
 * updateOptionRate passes each option to ModelMappingCenter.deal only when the vote id is not
 * blank.
 */
package com.alvabex.framework.entity.vote

import com.bytedance.common.utility.Logger
import com.alvabex.utility.forEach
import com.alvabex.vmmapping.ModelMappingCenter
import com.alvabex.vmmapping.annotation.Mappable
import com.alvabex.vmmapping.annotation.MappableKey
import com.alvabex.vmmapping.annotation.PrimaryKey
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Mappable(mappingSpaces = ["interact_vote"])
class InteractVote {

    companion object {

        @JvmStatic
        fun extractFromJson(votePart: JSONObject?): InteractVote? {
            if (votePart == null) {
                return null
            }
            return try {
                val vote = InteractVote()
                vote.voteId = votePart.optString("vote_id")
                vote.title = votePart.optString("title")
                vote.voteType = votePart.optInt("type")
                vote.maxOptionCount = votePart.optInt("max_selected_option_cnt")
                // The option keys are built from vote.voteId, so voteId must be assigned before
                // this call. If "vote_id" is missing, optString gives an empty id and the keys
                // become "_<optionId>".
                vote.optionList = extractOptionListFromJson(vote.voteId, votePart.optJSONArray("options"))
                vote.isVoted = votePart.optBoolean("is_voted")
                vote.voteTotalCount = votePart.optInt("total_count")
                vote.voteTotalUserCount = votePart.optInt("total_user_count")
                // Runs only after optionList and isVoted are set, because the leftover percentage
                // points are placed according to isVoted and each option's isChosen.
                vote.updateOptionRate()
                ModelMappingCenter.collect(vote)
                vote
            } catch (e: JSONException) {
                null
            }
        }

        @JvmStatic
        fun extractOptionListFromJson(voteId: String, optionListPart: JSONArray?): List<Option> {
            val optionList = mutableListOf<Option>()
            // A null array gives an empty list. Entries that are not JSONObjects are skipped.
            optionListPart?.forEach { item ->
                extractOptionFromJson(item as? JSONObject)?.let { option ->
                    option.optionKey = "${voteId}_${option.optionId}"
                    optionList.add(option)
                }
            }
            return optionList
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseOptionToJsonObject(option: Option?): JSONObject? {
            if (option == null) {
                return null
            }
            return JSONObject().apply {
                put("option_id", option.optionId)
                put("type", option.optionType)
                put("text", option.optionText)
                put("image_url", option.optionImageUrl)
                put("count", option.optionCount)
                put("is_chosen", option.isChosen)
            }
        }

        @JvmStatic
        fun parseVoteInfoToJsonObject(vote: InteractVote?): JSONObject? {
            if (vote == null) {
                return null
            }
            return JSONObject().apply {
                put("vote_id", vote.voteId)
                put("title", vote.title)
                put("type", vote.voteType)
                put("max_selected_option_cnt", vote.maxOptionCount)
                put("options", JSONArray().apply {
                    vote.optionList?.forEach {
                        put(parseOptionToJsonObject(it))
                    }
                })
                put("is_voted", vote.isVoted)
                // Writes the sum of the option counts, not the parsed voteTotalCount.
                // voteTotalUserCount and optionRate are not written at all.
                put("total_count", vote.getOptionCountSum())
            }
        }

        @JvmStatic
        fun extractOptionFromJson(votePart: JSONObject?): Option? {
            if (votePart == null) {
                return null
            }
            return try {
                val option = Option()
                // optInt returns 0 for a missing key, so after parsing optionId is never null,
                // even though the field is nullable.
                option.optionId = votePart.optInt("option_id")
                option.optionType = votePart.optInt("type")
                option.optionText = votePart.optString("text")
                option.optionImageUrl = votePart.optString("image_url")
                option.optionCount = votePart.optInt("count")
                option.isChosen = votePart.optBoolean("is_chosen")
                option
            } catch (e: JSONException) {
                null
            }
        }
    }

    @PrimaryKey
    @JvmField
    var voteId: String = ""
    var title: String? = ""
    var voteType: Int? = -1
    var maxOptionCount: Int? = -1
    var optionList: List<Option>? = null

    @MappableKey("is_voted")
    @JvmField
    var isVoted: Boolean = false

    @MappableKey("vote_total_count")
    @JvmField
    var voteTotalCount: Int = 0

    @MappableKey("vote_total_user_count")
    @JvmField
    var voteTotalUserCount: Int = 0

    fun getOptionCountSum(): Int {
        // A null list counts as 0.
        return optionList?.sumBy { option -> option.optionCount } ?: 0
    }

    @Mappable(mappingSpaces = ["interact_option"])
    class Option {

        @PrimaryKey
        @JvmField
        var optionKey: String = ""

        var optionId: Int? = null
        var optionType: Int? = -1
        var optionText: String = ""
        var optionImageUrl: String = ""

        @MappableKey("option_count")
        @JvmField
        var optionCount: Int = 0

        @MappableKey("is_chosen")
        @JvmField
        var isChosen: Boolean = false

        @MappableKey("option_rate")
        @JvmField
        var optionRate: Int = 0

    }

    private fun updateOptionRate() {
        Logger.i(this::class.java.simpleName, toString())
        // Holds the percentage points lost to integer division. Each option subtracts its own rate
        // from it.
        var margin = 100
        // Example: counts 1, 1, 1 give a sum of 3. Each rate is 100*1/3 = 33, so margin ends at 1.
        optionList?.forEach { option ->
            option.optionRate = if (getOptionCountSum() <= 0) 0
            else 100 * option.optionCount / getOptionCountSum()
            margin -= option.optionRate
        }
        // The rounding remainder goes to the chosen option, or else to the first option with votes
        if (getOptionCountSum() > 0 && margin > 0) {
            // If the vote is marked as voted but no option has isChosen set, find returns null.
            // The remainder is then dropped and the rates add up to less than 100.
            if (isVoted) {
                optionList?.find {
                    it.isChosen
                }?.apply {
                    optionRate += margin
                }
            } else {
                // indexOfFirst returns -1 when nothing matches, and coerceAtLeast turns that into
                // 0. With a sum above 0, at least one count is positive, so a match is found. In
                // the example, an unvoted vote gives the extra point to the first option, making
                // it 34.
                val targetIndex = (optionList?.indexOfFirst { option -> option.optionCount > 0 } ?: 0)
                    .coerceAtLeast(0)
                optionList?.apply {
                    if (targetIndex in indices) {
                        this.get(targetIndex).optionRate += margin
                    }
                }
            }
        }
        // Options are passed to ModelMappingCenter.deal only when the vote has a non-blank id.
        voteId.takeIf(String::isNotBlank)?.apply {
            optionList?.forEach {
                ModelMappingCenter.deal(it)
            }
        }
    }

    override fun toString(): String {
        // Since this is never null, the JSON call always returns an object here, and the
        // empty-string fallback is not reached.
        return parseVoteInfoToJsonObject(this)?.toString() ?: ""
    }
}
