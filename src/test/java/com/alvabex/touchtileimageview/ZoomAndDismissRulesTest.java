package com.alvabex.touchtileimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.dismiss.AlphaDismissRule;
import com.alvabex.touchtileimageview.matrix.BaseMatrixCalculator;
import com.alvabex.touchtileimageview.utils.MatrixScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The zoom steps of a double tap and the pinch-to-close rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomAndDismissRulesTest {

    @Test
    public void doubleTapGoesFromFitWidthToFillAndBack() {
        BaseMatrixCalculator calculator = new BaseMatrixCalculator();
        // A wide image in a tall view: fitting the width is scale 1, filling the height scale 4.
        calculator.updateConfiguration(new RectF(0, 0, 1000, 500), new RectF(0, 0, 1000, 2000));
        Matrix rest = calculator.getDefaultMatrix(ImageRotateDegrees.ZERO);
        assertEquals(1f, MatrixScale.getScale(rest), 0.001f);

        Matrix zoomed = calculator.getNextMatrix(rest, ImageRotateDegrees.ZERO);
        assertEquals(4f, MatrixScale.getScale(zoomed), 0.001f);
        Matrix back = calculator.getNextMatrix(zoomed, ImageRotateDegrees.ZERO);
        assertEquals(1f, MatrixScale.getScale(back), 0.001f);
    }

    @Test
    public void pinchingBelowFourFifthsClosesAndFadesOutAtHalf() {
        Matrix initial = new Matrix();
        initial.setScale(2f, 2f);
        AlphaDismissRule rule = new AlphaDismissRule(initial);
        RectF any = new RectF(0, 0, 100, 100);

        assertEquals(1f, rule.getAlphaValue(2f, 0f, any, any, 0f), 0.001f);
        assertEquals(0f, rule.getAlphaValue(1f, 0f, any, any, 0f), 0.001f);
        assertFalse(rule.canExit(PullDownToDismissStyle.TransitionAndScale, 1.7f, any, any, 0f));
        assertTrue(rule.canExit(PullDownToDismissStyle.TransitionAndScale, 1.6f, any, any, 0f));
    }
}
