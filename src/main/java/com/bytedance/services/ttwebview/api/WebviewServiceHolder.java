/*
 * Holds one process-wide WebviewService in a static volatile field, set through the INSTANCE
 * singleton; when the fixer hook is set and returns a non-null result, setService skips its own
 * assignment.
 */
package com.bytedance.services.ttwebview.api;

import com.veldavia.builddependencies.fixer.IFixer;

public final class WebviewServiceHolder {
    private static volatile IFixer __fixer_ly06__;

    public static final WebviewServiceHolder INSTANCE = new WebviewServiceHolder();

    private static volatile WebviewService service;

    private WebviewServiceHolder() {
    }

    public final void setService(WebviewService service) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setService", "(Lcom/bytedance/services/ttwebview/api/TTWebviewService;)V", this, new Object[]{service}) != null) {
            return;
        }
        WebviewServiceHolder.service = service;
    }

}
