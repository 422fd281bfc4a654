/*
 * Builds a video control bar entirely in code and returns its root, a FrameLayout that holds a
 * hidden 240dp shadow image at the bottom and, above it, a ConstraintLayout with the small time
 * labels, seek bar, full-screen button, a hidden thumbnail card and hidden large time labels. Each
 * view is created, configured and given layout params, then passed to a.a, and is added to its
 * container only while it has no parent. Containers get their children before they are themselves
 * added, and views refer to each other through ids such as v8, pd, af2, xe, jz, k3 and ux. At the
 * end the root takes params derived from the parent and is attached to it only when a parent
 * exists and attachToRoot is true.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.ColorAttrValue;
import com.by.vallaro.attribute.value.DimensionAttrValue;
import com.alvabex.landscape.preload.specific.attribute.CardViewAttrTranslator;
import com.alvabex.landscape.preload.specific.attribute.SeekBarTranslator;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.commonbase.widget.SeekBarForNewUI;

/**
 * Has no fields, so each createView call builds a separate view tree and no state carries over
 * between calls.
 */
public class ControlBarInflater implements ViewCreator {

  /**
   * Returns the root FrameLayout whether or not it was attached to parent; an exception thrown by
   * any step propagates to the caller, and the tree is then never attached.
   */
  @Override
  public View createView(Context context, ViewGroup parent, boolean attachToRoot) throws Exception {
    // Used for every dp-to-pixel conversion through its display metrics and for the color lookups,
    // so sizes follow the screen density of this context.
    Resources resources = context.getResources();

    // Both clipping flags are turned off on the root, so children may draw outside its bounds and
    // over its padding.
    FrameLayout frameLayout = new FrameLayout(context);

    if (frameLayout instanceof ViewGroup) {
      frameLayout.setClipChildren(false);
    }

    frameLayout.setClipToPadding(false);

    // The two -1 arguments equal ViewGroup.LayoutParams.MATCH_PARENT; the concrete params type
    // depends on what a.a returns for this parent, which is why the RelativeLayout rule below is
    // guarded by a type check. These params are only applied to the root at the end, after all its
    // children are in place.
    ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(parent, -1, -1);
    // This pins the bar to the parent's bottom when the parent is
    // a RelativeLayout.
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    // Starts GONE, so it takes no space until some other code shows it; FIT_XY stretches the
    // drawable to the full width and the 240dp height, ignoring its aspect ratio.
    AppCompatImageView bigSeekShadowView = new AppCompatImageView(context);

    bigSeekShadowView.setId(R.id.k2);

    bigSeekShadowView.setVisibility(View.GONE);

    bigSeekShadowView.setScaleType(ImageView.ScaleType.FIT_XY);

    bigSeekShadowView.setImageResource(R.drawable.a1o);

    // Sizes use TypedValue.COMPLEX_UNIT_DIP and are cast to int, which truncates. For example, 240dp
    // at density 2.0 gives 480px, and 1dp at density 1.5 gives 1px.
    android.widget.FrameLayout.LayoutParams bigSeekShadowViewParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 240, resources.getDisplayMetrics()));

    if (LinearLayout.LayoutParams.class.isInstance(bigSeekShadowViewParams)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) bigSeekShadowViewParams).gravity = Gravity.BOTTOM;
    }

    // Bottom gravity keeps the 240dp shadow against the root's bottom edge however tall the root
    // becomes.
    if (FrameLayout.LayoutParams.class.isInstance(bigSeekShadowViewParams)) {
      bigSeekShadowViewParams.gravity = Gravity.BOTTOM;
    }

    if (DrawerLayout.LayoutParams.class.isInstance(bigSeekShadowViewParams)) {
      ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) (Object) bigSeekShadowViewParams).gravity = Gravity.BOTTOM;
    }

    // Each view goes through a.a before its parent check, and the same order of steps is repeated
    // for every view in this method.
    a.a(bigSeekShadowView);

    // addView throws IllegalStateException for a child that already has a parent, so the view is
    // added only while getParent() is null.
    if (bigSeekShadowView.getParent() == null) {
      frameLayout.addView(bigSeekShadowView, bigSeekShadowViewParams);
    }

    // Added to the root after the shadow image, so the FrameLayout draws it on top of the shadow
    // because children are drawn in the order they were added.
    ConstraintLayout constraintLayout = new ConstraintLayout(context);

    constraintLayout.setId(R.id.my);

    if (constraintLayout instanceof ViewGroup) {
      constraintLayout.setClipChildren(false);
    }

    constraintLayout.setClipToPadding(false);

    android.widget.FrameLayout.LayoutParams constraintLayoutParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    if (LinearLayout.LayoutParams.class.isInstance(constraintLayoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) constraintLayoutParams).gravity = Gravity.BOTTOM;
    }

    if (FrameLayout.LayoutParams.class.isInstance(constraintLayoutParams)) {
      constraintLayoutParams.gravity = Gravity.BOTTOM;
    }

    if (DrawerLayout.LayoutParams.class.isInstance(constraintLayoutParams)) {
      ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) (Object) constraintLayoutParams).gravity = Gravity.BOTTOM;
    }

    // Gives the band its top edge; the small labels, the full-screen button and the seek bar all
    // use topToTop on v8 and bottomToBottom on the parent.
    Guideline guideline = new Guideline(context);

    guideline.setId(R.id.v8);

    // The guideline is horizontal. guideEnd then places it 32dp above the bottom,
    // so the guideline and the bottom bound a 32dp band.
    ConstraintLayout.LayoutParams guidelineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    guidelineParams.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;

    if (ConstraintLayout.LayoutParams.class.isInstance(guidelineParams)) {
      // At density 3.0 this is 96px, so the guideline sits 96px above the container's bottom edge.
      guidelineParams.guideEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 32, resources.getDisplayMetrics());
    }

    a.a(guideline);

    if (guideline.getParent() == null) {
      constraintLayout.addView(guideline, guidelineParams);
    }

    // Holds the current position; its left edge is pinned to the parent and the total-time label
    // attaches to its right edge, so a wider text here pushes everything to its right along the
    // row.
    AppCompatTextView currentTimeView = new AppCompatTextView(context);

    currentTimeView.setId(R.id.pd);

    // Caps the label at 64dp, which is 128px at density 2.0; longer text is constrained to that
    // width.
    currentTimeView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 64, resources.getDisplayMetrics()));

    if (TextView.class.isInstance(currentTimeView)) {
      // Removing the font's extra top and bottom padding makes the label height close to the glyph
      // height, so the vertical centering in the 32dp band follows the visible text.
      currentTimeView.setIncludeFontPadding(false);
    }

    currentTimeView.setTextColor(resources.getColorStateList(R.color.l8));

    // Sized in sp rather than dp, so this text also scales with the user's font size setting while
    // the 32dp band does not.
    currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);

    currentTimeView.setText("00:00");

    ConstraintLayout.LayoutParams currentTimeViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // Top to the guideline and bottom to the parent centers the
    // label vertically in the band.
    if (ConstraintLayout.LayoutParams.class.isInstance(currentTimeViewParams)) {
      currentTimeViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(currentTimeViewParams)) {
      currentTimeViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(currentTimeViewParams)) {
      currentTimeViewParams.topToTop = R.id.v8;
    }

    a.a(currentTimeView);

    if (currentTimeView.getParent() == null) {
      constraintLayout.addView(currentTimeView, currentTimeViewParams);
    }

    // Sits right after the current-time label; its initial text begins with a space and a slash,
    // so the two labels read together as "00:00 / 12:00".
    AppCompatTextView totalTimeView = new AppCompatTextView(context);

    totalTimeView.setId(R.id.af2);

    // Allowed 72dp, 8dp more than the current-time label, which leaves room for the extra " / "
    // prefix.
    totalTimeView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 72, resources.getDisplayMetrics()));

    if (TextView.class.isInstance(totalTimeView)) {
      totalTimeView.setIncludeFontPadding(false);
    }

    totalTimeView.setTextColor(resources.getColorStateList(R.color.l8));

    totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);

    totalTimeView.setText(" / 12:00");

    ConstraintLayout.LayoutParams totalTimeViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    if (ConstraintLayout.LayoutParams.class.isInstance(totalTimeViewParams)) {
      // Ties this label's left edge to pd's right edge, making the two labels one row that moves
      // together.
      totalTimeViewParams.leftToRight = R.id.pd;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(totalTimeViewParams)) {
      totalTimeViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(totalTimeViewParams)) {
      totalTimeViewParams.topToTop = R.id.v8;
    }

    a.a(totalTimeView);

    if (totalTimeView.getParent() == null) {
      constraintLayout.addView(totalTimeView, totalTimeViewParams);
    }

    // Starts GONE and is 24dp square, pinned to the right edge and centered in the band; the seek
    // bar's right edge is tied to it.
    AppCompatImageView fullScreenButton = new AppCompatImageView(context);

    fullScreenButton.setId(R.id.xe);

    fullScreenButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    fullScreenButton.setVisibility(View.GONE);

    fullScreenButton.setImageResource(R.drawable.wl);

    ConstraintLayout.LayoutParams fullScreenButtonParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 24, resources.getDisplayMetrics()));

    // While this button is GONE, ConstraintLayout resolves it to a point at its anchored position,
    // so the seek bar's rightToLeft constraint then reaches the parent's right edge.
    if (ConstraintLayout.LayoutParams.class.isInstance(fullScreenButtonParams)) {
      fullScreenButtonParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(fullScreenButtonParams)) {
      fullScreenButtonParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(fullScreenButtonParams)) {
      fullScreenButtonParams.topToTop = R.id.v8;
    }

    a.a(fullScreenButton);

    if (fullScreenButton.getParent() == null) {
      constraintLayout.addView(fullScreenButton, fullScreenButtonParams);
    }

    // Starts GONE; the 176dp by 100dp card is centered horizontally because both its left and
    // right are tied to the parent, and its bottom sits 12dp above the big current-time label jz.
    CardView thumbContainer = new CardView(context);

    thumbContainer.setId(R.id.ae1);

    thumbContainer.setVisibility(View.GONE);

    ConstraintLayout.LayoutParams thumbContainerParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 176, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 100, resources.getDisplayMetrics()));

    if (ViewGroup.MarginLayoutParams.class.isInstance(thumbContainerParams)) {
      ((ConstraintLayout.MarginLayoutParams) thumbContainerParams).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 12, resources.getDisplayMetrics());
    }

    // Applies card_view attributes given by their XML names and typed values; its onTranslateEnd
    // runs only after the inner card is added, so the translate calls, the children and the
    // finishing call stay in that order.
    CardViewAttrTranslator cardViewAttrTranslator = new CardViewAttrTranslator();

    cardViewAttrTranslator.translate("card_view:cardCornerRadius", new DimensionAttrValue("4", "dp"), thumbContainer, thumbContainerParams);

    cardViewAttrTranslator.translate("card_view:cardBackgroundColor", new ColorAttrValue("2131624407", "color"), thumbContainer, thumbContainerParams);

    cardViewAttrTranslator.translate("card_view:cardElevation", new DimensionAttrValue("2", "dp"), thumbContainer, thumbContainerParams);

    if (ConstraintLayout.LayoutParams.class.isInstance(thumbContainerParams)) {
      thumbContainerParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(thumbContainerParams)) {
      thumbContainerParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(thumbContainerParams)) {
      // jz is itself GONE at first; ConstraintLayout still resolves a constraint to a gone view,
      // so the card keeps its place relative to where jz sits.
      thumbContainerParams.bottomToTop = R.id.jz;
    }

    // The inner card is inset by 1dp on every side of the outer card, so a 1dp strip of the outer
    // card's background shows around it; it has no elevation while the outer card has 2dp.
    CardView thumbCardView = new CardView(context);

    // Params come from a.a for the outer card with MATCH_PARENT in both directions; the cast
    // throws ClassCastException if the returned object is not a MarginLayoutParams.
    ViewGroup.MarginLayoutParams thumbCardViewParams = (ViewGroup.MarginLayoutParams) a.a(thumbContainer, -1, -1);
    if (ViewGroup.MarginLayoutParams.class.isInstance(thumbCardViewParams)) {
      // Four 1dp margins; at density 1.5 each truncates to 1px, and at density 3.0 each becomes
      // 3px.
      thumbCardViewParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, resources.getDisplayMetrics()),
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, resources.getDisplayMetrics()),
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, resources.getDisplayMetrics()));
    }

    CardViewAttrTranslator cardViewAttrTranslator2 = new CardViewAttrTranslator();

    cardViewAttrTranslator2.translate("card_view:cardBackgroundColor", new ColorAttrValue("2131632252", "color"), thumbCardView, thumbCardViewParams);

    cardViewAttrTranslator2.translate("card_view:cardCornerRadius", new DimensionAttrValue("4", "dp"), thumbCardView, thumbCardViewParams);

    cardViewAttrTranslator2.translate("card_view:cardElevation", new DimensionAttrValue("0", "dp"), thumbCardView, thumbCardViewParams);

    // FIT_XY stretches the thumbnail over the whole inner card, ignoring the image's own aspect
    // ratio.
    AppCompatImageView thumbImageView = new AppCompatImageView(context);

    thumbImageView.setId(R.id.ae0);

    thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

    ViewGroup.MarginLayoutParams thumbImageViewParams = (ViewGroup.MarginLayoutParams) a.a(thumbCardView, -1, -1);

    a.a(thumbImageView);

    if (thumbImageView.getParent() == null) {
      thumbCardView.addView(thumbImageView, thumbImageViewParams);
    }

    // The inner card's translator finishes once its image child exists and before the inner card
    // goes into the outer card; the outer translator finishes later, giving an innermost-first
    // order.
    cardViewAttrTranslator2.onTranslateEnd(thumbCardView, thumbCardViewParams);

    a.a(thumbCardView);

    if (thumbCardView.getParent() == null) {
      thumbContainer.addView(thumbCardView, thumbCardViewParams);
    }

    cardViewAttrTranslator.onTranslateEnd(thumbContainer, thumbContainerParams);

    a.a(thumbContainer);

    if (thumbContainer.getParent() == null) {
      constraintLayout.addView(thumbContainer, thumbContainerParams);
    }

    // Large bold position label, hidden at first, placed 56dp above the seek bar and leading the
    // horizontal chain with k3.
    AppCompatTextView bigCurrentTimeView = new AppCompatTextView(context);

    bigCurrentTimeView.setId(R.id.jz);

    bigCurrentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);

    bigCurrentTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    // Each of these four calls changes one shadow setting and reads the other three back through
    // getters, so the settings build up in sequence: color l3 from the first call, then radius 2,
    // dx 0 and dy 2. The net shadow falls 2px straight down with a radius of 2.
    if (TextView.class.isInstance(bigCurrentTimeView)) {
      bigCurrentTimeView.setShadowLayer(bigCurrentTimeView.getShadowRadius(), bigCurrentTimeView.getShadowDx(), bigCurrentTimeView.getShadowDy(), resources.getColor(R.color.l3));
    }

    if (TextView.class.isInstance(bigCurrentTimeView)) {
      bigCurrentTimeView.setShadowLayer(2.0f, bigCurrentTimeView.getShadowDx(), bigCurrentTimeView.getShadowDy(), bigCurrentTimeView.getShadowColor());
    }

    if (TextView.class.isInstance(bigCurrentTimeView)) {
      bigCurrentTimeView.setShadowLayer(bigCurrentTimeView.getShadowRadius(), (float) 0, bigCurrentTimeView.getShadowDy(), bigCurrentTimeView.getShadowColor());
    }

    if (TextView.class.isInstance(bigCurrentTimeView)) {
      bigCurrentTimeView.setShadowLayer(bigCurrentTimeView.getShadowRadius(), bigCurrentTimeView.getShadowDx(), (float) 2, bigCurrentTimeView.getShadowColor());
    }

    bigCurrentTimeView.setTextColor(resources.getColorStateList(R.color.fw));

    bigCurrentTimeView.setVisibility(View.GONE);

    ConstraintLayout.LayoutParams bigCurrentTimeViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // The 56dp margin applies to the bottomToTop constraint on ux, so the label's bottom sits 56dp
    // above the seek bar's top, which is 112px at density 2.0.
    if (ViewGroup.MarginLayoutParams.class.isInstance(bigCurrentTimeViewParams)) {
      ((ConstraintLayout.MarginLayoutParams) bigCurrentTimeViewParams).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 56, resources.getDisplayMetrics());
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigCurrentTimeViewParams)) {
      bigCurrentTimeViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    // jz and k3 link to each other and to the parent's edges, forming a horizontal chain. The packed
    // style keeps them centered together; ConstraintLayout reads the style from the chain head,
    // jz.
    if (ConstraintLayout.LayoutParams.class.isInstance(bigCurrentTimeViewParams)) {
      bigCurrentTimeViewParams.rightToLeft = R.id.k3;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigCurrentTimeViewParams)) {
      bigCurrentTimeViewParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigCurrentTimeViewParams)) {
      bigCurrentTimeViewParams.bottomToTop = R.id.ux;
    }

    a.a(bigCurrentTimeView);

    if (bigCurrentTimeView.getParent() == null) {
      constraintLayout.addView(bigCurrentTimeView, bigCurrentTimeViewParams);
    }

    // Large bold total label that follows jz in the chain; it has no bottom constraint of its own
    // and aligns its top with jz's top, so its vertical position comes from jz.
    AppCompatTextView bigTotalTimeView = new AppCompatTextView(context);

    bigTotalTimeView.setId(R.id.k3);

    bigTotalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);

    bigTotalTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    if (TextView.class.isInstance(bigTotalTimeView)) {
      bigTotalTimeView.setShadowLayer(bigTotalTimeView.getShadowRadius(), bigTotalTimeView.getShadowDx(), bigTotalTimeView.getShadowDy(), resources.getColor(R.color.l3));
    }

    if (TextView.class.isInstance(bigTotalTimeView)) {
      bigTotalTimeView.setShadowLayer(2.0f, bigTotalTimeView.getShadowDx(), bigTotalTimeView.getShadowDy(), bigTotalTimeView.getShadowColor());
    }

    if (TextView.class.isInstance(bigTotalTimeView)) {
      bigTotalTimeView.setShadowLayer(bigTotalTimeView.getShadowRadius(), (float) 0, bigTotalTimeView.getShadowDy(), bigTotalTimeView.getShadowColor());
    }

    if (TextView.class.isInstance(bigTotalTimeView)) {
      bigTotalTimeView.setShadowLayer(bigTotalTimeView.getShadowRadius(), bigTotalTimeView.getShadowDx(), (float) 2, bigTotalTimeView.getShadowColor());
    }

    // Uses color l_, unlike the l8 of the small labels and the fw of the big current-time label.
    bigTotalTimeView.setTextColor(resources.getColorStateList(R.color.l_));

    bigTotalTimeView.setVisibility(View.GONE);

    ConstraintLayout.LayoutParams bigTotalTimeViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    if (ConstraintLayout.LayoutParams.class.isInstance(bigTotalTimeViewParams)) {
      bigTotalTimeViewParams.topToTop = R.id.jz;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigTotalTimeViewParams)) {
      bigTotalTimeViewParams.leftToRight = R.id.jz;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigTotalTimeViewParams)) {
      bigTotalTimeViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(bigTotalTimeViewParams)) {
      bigTotalTimeViewParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
    }

    a.a(bigTotalTimeView);

    if (bigTotalTimeView.getParent() == null) {
      constraintLayout.addView(bigTotalTimeView, bigTotalTimeViewParams);
    }

    // Spans the band between the total-time label and the full-screen button; its id ux anchors
    // the big time labels above it.
    SeekBarForNewUI seekBarForNewUI = new SeekBarForNewUI(context);

    seekBarForNewUI.setId(R.id.ux);

    // A width of 0 stays 0 at any density and means match-constraint here, so the width comes from
    // the left and right constraints; the 32dp height equals the band, so the top and bottom
    // constraints fill it exactly.
    ConstraintLayout.LayoutParams seekBarForNewUIParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 32, resources.getDisplayMetrics()));

    // Leaves an 8dp gap after the total-time label; when af2 is GONE, ConstraintLayout uses
    // goneLeftMargin instead, which is 0, so the bar then starts right at the collapsed anchor.
    if (ViewGroup.MarginLayoutParams.class.isInstance(seekBarForNewUIParams)) {
      ((ConstraintLayout.MarginLayoutParams) seekBarForNewUIParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 8, resources.getDisplayMetrics());
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(seekBarForNewUIParams)) {
      seekBarForNewUIParams.goneLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 0, resources.getDisplayMetrics());
    }

    // Sets three seek bar colors by attribute name; onTranslateEnd runs after the constraints are
    // set and before the bar is added to the container.
    SeekBarTranslator seekBarTranslator = new SeekBarTranslator();

    seekBarTranslator.translate("app:track_color", new ColorAttrValue("2131624413", "color"), seekBarForNewUI, seekBarForNewUIParams);

    seekBarTranslator.translate("app:secondary_progress_color", new ColorAttrValue("2131624407", "color"), seekBarForNewUI, seekBarForNewUIParams);

    seekBarTranslator.translate("app:background_progress_color", new ColorAttrValue("2131624407", "color"), seekBarForNewUI, seekBarForNewUIParams);

    if (ConstraintLayout.LayoutParams.class.isInstance(seekBarForNewUIParams)) {
      seekBarForNewUIParams.leftToRight = R.id.af2;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(seekBarForNewUIParams)) {
      seekBarForNewUIParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(seekBarForNewUIParams)) {
      seekBarForNewUIParams.topToTop = R.id.v8;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(seekBarForNewUIParams)) {
      seekBarForNewUIParams.rightToLeft = R.id.xe;
    }

    seekBarTranslator.onTranslateEnd(seekBarForNewUI, seekBarForNewUIParams);

    a.a(seekBarForNewUI);

    if (seekBarForNewUI.getParent() == null) {
      constraintLayout.addView(seekBarForNewUI, seekBarForNewUIParams);
    }

    // The container is added to the root only after all its children, with full-size params and
    // bottom gravity.
    a.a(constraintLayout);

    if (constraintLayout.getParent() == null) {
      frameLayout.addView(constraintLayout, constraintLayoutParams);
    }

    a.a(frameLayout);

    // Applied before any attach, so parent.addView(View) below uses these params, including the
    // RelativeLayout bottom rule, instead of generating default ones.
    frameLayout.setLayoutParams(layoutParams);

    // With a null parent or attachToRoot false the root stays detached and the caller must add it;
    // the root is returned in every case, never the parent.
    if (parent != null) {
      if (attachToRoot) {
        parent.addView(frameLayout);
      }
    }

    return frameLayout;
  }
}
