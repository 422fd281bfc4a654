package com.ss.android.pull.support.service;

import com.bytedance.android.service.manager.pull.PullConfiguration;

/**
 * The pull loop: set up with the application, started with a configuration.
 */
public interface PullService {
    void initOnApplication();

    void start(PullConfiguration configuration);

    PullConfiguration getPullConfiguration();

    long getPullId();
}
