/*
 * Groups video data-loader settings into one ItemGroup named "video_global_data_loader_config".
 * Each IntItem or StringItem is built and registered through addSubItem as the instance fields
 * initialize. Every getter first reads the static volatile __fixer_ly06__. When it is set, the
 * getter offers the call to it by method name and JVM descriptor, and a non-null FixerResult
 * supplies the return value instead. Otherwise the getter returns the item object held in its
 * field, so callers receive the item itself and read its value through it.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Declared final, so no subclass can register further items in this group or override the getters.
 * Each instance creates its own set of item objects, because every item is built in an instance
 * field initializer.
 */
public final class VideoGlobalDataLoaderConfig extends ItemGroup {

    /**
     * A single static slot shared by all instances and read by every getter. Being volatile, a
     * value written by one thread is seen by getters on other threads without locking. While it
     * holds null, each getter skips the fixer and returns its field directly.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Field initializers run after the super(...) call, so the group name is already set when the
     * first addSubItem call runs, and items are registered in declaration order.
     */
    private final IntItem tryCount = this.addSubItem(new IntItem("dataloader_try_count", 0, true, 60));
    /**
     * dataloaderType and the items after it are built exactly like tryCount and differ only in
     * their key and numeric arguments. This class never reads an item's value itself; it only
     * registers the items and hands them out.
     */
    private final IntItem dataloaderType = this.addSubItem(new IntItem("dataloader_type", 1, true, 60));
    private final IntItem openTimeout = this.addSubItem(new IntItem("dataloader_open_timeout", 10, true, 60));
    private final IntItem maxIpCount = this.addSubItem(new IntItem("dataloader_max_ip_count", 0, true, 60));
    private final IntItem enableIpBucket = this.addSubItem(new IntItem("dataloader_enable_ip_bucket", 0, true, 60));
    private final IntItem errorStateTrustTime = this.addSubItem(new IntItem("dataloader_error_state_trust_time", 0, true, 60));
    private final IntItem onlyUseCdn = this.addSubItem(new IntItem("dataloader_only_use_cdn", 0, true, 60));
    private final IntItem rwTimeout = this.addSubItem(new IntItem("dataloader_rw_timeout", 5, true, 60));
    private final IntItem enableFileCache = this.addSubItem(new IntItem("dataloader_enable_file_cache", 1, true, 60));
    /**
     * 209715200 is below the int limit of 2147483647, so it fits the int-based IntItem. Any larger
     * value would overflow the int parameter.
     */
    private final IntItem mdlCacheSize = this.addSubItem(new IntItem("mdl_cache_size_mb", 209715200, true, 60));
    private final IntItem enableOwnVdpPreloadNotify = this.addSubItem(new IntItem("mdl_enable_own_vdp_preload_notify", 1, true, 60));
    /**
     * From here on, the last constructor argument is 18 instead of 60, and further down it becomes
     * 31, 65, 51 and 57. This class passes these numbers through unchanged and does nothing else
     * with them.
     */
    private final IntItem enableReportSpeed = this.addSubItem(new IntItem("mdl_enable_report_speed", 0, true, 18));
    private final IntItem enableNetworkChangedListen = this.addSubItem(new IntItem("mdl_enable_network_changed_listen", 1, true, 18));
    private final IntItem protocolEnable = this.addSubItem(new IntItem("mdl_protocol_enable", 1, true, 18));
    private final IntItem socketBufferKb = this.addSubItem(new IntItem("mdl_socket_buffer_kb", -1, true, 18));
    private final IntItem fileCacheV2 = this.addSubItem(new IntItem("mdl_file_cache_v2", 0, true, 18));
    /**
     * This item and the next are StringItem, so "0" is stored as text rather than as a number.
     * Their getters declare StringItem in both the descriptor literal and the cast.
     */
    private final StringItem strVdpAbtestId = this.addSubItem(new StringItem("mdl_str_vdp_abtest_id", "0", true, 18));
    private final StringItem strVdpAbgroupId = this.addSubItem(new StringItem("mdl_str_vdp_abgroup_id", "0", true, 18));
    private final IntItem enableSynDnsP2p = this.addSubItem(new IntItem("mdl_enable_syn_dns_p2p", 0, true, 18));
    private final IntItem enableDumpLibMd5 = this.addSubItem(new IntItem("mdl_enable_dump_lib_md5", 0, true, 18));
    private final IntItem ringBufferSizeKb = this.addSubItem(new IntItem("mdl_ring_buffer_size_kb", 0, true, 18));
    private final IntItem enableLazyBufferPool = this.addSubItem(new IntItem("mdl_enable_lazy_buffer_pool", 0, true, 18));
    private final IntItem enablePlayInfoCache = this.addSubItem(new IntItem("mdl_enable_play_info_cache", 1, true, 18));
    private final IntItem enableP2pFirstRangeType = this.addSubItem(new IntItem("mdl_enable_p2p_first_range_type", 0, true, 18));
    private final IntItem enableP2pPreDown = this.addSubItem(new IntItem("mdl_enable_p2p_pre_down", 0, true, 18));
    private final IntItem firstRangeLeftThreshold = this.addSubItem(new IntItem("mdl_first_range_left_threshold", /*1024x1024-1*/1048575, true, 18));
    private final IntItem enableLoaderSeek = this.addSubItem(new IntItem("mdl_enable_loader_seek", 0, true, 31));
    private final IntItem p2pPredownPeerCount = this.addSubItem(new IntItem("mdl_p2p_predown_peer_count", 5, true, 65));
    private final IntItem p2pFirstRangeLoaderType = this.addSubItem(new IntItem("mdl_p2p_first_range_loader_type", 1, true, 51));
    private final IntItem useNewSpeedTestSingle = this.addSubItem(new IntItem("mdl_enable_use_new_speed_test_single", 0, true, 51));
    private final IntItem multiSpeedSampleInterval = this.addSubItem(new IntItem("mdl_enable_multi_speed_sample_interval", 0, true, 51));
    private final IntItem enableMdlV2 = this.addSubItem(new IntItem("mdl_enable_mdl_v2", 0, true, 51));
    /**
     * The items from here to loadingSpeed use keys without the dataloader_ or mdl_ prefix.
     * Registration still follows declaration order, not key prefix.
     */
    private final IntItem shortVideoEnableExternDns = this.addSubItem(new IntItem("short_video_enable_extern_dns", 1, true, 18));
    private final IntItem shortVideoEnableSocketReuse = this.addSubItem(new IntItem("short_video_enable_socket_reuse", 1, true, 18));
    private final IntItem loadingSpeed = this.addSubItem(new IntItem("loading_speed", 1, true, 57));
    private final IntItem shortVideoEnableSocketIdleTimeout = this.addSubItem(new IntItem("short_video_enable_socket_idle_timeout", 120, true, 18));
    private final IntItem videoDataLoaderHeartbeatInterval = this.addSubItem(new IntItem("video_data_loader_heartbeat_interval", 150000, true, 18));
    private final IntItem shortVideoEnablePreloadReuse = this.addSubItem(new IntItem("short_video_enable_preload_reuse", 0, true, 18));
    /**
     * The remaining seven items use the dataloader_ prefix again but are registered last, after
     * the short_video_ and loading_speed items, because addSubItem runs in field declaration
     * order.
     */
    private final IntItem dataloaderEnableStorageModule = this.addSubItem(new IntItem("dataloader_enable_stroage_module", 0, true, 60));
    private final IntItem dataloaderPlayDldSizeNm = this.addSubItem(new IntItem("dataloader_play_dld_size_nm", 0, true, 60));
    private final IntItem dataloaderPlayDldSizeLs = this.addSubItem(new IntItem("dataloader_play_dld_size_ls", 0, true, 60));
    private final IntItem dataloaderRingBufferSize = this.addSubItem(new IntItem("dataloader_ring_buffer_size", 0, true, 60));
    private final IntItem dataloaderIoWriteTh1 = this.addSubItem(new IntItem("dataloader_io_write_th1", 0, true, 60));
    private final IntItem dataloaderIoWriteTh2 = this.addSubItem(new IntItem("dataloader_io_write_th2", 0, true, 60));
    private final IntItem dataloaderMaxIdleTimeSec = this.addSubItem(new IntItem("dataloader_max_idle_time_sec", 0, true, 60));

    public VideoGlobalDataLoaderConfig() {
        // The group name literal must be the first statement, as super calls require. Field
        // initializers, and therefore all the addSubItem registrations, run only after this call
        // returns.
        super("video_global_data_loader_config");
    }

    public final IntItem getMdlP2PFirstRangeLoaderType() {
        // The volatile field is copied into a local exactly once. The null check and the fix call
        // then use the same object, even if another thread clears or replaces the field between
        // them. Reading the field twice could pass the check and then call fix on null.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The array is empty because the getter takes no parameters. The receiver is passed to
            // fix separately as this, not inside the array.
            Object[] objArr = new Object[0];
            // The second literal is the JVM method descriptor. "()" means no parameters, and
            // "Lcom/alvabex/storage/sp/item/IntItem;" is the return type. Together with the name
            // literal it identifies this getter to the fixer. Both literals are plain strings, so
            // renaming the method or changing its return type leaves them as they are unless they
            // are edited too.
            FixerResult fix = fixer.fix("getMdlP2PFirstRangeLoaderType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            // A null FixerResult means the fixer did not handle this call, so control falls
            // through to the normal return of the field.
            if (fix != null) {
                // The cast is checked only at run time. A value of another type throws
                // ClassCastException here, and a null value is returned as null rather than
                // falling back to the field.
                return (IntItem) fix.value;
            }
        }
        // Returns p2pFirstRangeLoaderType, the item registered with key
        // "mdl_p2p_first_range_loader_type". Do not confuse it with getMdlP2PFirstRangeType, which
        // returns a different item.
        return p2pFirstRangeLoaderType;
    }

    /**
     * Returns the item stored under key "mdl_enable_use_new_speed_test_single". The getter name
     * leaves out the "enable" part of the key, so search by key when tracing callers from stored
     * settings.
     */
    public final IntItem getUseNewSpeedTestSingle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getUseNewSpeedTestSingle", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return useNewSpeedTestSingle;
    }

    /**
     * Same fixer-then-field pattern as the getters above. It returns the item with key
     * "mdl_enable_multi_speed_sample_interval", whose getter name also drops "enable".
     */
    public final IntItem getMultiSpeedSampleInterval() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMultiSpeedSampleInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return multiSpeedSampleInterval;
    }

    /**
     * Returns enableMdlV2. The name literal passed to fix is "getMdlEnableMdlV2", the method name,
     * not the field name.
     */
    public final IntItem getMdlEnableMdlV2() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableMdlV2", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableMdlV2;
    }

    public final IntItem getShortVideoEnableExternDns() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getShortVideoEnableExternDns", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return shortVideoEnableExternDns;
    }

    public final IntItem getShortVideoEnableSocketReuse() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getShortVideoEnableSocketReuse", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return shortVideoEnableSocketReuse;
    }

    /**
     * Returns loadingSpeed, the one item in this group built with 57 as its last constructor
     * argument.
     */
    public final IntItem getLoadingSpeed() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getLoadingSpeed", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return loadingSpeed;
    }

    /**
     * The getter spells "TimeOut" while the field spells "Timeout". The name literal passed to fix
     * follows the getter's spelling, which is the spelling that identifies this method.
     */
    public final IntItem getShortVideoEnableSocketIdleTimeOut() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getShortVideoEnableSocketIdleTimeOut", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return shortVideoEnableSocketIdleTimeout;
    }

    /**
     * Returns the item with key "video_data_loader_heartbeat_interval", constructed with 150000.
     * The getter's literal "getDataLoaderHeartBeatInterval" must stay identical to the method name
     * for the fixer to match it.
     */
    public final IntItem getDataLoaderHeartBeatInterval() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderHeartBeatInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return videoDataLoaderHeartbeatInterval;
    }

    public final IntItem getShortVideoEnablePreloadReuse() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getShortVideoEnablePreloadReuse", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return shortVideoEnablePreloadReuse;
    }

    /**
     * The getter name and its literal both use "Stroage", as does the item's key, while the field
     * is named dataloaderEnableStorageModule. Only the literal passed to fix is seen by the fixer,
     * so it must match the method name exactly as spelled.
     */
    public final IntItem getDataLoaderEnableStroageModule() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderEnableStroageModule", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderEnableStorageModule;
    }

    /**
     * Returns dataloaderPlayDldSizeNm. The getter and its literal capitalise the suffix as "NM";
     * the same applies to the "LS" getter that follows.
     */
    public final IntItem getDataLoaderPlayDldSizeNM() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderPlayDldSizeNM", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderPlayDldSizeNm;
    }

    public final IntItem getDataLoaderPlayDldSizeLS() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderPlayDldSizeLS", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderPlayDldSizeLs;
    }

    public final IntItem getDataLoaderRingBufferSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderRingBufferSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderRingBufferSize;
    }

    /**
     * This getter and the next differ only in the final digit of name, literal and field. When
     * copying one as a template, update all three together.
     */
    public final IntItem getDataLoaderIoWriteTh1() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderIoWriteTh1", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderIoWriteTh1;
    }

    public final IntItem getDataLoaderIoWriteTh2() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderIoWriteTh2", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderIoWriteTh2;
    }

    public final IntItem getDataLoaderMaxIdleTimeSec() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderMaxIdleTimeSec", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderMaxIdleTimeSec;
    }

    /**
     * Returns tryCount, the first item registered in the group, even though its getter appears
     * late in the class.
     */
    public final IntItem getDataLoaderTryCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderTryCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return tryCount;
    }

    public final IntItem getDataLoaderType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return dataloaderType;
    }

    /**
     * The getter spells "TimeOut" while the field is openTimeout. The literal follows the getter.
     */
    public final IntItem getDataLoaderOpenTimeOut() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderOpenTimeOut", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return openTimeout;
    }

    public final IntItem getDataLoaderMaxIpCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderMaxIpCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return maxIpCount;
    }

    public final IntItem getDataLoaderEnableIpBucket() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderEnableIpBucket", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableIpBucket;
    }

    public final IntItem getDataLoaderErrorStateTrustTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderErrorStateTrustTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return errorStateTrustTime;
    }

    public final IntItem getDataLoaderOnlyUseCdn() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderOnlyUseCdn", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return onlyUseCdn;
    }

    /**
     * Returns rwTimeout, constructed with 5. As with the other timeout getters, the literal keeps
     * the getter's "TimeOut" spelling.
     */
    public final IntItem getDataLoaderRWTimeOut() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderRWTimeOut", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return rwTimeout;
    }

    public final IntItem getDataLoaderEnableFileCache() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getDataLoaderEnableFileCache", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableFileCache;
    }

    /**
     * Returns the item whose int argument is 209715200, the largest in this group.
     */
    public final IntItem getMdlCacheSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlCacheSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return mdlCacheSize;
    }

    public final IntItem getMdlEnableOwnVdpPreloadNotify() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableOwnVdpPreloadNotify", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableOwnVdpPreloadNotify;
    }

    /**
     * The getter shortens "Network" to "Net", so the literal "getMdlEnableNetChangedListen"
     * differs from both the field name and the key "mdl_enable_network_changed_listen".
     */
    public final IntItem getMdlEnableNetChangedListen() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableNetChangedListen", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableNetworkChangedListen;
    }

    public final IntItem getMdlProtocolEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlProtocolEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return protocolEnable;
    }

    /**
     * Returns socketBufferKb, the only item constructed with a negative number, -1.
     */
    public final IntItem getMdlSocketBufferKb() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlSocketBufferKb", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return socketBufferKb;
    }

    public final IntItem getMdlFileCacheV2() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlFileCacheV2", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return fileCacheV2;
    }

    /**
     * Unlike the IntItem getters, the descriptor literal ends in StringItem and the result is cast
     * to StringItem. A fixer value of IntItem type would throw ClassCastException here.
     */
    public final StringItem getMdlStrVdpABTestId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlStrVdpABTestId", "()Lcom/alvabex/storage/sp/item/StringItem;", this, objArr);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return strVdpAbtestId;
    }

    /**
     * Mirrors getMdlStrVdpABTestId for the group id item: a StringItem descriptor, a StringItem
     * cast, and the field strVdpAbgroupId as the fallback.
     */
    public final StringItem getMdlStrVdpABGroupId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlStrVdpABGroupId", "()Lcom/alvabex/storage/sp/item/StringItem;", this, objArr);
            if (fix != null) {
                return (StringItem) fix.value;
            }
        }
        return strVdpAbgroupId;
    }

    public final IntItem getMdlEnableSynDnsP2P() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableSynDnsP2P", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableSynDnsP2p;
    }

    public final IntItem getMdlEnableDumpLibMD5() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableDumpLibMD5", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableDumpLibMd5;
    }

    public final IntItem getMdlRingBufferSizeKb() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlRingBufferSizeKb", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return ringBufferSizeKb;
    }

    public final IntItem getMdlEnablePlayInfoCache() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnablePlayInfoCache", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enablePlayInfoCache;
    }

    /**
     * Returns enableP2pFirstRangeType (key "mdl_enable_p2p_first_range_type"), not the loader-type
     * item returned by getMdlP2PFirstRangeLoaderType. The getter name drops "Enable", which the
     * field and key keep.
     */
    public final IntItem getMdlP2PFirstRangeType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlP2PFirstRangeType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableP2pFirstRangeType;
    }

    /**
     * Returns enableP2pPreDown under key "mdl_enable_p2p_pre_down". Its peer-count counterpart,
     * getMdlP2PPreDownPeerCount, returns a separate item.
     */
    public final IntItem getMdlP2PPreDown() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlP2PPreDown", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableP2pPreDown;
    }

    /**
     * Returns firstRangeLeftThreshold. The literal names the getter, and the fallback is the field
     * built with 1048575.
     */
    public final IntItem getMdlFirstRangeLeftThreshold() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlFirstRangeLeftThreshold", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return firstRangeLeftThreshold;
    }

    /**
     * Returns enableLoaderSeek, the one item built with 31 as its last constructor argument.
     */
    public final IntItem getMdlEnableLoaderSeek() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlEnableLoaderSeek", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return enableLoaderSeek;
    }

    /**
     * Returns p2pPredownPeerCount, constructed with 5 and 65. The fixer check comes first here
     * too, so a non-null FixerResult replaces the field even for this last getter.
     */
    public final IntItem getMdlP2PPreDownPeerCount() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[0];
            FixerResult fix = fixer.fix("getMdlP2PPreDownPeerCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, objArr);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return p2pPredownPeerCount;
    }
}
