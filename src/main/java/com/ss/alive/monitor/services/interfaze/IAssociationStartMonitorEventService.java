package com.ss.alive.monitor.services.interfaze;

/** Reports the association starts seen so far once the user is active in the app. */
public interface IAssociationStartMonitorEventService {
    void notifyUserActive();
}
