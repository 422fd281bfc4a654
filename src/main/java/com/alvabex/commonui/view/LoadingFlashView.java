/*
 * A FrameLayout that inflates one child layout and shows a tinted indeterminate spinner from it.
 * The constructors inflate the child and read the lfvStyle attribute, defaulting to 1.
 * onFinishInflate then finds the ProgressBar and installs the tinted drawable, and only after that
 * will startAnim show the bar. Style 2 centers the child by hand in onLayout, while any other
 * style uses normal FrameLayout placement. Hiding the view or detaching it calls stopAnim, which
 * hides the bar, and every method runs its body only when the static __fixer_ly06__ is null or its
 * fix returns null.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class LoadingFlashView extends FrameLayout
{
  private static volatile IFixer __fixer_ly06__;
  /**
   * Set at the end of onFinishInflate even when the drawable setup throws. A view built in code
   * never gets onFinishInflate, so this stays false and startAnim does nothing.
   */
  private boolean inflateFinished;
  private View inflatedView;
  /**
   * This is 0 when the view is built without attributes, otherwise lfvStyle with a default of 1;
   * only the value 2 changes the layout.
   */
  private int layoutMode;
  /**
   * The value -1 marks that no color was chosen, and initProcessBarColor then falls back to the
   * default color resource.
   */
  private int processBarColor = -1;
  private ProgressBar progressBar;

  public LoadingFlashView(Context context)
  {
    super(context);
    addChildView(context, null, 0);
  }

  public LoadingFlashView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    addChildView(context, attrs, 0);
  }

  public LoadingFlashView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    addChildView(context, attrs, defStyleAttr);
  }

  private Drawable getMaterialLoadingDrawable(Context context, View view)
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("getMaterialLoadingDrawable", "(Landroid/content/Context;Landroid/view/View;)Landroid/graphics/drawable/Drawable;", this, new Object[] { context, view });
      if (localFixerResult != null)
        return (Drawable)localFixerResult.value;
    }
    Drawable localDrawable = null;
    if (context == null)
      return null;
    if (android.os.Build.VERSION.SDK_INT < 21)
    {
      MaterialProgressDrawable localMaterialProgressDrawable = new MaterialProgressDrawable(context, view);
      localMaterialProgressDrawable.updateSizes(1);
      localMaterialProgressDrawable.setAlpha(255);
      localMaterialProgressDrawable.setStartEndTrim(0.0F, 0.8F);
      localMaterialProgressDrawable.setProgressRotation(1.0F);
      return localMaterialProgressDrawable.mutate();
    }
    TypedArray localTypedArray = context.obtainStyledAttributes(android.R.style.Widget_Material_Light_ProgressBar_Large, new int[] { android.R.attr.indeterminateDrawable });
    if (localTypedArray != null)
    {
      localDrawable = localTypedArray.getDrawable(0);
      localTypedArray.recycle();
    }
    if (localDrawable != null)
      localDrawable = localDrawable.mutate();
    return localDrawable;
  }

  /**
   * Returns a color resource id, not a resolved color; for example, after setProcessBarColor(-1)
   * it returns the default resource.
   */
  private int initProcessBarColor()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("initProcessBarColor", "()I", this, new Object[0]);
      if (localFixerResult != null)
        return ((Integer)localFixerResult.value).intValue();
    }
    if (this.processBarColor != -1)
      return this.processBarColor;
    return R.color.la;
  }

  public void setAnimationEnabled(boolean enabled)
  {
  }

  /**
   * The indeterminate bar animates while it is shown, so making it visible is the whole start.
   * This happens only while the view itself is visible and inflation has finished.
   */
  public void startAnim()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("startAnim", "()V", this, new Object[0]) != null))
      return;
    if ((getVisibility() == View.VISIBLE) && (this.inflateFinished))
      UIUtils.setViewVisibility(this.progressBar, View.VISIBLE);
  }

  public void stopAnim()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("stopAnim", "()V", this, new Object[0]) != null))
      return;
    UIUtils.setViewVisibility(this.progressBar, View.GONE);
  }

  /**
   * Inflates the child with attachToRoot false and adds it afterwards, so each call adds one
   * child. Without attrs, layoutMode stays at its field default.
   */
  protected void addChildView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("addChildView", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", this, new Object[] { context, attrs, Integer.valueOf(defStyleAttr) }) != null))
      return;
    this.inflatedView = LayoutInflater.from(context).inflate(R.layout.hy, this, false);
    if (attrs != null)
    {
      // defStyleAttr lets a theme attribute supply lfvStyle, and the 0 means no default style
      // resource.
      TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingFlashView, defStyleAttr, 0);
      this.layoutMode = localTypedArray.getInt(R.styleable.LoadingFlashView_lfvStyle, 1);
      localTypedArray.recycle();
    }
    addView(this.inflatedView);
  }

  public ProgressBar getProgressBar()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("getProgressBar", "()Landroid/widget/ProgressBar;", this, new Object[0]);
      if (localFixerResult != null)
        return (ProgressBar)localFixerResult.value;
    }
    return this.progressBar;
  }

  /**
   * Hides the bar when the view leaves the window. Reattaching does not show it again, so
   * startAnim must be called again.
   */
  @Override
  protected void onDetachedFromWindow()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("onDetachedFromWindow", "()V", this, new Object[0]) != null))
      return;
    super.onDetachedFromWindow();
    stopAnim();
  }

  @Override
  protected void onFinishInflate()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("onFinishInflate", "()V", this, new Object[0]) != null))
      return;
    super.onFinishInflate();
    // If the id is absent, progressBar is null and the call below throws into the catch, but
    // inflateFinished is still set.
    this.progressBar = ((ProgressBar)findViewById(R.id.aeu));
    try
    {
      localObject = getMaterialLoadingDrawable(getContext(), this.progressBar);
      if (localObject != null)
        DrawableCompat.setTint((Drawable)localObject, ContextCompat.getColor(getContext(), R.color.la));
      this.progressBar.setIndeterminateDrawable((Drawable)localObject);
    }
    catch (Exception localException)
    {
      // keep the progress bar's default drawable
    }
    this.inflateFinished = true;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    IFixer localIFixer = __fixer_ly06__;
    if ((localIFixer != null) && (localIFixer.fix("onLayout", "(ZIIII)V", this, new Object[] { Boolean.valueOf(changed), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom) }) != null))
      return;
    if (this.layoutMode == 2)
    {
      // Mode 2 centers the child within this view's own area. Bounds 300 wide with a 100px child
      // give left (300 - 0 - 100) / 2 = 100 and right 200. Integer division puts an odd leftover
      // pixel on the right or bottom.
      left = (right - left - this.inflatedView.getMeasuredWidth()) / 2;
      top = (bottom - top - this.inflatedView.getMeasuredHeight()) / 2;
      right = this.inflatedView.getMeasuredWidth() + left;
      bottom = this.inflatedView.getMeasuredHeight() + top;
      this.inflatedView.layout(left, top, right, bottom);
      return;
    }
    // Any style other than 2 uses FrameLayout's own gravity-based placement.
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * The color is stored before it is applied, so it is kept even if applying it throws. The
   * drawable is rebuilt, its tint list is cleared, and it is then tinted with the stored resource,
   * or with the default when -1 was passed.
   */
  public void setProcessBarColor(int colorResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("setProcessBarColor", "(I)V", this, new Object[] { Integer.valueOf(colorResId) }) != null))
      return;
    this.processBarColor = colorResId;
    try
    {
      localObject = getMaterialLoadingDrawable(getContext(), this.progressBar);
      if (localObject != null)
      {
        // Clearing the tint list first removes any tint the newly read drawable carries, so only
        // the single color is applied.
        DrawableCompat.setTintList((Drawable)localObject, null);
        DrawableCompat.setTint((Drawable)localObject, ContextCompat.getColor(getContext(), initProcessBarColor()));
      }
      this.progressBar.setIndeterminateDrawable((Drawable)localObject);
      return;
    }
    catch (Exception localException)
    {
      // keep the progress bar's current drawable
    }
  }

  /**
   * Any value other than VISIBLE, whether INVISIBLE or GONE, hides the bar. Setting VISIBLE again
   * does not restart it, so callers must call startAnim.
   */
  @Override
  public void setVisibility(int visibility)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("setVisibility", "(I)V", this, new Object[] { Integer.valueOf(visibility) }) != null))
      return;
    super.setVisibility(visibility);
    if (visibility != View.VISIBLE)
      stopAnim();
  }
}
