/*
 * Tier entry for a speed choice. The constructor fixes the base type at 1 and builds the label
 * from SpeedText, while the raw speed value is kept for getSpeed. getSpeed consults this class's
 * own fixer before returning the field.
 */
package com.alvabex.landscape.video.specific.tier.speed;

import com.alvabex.feature.video.player.layer.speed.SpeedText;
import com.alvabex.landscape.video.specific.tier.item.TierItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SpeedTierItem extends TierItem {
    private static volatile IFixer __fixer_ly06__;
    private final int speed;

    public SpeedTierItem(int speed) {
        super(1, SpeedText.getSpeedText(speed));
        this.speed = speed;
    }

    public final int getSpeed() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null) {
            return this.speed;
        }
        FixerResult fix = fixer.fix("getSpeed", "()I", this, new Object[0]);
        if (fix == null) {
            return this.speed;
        }
        return ((Integer) fix.value).intValue();
    }
}
