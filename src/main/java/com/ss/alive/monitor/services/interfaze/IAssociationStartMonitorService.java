package com.ss.alive.monitor.services.interfaze;

/** Watches for the app's components being started while the user is not using the app. */
public interface IAssociationStartMonitorService {
    void start();
}
