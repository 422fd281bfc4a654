/*
 * Singleton that picks one ClipboardProvider when it is created and forwards every read, write and
 * clear to it. The choice comes from ClipboardManager2's strategy string: "directOperateStrategy"
 * selects the direct provider, while "cacheStrategy" or any other value selects the caching one.
 * The chosen name is kept for ClipboardEvents, which adds it to each event. handleAppBackground
 * expires the cache only when the caching provider is active. Because initStrategy runs once from
 * the private constructor, the strategy stays the same for the life of the process.
 */
package com.bytedance.ug.sdk.clipboard.strategy;

import android.content.ClipData;
import android.content.Context;

import com.bytedance.ug.sdk.clipboard.ClipboardManager2;
import com.bytedance.ug.sdk.clipboard.provider.ClipboardProvider;
import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class StrategyManager implements ClipboardProvider {
    private static volatile IFixer sFixer;

    /**
     * Name reported in events. Once initStrategy completes its body, it is one of the two
     * recognised names.
     */
    private String currentStrategy;
    private ClipboardProvider strategy;

    private StrategyManager() {
        initStrategy();
    }

    private static class SingletonHolder {
        static final StrategyManager INSTANCE = new StrategyManager();
    }

    public static StrategyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null strategy string would make the switch throw NullPointerException, because a switch on
     * a String calls hashCode.
     */
    private void initStrategy() {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("initStrategy", "()V", this, new Object[0]) != null) {
            return;
        }
        String cbStrategy = ClipboardManager2.getInstance().getCbStrategy();
        currentStrategy = cbStrategy;
        LogUtil.i("StrategyManager", "当前策略是：" + cbStrategy);
        switch (cbStrategy) {
            case "directOperateStrategy":
                strategy = new DirectOperateStrategyProvider();
                break;
            case "cacheStrategy":
                strategy = new CacheStrategyProvider();
                break;
            default:
                break;
        }

        // Unknown values leave strategy null and land here. For example, "foo" gives
        // CacheStrategyProvider with currentStrategy rewritten to "cacheStrategy", so events never
        // carry the unrecognised string.
        if (strategy == null) {
            strategy = new CacheStrategyProvider();
            currentStrategy = "cacheStrategy";
        }
    }

    @Override
    public ClipData getClipData(Context context, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClipDataSync", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/ClipData;", this, new Object[]{context, businessKey});
            if (fix != null) {
                return (ClipData) fix.value;
            }
        }
        return strategy.getClipData(context, businessKey);
    }

    @Override
    public void writeText(Context context, CharSequence label, CharSequence text, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("writeText", "(Landroid/content/Context;Ljava/lang/CharSequence;Ljava/lang/CharSequence;Ljava/lang/String;)V", this, new Object[]{context, label, text, businessKey}) != null) {
            return;
        }
        strategy.writeText(context, label, text, businessKey);
    }

    @Override
    public void clearClipboard(Context context, String clearTextInClipboard, String businessKey) {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("clearClipboard", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{context, clearTextInClipboard, businessKey}) != null) {
            return;
        }
        strategy.clearClipboard(context, clearTextInClipboard, businessKey);
    }


    public String getCurrentStrategy() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCurrentStrategy", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return currentStrategy;
    }

    /**
     * app切换为后台后处理剪切板策略
     */
    public void handleAppBackground() {
        IFixer iFixer = sFixer;
        if (iFixer != null && iFixer.fix("handleAppBackground", "()V", this, new Object[0]) != null) {
            return;
        }
        // The direct strategy caches nothing, so only the caching provider needs its data marked
        // expired; its next read then goes back to the clipboard.
        if (strategy instanceof CacheStrategyProvider) {
            ClipDataCacheManager.getInstance().setClipDataExpired(true);
        }
    }
}
