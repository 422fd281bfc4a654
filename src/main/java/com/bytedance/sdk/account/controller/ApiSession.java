/*
 * Keeps one controller per session so a later cancel can reach it; cancelApi acts only after
 * attachController has stored a non-null controller.
 */
package com.bytedance.sdk.account.controller;

import com.bytedance.sdk.account.api.pool.ApiController;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class ApiSession {
    // 热修复入口：fix 返回非空时跳过原有逻辑
    private static volatile IFixer __fixer_ly06__;

    protected ApiController controller;

    protected void attachController(ApiController controller) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("attachController", "(Lcom/bytedance/sdk/account/api/pool/IApiController;)V",
                this, new Object[]{controller}) != null) {
            return;
        }
        // Replaces any earlier controller, so only the most recently attached one is cancelled.
        this.controller = controller;
    }

    protected void cancelApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("cancelApi", "()V", this, new Object[0]) != null) {
            return;
        }
        // With no controller attached, or after attaching null, cancelling does nothing.
        if (controller != null) {
            controller.cancel();
        }
    }

}
