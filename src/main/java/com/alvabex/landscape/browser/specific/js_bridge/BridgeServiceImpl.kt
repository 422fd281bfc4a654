/*
 * Supplies the JS bridge SDK with its eager and lazy configuration and runs its one-time setup.
 * Each method first offers the call to the companion's __fixer_ly06__ object. When that object is
 * set and returns a non-null result, the method uses that result instead of running its own body.
 * initBridgeSDK guards its registration steps with the volatile isInit flag, so calls after setup
 * has begun return early.
 */
package com.alvabex.landscape.browser.specific.js_bridge

import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeLazyConfig
import com.bytedance.sdk.bridge.IBridgeAuthenticator
import com.bytedance.sdk.bridge.api.BridgeService
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthenticator
import com.bytedance.sdk.bridge.js.auth.i
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.gecko.GeckoConstant
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.applog.TeaAgent

class BridgeServiceImpl : BridgeService {
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Set before any registration step runs, so a repeated or re-entrant call returns early;
     * volatile makes the write visible to other threads.
     */
    @Volatile
    private var isInit = false

    override fun initBridgeConfig(): BridgeConfig {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("initBridgeConfig", "()Lcom/bytedance/sdk/bridge/BridgeConfig;", this, arrayOf<Any>())
            if (fixValue != null) {
                return fixValue.value as BridgeConfig
            }
        }
        // Debug is turned on here for every build, while the lazy config picks its key from
        // SettingDebugUtils.
        return BridgeConfig.Builder().isDebug(true)
            .setIgnoreNameSpace(true)
            .isCompatiblePreLoadWebview(true)
            .safeGetUrl(true)
            .jsCallSuccessCostEnable(true)
            .setApplication(AbsApplication.getAppContext())
            .build()
    }

    override fun initBridgeLazyConfig(): BridgeLazyConfig {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix("initBridgeLazyConfig", "()Lcom/bytedance/sdk/bridge/BridgeLazyConfig;", this, arrayOf<Any>())
            if (fixValue != null) {
                return fixValue.value as BridgeLazyConfig
            }
        }
        // Debug mode selects the test key and any other mode the online key.
        val keyName = if (SettingDebugUtils.isDebugMode()) GeckoConstant.GECKO_TEST_KEY else GeckoConstant.GECKO_ONLINE_KEY
        // Feeds the builder the update version code, the server device id, the chosen key, a local
        // asset path and the version name, in that order.
        return BridgeLazyConfig.Builder().a(GlobalContext.getBuildConfig().updateVersionCode).b(TeaAgent.getServerDeviceId()).c(keyName).a(false).d("file:///android_asset/article/").a(GlobalContext.getBuildConfig().versionName).build()
    }

    override fun initBridgeSDK() {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("initBridgeSDK", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        if (isInit) {
            return
        }
        isInit = true
        // Bridges are registered before the safe checker and authenticator are installed, and
        // global bridges only after them.
        JsBridgeRegistry.INSTANCE.registerBridges()
        com.bytedance.sdk.bridge.js.a.b.a.a(true)
        com.bytedance.sdk.bridge.js.a.b.a.b().add(com.bytedance.sdk.bridge.js.auth.d.a)
        com.bytedance.sdk.bridge.js.auth.c.a.a(JsBridgeSafeChecker())
        // The result is cast unchecked to IBridgeAuthenticator<String> before JsBridgeManager
        // receives it.
        val authenticator = JSBridgeAuthenticator.a().a(i.a()) as IBridgeAuthenticator<String>
        JsBridgeManager.setJsBridgeAuthenticator(authenticator)
        JsGlobalBridgeRegistry.getInstance().registerBridge()
    }

    /**
     * A non-null fixer result ends the call; otherwise tag and msg are joined with a single space.
     */
    override fun reportErrorInfo(tag: String, msg: String) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("reportErrorInfo", "(Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf<Any>(tag, msg)) != null) {
            return
        }
        val errorInfo = "$tag $msg"
    }
}
