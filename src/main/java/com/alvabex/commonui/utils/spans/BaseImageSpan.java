/*
 * Image span holding either a caller-made drawable or a drawable resource loaded through the
 * caller's application context.
 */
package com.alvabex.commonui.utils.spans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class BaseImageSpan extends ImageSpan {
    public BaseImageSpan(Context context, int resourceId) {
        super(context.getApplicationContext(), resourceId);
    }

    public BaseImageSpan(Drawable drawable) {
        super(drawable);
    }
}
