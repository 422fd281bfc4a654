/*
 * Builds the low-end downgrade service for the application. createService first offers the call to
 * the static __fixer_ly06__ hook, and if that hook returns a non-null result, its value is cast to
 * ILowEndDowngradeService and returned. Otherwise the method returns a new LowEndDowngradeImpl
 * wired with seven freshly built strategy objects.
 */
package com.alvabex.quality.specific.lowend;

import android.app.Application;

import com.alvabex.quality.protocol.lowend.ILowEndDowngradeService;
import com.alvabex.quality.specific.lowend.strategy.CpuDowngradeStrategy;
import com.alvabex.quality.specific.lowend.strategy.DeviceDowngradeStrategy;
import com.alvabex.quality.specific.lowend.strategy.GpuDowngradeStrategy;
import com.alvabex.quality.specific.lowend.strategy.MemoryDowngradeStrategy;
import com.alvabex.quality.specific.lowend.strategy.NetworkDowngradeStrategy;
import com.alvabex.quality.specific.lowend.strategy.ShutdownAPMStrategy;
import com.alvabex.quality.specific.lowend.strategy.StorageDowngradeStrategy;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LowEndServiceFactory implements ServiceFactory {

    /**
     * Static and volatile, so one hook is shared by every instance and a write from another thread
     * is seen by the next call; while it is null the built-in path runs.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public ILowEndDowngradeService createService(Application application) {
        // Read once into a local so the null check and the fix call use the same hook even if the
        // field is reassigned in between.
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        if (fixer != null && (result = fixer.fix("newService",
                "(Landroid/app/Application;)Lcom/alvabex/quality/protocol/lowend/ILowEndDowngradeService;", this,
                new Object[]{application})) != null) {
            return (ILowEndDowngradeService) result.value;
        }
        // Nothing is cached: each call builds a new implementation with new strategies, so two
        // calls yield two independent services.
        return new LowEndDowngradeImpl(
                new StorageDowngradeStrategy(),
                new MemoryDowngradeStrategy(),
                new ShutdownAPMStrategy(),
                new CpuDowngradeStrategy(),
                new GpuDowngradeStrategy(),
                new NetworkDowngradeStrategy(),
                new DeviceDowngradeStrategy()
        );
    }
}
