package com.ss.android.pull.support;

import com.ss.android.pull.support.service.PullEventService;
import com.ss.android.pull.support.service.PullRequestService;
import com.ss.android.pull.support.service.PullScheduler;
import com.ss.android.pull.support.service.PullService;

/**
 * The pull module's services, one of each per process.
 */
public interface PullSupport {
    PullService getPullService();

    PullRequestService getPullRequestService();

    PullScheduler getPullSettingsService();

    PullEventService getPullEventService();
}
