package com.alvabex.ad.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The popup's animated dismiss: the window stays while the exit animation plays, and goes when it
 * ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLitePageRulesTest {

    @Test
    public void dismissRemovesTheWindowWhenTheExitAnimationEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout parent = new ConstraintLayout(activity);
        Guideline top = new Guideline(activity);
        Guideline bottom = new Guideline(activity);
        parent.addView(top, new ConstraintLayout.LayoutParams(0, 0));
        parent.addView(bottom, new ConstraintLayout.LayoutParams(0, 0));
        AppLitePage page = new AppLitePage();
        page.activity = activity;
        page.contentLayout = new ConstraintLayout(activity);
        page.exitDuration = 300;
        parent.addView(page.contentLayout);
        page.setContentView(parent);
        ReflectionHelpers.setField(page, "topGuideline", top);
        ReflectionHelpers.setField(page, "bottomGuideline", bottom);
        page.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        page.dismiss();
        assertTrue(page.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.isShowing());
    }
}
