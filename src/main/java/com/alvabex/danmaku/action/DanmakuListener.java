/*
 * Receives danmaku changes: adding, removing or clearing items, showing a tip, sending a danmaku
 * with user info, id and JSON params, and setting show-count extra data.
 */
package com.alvabex.danmaku.action;

import com.alvabex.danmaku.count.DanmakuShowCount;
import com.alvabex.danmaku.data.DanmakuItem;
import com.alvabex.danmaku.pb.UserInfo;

import org.json.JSONObject;

public interface DanmakuListener {


    void addDanmaku(DanmakuItem danmakuItem);

    void clear();

    void removeDanmaku(DanmakuItem danmakuItem);

    void showTip(String tip);

    void sendDanmaku(UserInfo userInfo, Long id, JSONObject params);

    void setDanmakuExtra(DanmakuShowCount content);

}
