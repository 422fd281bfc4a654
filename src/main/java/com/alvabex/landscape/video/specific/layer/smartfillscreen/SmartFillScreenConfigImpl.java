/*
 * Answers the smart fill-screen questions for the landscape video layer by reading flags from the
 * smart fill-screen settings of the LandscapeSettings singleton. Each query first consults the
 * static IFixer hook. Only when no hook is set, or the hook returns a null FixerResult, does the
 * query fall back to the settings, so a set hook can override any answer.
 */
package com.alvabex.landscape.video.specific.layer.smartfillscreen;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.appsetting.config2.SmartFillScreenMode;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SmartFillScreenConfigImpl implements SmartFillScreenConfig {
    /**
     * Every method reads this once into a local, so the null check and the call see the same hook
     * even if another thread replaces it. Being volatile makes a newly set hook visible to all
     * threads.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public boolean isEnableSmartFillScreen() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // A non-null hook result is unboxed from its value. Otherwise the answer comes from the
        // enable flag of the smart fill-screen setting.
        return !(iFixer == null || (result = iFixer.fix("isEnableSmartFillScreen", "()Z", this, new Object[0])) == null) ? (Boolean) result.value : LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getSmartFillScreenEnable().enable();
    }

    @Override
    public boolean isOptimizeBlackSide() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return !(iFixer == null || (result = iFixer.fix("isOptimizeBlackSide", "()Z", this, new Object[0])) == null) ? (Boolean) result.value : LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getOptimizeBlackSideEnable().enable();
    }

    @Override
    public boolean isOptimizeNormalFillScreen() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return !(iFixer == null || (result = iFixer.fix("isOptimizeNormalFillScreen", "()Z", this, new Object[0])) == null) ? (Boolean) result.value : LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getOptimizeNormalFillScreenEnable().enable();
    }

    @Override
    public boolean isFillScreenByDefault() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Both conditions must hold: the raw value of the enable setting must equal the numeric
        // value of SMART_FILL_SCREEN_DEFAULT_OPEN, and the separate fill-screen-by-default flag
        // must be enabled. Any other raw mode gives false without reading the second flag.
        return !(iFixer == null || (result = iFixer.fix("isFillScreenByDefault", "()Z", this, new Object[0])) == null) ? (Boolean) result.value : ((Number) LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getSmartFillScreenEnable().get()).intValue() == SmartFillScreenMode.SMART_FILL_SCREEN_DEFAULT_OPEN.getValue() && LandscapeSettings.Companion.getInstance().getSmartFillScreenSettings().getFillScreenByDefaultEnable().enable();
    }

    @Override
    public boolean isEnableToastHint() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // There is no settings lookup here, so without a hook result the answer is always false.
        return (iFixer == null || (result = iFixer.fix("isEnableToastHint", "()Z", this, new Object[0])) == null) ? false : (Boolean) result.value;
    }
}
