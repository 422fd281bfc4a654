/*
 * Runs a repeating pull loop on its own handler thread: it asks a server for local pushes and a
 * red badge count, then shows them under foreground and background timing rules. initOnApplication
 * takes a file lock in the push or smp process and may call start. start runs its body once, and
 * only with the lock held and the new API setting on does it create the thread and post 10065.
 * handleMsg then sends each message code to its worker. Each request queues the next 10066, and
 * items that need the app in background wait in pending lists until an observer reports the move
 * to background.
 */
package com.ss.android.pull.request;

import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.json.callback.ResultCallback;
import com.bytedance.common.model.CommonConfiguration;
import com.bytedance.common.model.PullCheckResult;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.push.lifecycle.ActivityLifecycleObserver;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pull.helper.FileLockHelper;
import com.ss.android.pull.model.LocalPushConfig;
import com.ss.android.pull.model.RedBadgeRule;
import com.ss.android.pull.support.PullSupportImpl;
import com.ss.android.pull.support.service.PullEventService;
import com.ss.android.pull.support.service.PullRequestService;
import com.ss.android.pull.support.service.PullScheduler;
import com.ss.android.pull.support.service.PullService;
import com.ss.android.pull.util.PullLog;
import com.ss.android.pull.util.ValueConverter;
import com.ss.android.pushmanager.setting.PushSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Acts both as the WeakHandler callback, through handleMsg, and as the PullService entry point.
 * Every method except prepare first calls the static __fixer_ly06__. When that call gives a
 * non-null result, the method returns at once, and methods with a return type return the result's
 * value instead.
 */
public class PullServiceImpl implements WeakHandler.IHandler, PullService {
    /**
     * When non-null, each guarded method passes it the method name, JVM descriptor, receiver and
     * argument array. The anonymous classes below each keep a separate field of the same name.
     */
    private static volatile IFixer __fixer_ly06__;
    private final String logTag = "PullServiceImpl";
    /**
     * Set by the first start call whatever happens next, so later start calls only log, even when
     * the first one stopped for lack of the lock.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Makes the work of initOnApplication run at most once, although start may call it again in
     * the smp process.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Assigned only on start's new-API path, just before the handler exists, so every
     * handler-driven method sees it set.
     */
    PullConfiguration configuration;
    /**
     * Looper owner for handler; every posted message runs on this one thread, so requests, badges
     * and pushes are handled one at a time.
     */
    private HandlerThread pullThread;
    /**
     * Bound to pullThread's looper with this as the callback, so each message it receives comes
     * back to handleMsg.
     */
    WeakHandler handler;
    /**
     * Badges that need the app in background but arrived in foreground; every access synchronizes
     * on the list itself.
     */
    private final List<RedBadgeRule> pendingRedBadges = new ArrayList();
    /**
     * Local pushes deferred for the same reason as pendingRedBadges, under the same locking on the
     * list object.
     */
    private final List<JSONObject> pendingPushBodies = new ArrayList();
    // Follow-up local pushes, keyed by push id
    private Map<Long, JSONObject> pendingPushes;
    /**
     * Written by the lifecycle observer and read on the pull thread and in request callbacks;
     * events report foreground as its negation through fromBoolToInt.
     */
    boolean inBackground;
    /**
     * Wall-clock millis taken in startPullInternal; it tags every event and each local push's
     * extra as pull_id, and stays 0 before that.
     */
    long pullId;
    /**
     * Uptime in millis when the app went to background, reset to 0 on return to foreground; the
     * try-show methods subtract it from SystemClock.uptimeMillis() to get time spent in
     * background.
     */
    long backgroundStartTime;
    /**
     * Result of FileLockHelper.tryLock in initOnApplication; start goes no further than recording
     * the scene id unless it is true.
     */
    private boolean lockAcquired;

    // Runs before a request or a flush of cached items; currently does nothing
    private void prepare() {
    }

    /**
     * Asks the scheduler for a verdict. When allowed or forced, it refreshes the active state,
     * reports a request event and calls doRequest, whose callbacks queue the next 10066. Otherwise
     * it queues the next 10066 itself. It returns the verdict, whose timestamp is set only on the
     * request path.
     */
    private PullCheckResult requestPullInternal(boolean isForce) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("requestPullInternal", "(Z)Lcom/bytedance/common/model/PullCheckResult;", this, new Object[]{Boolean.valueOf(isForce)});
            if (fix != null) {
                return (PullCheckResult) fix.value;
            }
        }
        prepare();
        PullLog.i(this.logTag, "try requestPullInternal in " + this.configuration.getProcessName() + " process");
        PullRequestService pullRequestService = PullSupportImpl.getInstance().getPullRequestService();
        final PullScheduler pullSettingsService = PullSupportImpl.getInstance().getPullSettingsService();
        final PullCheckResult isAllowPullRequest = pullSettingsService.isAllowPullRequest();
        // handleMsg passes false for 10066, so the scheduler's verdict decides every periodic
        // request. Only the first call from startPullInternal in debug mode is forced past it.
        if (isAllowPullRequest.isSuccess() || isForce) {
            PullLog.i(this.logTag, "requestPullInternal in " + this.configuration.getProcessName() + " process");
            // An inactive configuration becomes active, with its did replaced, once PushSetting
            // has a non-empty did; an empty did leaves it inactive for this request.
            if (!this.configuration.isActive()) {
                String did = PushSetting.getInstance().getDid();
                if (!TextUtils.isEmpty(did)) {
                    PullLog.i(this.logTag, "requestPullInternal in " + this.configuration.getProcessName() + " process: update isActive from false to true , and change did from " + this.configuration.getDid() + " to " + did);
                    this.configuration.setIsActive(true);
                    this.configuration.setDid(did);
                }
            }
            // Both times are only read to be sent as strings in the request event.
            final long lastRequestTime = PullSupportImpl.getInstance().getPullSettingsService().getLastRequestTime();
            long expectCurRequestTime = PullSupportImpl.getInstance().getPullSettingsService().getExpectCurRequestTime();
            // This value acts as the request id. It goes to doRequest, becomes the verdict's
            // timestamp and is captured by both callbacks as requestId, so request and result
            // events share it.
            final long currentTimeMillis = System.currentTimeMillis();
            isAllowPullRequest.setTimestamp(currentTimeMillis);
            // The clock is read again for the fifth argument, so it can differ slightly from
            // currentTimeMillis.
            PullSupportImpl.getInstance().getPullEventService().onPullRequestEvent(this.pullId, currentTimeMillis, String.valueOf(lastRequestTime), String.valueOf(expectCurRequestTime), System.currentTimeMillis(), ValueConverter.fromBoolToInt(this.inBackground ? false : true), ValueConverter.fromBoolToInt(this.configuration.isActive()), this.configuration.getSceneId(), PullSupportImpl.getInstance().getPullSettingsService().getSceneIdV2());
            pullRequestService.doRequest(currentTimeMillis, this.inBackground, new ResultCallback<LocalPushConfig>() {
                private static volatile IFixer __fixer_ly06__;

                // On failure it reports a result event with status 0, tells the scheduler, shows a
                // cached reusable badge if any, then queues the retry.
                @Override
                public void onError(PullCheckResult pullCheckResult) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null && iFixer2.fix("onError", "(Lcom/bytedance/common/model/PullCheckResult;)V", this, new Object[]{pullCheckResult}) != null) {
                        return;
                    }
                    long lastRequestTime2 = PullSupportImpl.getInstance().getPullSettingsService().getLastRequestTime();
                    PullEventService pullEventService = PullSupportImpl.getInstance().getPullEventService();
                    long pullId = PullServiceImpl.this.pullId;
                    long requestId = currentTimeMillis;
                    String lastRequestTimeText = String.valueOf(lastRequestTime2);
                    boolean inBackground = PullServiceImpl.this.inBackground;
                    int isForeground = ValueConverter.fromBoolToInt(!inBackground);
                    int isActive = ValueConverter.fromBoolToInt(PullServiceImpl.this.configuration.isActive());
                    // Stays empty for a null result; otherwise a code of 500 with message
                    // "timeout" gives "errorCode:500 errorMessage:timeout".
                    String reason = "";
                    if (pullCheckResult != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("errorCode:");
                        sb.append(pullCheckResult.getCode());
                        sb.append(" errorMessage:");
                        sb.append(pullCheckResult.getMessage());
                        reason = sb.toString();
                    }
                    pullEventService.onPullRequestResultEvent(pullId, requestId, lastRequestTimeText, isForeground, isActive, 0, reason, PullServiceImpl.this.configuration.getSceneId(), PullSupportImpl.getInstance().getPullSettingsService().getSceneIdV2());
                    // Called before the interval is read below, so the retry delay is read after
                    // the scheduler has been told of the failure.
                    pullSettingsService.onRequestFailed();
                    // Only badges that tryShowRedBadge saved with allowReuse == 1 land in this
                    // cache; they go through the full background rules again and are saved again.
                    RedBadgeRule reusableRedBadge = PullSupportImpl.getInstance().getPullSettingsService().getRedBadgeBodyFromCache();
                    if (reusableRedBadge != null) {
                        PullServiceImpl.this.tryShowRedBadge(reusableRedBadge);
                    }
                    long nextRequestIntervalInMill = pullSettingsService.getNextRequestIntervalInMill();
                    PullLog.i(PullServiceImpl.this.logTag, "request failed, will do next request after " + nextRequestIntervalInMill + " mill");
                    PullServiceImpl.this.handler.sendEmptyMessageDelayed(10066, nextRequestIntervalInMill);
                }

                // On success it stores the AB version, reports status 1, hands the config to the
                // scheduler, shows its content and queues the next request.
                @Override
                public void onSuccess(LocalPushConfig localPushConfig) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Lcom/ss/android/pull/model/LocalPushConfig;)V", this, new Object[]{localPushConfig}) == null) {
                        PullLog.i(PullServiceImpl.this.logTag, "doRequest success in " + PullServiceImpl.this.configuration.getProcessName() + " process , response is " + localPushConfig.toString());
                        // Stored before tryShow, so the ab_version that showLocalPushInternalNow
                        // puts in each push's extra is the new one.
                        PullSupportImpl.getInstance().getPullSettingsService().updateAbVersion(localPushConfig.abVersion);
                        long lastRequestTime2 = PullSupportImpl.getInstance().getPullSettingsService().getLastRequestTime();
                        PullSupportImpl.getInstance().getPullEventService().onPullRequestResultEvent(PullServiceImpl.this.pullId, currentTimeMillis, String.valueOf(lastRequestTime2), ValueConverter.fromBoolToInt(!PullServiceImpl.this.inBackground), ValueConverter.fromBoolToInt(PullServiceImpl.this.configuration.isActive()), 1, "success", PullServiceImpl.this.configuration.getSceneId(), PullSupportImpl.getInstance().getPullSettingsService().getSceneIdV2());
                        // The scheduler gets the config before the interval is read for the next
                        // request.
                        pullSettingsService.onRequestSuccess(localPushConfig);
                        PullServiceImpl.this.tryShow(localPushConfig);
                        PullLog.i(PullServiceImpl.this.logTag, "start next request task in " + PullServiceImpl.this.configuration.getProcessName() + " process after " + pullSettingsService.getNextRequestIntervalInMill() + " mill");
                        // The interval is read again here rather than reusing the value logged
                        // above.
                        PullServiceImpl.this.handler.sendEmptyMessageDelayed(10066, pullSettingsService.getNextRequestIntervalInMill());
                    }
                }
            });
            return isAllowPullRequest;
        }
        PullLog.i(this.logTag, "not requestPullInternal in " + this.configuration.getProcessName() + " process because " + isAllowPullRequest.getMessage());
        PullLog.i(this.logTag, "start next request task in " + this.configuration.getProcessName() + " process after " + pullSettingsService.getNextRequestIntervalInMill() + " mill");
        this.handler.sendEmptyMessageDelayed(10066, pullSettingsService.getNextRequestIntervalInMill());
        return isAllowPullRequest;
    }

    /**
     * Applies a badge count right away. A contentLimit above zero is applied as is, -1 becomes 0,
     * and any other value of zero or below is dropped. For example, 5 applies 5, -1 applies 0, and
     * 0 or -3 return early with no event.
     */
    private void showRedBadgeInternalNow(RedBadgeRule redBadgeBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showRedBadgeInternalNow", "(Lcom/ss/android/pull/model/RedBadgeRule;)V", this, new Object[]{redBadgeBody}) != null) {
            return;
        }
        if (redBadgeBody.contentLimit <= 0 && redBadgeBody.contentLimit != -1) {
            PullLog.e(this.logTag, "showRedBadgeInternalNow, redBadge.count < 0, do nothing");
            return;
        }
        // -1 means the badge should be cleared
        if (redBadgeBody.contentLimit == -1) {
            redBadgeBody.contentLimit = 0;
        }
        PullLog.i(this.logTag, "showRedBadgeInternalNow, ruleId is " + redBadgeBody.ruleId);
        // The settings service is told first, then a show event with status 1 and source
        // "request_v2" is reported, and only then is the count applied.
        PullSupportImpl.getInstance().getPullSettingsService().onRedBadgeShow();
        PullSupportImpl.getInstance().getPullEventService().onRedBadgeShowEvent(this.pullId, redBadgeBody.getRequestId(), 1, redBadgeBody.ruleId, redBadgeBody.contentLimit, "request_v2", ValueConverter.fromBoolToInt(!this.inBackground), ValueConverter.fromBoolToInt(this.configuration.isActive()), this.configuration.getSceneId(), PullSupportImpl.getInstance().getPullSettingsService().getSceneIdV2());
        PushServiceManager.get().getIRedBadgeExternalService().applyCount(PushServiceManager2.getInstance().getConfigService().getConfiguration().context, redBadgeBody.contentLimit);
    }

    /**
     * Shows one local push unless it has expired, then schedules the next push linked to it. The
     * chain step runs whether this push was shown, expired or failed inside the try.
     */
    private void showLocalPushInternalNow(JSONObject pushBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showLocalPushInternalNow", "(Lorg/json/JSONObject;)V", this, new Object[]{pushBody}) != null) {
            return;
        }
        // With arrive time 1,000,000 and a valid interval of 60 s (60,000 ms), the push is dropped
        // once the clock passes 1,060,000.
        long arriveTimeForLocalPush = LocalPushConfig.getArriveTimeForLocalPush(pushBody);
        int validIntervalInMill = LocalPushConfig.getValidIntervalInSecondForLocalPush(pushBody) * 1000;
        if (validIntervalInMill + arriveTimeForLocalPush < System.currentTimeMillis()) {
            PullLog.e(this.logTag, "localPush  not show in " + this.configuration.getProcessName() + " process because cur message is expired! arriveTimeForLocalPush is " + arriveTimeForLocalPush + " validIntervalInMill is " + validIntervalInMill);
        } else {
            // Only for scene 2, the push's channel id is checked against the platform and replaced
            // when the checked value differs; startPullInternal creates the default channel for
            // that scene.
            if (this.configuration.getSceneId() == 2) {
                String channelId = LocalPushConfig.getChannelIdForLocalPush(pushBody);
                String validChannelId = PushServiceManager.get().getPushExternalService().checkAndGetValidChannelId(PushServiceManager2.getInstance().getConfigService().getConfiguration().context, channelId);
                if (!TextUtils.equals(validChannelId, channelId)) {
                    PullLog.e(this.logTag, "update local push channel id from " + channelId + " to " + validChannelId);
                    LocalPushConfig.setChannelIdForLocalPush(pushBody, validChannelId);
                }
            }
            // The extra tags the notification with pull_id, the push's request_id and the stored
            // ab_version for later event reporting.
            JSONObject extra = new JSONObject();
            try {
                extra.put("pull_id", this.pullId);
                extra.put("request_id", LocalPushConfig.getRequestId(pushBody));
                extra.put("ab_version", PullSupportImpl.getInstance().getPullSettingsService().getAbVersion());
                PullLog.i(this.logTag, "showLocalPushInternalNow in " + this.configuration.getProcessName() + " process , pushBodyJsonObject is " + pushBody.toString());
                LocalPushConfig.setEventExtraLocalPush(pushBody, extra);
                // Any exception from building the extra or from showPush is swallowed, so the
                // chain below still continues.
                PushServiceManager.get().getPushExternalService().showPush(pushBody, 2, null);
            } catch (Throwable ignored) {
            }
        }
        // tryShow wrote these links with setNextPush and stored the next body in pendingPushes
        // under its push id. A missing entry ends the chain. A found one goes back through 10068
        // and tryShowPush, so its own background rule applies after the delay.
        long nextPushId = LocalPushConfig.getNextPushShowId(pushBody);
        long nextPushDelay = LocalPushConfig.getNextPushShowInterval(pushBody);
        JSONObject nextPushBody = this.pendingPushes.get(nextPushId);
        if (nextPushBody == null) {
            return;
        }
        Message message = this.handler.obtainMessage(10068, nextPushBody);
        PullLog.i(this.logTag, "show local push in " + this.configuration.getProcessName() + " process after " + nextPushDelay + " mill for " + nextPushBody.toString());
        this.handler.sendMessageDelayed(message, nextPushDelay);
    }

    /**
     * Runs on the pull thread from 10065: it sets up the background state and the lifecycle
     * observer, stamps pullId, makes the first request and reports a start event.
     */
    private void startPullInternal() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("startPullInternal", "()V", this, new Object[0]) != null) {
            return;
        }
        // Only the "push" process reads real lifecycle state. Elsewhere the app counts as
        // background with backgroundStartTime 0, so the elapsed time equals uptime. For example,
        // 3,600,000 ms of uptime already exceeds a 30 s wait, so the item shows at once.
        if (TextUtils.equals(this.configuration.getProcessName(), "push")) {
            this.inBackground = ActivityLifecycleObserver.getInstance().isInBackGround();
            this.backgroundStartTime = ActivityLifecycleObserver.getInstance().getBackGroundTime();
        } else {
            this.inBackground = true;
        }
        PullLog.i(this.logTag, "start for " + this.configuration.getProcessName() + " process, register observer to ActivityLifecycleObserver , mIsInBackGround:" + this.inBackground + " mBackGroundTime:" + this.backgroundStartTime);
        ActivityLifecycleObserver.getInstance().addObserver(new Observer() {
            private static volatile IFixer __fixer_ly06__;

            // Receives the in-background flag as a Boolean; unboxing fails if data is null or not
            // a Boolean.
            @Override
            public void update(Observable observable, Object data) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("update", "(Ljava/util/Observable;Ljava/lang/Object;)V", this, new Object[]{observable, data}) != null) {
                    return;
                }
                boolean isInBackGround = (Boolean) data;
                PullLog.i(PullServiceImpl.this.logTag, "app ground status changed , isInBackGround is " + isInBackGround);
                // A move to background stamps the uptime and posts 10069 to flush the pending
                // lists. A move to foreground resets the start to 0. A repeat of the same state
                // leaves the start untouched.
                if (!PullServiceImpl.this.inBackground && isInBackGround) {
                    PullLog.i(PullServiceImpl.this.logTag, "app from foreground to background");
                    PullServiceImpl.this.backgroundStartTime = SystemClock.uptimeMillis();
                    // Set before 10069 goes to the pull thread, which reads it to show the cache
                    PullServiceImpl.this.inBackground = true;
                    PullServiceImpl.this.handler.sendEmptyMessage(10069);
                } else if (PullServiceImpl.this.inBackground && !isInBackGround) {
                    PullLog.i(PullServiceImpl.this.logTag, "app from background to foreground");
                    PullServiceImpl.this.backgroundStartTime = 0L;
                }
                // Applied for every update, including the case where nothing changed.
                PullServiceImpl.this.inBackground = isInBackGround;
            }
        });
        PullLog.i(this.logTag, "start for " + this.configuration.getProcessName() + " process, try lock success, start pull");
        // Taken before the first request, so the request and start events already carry this id.
        this.pullId = System.currentTimeMillis();
        CommonConfiguration commonConfiguration = PushServiceManager2.getInstance().getConfigService().getConfiguration();
        if (this.configuration.getSceneId() == 2) {
            PushServiceManager.get().getPushExternalService().createDefaultChannel(commonConfiguration.context);
        }
        // Debug mode forces only this first request past the scheduler; later 10066 requests pass
        // false.
        boolean isDebugMode = commonConfiguration.debugMode;
        if (isDebugMode) {
            PullLog.i(this.logTag, "start for " + this.configuration.getProcessName() + " process, request compose with forceRequest because isDebugMode is true");
        }
        // When no request was sent, the verdict's timestamp was never set here, so the start event
        // gets whatever value it already held.
        PullCheckResult result = requestPullInternal(isDebugMode);
        PullSupportImpl.getInstance().getPullEventService().onPullStartEvent(this.pullId, result.getTimestamp(), this.configuration.getSceneId(), ValueConverter.fromBoolToInt(result.isSuccess()), result.getMessage(), ValueConverter.fromBoolToInt(this.configuration.isActive()));
    }

    /**
     * Flushes both pending lists on the pull thread after a move to background. Each list is
     * copied and cleared under its lock, then each item is retried outside the lock. If the app is
     * back in foreground, the retries can add items to the same lists without clashing with the
     * iteration.
     */
    private void onAppFromForeGroundToBackGround() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onAppFromForeGroundToBackGround", "()V", this, new Object[0]) != null) {
            return;
        }
        prepare();
        Object[] redBadges;
        synchronized (this.pendingRedBadges) {
            redBadges = this.pendingRedBadges.toArray();
            this.pendingRedBadges.clear();
        }
        for (Object redBadge : redBadges) {
            tryShowRedBadge((RedBadgeRule) redBadge);
        }
        Object[] pushBodies;
        synchronized (this.pendingPushBodies) {
            pushBodies = this.pendingPushBodies.toArray();
            this.pendingPushBodies.clear();
        }
        for (Object pushBody : pushBodies) {
            tryShowPush((JSONObject) pushBody);
        }
    }

    /**
     * Acts only in the push or smp process, at most once, and takes the file lock there. In the
     * push process with the lock and a non-empty did, it builds an active configuration and
     * starts. In smp it only takes the lock, leaving start to a later caller.
     */
    @Override
    public void initOnApplication() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("initOnApplication", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            CommonConfiguration commonConfiguration = PushServiceManager2.getInstance().getConfigService().getConfiguration();
            String processName = MessageUtils.getCurProcessName(commonConfiguration.context);
            boolean isPushProcess = MessageUtils.isPushProcess(commonConfiguration.context);
            boolean isSmpProcess = MessageUtils.isSmpProcess(commonConfiguration.context);
            if (!isPushProcess && !isSmpProcess) {
                PullLog.i(this.logTag, "init for " + processName + " process, not push or smp , do nothing");
                return;
            }
            PullLog.i(this.logTag, "initOnApplication on " + processName + " process");
            // Kept for start, which refuses to run the pull loop without it.
            this.lockAcquired = FileLockHelper.getInstance().tryLock(commonConfiguration.context);
            if (this.lockAcquired) {
                PullLog.i(this.logTag, "lock success on " + processName + " process");
                if (MessageUtils.isPushProcess(PushServiceManager2.getInstance().getConfigService().getConfiguration().context)) {
                    PullLog.i(this.logTag, "start: process name is push");
                    String did = PushSetting.getInstance().getDid();
                    if (!TextUtils.isEmpty(did)) {
                        // The configuration is built from "push", 1 and the did, then marked
                        // active so the first request needs no did refresh.
                        PullConfiguration pushConfiguration = new PullConfiguration("push", 1, did);
                        pushConfiguration.setIsActive(true);
                        start(pushConfiguration);
                    }
                }
            } else {
                PullLog.i(this.logTag, "lock failed on " + processName + " process");
            }
        }
    }

    /**
     * Runs its body once. In the smp process it calls initOnApplication first so the lock is tried
     * before lockAcquired is checked. Without the lock it only records scene id v2. With it, it
     * applies the compose settings and, when isUseNewApi is true, sets up state and the thread and
     * posts 10065.
     */
    @Override
    public void start(PullConfiguration pullConfiguration) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("start", "(Lcom/bytedance/android/service/manager/pull/PullConfiguration;)V", this, new Object[]{pullConfiguration}) != null) {
            return;
        }
        if (this.started.compareAndSet(false, true)) {
            if (MessageUtils.isSmpProcess(PushServiceManager2.getInstance().getConfigService().getConfiguration().context)) {
                initOnApplication();
            }
            if (!this.lockAcquired) {
                PullLog.e(this.logTag, "start for " + pullConfiguration.getProcessName() + " process, LockEd failed, do nothing");
                PullSupportImpl.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
                return;
            }
            PullSupportImpl.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
            PullLog.i(this.logTag, "LockEdSuccess in " + pullConfiguration.getProcessName() + " process, try start");
            PullSupportImpl.getInstance().getPullSettingsService().updateSettings(pullConfiguration.getSettingsFromCompose());
            if (PullSupportImpl.getInstance().getPullSettingsService().isUseNewApi()) {
                // configuration and pendingPushes are set before 10065 is posted, since
                // startPullInternal and tryShow read them on the pull thread.
                this.configuration = pullConfiguration;
                this.pendingPushes = new HashMap();
                this.pullThread = new HandlerThread("pullThread");
                this.pullThread.start();
                this.handler = new WeakHandler(this.pullThread.getLooper(), this);
                this.handler.sendEmptyMessage(10065);
                return;
            }
            PullLog.i(this.logTag, "start for " + pullConfiguration.getProcessName() + " process, isUseNewApi is false, do nothing");
        } else {
            PullLog.i(this.logTag, "start for " + pullConfiguration.getProcessName() + " process, has started , do nothing");
        }
    }

    public void tryShow(LocalPushConfig pullBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryShow", "(Lcom/ss/android/pull/model/LocalPushConfig;)V", this, new Object[]{pullBody}) != null) {
            return;
        }
        // A null badge is handled inside tryShowRedBadge, which only logs.
        tryShowRedBadge(pullBody.redBadge);
        // The red badge above is handled without any signature check. The push list needs either
        // the server's debugMode (skip verify) in debug mode or a valid signature over pushStr.
        if ((pullBody.debugMode && PushServiceManager2.getInstance().getConfigService().getConfiguration().debugMode) || (!TextUtils.isEmpty(pullBody.pushStr) && verifySign(pullBody.pushStr, pullBody.pushSign))) {
            List pushList = pullBody.contentList;
            PullLog.i(this.logTag, "verifySign success , start parse push data , push count is  " + pushList.size());
            // An empty list ends here without touching the handler.
            if (pushList.size() <= 0) {
                return;
            }
            // Chain each push to the next one; only the first is shown right away
            int index = 0;
            // For pushes A, B and C with showIntervalInSecond 10, A links to B and B links to C,
            // each with 10,000 ms. B and C are stored in pendingPushes under their push ids, and
            // only A is posted now. showLocalPushInternalNow later reads each link back with
            // getNextPushShowId.
            while (index < pushList.size() - 1) {
                JSONObject pushBody = (JSONObject) pushList.get(index);
                index++;
                JSONObject nextPushBody = (JSONObject) pushList.get(index);
                LocalPushConfig.setNextPush(pushBody, nextPushBody, pullBody.showIntervalInSecond * 1000);
                this.pendingPushes.put(LocalPushConfig.getPushId(nextPushBody), nextPushBody);
            }
            JSONObject firstPushBody = (JSONObject) pushList.get(0);
            // Even the first push goes through 10068 and tryShowPush, so it obeys background rules
            // and runs on the pull thread when tryShow is called from the request callback.
            Message message = this.handler.obtainMessage(10068, firstPushBody);
            this.handler.sendMessage(message);
        } else {
            // Reached both when pushStr is empty and when verifySign returns false.
            PullLog.e(this.logTag, "discard cur push body because pullBody.pushStr is empty");
        }
    }

    /**
     * Decides when a badge shows based on showIntervalAfterBackgroundInSecond. -1 shows now in any
     * state, and other values of zero or below also show now. A positive value parks the badge in
     * foreground; in background it waits out the rest of the interval via 10067, which reruns this
     * method.
     */
    public void tryShowRedBadge(RedBadgeRule redBadgeBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryShowRedBadge", "(Lcom/ss/android/pull/model/RedBadgeRule;)V", this, new Object[]{redBadgeBody}) != null) {
            return;
        }
        if (redBadgeBody == null) {
            PullLog.i(this.logTag, "redBadge will not be show in " + this.configuration.getProcessName() + " process because redBadgeBody is null");
            return;
        }
        PullLog.i(this.logTag, "try tryShowRedBadge in " + this.configuration.getProcessName() + " process ,redBadgeBody.allowReuse is  " + redBadgeBody.allowReuse);
        // Caching happens on every pass, including reruns from 10067 and the onError reuse path.
        if (redBadgeBody.allowReuse == 1) {
            PullSupportImpl.getInstance().getPullSettingsService().saveRedBadgeBodyToCache(redBadgeBody);
        }
        String reason;
        if (redBadgeBody.showIntervalAfterBackgroundInSecond == -1L) {
            reason = " process because cur redBadge allow tryShow on foreground";
        } else {
            long showIntervalAfterBackgroundInMill = redBadgeBody.showIntervalAfterBackgroundInSecond * 1000L;
            if (showIntervalAfterBackgroundInMill > 0L) {
                if (!this.inBackground) {
                    PullLog.i(this.logTag, "redBadge  not tryShow in " + this.configuration.getProcessName() + " process because cur redBadge need tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    synchronized (this.pendingRedBadges) {
                        this.pendingRedBadges.add(redBadgeBody);
                        return;
                    }
                }
                // For a 60 s interval with 20 s already spent in background, the delay below is
                // 40,000 ms. If the app returns to foreground before 10067 fires, the rerun parks
                // the badge instead.
                long curBackGroundInterval = SystemClock.uptimeMillis() - this.backgroundStartTime;
                if (curBackGroundInterval < showIntervalAfterBackgroundInMill) {
                    Message message = this.handler.obtainMessage(10067, redBadgeBody);
                    long delay = showIntervalAfterBackgroundInMill - curBackGroundInterval;
                    PullLog.i(this.logTag, "redBadge  will tryShow in " + this.configuration.getProcessName() + " process after  " + delay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                    this.handler.sendMessageDelayed(message, delay);
                    return;
                }
                reason = " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill";
            } else {
                reason = " process because app is in background and showIntervalAfterBackgroundInMill <= 0";
            }
        }
        PullLog.i(this.logTag, "redBadge tryShow in " + this.configuration.getProcessName() + reason);
        showRedBadgeInternalNow(redBadgeBody);
    }

    /**
     * Same timing rules as tryShowRedBadge, except the check is >= 0. An interval of 0 is parked
     * in foreground but shows at once in background, while -1 and other negatives show now. With
     * 30 s and 10 s elapsed, 10068 is posted after 20,000 ms.
     */
    public void tryShowPush(JSONObject pushBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryShowPush", "(Lorg/json/JSONObject;)V", this, new Object[]{pushBody}) != null) {
            return;
        }
        PullLog.i(this.logTag, "try showLocalPush in " + this.configuration.getProcessName() + " process ,pushBodyJsonObject is  " + pushBody.toString());
        int showIntervalAfterBackground = LocalPushConfig.getShowIntervalAfterBackgroundInSecondForLocalPush(pushBody);
        if (showIntervalAfterBackground == -1) {
            PullLog.i(this.logTag, "localPush tryShow in " + this.configuration.getProcessName() + " process because cur localPush allow tryShow on foreground");
        } else {
            // The product is taken in int before being widened to long.
            long showIntervalAfterBackgroundInMill = showIntervalAfterBackground * 1000;
            PullLog.i(this.logTag, "localPush tryShow in " + this.configuration.getProcessName() + " process, showIntervalAfterBackgroundInMill is " + showIntervalAfterBackgroundInMill + " mill , mIsInBackGround is " + this.inBackground);
            if (showIntervalAfterBackgroundInMill >= 0L) {
                if (!this.inBackground) {
                    PullLog.i(this.logTag, "localPush  not tryShow in " + this.configuration.getProcessName() + " process because cur localPush need tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    synchronized (this.pendingPushBodies) {
                        this.pendingPushBodies.add(pushBody);
                        return;
                    }
                }
                long curBackGroundInterval = SystemClock.uptimeMillis() - this.backgroundStartTime;
                if (curBackGroundInterval < showIntervalAfterBackgroundInMill) {
                    long delay = showIntervalAfterBackgroundInMill - curBackGroundInterval;
                    PullLog.i(this.logTag, "localPush  will tryShow in " + this.configuration.getProcessName() + " process after  " + delay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                    Message message = this.handler.obtainMessage(10068, pushBody);
                    this.handler.sendMessageDelayed(message, delay);
                    return;
                }
                PullLog.i(this.logTag, "localPush tryShow in " + this.configuration.getProcessName() + " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill");
            }
        }
        showLocalPushInternalNow(pushBody);
    }

    /**
     * Returns the alliance service's verdict on the content and signature, logging both either
     * way.
     */
    public boolean verifySign(String contentData, String signature) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("verifySign", "(Ljava/lang/String;Ljava/lang/String;)Z", this, new Object[]{contentData, signature});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        boolean verifySign = PushServiceManager.get().getIAllianceService().verifySign(contentData, signature);
        if (!verifySign) {
            PullLog.e(this.logTag, "verifySign failed,contentData is " + contentData + " originPushStr is  signature is " + signature);
        } else {
            PullLog.i(this.logTag, "verifySign success,contentData is " + contentData + " originPushStr is  signature is " + signature);
        }
        return verifySign;
    }

    /**
     * Returns null until start has taken its new-API path.
     */
    @Override
    public PullConfiguration getPullConfiguration() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullConfiguration", "()Lcom/bytedance/android/service/manager/pull/PullConfiguration;", this, new Object[0]);
            if (fix != null) {
                return (PullConfiguration) fix.value;
            }
        }
        return this.configuration;
    }

    /**
     * Returns 0 until startPullInternal has run.
     */
    @Override
    public long getPullId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullId", "()J", this, new Object[0]);
            if (fix != null) {
                return (Long) fix.value;
            }
        }
        return this.pullId;
    }

    // 10065 start, 10066 request, 10067 red badge, 10068 local push, 10069 app went to background
    @Override
    public void handleMsg(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) != null) {
            return;
        }
        // Codes outside 10065 to 10069 fall through and are ignored.
        if (message.what == 10065) {
            startPullInternal();
        } else if (message.what == 10066) {
            // Periodic requests are never forced, so the scheduler's verdict decides each one.
            requestPullInternal(false);
        } else if (message.what == 10067) {
            tryShowRedBadge((RedBadgeRule) message.obj);
        } else if (message.what == 10068) {
            tryShowPush((JSONObject) message.obj);
        } else if (message.what == 10069) {
            onAppFromForeGroundToBackGround();
        }
    }
}
