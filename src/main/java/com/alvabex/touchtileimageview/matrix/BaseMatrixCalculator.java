/*
 * Computes the zoom and dismiss transforms for a touch image viewer from two rectangles, the
 * second being the view bounds. updateConfiguration must run first: it builds every MatrixItem
 * field and the bounds copy, and any method reading those fields dereferences null before that.
 * getNextMatrix steps through fit-width, fill and (when larger than fit-width) center matrices in
 * ascending scale order; getMaxMatrix picks the larger of fill and center; fixFullSize rescales
 * the center and fit items against a given matrix. The fit-width matrix also serves as the
 * default, minimum, swipe target and scale-dismiss base.
 */
package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.core.util.Pair;

import com.alvabex.touchtileimageview.ImageRotateDegrees;
import com.alvabex.touchtileimageview.item.CenterMatrixItem;
import com.alvabex.touchtileimageview.item.FillMatrixItem;
import com.alvabex.touchtileimageview.item.FitWidthPolicy;
import com.alvabex.touchtileimageview.item.MatrixItem;
import com.alvabex.touchtileimageview.dismiss.AlphaDismissRule;
import com.alvabex.touchtileimageview.dismiss.PullToDismissPolicy;
import com.alvabex.touchtileimageview.utils.GestureDismissPolicy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixFactory;
import com.alvabex.touchtileimageview.utils.MatrixScale;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseMatrixCalculator implements MatrixCalculator {
    private static volatile IFixer __fixer_ly06__;
    /**
     * fixFullSize sets the matrices of centerItem and fitItem from copies of miniItem and
     * rotate90Item; nothing in this class sets the latter two, so they stay the unscaled bases.
     */
    protected MatrixItem centerItem;
    protected MatrixItem fillItem;
    protected MatrixItem fitItem;
    protected MatrixItem fitWidthItem;
    protected MatrixItem fullItem;
    protected MatrixItem maxItem;
    protected MatrixItem miniItem;
    protected MatrixItem rotate90Item;
    /**
     * A copy of the view rectangle, so later edits to the caller's RectF don't move the pivot in
     * fixFullSize or the bounds given to MatrixFactory.
     */
    protected RectF viewBounds;

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public Matrix getNextMatrix(Matrix matrix, ImageRotateDegrees imageRotateDegrees) {
        // As in every method here, a non-null fixer result replaces the computed value; the field
        // is read once so the check and the call use the same fixer.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNextMatrix", "(Landroid/graphics/Matrix;Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)Landroid/graphics/Matrix;", this, new Object[]{matrix, imageRotateDegrees});
            if (fix != null) {
                return (Matrix) fix.value;
            }
        }
        // Each candidate is resolved by MatrixFactory from two items, the view bounds and the
        // rotation, so all three follow the current orientation.
        Matrix fitWidthMatrix = MatrixFactory.resolveFitWidthMatrix(this.fitWidthItem.getMatrix(), this.fullItem.getMatrix(), this.viewBounds, imageRotateDegrees);
        Matrix fillMatrix = MatrixFactory.resolveFillMatrix(this.fillItem.getMatrix(), this.maxItem.getMatrix(), this.viewBounds, imageRotateDegrees);
        Matrix centerMatrix = MatrixFactory.resolveCenterMatrix(this.centerItem.getMatrix(), this.fitItem.getMatrix(), this.viewBounds, imageRotateDegrees);
        float fitWidthScale = MatrixScale.getScale(fitWidthMatrix);
        float fillScale = MatrixScale.getScale(fillMatrix);
        float centerScale = MatrixScale.getScale(centerMatrix);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Pair.create(Float.valueOf(fitWidthScale), fitWidthMatrix));
        arrayList.add(Pair.create(Float.valueOf(fillScale), fillMatrix));
        // Center joins only when it zooms beyond fit-width; e.g. fit-width 1.0, fill 1.5, center
        // 0.8 leaves two stops, while center 2.5 adds a third.
        if (centerScale > fitWidthScale) {
            arrayList.add(Pair.create(Float.valueOf(centerScale), centerMatrix));
        }
        // Orders the candidates by ascending scale.
        Collections.sort(arrayList, new Comparator() {
            // The comparator carries its own fixer hook, so compareItems can also be replaced.
            private static volatile IFixer __fixer_ly06__;

            // Equal scales compare as 0, and Collections.sort is stable, so ties keep insertion
            // order: fit-width, fill, center.
            public int compareItems(Pair<Float, Matrix> pair, Pair<Float, Matrix> pair2) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null) {
                    FixerResult fix2 = iFixer2.fix("compare", "(Landroidx/core/util/Pair;Landroidx/core/util/Pair;)I", this, new Object[]{pair, pair2});
                    if (fix2 != null) {
                        return ((Integer) fix2.value).intValue();
                    }
                }
                if (pair.first.floatValue() > pair2.first.floatValue()) {
                    return 1;
                }
                return pair.first.floatValue() < pair2.first.floatValue() ? -1 : 0;
            }

            @Override // java.util.Comparator
            public int compare(Object o1, Object o2) {
                return compareItems((Pair) o1, (Pair) o2);
            }
        });
        // Returns the first candidate whose scale is greater than the current one by
        // FloatCompare.greaterThan; with stops 1.0, 1.5, 2.5 and a current scale of 1.5, the 2.5
        // matrix comes back.
        float currentScale = MatrixScale.getScale(matrix);
        for (int i = 0; i < arrayList.size(); i++) {
            Pair pair = (Pair) arrayList.get(i);
            if (FloatCompare.greaterThan((Float) pair.first, currentScale)) {
                return (Matrix) pair.second;
            }
        }
        // No candidate is larger than the current scale: wrap around to the smallest.
        return (Matrix) ((Pair) arrayList.get(0)).second;
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public Matrix getDefaultMatrix(ImageRotateDegrees imageRotateDegrees) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDefaultMatrix", "(Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)Landroid/graphics/Matrix;", this, new Object[]{imageRotateDegrees});
            if (fix != null) {
                return (Matrix) fix.value;
            }
        }
        // The same fit-width matrix that getNextMatrix offers, so the default view is one stop of
        // that cycle.
        return MatrixFactory.resolveFitWidthMatrix(this.fitWidthItem.getMatrix(), this.fullItem.getMatrix(), this.viewBounds, imageRotateDegrees);
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public void fixFullSize(Matrix matrix) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("fixFullSize", "(Landroid/graphics/Matrix;)V", this, new Object[]{matrix}) == null) {
            // Reciprocal of the given scale: a matrix at scale 2 gives 0.5, halving the copied
            // base matrices about the view center; a zero scale gives Infinity.
            float scale = 1.0f / MatrixScale.getScale(matrix);
            // Copying first leaves miniItem's matrix untouched, so repeated calls scale from the
            // same base rather than compounding.
            Matrix matrix2 = new Matrix(this.miniItem.getMatrix());
            matrix2.preScale(scale, scale, this.viewBounds.centerX(), this.viewBounds.centerY());
            this.centerItem.getMatrix().set(matrix2);
            Matrix matrix3 = new Matrix(this.rotate90Item.getMatrix());
            matrix3.preScale(scale, scale, this.viewBounds.centerX(), this.viewBounds.centerY());
            this.fitItem.getMatrix().set(matrix3);
        }
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public void updateConfiguration(RectF rectF, RectF rectF2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateConfiguration", "(Landroid/graphics/RectF;Landroid/graphics/RectF;)V", this, new Object[]{rectF, rectF2}) == null) {
            this.viewBounds = new RectF(rectF2);
            // Every item is replaced on each call, which also discards what fixFullSize wrote into
            // centerItem and fitItem.
            this.fitWidthItem = new FitWidthPolicy(rectF, rectF2);
            this.fillItem = new FillMatrixItem(rectF, rectF2);
            this.centerItem = new CenterMatrixItem(rectF, rectF2);
            // miniItem is built like centerItem, and rotate90Item like fitItem, so fixFullSize has
            // matching bases to rescale from.
            this.miniItem = new CenterMatrixItem(rectF, rectF2);
            this.fullItem = MatrixFactory.createFullItem(rectF, rectF2);
            this.maxItem = MatrixFactory.createMaxItem(rectF, rectF2);
            this.fitItem = MatrixFactory.createFitItem(rectF, rectF2);
            this.rotate90Item = MatrixFactory.createFitItem(rectF, rectF2);
        }
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public GestureDismissPolicy[] getPullToDismissPolicy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPullToDismissPolicy", "()[Lcom/alvabex/touchtileimageview/utils/GestureDismissPolicy;", this, new Object[0]);
            if (fix != null) {
                return (GestureDismissPolicy[]) fix.value;
            }
        }
        // Needs no configured fields; a new one-policy array is built on each call.
        return new GestureDismissPolicy[]{new PullToDismissPolicy()};
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public Matrix[] getSwipeToDismissMatrix(ImageRotateDegrees imageRotateDegrees) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSwipeToDismissMatrix", "(Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)[Landroid/graphics/Matrix;", this, new Object[]{imageRotateDegrees});
            if (fix != null) {
                return (Matrix[]) fix.value;
            }
        }
        // A one-element array holding the fit-width matrix for the given rotation.
        return new Matrix[]{MatrixFactory.resolveFitWidthMatrix(this.fitWidthItem.getMatrix(), this.fullItem.getMatrix(), this.viewBounds, imageRotateDegrees)};
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public GestureDismissPolicy getScaleToDismissPolicy(ImageRotateDegrees imageRotateDegrees) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getScaleToDismissPolicy", "(Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)Lcom/alvabex/touchtileimageview/utils/GestureDismissPolicy;", this, new Object[]{imageRotateDegrees});
            if (fix != null) {
                return (GestureDismissPolicy) fix.value;
            }
        }
        // The dismiss rule is built around the fit-width matrix for this rotation.
        return new AlphaDismissRule(MatrixFactory.resolveFitWidthMatrix(this.fitWidthItem.getMatrix(), this.fullItem.getMatrix(), this.viewBounds, imageRotateDegrees));
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public Matrix getMiniMatrix(ImageRotateDegrees imageRotateDegrees) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMiniMatrix", "(Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)Landroid/graphics/Matrix;", this, new Object[]{imageRotateDegrees});
            if (fix != null) {
                return (Matrix) fix.value;
            }
        }
        // The minimum matches the default: the fit-width matrix.
        return MatrixFactory.resolveFitWidthMatrix(this.fitWidthItem.getMatrix(), this.fullItem.getMatrix(), this.viewBounds, imageRotateDegrees);
    }

    @Override // com.alvabex.touchtileimageview.matrix.MatrixCalculator
    public Matrix getMaxMatrix(ImageRotateDegrees imageRotateDegrees) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMaxMatrix", "(Lcom/alvabex/touchtileimageview/ImageRotateDegrees;)Landroid/graphics/Matrix;", this, new Object[]{imageRotateDegrees});
            if (fix != null) {
                return (Matrix) fix.value;
            }
        }
        Matrix fillMatrix = MatrixFactory.resolveFillMatrix(this.fillItem.getMatrix(), this.maxItem.getMatrix(), this.viewBounds, imageRotateDegrees);
        Matrix centerMatrix = MatrixFactory.resolveCenterMatrix(this.centerItem.getMatrix(), this.fitItem.getMatrix(), this.viewBounds, imageRotateDegrees);
        // Unlike getNextMatrix, center competes here even when below fit-width; ties go to fill,
        // e.g. fill 2.0 against center 2.0 returns fill.
        return MatrixScale.getScale(fillMatrix) >= MatrixScale.getScale(centerMatrix) ? fillMatrix : centerMatrix;
    }
}
