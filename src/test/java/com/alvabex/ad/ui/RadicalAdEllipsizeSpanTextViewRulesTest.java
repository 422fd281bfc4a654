package com.alvabex.ad.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ad title that folds into two lines with its icon: a view bound again shows the new title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadicalAdEllipsizeSpanTextViewRulesTest {

    @Test
    public void aSecondTitleIsShownNotTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadicalAdEllipsizeSpanTextView view = new RadicalAdEllipsizeSpanTextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText("first ad title that runs over many lines of this narrow view, on and on and on to the end");
        measure(view);

        view.setText("second ad title that runs over many lines of this narrow view, on and on and on to the end");
        measure(view);
        assertTrue(view.getText().toString(), view.getText().toString().startsWith("second"));
    }

    private static void measure(View view) {
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
