/*
 * Collects thirty-five media-loader settings under the group key "xg_media_loader_config": twelve
 * keys prefixed live_ and twenty-three prefixed mdl_. Three are StringItems and the rest are
 * IntItems. Every item passes true as its third constructor argument, but the flags values differ
 * between clusters of items. liveMdlEnable is the only item chained through setValueSyncMode. The
 * constructor registers each field exactly once, in an order that departs from the declarations in
 * one place.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class XgMediaLoaderConfig extends ItemGroup {

    /**
     * liveOpenP2pEnable, liveP2pLoaderType, liveMdlEnable and liveContainerString share one flags
     * value with the mdl items through mdlFirstRangeLeftThreshold. The live tuning items from
     * liveWatchDurationThreshold to liveRecvDataTimeout use a different one.
     */
    private final IntItem liveOpenP2pEnable =
            new IntItem("live_open_p2p_enable", 0, true, 0b00010010);

    private final IntItem liveP2pLoaderType =
            new IntItem("live_p2p_loader_type", 7, true, 0b00010010);

    /**
     * The cast gives the value returned by setValueSyncMode(1) back the IntItem type.
     */
    private final IntItem liveMdlEnable =
            (IntItem) new IntItem("live_mdl_enable", 0, true, 0b00010010)
                    .setValueSyncMode(1);

    /**
     * Tuning defaults in this cluster are: 20000 for the watch threshold, 3500 and 1000 for the
     * two cache switch points, 3 switch tries, 60000 for the ready wait and 5000 for the receive
     * timeout. The two mobile enable items default to 0.
     */
    private final IntItem liveWatchDurationThreshold =
            new IntItem("live_watch_duration_threshold", 20000, true, 0b00001010);

    private final IntItem liveCacheHttpToP2p =
            new IntItem("live_cache_http_to_p2p", 3500, true, 0b00001010);

    private final IntItem liveCacheP2pToHttp =
            new IntItem("live_cache_p2p_to_http", 1000, true, 0b00001010);

    private final IntItem liveMaxTrySwitchP2pTimes =
            new IntItem("live_max_try_switch_p2p_times", 3, true, 0b00001010);

    private final IntItem liveWaitP2pReadyThreshold =
            new IntItem("live_wait_p2p_ready_threshold", 60000, true, 0b00001010);

    private final IntItem liveMobileUploadEnable =
            new IntItem("live_mobile_upload_enable", 0, true, 0b00001010);

    private final IntItem liveMobileDownloadEnable =
            new IntItem("live_mobile_download_enable", 0, true, 0b00001010);

    private final IntItem liveRecvDataTimeout =
            new IntItem("live_recv_data_timeout", 5000, true, 0b00001010);

    /**
     * Its default is the literal "{}", not one of the numeric or empty defaults used around it.
     */
    private final StringItem liveContainerString =
            new StringItem("live_container_string", "{}", true, 0b00010010);

    private final IntItem mdlEnableReportSpeed =
            new IntItem("mdl_enable_report_speed", 0, true, 0b00010010);

    private final IntItem mdlEnableNetworkChangedListen =
            new IntItem("mdl_enable_network_changed_listen", 1, true, 0b00010010);

    private final IntItem mdlProtocolEnable =
            new IntItem("mdl_protocol_enable", 0, true, 0b00010010);

    /**
     * -1 is the only negative default in this group.
     */
    private final IntItem mdlSocketBufferKb =
            new IntItem("mdl_socket_buffer_kb", -1, true, 0b00010010);

    private final IntItem mdlFileCacheV2 =
            new IntItem("mdl_file_cache_v2", 0, true, 0b00010010);

    private final StringItem mdlStrVdpAbtestId =
            new StringItem("mdl_str_vdp_abtest_id", "", true, 0b00010010);

    private final StringItem mdlStrVdpAbgroupId =
            new StringItem("mdl_str_vdp_abgroup_id", "", true, 0b00010010);

    private final IntItem mdlEnableSynDnsP2p =
            new IntItem("mdl_enable_syn_dns_p2p", 0, true, 0b00010010);

    private final IntItem mdlEnableDumpLibMd5 =
            new IntItem("mdl_enable_dump_lib_md5", 0, true, 0b00010010);

    private final IntItem mdlRingBufferSizeKb =
            new IntItem("mdl_ring_buffer_size_kb", 0, true, 0b00010010);

    /**
     * The default is the constant expression 200 * 1024 * 1024 = 209,715,200, which fits in an int
     * (maximum 2,147,483,647).
     */
    private final IntItem mdlCacheSizeMb =
            new IntItem("mdl_cache_size_mb", 200 * 1024 * 1024, true, 0b00010010);

    private final IntItem mdlEnableLazyBufferPool =
            new IntItem("mdl_enable_lazy_buffer_pool", 0, true, 0b00010010);

    private final IntItem mdlEnablePlayInfoCache =
            new IntItem("mdl_enable_play_info_cache", 0, true, 0b00010010);

    private final IntItem mdlEnableP2pFirstRangeType =
            new IntItem("mdl_enable_p2p_first_range_type", 0, true, 0b00010010);

    private final IntItem mdlEnableP2pPreDown =
            new IntItem("mdl_enable_p2p_pre_down", 0, true, 0b00010010);

    private final IntItem mdlFirstRangeLeftThreshold =
            new IntItem("mdl_first_range_left_threshold", 0, true, 0b00010010);

    /**
     * This item has a flags value of its own. Although declared here, the constructor registers it
     * after mdlP2pFirstRangeLoaderType.
     */
    private final IntItem mdlEnableOwnVdpPreloadNotify =
            new IntItem("mdl_enable_own_vdp_preload_notify", 1, true, 0b01001000);

    /**
     * This item and mdlP2pPredownPeerCount each use a flags value that no other item in the group
     * uses.
     */
    @SettingsDesc("Pcdn seek优化")
    @SettingsScope(business = "播放器", modules = "MDL")
    private final IntItem mdlEnableLoaderSeek =
            new IntItem("mdl_enable_loader_seek", 0, true, 0b00011111);

    /**
     * Its default is 5.
     */
    private final IntItem mdlP2pPredownPeerCount =
            new IntItem("mdl_p2p_predown_peer_count", 5, true, 0b01000001);

    /**
     * This item and the three after it share one flags value and carry SettingsDesc and
     * SettingsScope annotations. The default here is 1, and the other three default to 0.
     */
    @SettingsDesc("首帧拆分厂商类型,1是星域，已全量")
    @SettingsScope(business = "播放器", modules = "MDL")
    private final IntItem mdlP2pFirstRangeLoaderType =
            new IntItem("mdl_p2p_first_range_loader_type", 1, true, 0b00110011);

    @SettingsDesc("是否开始数据模块2.0")
    @SettingsScope(business = "播放器", modules = "MDL")
    private final IntItem mdlEnableMdlv2 =
            new IntItem("mdl_enable_mdlv2", 0, true, 0b00110011);

    @SettingsDesc("单维度httploader是否使用新版测速")
    @SettingsScope(business = "播放器", modules = "MDL")
    private final IntItem mdlEnableUseNewSpeedTestSingle =
            new IntItem("mdl_enable_use_new_speed_test_single", 0, true, 0b00110011);

    @SettingsDesc("多维度测速间隔，当不设置或者间隔为0的时候会兜底单维度测速。替换原有的setupSpeedPredictorInputType接口")
    @SettingsScope(business = "播放器", modules = "MDL")
    private final IntItem mdlEnableMultiSpeedSamplInterval =
            new IntItem("mdl_enable_multi_speed_sampl_interval", 0, true, 0b00110011);

    public XgMediaLoaderConfig() {
        // The sub-items are registered in the order of the calls below, not the order of the field
        // declarations.
        super("xg_media_loader_config");
        addSubItem(liveOpenP2pEnable);
        addSubItem(liveP2pLoaderType);
        addSubItem(liveMdlEnable);
        addSubItem(liveWatchDurationThreshold);
        addSubItem(liveCacheHttpToP2p);
        addSubItem(liveCacheP2pToHttp);
        addSubItem(liveMaxTrySwitchP2pTimes);
        addSubItem(liveWaitP2pReadyThreshold);
        addSubItem(liveMobileUploadEnable);
        addSubItem(liveMobileDownloadEnable);
        addSubItem(liveRecvDataTimeout);
        addSubItem(liveContainerString);
        addSubItem(mdlEnableReportSpeed);
        addSubItem(mdlEnableNetworkChangedListen);
        addSubItem(mdlProtocolEnable);
        addSubItem(mdlSocketBufferKb);
        addSubItem(mdlFileCacheV2);
        addSubItem(mdlStrVdpAbtestId);
        addSubItem(mdlStrVdpAbgroupId);
        addSubItem(mdlEnableSynDnsP2p);
        addSubItem(mdlEnableDumpLibMd5);
        addSubItem(mdlRingBufferSizeKb);
        addSubItem(mdlCacheSizeMb);
        addSubItem(mdlEnableLazyBufferPool);
        addSubItem(mdlEnablePlayInfoCache);
        addSubItem(mdlEnableP2pFirstRangeType);
        addSubItem(mdlEnableP2pPreDown);
        addSubItem(mdlFirstRangeLeftThreshold);
        addSubItem(mdlEnableLoaderSeek);
        addSubItem(mdlP2pPredownPeerCount);
        addSubItem(mdlP2pFirstRangeLoaderType);
        // Added after the first-range loader type even though it is declared before
        // mdlEnableLoaderSeek.
        addSubItem(mdlEnableOwnVdpPreloadNotify);
        addSubItem(mdlEnableMdlv2);
        addSubItem(mdlEnableUseNewSpeedTestSingle);
        addSubItem(mdlEnableMultiSpeedSamplInterval);
    }
}
