/*
 * Provides one process-wide access point to the four pull services. getInstance lazily creates the
 * PullSupportImpl singleton, and each getter lazily creates its service on first call and caches
 * it in a static volatile field. The getters take a lock on this around a second null check. The
 * settings getter builds a PullRequestController from PushServiceManager2's configuration context,
 * so that configuration must be available before its first call. Each method asks __fixer_ly06__
 * first and returns the fix value when it is non-null, in which case the cache is neither read nor
 * filled.
 */
package com.ss.android.pull.support;

import com.bytedance.common.pipeline.PushServiceManager2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pull.request.PullEventServiceImpl;
import com.ss.android.pull.request.PullRequestController;
import com.ss.android.pull.request.PullRequestServiceImpl;
import com.ss.android.pull.request.PullServiceImpl;
import com.ss.android.pull.support.service.PullEventService;
import com.ss.android.pull.support.service.PullRequestService;
import com.ss.android.pull.support.service.PullScheduler;
import com.ss.android.pull.support.service.PullService;

public class PullSupportImpl implements PullSupport {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set only inside getInstance; the private constructor keeps other classes from creating more
     * instances.
     */
    private static PullSupport instance;

    /**
     * These are static volatile, so a service published by one thread is seen by others on the
     * unlocked first check.
     */
    private static volatile PullService pullService;
    private static volatile PullRequestService pullRequestService;
    private static volatile PullScheduler pullSettingsService;
    private static volatile PullEventService pullEventService;

    private PullSupportImpl() {
    }

    public static PullSupport getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // getInstance is static, so fix gets null as its receiver instead of this.
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/ss/android/pull/support/IPullSupport;", null, new Object[0]);
            if (fix != null) {
                return (PullSupport) fix.value;
            }
        }
        // The first check avoids locking once the instance exists. The check repeated inside the
        // class lock means two threads racing past the first one create only one instance.
        if (instance == null) {
            synchronized (PullSupportImpl.class) {
                if (instance == null) {
                    instance = new PullSupportImpl();
                }
            }
        }
        return instance;
    }

    @Override // com.ss.android.pull.support.PullSupport
    public PullService getPullService() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullService", "()Lcom/ss/android/pull/support/service/IPullService;", this, new Object[0]);
            if (fix != null) {
                return (PullService) fix.value;
            }
        }
        if (pullService == null) {
            // The lock is on the singleton, with a second null check, so two threads that both saw
            // null construct the service only once.
            synchronized (this) {
                if (pullService == null) {
                    pullService = new PullServiceImpl();
                }
            }
        }
        return pullService;
    }

    @Override // com.ss.android.pull.support.PullSupport
    public PullRequestService getPullRequestService() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullRequestService", "()Lcom/ss/android/pull/support/service/IPullRequestService;", this, new Object[0]);
            if (fix != null) {
                return (PullRequestService) fix.value;
            }
        }
        if (pullRequestService == null) {
            synchronized (this) {
                if (pullRequestService == null) {
                    pullRequestService = new PullRequestServiceImpl();
                }
            }
        }
        return pullRequestService;
    }

    @Override // com.ss.android.pull.support.PullSupport
    public PullScheduler getPullSettingsService() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullSettingsService", "()Lcom/ss/android/pull/support/service/IPullSettingsService;", this, new Object[0]);
            if (fix != null) {
                return (PullScheduler) fix.value;
            }
        }
        if (pullSettingsService == null) {
            synchronized (this) {
                if (pullSettingsService == null) {
                    // The context is read only on this first creation, and later calls return the
                    // same controller.
                    pullSettingsService = new PullRequestController(PushServiceManager2.getInstance().getConfigService().getConfiguration().context);
                }
            }
        }
        return pullSettingsService;
    }

    @Override // com.ss.android.pull.support.PullSupport
    public PullEventService getPullEventService() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullEventService", "()Lcom/ss/android/pull/support/service/IPullEventService;", this, new Object[0]);
            if (fix != null) {
                return (PullEventService) fix.value;
            }
        }
        if (pullEventService == null) {
            synchronized (this) {
                if (pullEventService == null) {
                    // As with the other getters, a fix result returned above is never stored, so
                    // the cached event service stays unset until this branch runs.
                    pullEventService = new PullEventServiceImpl();
                }
            }
        }
        return pullEventService;
    }
}
