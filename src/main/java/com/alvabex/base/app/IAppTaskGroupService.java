/*
 * Service contract with a single method that takes the Application.
 */
package com.alvabex.base.app;

import android.app.Application;

public interface IAppTaskGroupService {
    void startUpExperiment(Application application);
}
