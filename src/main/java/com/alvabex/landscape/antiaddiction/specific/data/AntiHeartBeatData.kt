/*
 * A Gson model of a heartbeat reply holding a client query timestamp, a server timestamp and a
 * usage duration; parseData turns JSON text into it, or returns null.
 */
package com.alvabex.landscape.antiaddiction.specific.data

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

class AntiHeartBeatData {
    @SerializedName("ts")
    var frontQueryTime: Long = 0L

    @SerializedName("real_ts")
    //服务器时间戳
    var internetTime: Long = 0L

    @SerializedName("use_time")
    var userDurationTime: Long = 0L


    companion object {
        fun parseData(dataString: String?): AntiHeartBeatData? {
            if (dataString == null) {
                return null
            }
            // Only JsonParseException is caught; fields missing from the JSON keep their 0
            // defaults.
            return try {
                Gson().fromJson(dataString, AntiHeartBeatData::class.java)
            } catch (ex: JsonParseException) {
                null
            }
        }
    }

}
