package com.alvabex.commonui.view.categorytabstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new tab text drawable takes a size and a text, measures them as its intrinsic size, and keeps
 * a single colour for every state.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTextDrawableRulesTest {
    @Test
    public void newDrawableMeasuresItsTextAndIsNotStateful() {
        CategoryTabTextDrawable drawable = new CategoryTabTextDrawable(RuntimeEnvironment.getApplication());
        assertEquals(-1, drawable.getIntrinsicWidth());

        drawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f);
        drawable.setText("Videos");

        assertTrue(drawable.getIntrinsicWidth() > 0);
        assertTrue(drawable.getIntrinsicHeight() > 0);
        assertFalse(drawable.isStateful());
    }
}
