/*
 * Play-tips layer that, on construction, adds a play-next tip item to the list of supported items
 * it inherits.
 */
package com.alvabex.landscape.video.specific.layer.lvideo;

import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer;
import com.alvabex.landscape.video.specific.layer.base.tip.item.PlayNextTipItem;

public final class LongVideoTipLayer extends PlayTipsLayer {
    public LongVideoTipLayer() {
        getSupportItems().add(new PlayNextTipItem());
    }
}
