package com.alvabex.feature.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alvabex.commonui.view.SSSeekBar;

/** The watch-progress bar of a history row: a position out of a duration, shown in percent. */
public class SSSeekBarForToutiao extends SSSeekBar {

    public SSSeekBarForToutiao(Context context) {
        super(context);
    }

    public SSSeekBarForToutiao(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSSeekBarForToutiao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int position, long duration) {
        setProgress(duration > 0 ? position * 100f / duration : 0f);
    }

    public void updateProgress(int position, long duration) {
        setProgress(position, duration);
    }
}
