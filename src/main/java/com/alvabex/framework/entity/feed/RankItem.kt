/*
 * A ranked entry with id, name, scheme and position, built from a JSON array by the companion
 * parser, which returns the items in array order.
 */
package com.alvabex.framework.entity.feed

import org.json.JSONArray
import org.json.JSONObject

class RankItem {

    private var itemId: Long = 0

    private var rank = 0

    private var name: String = ""

    private var scheme: String = ""

    fun setRank(rank: Int) {
        this.rank = rank
    }

    fun setId(id: Long) {
        this.itemId = id
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setScheme(scheme: String) {
        this.scheme = scheme
    }

    companion object {
        fun parseFromJson(array: JSONArray?): List<RankItem> {
            val list: ArrayList<RankItem> = ArrayList<RankItem>()
            // A null array returns an empty list.
            if (null != array) {
                for (i in 0 until array.length()) {
                    val itemJson: JSONObject = array.getJSONObject(i)
                    val item = RankItem()
                    item.setId(itemJson.optLong("id"))
                    item.setName(itemJson.optString("name"))
                    // The JSON key is spelled schema but feeds the scheme field.
                    item.setScheme(itemJson.optString("schema"))
                    // Rank is the 1-based array position, so the element at index 0 gets rank 1.
                    item.setRank(i+1)
                    list.add(item);
                }
            }
            return list
        }
    }
}
