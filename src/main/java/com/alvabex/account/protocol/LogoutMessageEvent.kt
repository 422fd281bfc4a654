/*
 * Holds the user and device IDs decoded from a multi-device logout payload. Both stay -1 until
 * fromPB has parsed a payload into them.
 */
package com.alvabex.account.protocol

import com.alvabex.framework.entity.pb.message.MultiDeviceMsg
import com.alvabex.utility.MessageParser

/**
 * 多端同时退出消息体
 */
class LogoutMessageEvent() {
    var mUserId: Long = -1
    var mDeviceId: Long = -1

    fun fromPB(payload: ByteArray) {
        val deviceMsg = MessageParser.parseFrom(payload, MultiDeviceMsg()) as MultiDeviceMsg
        this.mDeviceId = deviceMsg.deviceId
        this.mUserId = deviceMsg.userId
    }

    override fun toString(): String {
        return "Receive LogoutMessageEvent"
    }

}
