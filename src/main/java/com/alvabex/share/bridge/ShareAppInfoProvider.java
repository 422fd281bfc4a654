/*
 * Feeds the share SDK its app id, device id and an extra JSON configuration through the three
 * interface methods. a turns ShareUtils.getAid into a string, b passes on DeviceRegisterManager's
 * device id, and c builds the configuration. c creates a new JSONObject on each call, holding
 * fixed feature switches, a default panel list and a clipboard flag read from XGShareSDK's depend
 * object at call time. Each method first asks __fixer_ly06__ and returns its value when fix gives
 * a non-null result.
 */
package com.alvabex.share.bridge;

import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareAppInfoProvider implements com.bytedance.ug.sdk.share.api.a.a {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public String a() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getAppId", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return String.valueOf(ShareUtils.getAid());
    }

    @Override
    public String b() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDeviceId", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return DeviceRegisterManager.getDeviceId();
    }

    @Override
    public JSONObject c() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getExtraConfig", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fixerResult != null) {
                return (JSONObject) fixerResult.value;
            }
        }
        // JSON text of sixteen panel entries, each with a panel_id, a channel_list and an empty
        // filtered_channel_list. Seven panels list all seven channels. The short and article
        // panels leave out copy_link, the manage and exposed panels leave out copy_link and
        // sys_share, and box leaves out weibo. videoad keeps only copy_link and sys_share, while
        // miniapp and activity keep just the first four and three channels.
        String DEFAULT_PANEL_LIST = "[{\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_feedmore_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_feedshare_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_story_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_detail_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_short_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_short_2\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_homepage_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_videoad_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_miniapp_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_browser_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_activity_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_manage_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_article_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_common_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_exposed_1\"\n" +
                "}, {\n" +
                "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"copy_link\", \"sys_share\"],\n" +
                "\t\"filtered_channel_list\": [],\n" +
                "\t\"panel_id\": \"32_box_1\"\n" +
                "}]";

        JSONObject extraObj = new JSONObject();
        // If a put throws JSONException, only the keys put before it remain, and the object is
        // still returned rather than null.
        try {
            //开启token识别
            extraObj.put("enable_token", true);

            extraObj.put("enable_get_share_info", true);
            extraObj.put("enable_download_dialog_cancel", false);
            extraObj.put("enable_download_dialog_cancel_touch_outside", false);
            extraObj.put("save_video_share_dialog_times", 0);
            extraObj.put("download_success_share_delay", 1000);
            extraObj.put("check_album_image_num", 1);
            // The panel list goes in as a string, not as a parsed JSONArray, so whoever reads
            // default_panel_list gets raw JSON text to parse.
            extraObj.put("default_panel_list", DEFAULT_PANEL_LIST);
            IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
            // With no depend object registered the flag is false; otherwise the depend decides on
            // every call, since nothing is cached.
            extraObj.put("use_host_clipboard", shareDepend != null && shareDepend.useHostClipboard());
        } catch (JSONException e) {
        }

        return extraObj;
    }
}
