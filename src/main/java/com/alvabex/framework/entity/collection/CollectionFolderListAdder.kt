/*
 * Invoked per JSON object, it parses each one into CollectionFolderData and appends only non-null
 * results to the list.
 */
package com.alvabex.framework.entity.collection

import org.json.JSONObject

internal class CollectionFolderListAdder(private val list: ArrayList<CollectionFolderData>) : (JSONObject) -> Unit {
    override fun invoke(jsonObject: JSONObject) {
        val data = CollectionFolderData.parseFromJson(jsonObject)

        if (data != null) {
            list.add(data)
        }
    }
}
