/*
 * Holds the search feature's settings as item fields under the group key "xig_search_config". Each
 * item gets a storage key, a default and two further constructor arguments, and the constructor
 * passes every item field to the inherited addSubItem. Some int items have getters. All of those
 * getters except videoTabGreySetting() first ask the shared static IFixer for a result and return
 * the field only when it gives none. The two JSON strings and the URL prefix set are plain fields,
 * not items; the prefix set is the default of the gecko prefix item.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SearchSettings extends ItemGroup implements com.alvabex.storage.sp.util.SettingsMarker {
    /**
     * One instance shared by all objects. Each fixer-aware getter copies it into a local once, so
     * another thread clearing it between the null check and the fix call cannot cause a
     * NullPointerException; volatile makes a newly installed fixer visible to other threads. While
     * it is null, every getter returns its own field.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Each item pairs a SettingsDesc text listing its allowed values with a SettingsScope tag.
     * This class checks none of those ranges, so a stored value outside the listed ones reaches
     * callers unchanged.
     */
    @SettingsDesc("搜索结果页视频tab无结果时置灰：0-关闭，1-开启")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem videoTabGreySetting = new IntItem("xg_search_video_tab_grey", 0, true, 49);
    @SettingsDesc("搜素结果页-自动播类型：0-首位如意卡时，点击才自动播，1-首位如意卡时，滚动才自动播")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem searchAutoPlayType = new IntItem("xg_search_auto_play_type", 0, true, 49);

    /**
     * Unlike its neighbours this mode defaults to 1 rather than 0, and its annotation lists four
     * values, 0 through 3.
     */
    @SettingsDesc("搜索结果页类型：0-H5，1-人物卡(或影视卡)首位时不自动播，2-全自动播, 3-左图右文")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem searchResultMode = new IntItem("xg_search_result_mode", 1, true, 49);

    /**
     * Its annotation documents only 0 and 2, so code that tests for 1 here would match neither
     * documented state.
     */
    @SettingsDesc("搜索优化：0-关闭，2-开启")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem searchOptimizeMode = new IntItem("xg_search_optimize_mode", 0, true, 93);

    @SettingsDesc("结果预测：0-关闭，1-开启")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem searchPredictMode = new IntItem("xg_search_predict_mode", 0, true, 93);

    @SettingsDesc("搜素结果预测-预渲染：0-关闭，1-开启")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem predictPreRender = new IntItem("xg_search_predict_is_pre_render", 0, true, 49);

    /**
     * This item and the three after it cover network retry, and each of the four has its own
     * fixer-aware getter below, unlike most other items in the group.
     */
    @SettingsDesc("网络重试：0-不重试，1-主路重试，2-旁路重试，3-主路和旁路重试")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem searchRetryMode = new IntItem("xg_search_retry_mode", 0, true, 93);

    @SettingsDesc("主路重试次数")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem firstPathRetryTime = new IntItem("xg_search_first_path_retry_time", 2, true, 93);

    @SettingsDesc("主路重试超时时间")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem firstPathTimeout = new IntItem("xg_search_first_path_timeout", 10000, true, 93);

    @SettingsDesc("旁路重试的延迟时间")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem secondPathDelay = new IntItem("xg_search_second_path_delay", 2000, true, 93);

    @SettingsDesc("重复搜索时间控制是否生效")
    @SettingsScope(modules = "Native", business = "搜索")
    private final BooleanItem isSameControlOpen = new BooleanItem("xg_search_is_same_control_open", true, true, 93);

    @SettingsDesc("从中间页返回刷新")
    @SettingsScope(modules = "Native", business = "搜索")
    private final BooleanItem refreshFromTransitScene = new BooleanItem("xg_search_refresh_from_transit_scene", false, true, 93);

    @SettingsDesc("只刷一个预置词")
    @SettingsScope(modules = "Native", business = "搜索")
    private final BooleanItem onlyRefreshOne = new BooleanItem("xg_search_only_refresh_one", false, true, 93);
    @SettingsDesc("弱网情况下弹提示")
    @SettingsScope(modules = "Native", business = "搜索")
    private final BooleanItem isHintOpen = new BooleanItem("xg_search_is_hint_open", false, true, 93);

    /**
     * This is the only item in the group whose third constructor argument is false. The
     * constructor adds it before isHintOpen even though it is declared after it.
     */
    @SettingsDesc("搜素结果页-合集卡片-合集选集盘是否显示序号")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem showRankOnSearchPseries = new IntItem("is_show_rank_on_search_pseries", 0, false, 49);

    /**
     * The default is a four-entry "categories" array with synthesis first. Each entry carries a
     * key, a display name, an event key and a URL path.
     */
    @SettingsDesc("搜索结果页-顶部tab配置")
    @SettingsScope(modules = "Native", business = "搜索")
    private final StringItem nativeTabSettings = new StringItem("search_native_tab_settings", "{\n                  \"categories\": [\n                    {\n                      \"key\": \"synthesis\",\n                      \"name\": \"综合\",\n                      \"eventkey\": \"synthesis\",\n                      \"urlPath\": \"/video/app/search/native_search_content/\"\n                    },\n                    {\n                      \"key\": \"long_video\",\n                      \"name\": \"影视\",\n                      \"eventkey\": \"lvideo\",\n                      \"urlPath\": \"/video/app/search/long_video/\"\n                    },\n                    {\n                      \"key\": \"xigua_live\",\n                      \"name\": \"直播\",\n                      \"eventkey\": \"live\",\n                      \"urlPath\": \"/video/app/search/live/\"\n                    },\n                    {\n                      \"key\": \"user\",\n                      \"name\": \"用户\",\n                      \"eventkey\": \"pgc\",\n                      \"urlPath\": \"/video/app/search/people_content/\"\n                    }\n                  ]\n                }", true, 49);
    /**
     * This is a separate String literal with the same tab JSON. Editing the item's default above
     * does not change this field, and editing this field does not change the item.
     */
    private final String defaultTabJson = "{\n                  \"categories\": [\n                    {\n                      \"key\": \"synthesis\",\n                      \"name\": \"综合\",\n                      \"eventkey\": \"synthesis\",\n                      \"urlPath\": \"/video/app/search/native_search_content/\"\n                    },\n                    {\n                      \"key\": \"long_video\",\n                      \"name\": \"影视\",\n                      \"eventkey\": \"lvideo\",\n                      \"urlPath\": \"/video/app/search/long_video/\"\n                    },\n                    {\n                      \"key\": \"xigua_live\",\n                      \"name\": \"直播\",\n                      \"eventkey\": \"live\",\n                      \"urlPath\": \"/video/app/search/live/\"\n                    },\n                    {\n                      \"key\": \"user\",\n                      \"name\": \"用户\",\n                      \"eventkey\": \"pgc\",\n                      \"urlPath\": \"/video/app/search/people_content/\"\n                    }\n                  ]\n                }";

    /**
     * The default has two filter groups: order_type with three sort values, and duration_type.
     * Each duration value joins a lower and an upper bound with an underscore; for example
     * "181_300" is the 3–5 minute choice, 181 to 300 seconds, and "1_180" means up to 180 seconds,
     * which is 3 minutes.
     */
    @SettingsDesc("搜索结果页-筛选配置")
    @SettingsScope(modules = "Native", business = "搜索")
    private final StringItem nativeFilterSettings = new StringItem("search_native_filter_settings", "{\n                  \"filters\": [\n                    {\n                      \"key\": \"order_type\",\n                      \"values\": [\n                        {\n                          \"name\": \"综合\",\n                          \"value\": \"default\"\n                        },\n                        {\n                          \"name\": \"最新\",\n                          \"value\": \"publish_time\"\n                        },\n                        {\n                          \"name\": \"最热\",\n                          \"value\": \"play_count\"\n                        }\n                      ]\n                    },\n                    {\n                      \"key\": \"duration_type\",\n                      \"values\": [\n                        {\n                          \"name\": \"全部时长\",\n                          \"value\": \"0_0\"// 相等则不需要传\n                        },\n                        {\n                          \"name\": \"3分钟以下\",\n                          \"value\": \"1_180\"\n                        },\n                        {\n                          \"name\": \"3-5分钟\",\n                          \"value\": \"181_300\"\n                        },\n                        {\n                          \"name\": \"5-10分钟\",\n                          \"value\": \"301_600\"\n                        },\n                        {\n                          \"name\": \"10-30分钟\",\n                          \"value\": \"601_1800\"\n                        },\n                        {\n                          \"name\": \"30分钟-1小时\",\n                          \"value\": \"1801_3600\"\n                        },\n                        {\n                          \"name\": \"1小时以上\",\n                          \"value\": \"3601_360000\"\n                        },\n                      ]\n                    }\n                  ]\n                }", true, 49);
    /**
     * This is a standalone copy of the filter JSON and is not linked to nativeFilterSettings'
     * default.
     */
    private final String defaultFilterJson = "{\n                  \"filters\": [\n                    {\n                      \"key\": \"order_type\",\n                      \"values\": [\n                        {\n                          \"name\": \"综合\",\n                          \"value\": \"default\"\n                        },\n                        {\n                          \"name\": \"最新\",\n                          \"value\": \"publish_time\"\n                        },\n                        {\n                          \"name\": \"最热\",\n                          \"value\": \"play_count\"\n                        }\n                      ]\n                    },\n                    {\n                      \"key\": \"duration_type\",\n                      \"values\": [\n                        {\n                          \"name\": \"全部时长\",\n                          \"value\": \"0_0\"// 相等则不需要传\n                        },\n                        {\n                          \"name\": \"3分钟以下\",\n                          \"value\": \"1_180\"\n                        },\n                        {\n                          \"name\": \"3-5分钟\",\n                          \"value\": \"181_300\"\n                        },\n                        {\n                          \"name\": \"5-10分钟\",\n                          \"value\": \"301_600\"\n                        },\n                        {\n                          \"name\": \"10-30分钟\",\n                          \"value\": \"601_1800\"\n                        },\n                        {\n                          \"name\": \"30分钟-1小时\",\n                          \"value\": \"1801_3600\"\n                        },\n                        {\n                          \"name\": \"1小时以上\",\n                          \"value\": \"3601_360000\"\n                        },\n                      ]\n                    }\n                  ]\n                }";

    @SettingsDesc("搜索结果页-视频预加载个数")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem videoPreloadCount = new IntItem("search_native_video_preload_count", 3, true, 39);

    @SettingsDesc("最近观看视频的记录无效间隔")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem recentWatchInvalidInterval = new IntItem("search_recent_watch_video_invalid_interval", 60000, true, 49);

    @SettingsDesc("搜索合集卡是否加互动条")
    @SettingsScope(modules = "Native", business = "搜索")
    private final BooleanItem hasPseriesActionBar = new BooleanItem("is_has_pseries_action_bar", true, true, 49);

    @SettingsDesc("搜索外展标签实验：0-无外展&无时间，1-无外展&有时间，2-外展&时间")
    @SettingsScope(modules = "Native", business = "搜索")
    private final IntItem outerTagType = new IntItem("search_native_outer_tag_type", 0, true, 49);

    /**
     * This set must stay declared above geckoCdnPrefixList. Field initializers run in textual
     * order, and referring to it by simple name from an earlier initializer would not compile.
     */
    private final Set<String> geckoCdnPrefixes = SetsKt.setOf("https://source-internal.example/obj/gecko-internal/1394/gecko/resource", "https://source-cdn.example/obj/gurd-source/1395/gecko/resource");

    @SettingsDesc("搜索gecko离线资源cdn前缀list")
    @SettingsScope(modules = "Native", business = "搜索")
    private final StringSetItem geckoCdnPrefixList = new StringSetItem("search_native_gecko_cdn_prefix_list", geckoCdnPrefixes, true, 49);

    /**
     * Java runs every field initializer after super returns and before the addSubItem calls, so
     * all items are already built when they are added. The add order differs slightly from the
     * declaration order.
     */
    public SearchSettings() {
        super("xig_search_config");
        // Only this call passes the field without an IItem cast. The casts on the other calls are
        // upcasts and behave the same.
        addSubItem(this.videoTabGreySetting);
        addSubItem((IItem) searchAutoPlayType);
        addSubItem((IItem) searchResultMode);
        addSubItem((IItem) searchOptimizeMode);
        addSubItem((IItem) searchPredictMode);
        addSubItem((IItem) predictPreRender);
        addSubItem((IItem) searchRetryMode);
        addSubItem((IItem) firstPathRetryTime);
        addSubItem((IItem) firstPathTimeout);
        addSubItem((IItem) secondPathDelay);
        addSubItem((IItem) isSameControlOpen);
        addSubItem((IItem) refreshFromTransitScene);
        addSubItem((IItem) onlyRefreshOne);
        addSubItem((IItem) showRankOnSearchPseries);
        addSubItem((IItem) isHintOpen);
        addSubItem((IItem) nativeTabSettings);
        addSubItem((IItem) videoPreloadCount);
        addSubItem((IItem) nativeFilterSettings);
        addSubItem((IItem) outerTagType);
        addSubItem((IItem) recentWatchInvalidInterval);
        addSubItem((IItem) hasPseriesActionBar);
        addSubItem((IItem) geckoCdnPrefixList);
    }

    /**
     * If a fixer is installed, it is asked to supply this method's result, identified by the
     * method name, the JVM descriptor, this object and an empty argument array. A non-null
     * FixerResult wins and its value is cast to IntItem: a value of another type throws
     * ClassCastException, and a null value is returned as null. With no fixer, or a null result,
     * the field is returned.
     */
    public final IntItem getSearchResultMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getSearchResultMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.searchResultMode;
    }

    /**
     * Every getter passes the same descriptor, receiver and empty argument array. The name string
     * is therefore all that tells the fixer which getter is asking, and it must match the method
     * name.
     */
    public final IntItem getSearchPredictMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getSearchPredictMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.searchPredictMode;
    }

    /**
     * Despite its boolean-style name, this returns the IntItem itself, so callers read the 0 or 1
     * value that its annotation documents.
     */
    public final IntItem isPredictPreRender() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("isPredictPreRender", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.predictPreRender;
    }

    /**
     * This uses the same fixer-first lookup. The retry mode is read through its own getter,
     * separately from the count, timeout and delay items below.
     */
    public final IntItem getSearchRetryMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getSearchRetryMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.searchRetryMode;
    }

    /**
     * The default count is 2 when neither the stored setting nor the fixer supplies something
     * else.
     */
    public final IntItem getFirstPathRetryTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getFirstPathRetryTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.firstPathRetryTime;
    }

    /**
     * The default is 10000. The fixer, if installed, can return a different IntItem object in
     * place of this field.
     */
    public final IntItem getFirstPathTimeout() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getFirstPathTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.firstPathTimeout;
    }

    /**
     * The default is 2000. This uses the same name-keyed fixer lookup as the other getters.
     */
    public final IntItem getSecondPathDelay() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult f = fixer.fix("getSecondPathDelay", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (f != null) {
                return (IntItem) f.value;
            }
        }
        return this.secondPathDelay;
    }

    /**
     * Returns the field directly without consulting the fixer, so installing a fixer has no effect
     * on this accessor. Its name matches the field name rather than using a get prefix.
     */
    public final IntItem videoTabGreySetting() {
        return this.videoTabGreySetting;
    }
}
