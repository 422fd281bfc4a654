package com.ss.alive.monitor.service;

import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorEventService;
import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorService;

/** The keep-alive monitor's services. */
public interface MonitorServiceProvider {
    IAssociationStartMonitorService getAssociationStartMonitorService();

    IAssociationStartMonitorEventService getAssociationStartMonitorEventService();
}
