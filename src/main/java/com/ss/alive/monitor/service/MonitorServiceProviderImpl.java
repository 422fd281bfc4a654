/*
 * Hands out process-wide singletons of the two association-start monitor services through one
 * lazily created provider. Each getter first asks the static fixer field for a value, and
 * otherwise builds its service once with double-checked locking from the push service manager's
 * configuration context. The services are created independently on first request, so that
 * configuration must be available by then.
 */
package com.ss.alive.monitor.service;

import com.bytedance.common.pipeline.PushServiceManager2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.alive.monitor.services.impl.AssociationStartMonitorEventServiceImpl;
import com.ss.alive.monitor.services.impl.AssociationStartMonitorServiceImpl;
import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorEventService;
import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorService;

public class MonitorServiceProviderImpl implements MonitorServiceProvider {

    /**
     * Shared by both getters; while null, each getter goes straight to its cached service.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * volatile so that a thread reading a non-null value outside the lock also sees the fully
     * constructed service.
     */
    private static volatile IAssociationStartMonitorService associationStartMonitorService;
    private static volatile IAssociationStartMonitorEventService associationStartMonitorEventService;

    private MonitorServiceProviderImpl() {
    }

    /**
     * Defers creating the provider until getInstance first runs; class initialization guarantees
     * it is created once.
     */
    private static class SingletonHolder {
        static MonitorServiceProvider instance = new MonitorServiceProviderImpl();
    }

    public static MonitorServiceProvider getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public IAssociationStartMonitorService getAssociationStartMonitorService() {
        // Hotfix hook: an installed fixer may supply this method's result instead.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] args = new Object[0];
            FixerResult result = fixer.fix("getAssociationStartMonitorService", "()Lcom/ss/alive/monitor/services/interfaze/IAssociationStartMonitorService;", this, args);
            // A null result means the fixer declined, so normal lazy creation proceeds.
            if (result != null) {
                return (IAssociationStartMonitorService) result.value;
            }
        }

        if (associationStartMonitorService == null) {
            // Locking the single provider serializes creation; the repeated null check stops a
            // thread that waited here from building a second service.
            synchronized (this) {
                if (associationStartMonitorService == null) {
                    associationStartMonitorService = new AssociationStartMonitorServiceImpl(PushServiceManager2.getInstance().getConfigProvider().getConfiguration().context);
                }
            }
        }
        return associationStartMonitorService;
    }


    @Override
    public IAssociationStartMonitorEventService getAssociationStartMonitorEventService() {
        // Hotfix hook: an installed fixer may supply this method's result instead.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] args = new Object[0];
            FixerResult result = fixer.fix("getAssociationStartMonitorEventService", "()Lcom/ss/alive/monitor/services/interfaze/IAssociationStartMonitorEventService;", this, args);
            if (result != null) {
                return (IAssociationStartMonitorEventService) result.value;
            }
        }

        // Guards its own field, so requesting this service never creates the other one.
        if (associationStartMonitorEventService == null) {
            synchronized (this) {
                if (associationStartMonitorEventService == null) {
                    associationStartMonitorEventService = new AssociationStartMonitorEventServiceImpl(PushServiceManager2.getInstance().getConfigProvider().getConfiguration().context);
                }
            }
        }
        return associationStartMonitorEventService;
    }

}
