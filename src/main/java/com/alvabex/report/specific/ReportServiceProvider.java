/*
 * Supplies the report service: createService returns whatever an optional static IFixer hook
 * produces when that hook gives a result, and otherwise a new ReportServiceImpl.
 */
package com.alvabex.report.specific;

import android.app.Application;

import com.alvabex.report.protocol.IXGReportService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ReportServiceProvider implements ServiceFactory {

    @Override
    public IXGReportService createService(Application application) {
        // The volatile field is read once into a local, so the null check and the call below use
        // the same hook even if the field changes meanwhile.
        IFixer fixer = fixerOverride;
        if (fixer != null) {
            FixerResult fix = fixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/report/protocol/IXGReportService;", this, new Object[]{application});
            if (fix != null) {
                return (IXGReportService) fix.value;
            }
        }
        return new ReportServiceImpl();
    }
    private static volatile IFixer fixerOverride;
}
