/*
 * Supplies the Cronet/TTNet network stack with app identity, A/B, version and device values, and
 * receives its callbacks. init registers the single shared instance with both CronetDependManager
 * and CronetAppProviderManager. After that, the network layer pulls values through the getter
 * overrides, most of which forward to AbsApplication or AppLog. Connection-type changes are stored
 * in effectiveConnectionType and pushed to SituationDispatcher along with RTT and throughput read
 * from TTNetInit. Multi-network state callbacks decide, by process and foreground state, whether
 * TTMultiNetwork and NetworkCostTracker move to multi-network transport, and monitor events are
 * parsed as JSON and passed to MonitorReporter.
 */
package com.bytedance.article.common.cronet;

import com.bytedance.catower.NetworkRTT;
import com.bytedance.catower.SituationDispatcher;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.NetworkQuality;
import com.bytedance.ttnet.TTMultiNetwork;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;
import com.alvabex.abclient.specific.AbClientExperiments;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.monitor.MonitorReporter;
import com.alvabex.base.network.BypassConfig;
import com.alvabex.base.network.NetworkCostTracker;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose overrides are called by the Cronet layer once init has registered it; it holds
 * only the last connection type as mutable state.
 */
public class AppCronetDependAdapter extends AbsCronetDependAdapter {
  
  /**
   * Created eagerly at class load; init hands this same object to both managers, so every callback
   * lands on it.
   */
  public static AppCronetDependAdapter instance = new AppCronetDependAdapter();
  
  /**
   * Built-in default domain configuration returned unchanged by getGetDomainDefaultJSON. It is a
   * JSON object with a "message" field and a "data" object holding feature switches, host lists,
   * URL dispatch rules, preset DNS addresses and request retry settings.
   */
  private final String domainDefaultJson =
      "{\"data\":{\"chromium_open\":1,\"frontier_urls\":[\"wss://push.service-a.example/ws/v2\"],\"http_dns_enabled\":1,\"https_dns_err_max\":3,\"https_retry_http\":0,\"https_to_http\":0,\"keep_referer_by_referer_host_list\":[\"mini.dev.service-d.example\",\"web.service-a.example\"],\"request_retry_forbide_host_list\":\"resolver.service-e.example,resolver.service-f.example\",\"send_tnc_host_arrays\":[\"config1.service-c.example\",\"config2.service-c.example\",\"config3.service-c.example\",\"config4.service-c.example\",\"config1.service-a.example\"],\"share_cookie_host_list\":\".service-a.example,.service-b.example,.service-g.example,.service-h.example,.service-i.example,.service-j.example,.service-k.example\",\"ttnet_dispatch_actions\":[{\"act_priority\":2000,\"action\":\"dispatch\",\"param\":{\"contain_group\":[\"/ws\"],\"dispatch_strategy\":0,\"host_group\":[\"*frontier*\"],\"service_name\":\"frontier_skip_replace_https\"},\"set_req_priority\":2002},{\"act_priority\":2001,\"action\":\"tc\",\"param\":{\"contain_group\":[\"/\"],\"host_group\":[\"*.service-a.example\",\"*.service-b.example\",\"a*.cdn-a.example\",\"a*.cdn-b.example\",\"a*.cdn-c.example\"],\"scheme_replace\":\"https\"}},{\"act_priority\":2010,\"action\":\"dispatch\",\"param\":{\"contain_group\":[\"/\"],\"dispatch_strategy\":0,\"host_group\":[\"realtime.service-a.example\"],\"service_name\":\"rtlog_skip\"},\"rule_id\":22251,\"set_req_priority\":50000},{\"act_priority\":30020,\"action\":\"tc\",\"param\":{\"contain_group\":[\"/video/api/report/user_report/\"],\"equal_group\":[\"/video/app/search/homepage_content/\",\"/vapp/user/followrecommend/v2\",\"/vapp/user/followrecommend/v1\",\"/2/user/update/v2\",\"/video/app/detail/thread/v1\",\"/video/app/creator/camp/data/\",\"/video/app/creator/camp/submit/\",\"/video/api/report/report_types/v1/\",\"/video/api/report/video_report/v1/\"],\"host_group\":[\"*.service-a.example\"],\"host_replace\":\"gateway.service-b.example\",\"pattern_group\":[\"/video/app/user/videolist/.*\",\"/video/app/user/home/.*\",\"/video/app/user/followlist/v.*\",\"/vapp/lvideo/api/index/.*\",\"/vapp/lvideo/api/block/.*\",\"/vapp/lvideo/api/info/video/.*\",\"/vapp/lvideo/api/info/.*\",\"/vapp/lvideo/api/channel/.*\",\"/vapp/action/history/.*\",\"/vapp/action/favourite_list/.*\",\"/vapp/action/favourite/.*\",\"/vapp/action/del_history/.*\",\"/vapp/action/del_favourite/.*\",\"/vapp/action/cancel_favourite/.*\",\"/vapp/action/addhistory/v1/\",\"/vapp/action/.*\",\"/video/app/stream/v.*\",\"/video/app/article/information/v.*\",\"/video/app/user/unfollow/.*\",\"/video/app/user/followrecommend/v.*\",\"/video/app/user/follow/.*\",\"/video/app/user/dongtai/v1.*\",\"/vapp/user/follow_category/v.*\",\"/video/app/user/followers/.*\",\"/vapp/lvideo/api/celebrity/info/.*\",\"/vapp/lvideo/api/index/.*\",\"/vapp/lvideo/api/interactive/info/.*\",\"/vapp/lvideo/api/interactive/report/.*\",\"/vapp/series/detail/list/v.*\",\"/vapp/series/info/v.*\",\"/vapp/settings/.*\",\"/vapp/share/url/.*\",\"/vapp/user/top_charts/.*\",\"/video/app/article/author_related/.*\",\"/video/app/article/full/.*\",\"/video/app/article/related/v.*\",\"/video/app/user/following/.*\",\"/video/app/user/mine_page/.*\",\"/video_api/get_category/v.*\",\"/video_api/get_lvideo_category/v.*\",\"/article/v(\\\\d+)/tab_comments/\",\"/2/data(/v(\\\\d+)/|/)post_message/\",\"/2/data(/v(\\\\d+)/|/)comment_action/\",\"/2/comment/v(\\\\d+)/\\\\w+/\"],\"service_name\":\"api\"},\"rule_id\":65592,\"sign\":\"da1cbc8efb97523edb4f5d1a439723eb\"},{\"act_priority\":30030,\"action\":\"tc\",\"param\":{\"contain_group\":[\"/video/app/search/\"],\"equal_group\":[\"/2/article/search_sug/\"],\"host_group\":[\"*.service-a.example\"],\"host_replace\":\"query.service-b.example\",\"service_name\":\"search\"},\"rule_id\":65592,\"sign\":\"8e5580a8e7835774e1388e28e4da33c8\"},{\"act_priority\":30040,\"action\":\"tc\",\"param\":{\"equal_group\":[\"/service/2/app_log/\",\"/service/2/log_settings/\"],\"host_group\":[\"*\"],\"host_replace\":\"collect.service-b.example\",\"service_name\":\"applog\"},\"rule_id\":65592,\"sign\":\"c1c363b7e0298d288e4a36920fe171ec\"},{\"act_priority\":35010,\"action\":\"dispatch\",\"param\":{\"contain_group\":[\"/\"],\"dispatch_strategy\":1,\"host_group\":[\"*\"],\"service_name\":\"default\",\"strategy_info\":{\"gateway.service-b.example\":\"gateway-node.service-b.example\",\"collect.service-b.example\":\"collect-node.service-b.example\",\"query.service-b.example\":\"query-node.service-b.example\",\"live.service-b.example\":\"live-node.service-b.example\"}},\"rule_id\":65592,\"sign\":\"86bade7815e5b6c83ca6234dafa2ecd0\"}],\"ttnet_enable_br\":1,\"ttnet_enable_cronet_request_report\":1,\"ttnet_h2_config\":{\"ping_keepalive_hosts\":[\"gateway-node.service-b.example:443\",\"query-node.service-b.example:443\",\"resolver.service-e.example:443\"],\"ping_keepalive_interval\":30,\"ping_probe_timeout\":5},\"ttnet_h2_enabled\":1,\"ttnet_http_dns_addr\":{\"gateway-node.service-b.example\":\"203.0.113.1,203.0.113.2\",\"resolver.service-e.example\":\"203.0.113.3,203.0.113.4,203.0.113.5,203.0.113.6\",\"query-node.service-b.example\":\"203.0.113.7\"},\"ttnet_http_dns_enabled\":1,\"ttnet_http_dns_prefer\":1,\"ttnet_http_dns_timeout\":2,\"ttnet_local_dns_time_out\":120,\"ttnet_local_dns_timeout_map\":{\"gateway-node.service-b.example\":3,\"resolver.service-e.example\":1,\"query-node.service-b.example\":3},\"ttnet_preconnect_urls\":{\"https://gateway.service-b.example\":1,\"https://query.service-b.example\":1,\"https://collect.service-a.example\":1},\"ttnet_prefer_address_family\":0,\"ttnet_request_retry_delay_interval_ms\":200,\"ttnet_request_retry_error_list\":[-106,-21,-109,-7,-126],\"ttnet_request_retry_max_attempts\":10,\"ttnet_tt_http_dns\":1,\"ttnet_url_dispatcher_enabled\":1},\"message\":\"success\"}";
  
  /**
   * Holds -1 until the first NQE callback and is written only by
   * onNQEEffectiveConnectionTypeChanged.
   */
  private int effectiveConnectionType = -1;

  /**
   * Private, so the static instance field is the only object of this class.
   */
  private AppCronetDependAdapter() {
  }

  /**
   * 上报最新网络状态
   *
   */
  private void reportNetworkQuality(int effectiveConnectionType) {
    // Null when TTNetInit throws, as fetchNetworkQuality swallows the exception.
    NetworkQuality networkQuality = fetchNetworkQuality();

    NetworkRTT value;
    // Even without quality data the connection type is still dispatched, with the three metric
    // fields left null, so no type change is lost.
    if (networkQuality == null) {
      value = new NetworkRTT(effectiveConnectionType, null, null, null);
    } else {
      value = new NetworkRTT(effectiveConnectionType, networkQuality.transportRttMs,
          networkQuality.httpRttMs, networkQuality.downstreamThroughputKbps);
    }
    SituationDispatcher.INSTANCE.change(value);
  }
  
  /**
   * 注册 Cronet 依赖适配器
   *
   */
  public static void init() {
    // Catches Throwable, which includes linkage errors as well as exceptions; on failure it only
    // logs, and neither manager has the adapter set.
    try {
      CronetDependManager.inst().setAdapter(instance);
      CronetAppProviderManager.inst().setAdapter(instance);
    } catch (Throwable t) {
      Logger.e("CronetDependAdapter", "[tryInit] load CronetDependManager exception: ", t);
    }
  }

  /**
   * Turns any Exception from TTNetInit into null; callers must handle null.
   */
  private NetworkQuality fetchNetworkQuality() {
    try {
      return TTNetInit.getNetworkQuality();
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns the last type received, or -1 if no NQE callback has arrived yet.
   */
  public int getEffectiveConnectionType() {
    return effectiveConnectionType;
  }
  
  @Override
  public String getAbClient() {
    return AbsApplication.getInst().getAbClient();
  }
  
  @Override
  public String getAbFeature() {
    return AbsApplication.getInst().getAbFeature();
  }
  
  @Override
  public String getAbFlag() {
    // The flag is converted with String.valueOf because the interface expects a String.
    return String.valueOf(AbsApplication.getInst().getAbFlag());
  }
  
  @Override
  public String getAbVersion() {
    return AbsApplication.getInst().getAbVersion();
  }
  
  @Override
  public String getAppId() {
    // The numeric app id is converted with String.valueOf.
    return String.valueOf(AppLog.getAppId());
  }
  
  @Override
  public String getAppName() {
    return AbsApplication.getInst().getAppName();
  }
  
  @Override
  public String getBypassBOEJSON() throws JSONException {
    // Serialises the bypass configuration on each call and writes the whole JSON to the debug log
    // before returning it.
    String boePassJson = BypassConfig.getBoePassJson().toString();
    Logger.d("CronetDependAdapter", boePassJson);
    return boePassJson;
  }
  
  @Override
  public String getChannel() {
    return AbsApplication.getInst().getChannel();
  }
  
  @Override
  public String getDeviceId() {
    return AppLog.getServerDeviceId();
  }
  
  @Override
  public String getGetDomainDefaultJSON() {
    return domainDefaultJson;
  }
  
  @Override
  public String getIId() {
    return AppLog.getInstallId();
  }
  
  @Override
  public String getManifestVersionCode() {
    return String.valueOf(AbsApplication.getInst().getManifestVersionCode());
  }
  
  @Override
  public String getOpenUdid() {
    // getSSIDs fills the supplied map; a missing or empty "openudid" entry yields "" rather than
    // null.
    Map<String, String> ids = new HashMap<>();
    AppLog.getSSIDs(ids);
    String openUdid = ids.get("openudid");
    return StringUtils.isEmpty(openUdid) ? "" : openUdid;
  }
  
  @Override
  public String getUUID() {
    return AbsApplication.getInst().getDeviceId2();
  }
  
  @Override
  public String getUpdateVersionCode() {
    return String.valueOf(AbsApplication.getInst().getUpdateVersionCode());
  }
  
  @Override
  public String getUserId() {
    return AppLog.getUserId();
  }
  
  @Override
  public String getVersionCode() {
    return String.valueOf(AbsApplication.getInst().getVersionCode());
  }
  
  @Override
  public String getVersionName() {
    return AbsApplication.getInst().getVersion();
  }
  
  @Override
  public boolean loggerDebug() {
    // Debug logging is on when the logger is in debug mode or the channel is exactly "local_test".
    return Logger.debug() || "local_test".equals(AbsApplication.getInst().getChannel());
  }
  
  @Override
  public void onMultiNetworkStateChanged(int feature, int state) {
    // Both flags are read before the early return below, even when that return is taken.
    boolean isMainProcess = ToolUtils.isMainProcess(AbsApplication.getAppContext());
    boolean isBackGround = ActivityStack.isAppBackGround();

    // When the video-play feature is enabled, the callback returns at once and NetworkCostTracker
    // is not told about the state change either.
    if (NetworkCostTracker.INSTANCE.isVideoPlayFeatureEnable()) {
      return;
    }

    NetworkCostTracker.onMultiNetworkStateChanged(feature, state);

    // Only the main process acts on states other than 5; other processes handle state 5 and ignore
    // everything else.
    if (isMainProcess) {
      // In state 5 with the app in the background, multi-network is switched off in both
      // TTMultiNetwork and NetworkCostTracker.
      if (state == 5) {
        if (isBackGround) {
          TTMultiNetwork.notifySwitchToMultiNetwork(false);
          NetworkCostTracker.changeTransportType(false);
        } else if (AppSettings.inst().mWifiLteOptShown.enable()) {
          NetworkCostTracker.INSTANCE.setFeatureOpen(true);
          NetworkCostTracker.INSTANCE.setLogOpen(true);
          // Under the video-play experiment, NetworkCostTracker picks the transport from
          // mWifiLteOptLocal, optionally after forcing TTMultiNetwork off. Otherwise,
          // TTMultiNetwork receives the mWifiLteOptLocal value directly.
          if (AbClientExperiments.INSTANCE.isWifiLteVideoPlayOpt()) {
            if (AbClientExperiments.INSTANCE.isWifiLteCloseTTnetChange()) {
              TTMultiNetwork.notifySwitchToMultiNetwork(false);
            }
            NetworkCostTracker.changeTransportType(AppSettings.inst().mWifiLteOptLocal.enable());
          } else {
            TTMultiNetwork.notifySwitchToMultiNetwork(AppSettings.inst().mWifiLteOptLocal.enable());
          }
        }
      } else if (state == 6) {
        // State 6 only notifies NetworkCostTracker and changes no transport.
        NetworkCostTracker.onFeatureActive();
      } else if (feature == 6) {
        Logger.d("[onMultiNetworkStateChanged] Wifi切4G功能已关闭，请注意！！！");
      }
    } else if (state == 5) {
      // 非主进程不切换到多网络
      TTMultiNetwork.notifySwitchToMultiNetwork(false);
    }
  }
  
  @Override
  public void onNQEEffectiveConnectionTypeChanged(int effectiveConnectionType) {
    // Calls super first, then stores the value so getEffectiveConnectionType matches what is
    // reported to SituationDispatcher.
    super.onNQEEffectiveConnectionTypeChanged(effectiveConnectionType);

    this.effectiveConnectionType = effectiveConnectionType;

    // Reads the current quality metrics synchronously on the callback's thread.
    reportNetworkQuality(effectiveConnectionType);
  }
  
  @Override
  public void sendAppMonitorEvent(String eventJSON, String logType) {
    try {
      
      // The guard avoids building the concatenated message when debug logging is off.
      if (Logger.debug()) {
        Logger.d("CronetDependAdapter", "Get monitor json = " + eventJSON + " logType = " + logType);
      }
      
      // If eventJSON is not valid JSON, the JSONException is caught below and the event is dropped
      // without any log.
      MonitorReporter.monitorLogSend(logType, new JSONObject(eventJSON));
    } catch (Throwable ignored) {
   
    }
  }
  
}
