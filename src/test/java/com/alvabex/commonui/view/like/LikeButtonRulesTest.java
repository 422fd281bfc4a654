package com.alvabex.commonui.view.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvabex.commonui.utils.ScaleUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With font compat on and a large system font, the like button grows its fixed size once by a
 * reserve for the larger icon; params read back, edited and set again keep that size.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeButtonRulesTest {
    @Test
    public void paramsSetBackAfterAMarginEditKeepTheirSize() throws Exception {
        // Nothing in the app switches font compat on yet, so the test does it
        Field compat = ScaleUtils.class.getDeclaredField("compatEnabled");
        compat.setAccessible(true);
        Object before = compat.get(null);
        compat.set(null, Boolean.TRUE);
        try {
            RuntimeEnvironment.setFontScale(1.5f);
            LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
            button.setMaxFontCompatScale(1.3f);
            button.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            int grown = button.getLayoutParams().width;
            assertTrue("grown by the reserve", grown > 100);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            params.leftMargin = 8;
            button.setLayoutParams(params);

            ViewGroup.LayoutParams after = button.getLayoutParams();
            assertEquals(grown, after.width);
            assertEquals(grown, after.height);
        } finally {
            compat.set(null, before);
        }
    }
}
