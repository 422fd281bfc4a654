package com.alvabex.touchtileimageview.dismiss;

import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.utils.GestureDismissPolicy;

/**
 * Pulling down: the background fades out over half the view's height of travel, and letting go
 * after an eighth of it closes the image.
 */
public class PullToDismissPolicy implements GestureDismissPolicy {
    @Override
    public float getAlphaValue(float scale, float minScale, RectF original, RectF show, float overView) {
        if (overView <= 0) {
            return 1f;
        }
        float moved = Math.max(0, show.top - original.top);
        return Math.max(0f, 1f - moved / (overView / 2f));
    }

    @Override
    public boolean canExit(PullDownToDismissStyle style, float scale, RectF original, RectF currentShow, float overViewHeight) {
        if (style == PullDownToDismissStyle.None) {
            return false;
        }
        return currentShow.top - original.top > overViewHeight / 8f;
    }
}
