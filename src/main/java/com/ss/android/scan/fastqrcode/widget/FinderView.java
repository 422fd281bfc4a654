/*
 * Abstract overlay view whose subclasses supply the framing rectangle that QRCodeView hands to
 * every decode task.
 */
package com.ss.android.scan.fastqrcode.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public abstract class FinderView extends View {
    public FinderView(Context context) {
        super(context);
    }

    public abstract Rect getFramingRect(int width);
}
