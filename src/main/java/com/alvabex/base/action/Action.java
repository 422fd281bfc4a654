/*
 * Lists the actions offered in the app's action menus. Each constant fixes an icon resource, a
 * text resource, an event tag and a label at declaration. The text string is left null until
 * setText runs. Because enum constants are single shared instances, setText and setTextId change
 * the value every user of that constant sees. Each accessor and setter first offers the call to
 * the static IFixer hook and skips its own work when the hook returns a result.
 */
package com.alvabex.base.action;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public enum Action {

    /**
     * The share constants all use "share" as the tag, and their label tells the share channels
     * apart.
     */
    XG_MOMENTS(R.drawable.a1w, R.string.id, "share", "xigua_moments"),
    WX_MOMENTS(R.drawable.a1u, R.string.ib, "share", "weixin_moments"),
    WECHAT(R.drawable.a1i, R.string.ia, "share", "weixin"),
    QQ(R.drawable.a1d, R.string.i3, "share", "qq"),
    QZONE(R.drawable.a1v, R.string.i4, "share", "qzone"),
    WEIBO(R.drawable.a1e, R.string.i_, "share", "weibo"),
    POSTER(R.drawable.ss, R.string.i2, "share", "poster"),
    COPY_URL(R.drawable.t7, R.string.hn, "share", "link"),
    /**
     * Shares both icon and text resources with COPY_URL; only the label differs.
     */
    COPY_SHORT_URL_AND_TOKEN(R.drawable.t7, R.string.hn, "share", "short_url_and_token"),
    SYSTEM_SHARE(R.drawable.a, R.string.hw, "share", "more"),
    /**
     * An empty tag and label mean the constant carries no event tag or label; code reading them
     * gets "" rather than null.
     */
    DISLIKE(R.drawable.s9, R.string.aek, "", ""),
    SHIELD(R.drawable.f0, R.string.aeq, "", ""),
    OFFLINE(R.drawable.sa, R.string.aem, "click_video_cache", ""),
    OFFLINE_DONE(R.drawable.sd, R.string.zg, "click_video_cache", ""),
    /**
     * DOWNLOAD and DOWNLOAD_DONE share tag and label and differ only in icon and text, so a pair
     * of state constants like this cannot be told apart by tag alone.
     */
    DOWNLOAD(R.drawable.a0y, R.string.hq, "click_download", "download"),
    DOWNLOAD_DONE(R.drawable.sc, R.string.hr, "click_download", "download"),
    FOLLOW(R.drawable.us, R.string.ael, "", ""),
    FOLLOWED(R.drawable.sl, R.string.aes, "", ""),
    REPORT(R.drawable.ua, R.string.aeo, "tip_off", ""),
    BLOCK(R.drawable.rd, R.string.aei, "recommend_goods", ""),
    UNBLOCK(R.drawable.jd, R.string.aer, "recommend_goods", ""),
    RECOMMEND_GOODS(R.drawable.ul, R.string.aen, "recommend_goods", ""),
    COLLECT(R.drawable.rv, R.string.qb, "", ""),
    COLLECTED(R.drawable.ry, R.string.qc, "", ""),
    DIGG(R.drawable.t2, R.string.aax, "", ""),
    /**
     * Same text resource as DIGG; only the icon marks the done state.
     */
    DIGG_DONE(R.drawable.t4, R.string.aax, "", ""),
    AD_INFO(R.drawable.a, R.string.ii, "", ""),
    AUTHOR_INFO(R.drawable.kz, R.string.hj, "", ""),
    MODIFY(R.drawable.r5, R.string.hv, "", ""),
    REVOKE(R.drawable.ru, R.string.i6, "", ""),
    RECOVER(R.drawable.rk, R.string.i5, "", ""),
    DELETE(R.drawable.s8, R.string.hp, "", ""),
    PRAISE(R.drawable.ud, R.string.i7, "", ""),
    AUDIO_MODE_PLAY(R.drawable.qz, R.string.hi, "", ""),
    AUDIO_MODE_PLAY_SELECTED(R.drawable.cg, R.string.hi, "", ""),
    BACKGROUND_PLAY(R.drawable.tw, R.string.hk, "", ""),
    XGBUDDY(R.drawable.a3p, R.string.ie, "", ""),
    COMMENT_MANAGE(R.drawable.s4, R.string.hm, "", ""),
    PROJECT_SCREEN(R.drawable.ri, R.string.hl, "", ""),
    LOOP_SELECT(R.drawable.kx, R.string.hu, "", ""),
    LOOP(R.drawable.te, R.string.hu, "", ""),
    PLAY_SPEED(R.drawable.tz, R.string.i0, "", ""),
    EXTERNAL_SUBTITLE(R.drawable.uo, R.string.i8, "", ""),
    EXTERNAL_SUBTITLE_SELECTED(R.drawable.js, R.string.i8, "", ""),
    DUB_NORMAL(R.drawable.k9, R.string.hs, "", ""),
    DUB_SELECTED(R.drawable.k_, R.string.hs, "", ""),
    PLAY_SPEED_SELECTED(R.drawable.tz, R.string.i0, "", ""),
    PLAYER_FEEDBACK(R.drawable.ty, R.string.i1, "", ""),


    SET_TOP(R.drawable.to, R.string.aep, "", ""),
    UNSET_TOP(R.drawable.k6, R.string.aet, "", ""),

    XIGUA_PLAY(R.drawable.a32, R.string.ic, "", ""),

    TIMED_OFF(R.drawable.uq, R.string.i9, "", ""),
    TIMED_OFF_SELECTED(R.drawable.q7, R.string.ht, "", ""),
    SEE_AD_REASON(R.drawable.sy, R.string.afq, "", ""),
    PAGE_REFRESH(R.drawable.u_, R.string.a0z, "", ""),
    OPEN_WITH_WEB_BROWSER(R.drawable.a14, R.string.a0q, "", ""),
    VIDEO_MANAGE_BTN(R.drawable.uu, R.string.aec, "", ""),

    SELF_SHOW(R.drawable.tq, R.string.aez, "", ""),
    PUBLISH(R.drawable.u3, R.string.aed, "", ""),
    SYNC_TO_AWEME(R.drawable.s_, R.string.af1, "", ""),
    VIDEO_FLOW_TOOL(R.drawable.u9, R.string.ae6, "", ""),
    SHARE_DOUYIN_IM(R.drawable.a17, R.string.a5s, "", "aweme"),
    /**
     * The semicolon ends the constant list; the fields and methods below apply to every constant.
     */
    OCEAN_ENGINE(R.drawable.a13, R.string.zc, "", "");
    private static volatile IFixer __fixer_ly06__;
    /**
     * Public and mutable, so code outside the enum can change these resource ids and strings
     * directly, not only through the setters.
     */
    public int iconId;
    public int textId;
    /**
     * Not set by the constructor, so it stays null until setText is called.
     */
    public String text;
    public String tag;
    public String label;

    /**
     * Enum constructors run once per constant when the class loads, so these values are the
     * starting state for the whole process.
     */
    Action(int iconId, int textId, String tag, String label) {
        this.iconId = iconId;
        this.textId = textId;
        this.tag = tag;
        this.label = label;
    }

    /**
     * Returns the stored string, not text looked up from textId; it is null if setText was never
     * called on this constant.
     */
    public String getText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getText", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return text;
    }

    /**
     * Writes to the single shared constant, so for example calling setText on WECHAT changes
     * getText for every caller holding WECHAT.
     */
    public void setText(String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setText", "(Ljava/lang/String;)V", this,
                new Object[]{text}) != null) {
            return;
        }
        this.text = text;
    }

    public void setTextId(int textId) {
        IFixer fixer = __fixer_ly06__;
        // A non-null hook result skips the assignment, leaving the current textId in place.
        if (fixer != null && fixer.fix("setTextId", "(I)V", this, new Object[]{textId}) != null) {
            return;
        }
        this.textId = textId;
    }
}
