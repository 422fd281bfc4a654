/*
 * Drives a list footer that switches among loading, load-more, error, text and empty ("sofa")
 * states by toggling the visibility of child views looked up in the constructor. Each show method
 * records a status constant in mLastStatus, and most return early when that status is already set,
 * so repeated calls do no work. The more view, and the text view when the alt view exists, call
 * the abstract loadMore on click. An optional skeleton view, added through setSkeletonEmptyView,
 * replaces the spinner during loading and is hidden in every other state. Each method with a body,
 * other than the constructors, first passes its call to the static __fixer_ly06__, and a non-null
 * result from fix ends the method there.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * Subclasses supply loadMore. The no-argument constructor leaves every view field null, so a
 * subclass using it must set mView and its children before any show or hide method runs.
 */
public abstract class ListFooter
{
  /**
   * When non-null, each method hands fix its own name, JVM signature, receiver and boxed
   * arguments, and skips its body if a result comes back.
   */
  private static volatile IFixer __fixer_ly06__;
  /**
   * These values are stored in mLastStatus. STATUS_NONE is only the initial value; hide,
   * showError, showMore, showSofa, showText and showLoading set HIDE, ERROR, MORE, SOFA, TEXT and
   * LOADING respectively.
   */
  public static final int STATUS_ERROR = 2;
  public static final int STATUS_HIDE = 1;
  public static final int STATUS_LOADING = 6;
  public static final int STATUS_MORE = 3;
  public static final int STATUS_NONE = 0;
  public static final int STATUS_SOFA = 4;
  public static final int STATUS_TEXT = 5;
  /**
   * This stays null until setSkeletonEmptyView succeeds, and while it is null showLoading shows
   * the spinner instead.
   */
  private SkeletonFlashContainerView mSkeletonEmptyView;
  public View mAltView;
  public View mBottomDivider;
  /**
   * hide, showLoading, showMore, showSofa and showText read this to skip repeat calls. showError
   * and dismissNoNetworkError do not read it.
   */
  protected int mLastStatus = 0;
  protected View mLoadingView;
  protected TextView mMoreView;
  /**
   * This is true only from showError until hide or another show method clears it.
   * dismissNoNetworkError leaves it unchanged.
   */
  protected boolean mShowingError;
  public View mSofaView;
  protected TextView mText;
  public View mTopDivider;
  protected View mView;

  public ListFooter()
  {
  }

  /**
   * Views that are absent from the layout stay null. mMoreView must exist because its listener is
   * set unconditionally, and mAltView, mLoadingView and both dividers are used without null checks
   * by several show methods.
   */
  public ListFooter(View view)
  {
    this.mView = view;
    this.mLoadingView = this.mView.findViewById(R.id.aba);
    this.mText = ((TextView)this.mView.findViewById(R.id.abe));
    this.mAltView = this.mView.findViewById(R.id.ab6);
    this.mMoreView = ((TextView)this.mView.findViewById(R.id.abb));
    this.mMoreView.setOnClickListener(new View.OnClickListener()
    {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void onClick(View v)
      {
        IFixer localIFixer = __fixer_ly06__;
        if ((localIFixer != null) && (localIFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[] { v }) != null))
          return;
        ListFooter.this.loadMore();
      }
    });
    this.mSofaView = this.mView.findViewById(R.id.abd);
    this.mTopDivider = this.mView.findViewById(R.id.ab9);
    this.mBottomDivider = this.mView.findViewById(R.id.ab7);
    Context localContext = view.getContext();
    // With no context, the spinner tint, the sizes and the text styling are all skipped, so the
    // layout's own values remain.
    if (localContext != null)
    {
      // Only a ProgressBar gets the tinted indeterminate drawable; any other kind of loading view
      // keeps its own appearance.
      if (this.mLoadingView instanceof ProgressBar)
      {
        Drawable localDrawable = getMaterialLoadingDrawable(localContext, this.mLoadingView);
        if (localDrawable != null)
        {
          DrawableCompat.setTint(localDrawable, ContextCompat.getColor(localContext, R.color.la));
          ((ProgressBar)this.mLoadingView).setIndeterminateDrawable(localDrawable);
        }
      }
      int i = (int)UIUtils.dip2Px(localContext, 28.0F);
      UIUtils.updateLayout(this.mLoadingView, i, i);
      // The text starts hidden, and only the error and text states reveal it.
      UIUtils.setViewVisibility(this.mText, View.GONE);
      // The padding, the height, the text styling and the text view's loadMore listener are all
      // applied only when the alt view exists.
      if (this.mAltView != null)
      {
        // For example, if i comes out as 84px and j as 60px, the alt view's height becomes 84 + 60
        // + 60 = 204px.
        int j = (int)UIUtils.dip2Px(localContext, 20.0F);
        XGUIUtils.updatePadding(this.mAltView, -3, j, -3, j);
        // height holds the loading view plus top and bottom padding
        UIUtils.updateLayout(this.mAltView, -3, i + j + j);
        XGUIUtils.updatePadding(this.mText, -3, 0, -3, 0);
        this.mText.setTextColor(ContextCompat.getColor(localContext, R.color.n));
        this.mText.setTextSize(13.0F);
        this.mText.setOnClickListener(new View.OnClickListener()
        {
          private static volatile IFixer __fixer_ly06__;

          @Override
          public void onClick(View v)
          {
            IFixer localIFixer = __fixer_ly06__;
            if ((localIFixer != null) && (localIFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[] { v }) != null))
              return;
            ListFooter.this.loadMore();
          }
        });
      }
    }
  }

  /**
   * Returns a newly obtained, mutated spinner drawable so that tinting it does not affect other
   * users of the same drawable. It returns null when the context is null or when the style
   * supplies no drawable.
   */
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
    // Below API 21 the platform Material progress style read further down is not available, so a
    // drawable is built by hand with a fixed 0 to 0.8 trim, full alpha and rotation 1.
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
      // Recycling releases the TypedArray once its single drawable has been read; the array must
      // not be touched after this.
      localTypedArray.recycle();
    }
    if (localDrawable != null)
      localDrawable = localDrawable.mutate();
    return localDrawable;
  }

  /**
   * Works like setProcessColor, but takes its context from the loading view instead of the root.
   * Each call builds a new drawable, so the latest color replaces any earlier tint.
   */
  public void changeProgressColor(int colorResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("changeProgressColor", "(I)V", this, new Object[] { Integer.valueOf(colorResId) }) != null))
      return;
    if (this.mLoadingView instanceof ProgressBar)
    {
      localObject = getMaterialLoadingDrawable(this.mLoadingView.getContext(), this.mLoadingView);
      if (localObject != null)
      {
        DrawableCompat.setTint((Drawable)localObject, ContextCompat.getColor(this.mLoadingView.getContext(), colorResId));
        ((ProgressBar)this.mLoadingView).setIndeterminateDrawable((Drawable)localObject);
      }
    }
  }

  /**
   * Hides the child state views, the skeleton and both dividers but leaves the root visible.
   * mLastStatus and mShowingError keep their values, so a following show method for the recorded
   * status returns without redrawing.
   */
  public void dismissNoNetworkError()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("dismissNoNetworkError", "()V", this, new Object[0]) != null))
      return;
    this.mMoreView.setVisibility(View.GONE);
    this.mAltView.setVisibility(View.GONE);
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    this.mLoadingView.setVisibility(View.GONE);
    this.mTopDivider.setVisibility(View.GONE);
    this.mBottomDivider.setVisibility(View.GONE);
  }

  public View getAltView()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("getAltView", "()Landroid/view/View;", this, new Object[0]);
      if (localFixerResult != null)
        return (View)localFixerResult.value;
    }
    return this.mAltView;
  }

  public int getStatus()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("getStatus", "()I", this, new Object[0]);
      if (localFixerResult != null)
        return ((Integer)localFixerResult.value).intValue();
    }
    return this.mLastStatus;
  }

  public View getView()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("getView", "()Landroid/view/View;", this, new Object[0]);
      if (localFixerResult != null)
        return (View)localFixerResult.value;
    }
    return this.mView;
  }

  /**
   * Hides the root as a whole and leaves the child visibilities untouched; each show method sets
   * the children again when it makes the root visible.
   */
  public void hide()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("hide", "()V", this, new Object[0]) != null))
      return;
    // A repeat call returns here, so the skeleton and the root are not touched a second time.
    if (this.mLastStatus == 1)
      return;
    this.mLastStatus = 1;
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    this.mView.setVisibility(View.GONE);
    this.mShowingError = false;
  }

  /**
   * Restores the divider layout used by every state except sofa; here each of the three views is
   * null-checked.
   */
  protected void hideSofaAndShowDivider()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("hideSofaAndShowDivider", "()V", this, new Object[0]) != null))
      return;
    localObject = this.mSofaView;
    if (localObject != null)
      ((View)localObject).setVisibility(View.GONE);
    localObject = this.mTopDivider;
    if (localObject != null)
      ((View)localObject).setVisibility(View.VISIBLE);
    localObject = this.mBottomDivider;
    if (localObject != null)
      ((View)localObject).setVisibility(View.VISIBLE);
  }

  public boolean isShowingError()
  {
    IFixer localIFixer = __fixer_ly06__;
    if (localIFixer != null)
    {
      FixerResult localFixerResult = localIFixer.fix("isShowingError", "()Z", this, new Object[0]);
      if (localFixerResult != null)
        return ((Boolean)localFixerResult.value).booleanValue();
    }
    return this.mShowingError;
  }

  /**
   * Called from the click listeners set in the constructor, so it runs when the more view or the
   * text view is tapped while clickable.
   */
  protected abstract void loadMore();

  public void setMoreText(int textResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("setMoreText", "(I)V", this, new Object[] { Integer.valueOf(textResId) }) != null))
      return;
    this.mMoreView.setText(textResId);
  }

  /**
   * Changing clickability on both views is what enables or blocks their loadMore listeners.
   */
  public void setMoreViewClickable(boolean clickable)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("setMoreViewClickable", "(Z)V", this, new Object[] { Boolean.valueOf(clickable) }) != null))
      return;
    this.mMoreView.setClickable(clickable);
    this.mText.setClickable(clickable);
  }

  /**
   * Replaces the spinner with a newly built drawable tinted by the resolved color resource; a
   * loading view that is not a ProgressBar is left alone.
   */
  public void setProcessColor(int colorResId)
  {
    Object localObject1 = __fixer_ly06__;
    if ((localObject1 != null) && (((IFixer)localObject1).fix("setProcessColor", "(I)V", this, new Object[] { Integer.valueOf(colorResId) }) != null))
      return;
    Object localObject2 = this.mView.getContext();
    if (this.mLoadingView instanceof ProgressBar)
    {
      localObject1 = getMaterialLoadingDrawable((Context)localObject2, this.mLoadingView);
      if (localObject1 != null)
      {
        DrawableCompat.setTint((Drawable)localObject1, ContextCompat.getColor((Context)localObject2, colorResId));
        ((ProgressBar)this.mLoadingView).setIndeterminateDrawable((Drawable)localObject1);
      }
    }
  }

  /**
   * Takes effect only when the root is a ViewGroup; otherwise the field keeps its old value. The
   * skeleton view must have no parent yet, because addView throws for a view that already has one.
   */
  public void setSkeletonEmptyView(SkeletonFlashContainerView skeletonView)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("setSkeletonEmptyView", "(Lcom/alvabex/commonui/view/pullrefresh/SkeletonSimpleMaskViewWrapper;)V", this, new Object[] { skeletonView }) != null))
      return;
    localObject = this.mView;
    if ((localObject instanceof ViewGroup))
    {
      this.mSkeletonEmptyView = skeletonView;
      ((ViewGroup)localObject).addView(this.mSkeletonEmptyView);
    }
  }

  /**
   * Delegates to showError with a fixed default message resource.
   */
  public void showError()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showError", "()V", this, new Object[0]) != null))
      return;
    showError(R.string.pf);
  }

  /**
   * Unlike most show methods it has no repeat guard, so each call sets the text again. It shows
   * the message inside the alt view with the spinner hidden and sets the error flag.
   */
  public void showError(int textResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showError", "(I)V", this, new Object[] { Integer.valueOf(textResId) }) != null))
      return;
    this.mLastStatus = 2;
    this.mText.setText(textResId);
    UIUtils.setViewVisibility(this.mText, View.VISIBLE);
    this.mView.setVisibility(View.VISIBLE);
    this.mMoreView.setVisibility(View.GONE);
    this.mAltView.setVisibility(View.VISIBLE);
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    this.mLoadingView.setVisibility(View.GONE);
    hideSofaAndShowDivider();
    this.mShowingError = true;
  }

  public void showLoading()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showLoading", "()V", this, new Object[0]) != null))
      return;
    if (this.mLastStatus == 6)
      return;
    this.mLastStatus = 6;
    this.mView.setVisibility(View.VISIBLE);
    this.mMoreView.setVisibility(View.GONE);
    localObject = this.mSkeletonEmptyView;
    // When a skeleton is present it stands in for the spinner, so both the alt view and the
    // loading view are hidden.
    if (localObject != null)
    {
      ((SkeletonFlashContainerView)localObject).showSkeletonView();
      this.mAltView.setVisibility(View.GONE);
      this.mLoadingView.setVisibility(View.GONE);
    }
    else
    {
      this.mAltView.setVisibility(View.VISIBLE);
      this.mLoadingView.setVisibility(View.VISIBLE);
    }
    this.mText.setText(R.string.ph);
    UIUtils.setViewVisibility(this.mText, View.GONE);
    hideSofaAndShowDivider();
    this.mShowingError = false;
  }

  /**
   * Reveals the more button, whose click calls loadMore, and hides the alt view with its spinner
   * and text.
   */
  public void showMore()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showMore", "()V", this, new Object[0]) != null))
      return;
    if (this.mLastStatus == 3)
      return;
    this.mLastStatus = 3;
    this.mView.setVisibility(View.VISIBLE);
    this.mMoreView.setVisibility(View.VISIBLE);
    this.mAltView.setVisibility(View.GONE);
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    hideSofaAndShowDivider();
    this.mShowingError = false;
  }

  /**
   * This and the two methods below each pass their own string resource to showError, so they share
   * its status 2 and its error flag.
   */
  public void showNetworkError()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showNetworkError", "()V", this, new Object[0]) != null))
      return;
    showError(R.string.hy);
  }

  public void showNetworkTimeout()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showNetworkTimeout", "()V", this, new Object[0]) != null))
      return;
    showError(R.string.pd);
  }

  public void showNoConnection()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showNoConnection", "()V", this, new Object[0]) != null))
      return;
    showError(R.string.pe);
  }

  /**
   * This is the only state that hides both dividers, and it shows the sofa view in their place.
   */
  public void showSofa()
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showSofa", "()V", this, new Object[0]) != null))
      return;
    if (this.mLastStatus == 4)
      return;
    this.mLastStatus = 4;
    this.mView.setVisibility(View.VISIBLE);
    this.mMoreView.setVisibility(View.GONE);
    this.mAltView.setVisibility(View.GONE);
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    this.mLoadingView.setVisibility(View.GONE);
    localObject = this.mSofaView;
    if (localObject != null)
      ((View)localObject).setVisibility(View.VISIBLE);
    localObject = this.mTopDivider;
    if (localObject != null)
      ((View)localObject).setVisibility(View.GONE);
    localObject = this.mBottomDivider;
    if (localObject != null)
      ((View)localObject).setVisibility(View.GONE);
    this.mShowingError = false;
  }

  public void showText(int textResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showText", "(I)V", this, new Object[] { Integer.valueOf(textResId) }) != null))
      return;
    // Resolves the resource through the root's context, then defers to the String overload along
    // with its repeat guard.
    showText(this.mView.getContext().getString(textResId));
  }

  public void showText(String text)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("showText", "(Ljava/lang/String;)V", this, new Object[] { text }) != null))
      return;
    // Both conditions must hold to skip. For example, calling showText("A") twice returns early on
    // the second call, while a following showText("B"), or "A" after showLoading, redraws.
    if ((TextUtils.equals(this.mText.getText(), text)) && (this.mLastStatus == 5))
      return;
    this.mLastStatus = 5;
    this.mView.setVisibility(View.VISIBLE);
    this.mMoreView.setVisibility(View.GONE);
    this.mAltView.setVisibility(View.VISIBLE);
    localObject = this.mSkeletonEmptyView;
    if (localObject != null)
      ((SkeletonFlashContainerView)localObject).hideSkeletonView();
    this.mLoadingView.setVisibility(View.GONE);
    this.mText.setText(text);
    UIUtils.setViewVisibility(this.mText, View.VISIBLE);
    hideSofaAndShowDivider();
    this.mShowingError = false;
  }

  /**
   * Size is in dp, unlike the 13sp set in the constructor.
   * The color is a resource id, and a null Float throws when unboxed.
   */
  public void updateNoMoreTextColorAndSize(Context context, Float textSize, int colorResId)
  {
    Object localObject = __fixer_ly06__;
    if ((localObject != null) && (((IFixer)localObject).fix("updateNoMoreTextColorAndSize", "(Landroid/content/Context;Ljava/lang/Float;I)V", this, new Object[] { context, textSize, Integer.valueOf(colorResId) }) != null))
      return;
    // When the text view is absent, neither the size nor the color changes.
    localObject = this.mText;
    if (localObject != null)
    {
      ((TextView)localObject).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.floatValue());
      this.mText.setTextColor(ContextCompat.getColor(context, colorResId));
    }
  }
}
