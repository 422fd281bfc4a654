/*
 * Serves the article-base interface mostly by delegating to shared helpers and singletons, and
 * builds the playback parameter string sent with video requests. The only state is the screen
 * resolution, filled on the first getPlayParamForRequest call and reused afterward.
 */
package com.alvabex.articlebase

import android.app.Application
import android.content.Context
import com.bytedance.common.utility.StringUtils
import com.alvabex.articlebase.protocol.IAppData
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.articlebase.protocol.IShareUrlParser
import com.alvabex.articlebase.protocol.VideoSettingChangeListener
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.clipboard.ClipboardParseCallback
import com.alvabex.base.feed.FeedDataWasher
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.media.VideoCodecSettings
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.base.app.AppData
import com.ss.android.article.base.app.BaseApplication

class ArticleBaseServiceImpl : IArticleBaseService {

    /**
     * Empty means not yet computed; once set it holds width*height.
     */
    private var mResolution: String = ""

    override fun initTTCJPay(app: Application) {
    }

    override fun isVideoFlag(flags: Long): Boolean {
        return FeedDataWasher.isVideoFlag(flags)
    }

    override fun initOpenSchemeWithContextCallback() {
    }

    /**
     * Casts the global application to BaseApplication, so any other application class makes this
     * throw ClassCastException.
     */
    override fun initDeviceId() {
        (BaseApplication.getInst() as BaseApplication).initDeviceId()
    }

    override fun openCommodityPage(context: Context?, url: String, sellPointMode: Int) {
    }

    override fun getAppData(): IAppData {
        return AppData.inst()
    }

    override fun addVideoSettingChangeListener(onChangeListener: VideoSettingChangeListener) {
    }

    override fun removeVideoSettingChangeListener(onChangeListener: VideoSettingChangeListener) {
    }

    override fun checkUpdateVideoSetting(isImmediately: Boolean) {
    }

    override fun getPlayParamForRequest(): String? {
        // The screen resolution is computed once and cached
        if (StringUtils.isEmpty(mResolution)) {
            val appContext = AbsApplication.getAppContext()
            // Joins width and height with an asterisk, e.g. 1080 and 2340 give 1080*2340.
            mResolution = XGUIUtils.getScreenRealWidth(appContext).toString() + "*" +
                    XGUIUtils.getRealScreenHeight(appContext)
        }
        // Produces comma-separated key:value pairs; is_order_flow and is_hdr are fixed at -1 and
        // 0, while codec, cdn and dash values are read again on every call.
        return "codec_type:${VideoCodecSettings.getVideoCodecType()},cdn_type:${AppSettings.inst().mEnablexyP2p.get()},enable_dash:${VideoCodecSettings.getShortVideoDashEnabled()},is_order_flow:-1,is_hdr:0,resolution:$mResolution"
    }

    override fun getShareUrlParser(): IShareUrlParser? {
        // Returns a new parser instance on each call.
        return ClipboardParseCallback()
    }
}
