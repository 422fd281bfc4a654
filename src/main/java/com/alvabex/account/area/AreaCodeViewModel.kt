package com.alvabex.account.area

import androidx.lifecycle.MutableLiveData
import com.alvabex.utility.GlobalHandler
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.GET
import com.bytedance.ttnet.utils.RetrofitUtils
import org.json.JSONObject

/**
 * Loads the area codes the passport server offers: the common ones first (type 1), then every
 * other one by initial, with the initials that start a section.
 */
class AreaCodeViewModel {
    interface AreaCodeApi {
        @GET("/passport/mobile/area_codes/")
        fun getAreaCodes(): Call<String>
    }

    /**
     * The rows and the section initials; null until the list has been loaded, and when it
     * couldn't be.
     */
    val areaCodeData = MutableLiveData<Pair<List<AreaCodeItem>, List<String>>?>()

    init {
        Thread {
            val result = try {
                val body = RetrofitUtils.createSsService(HOST, AreaCodeApi::class.java).getAreaCodes().execute().body()
                parse(JSONObject(body))
            } catch (e: Exception) {
                null
            }
            GlobalHandler.getMainHandler().post { areaCodeData.value = result }
        }.start()
    }

    companion object {
        private const val HOST = "https://api.account.example"

        fun parse(json: JSONObject): Pair<List<AreaCodeItem>, List<String>> {
            val data = json.getJSONObject("data")
            val items = mutableListOf<AreaCodeItem>()
            val common = data.optJSONArray("common")
            for (i in 0 until (common?.length() ?: 0)) {
                val o = common!!.getJSONObject(i)
                items.add(AreaCodeItem(o.getString("name"), o.getString("code"), 1, o.optString("initial", null)))
            }
            val others = data.getJSONArray("all").let { array ->
                (0 until array.length()).map { array.getJSONObject(it) }
                    .map { AreaCodeItem(it.getString("name"), it.getString("code"), 0, it.optString("initial", null)) }
                    .sortedWith(compareBy({ it.initial }, { it.name }))
            }
            items.addAll(others)
            val sections = others.mapNotNull { it.initial?.take(1)?.uppercase() }.distinct()
            return Pair(items, sections)
        }
    }
}
