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
 * Builds the control bar in code: a FrameLayout root holding a hidden 240dp bottom image and a
 * full-size ConstraintLayout. The ConstraintLayout holds the time labels, the seek bar, a hidden
 * end icon, a hidden preview card and two hidden titles. Constraints point at sibling ids, so
 * every setId below must match the R.id used by the views that anchor to it.
 */
public class ControlBarInflater implements ViewCreator {

  @Override
  public View createView(Context context, ViewGroup parent, boolean attachToRoot) throws Exception {
    Resources resources = context.getResources();

    FrameLayout frameLayout = new FrameLayout(context);

    // clipChildren affects only direct children, so it is turned off here and on the
    // ConstraintLayout; both are needed for a grandchild to draw outside the root.
    if (frameLayout instanceof ViewGroup) {
      frameLayout.setClipChildren(false);
    }

    frameLayout.setClipToPadding(false);

    ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(parent, -1, -1);
    // -1 here is RelativeLayout.TRUE, which pins the bar to the parent's bottom when the parent is
    // a RelativeLayout.
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams)) {
      ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
    }

    AppCompatImageView appCompatImageView = new AppCompatImageView(context);

    appCompatImageView.setId(R.id.k2);

    appCompatImageView.setVisibility(View.GONE);

    appCompatImageView.setScaleType(ImageView.ScaleType.FIT_XY);

    appCompatImageView.setImageResource(R.drawable.a1o);

    // Sizes use TypedValue unit 1 (dip) and are cast to int, which truncates. For example, 240dp
    // at density 2.0 gives 480px, and 1dp at density 1.5 gives 1px.
    android.widget.FrameLayout.LayoutParams layoutParams2 = new android.widget.FrameLayout.LayoutParams(-1,
            (int) TypedValue.applyDimension(1, (float) 240, resources.getDisplayMetrics()));

    if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) layoutParams2).gravity = Gravity.BOTTOM;
    }

    if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((android.widget.FrameLayout.LayoutParams) layoutParams2).gravity = Gravity.BOTTOM;
    }

    if (DrawerLayout.LayoutParams.class.isInstance(layoutParams2)) {
      ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) (Object) layoutParams2).gravity = Gravity.BOTTOM;
    }

    a.a(appCompatImageView);

    // addView throws if the child already has a parent, so it is skipped in that case. The same
    // guard is used for every child below.
    if (appCompatImageView.getParent() == null) {
      frameLayout.addView(appCompatImageView, layoutParams2);
    }

    ConstraintLayout constraintLayout = new ConstraintLayout(context);

    constraintLayout.setId(R.id.my);

    if (constraintLayout instanceof ViewGroup) {
      constraintLayout.setClipChildren(false);
    }

    constraintLayout.setClipToPadding(false);

    android.widget.FrameLayout.LayoutParams layoutParams3 = new android.widget.FrameLayout.LayoutParams(-1, -1);

    if (LinearLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) layoutParams3).gravity = Gravity.BOTTOM;
    }

    if (FrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((android.widget.FrameLayout.LayoutParams) layoutParams3).gravity = Gravity.BOTTOM;
    }

    if (DrawerLayout.LayoutParams.class.isInstance(layoutParams3)) {
      ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) (Object) layoutParams3).gravity = Gravity.BOTTOM;
    }

    Guideline guideline = new Guideline(context);

    guideline.setId(R.id.v8);

    // orientation 0 makes the guideline horizontal. guideEnd then places it 32dp above the bottom,
    // so the guideline and the bottom bound a 32dp band.
    ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(-2, -2);

    ((ConstraintLayout.LayoutParams) layoutParams4).orientation = 0;

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
      ((ConstraintLayout.LayoutParams) layoutParams4).guideEnd = (int) TypedValue.applyDimension(1, (float) 32, resources.getDisplayMetrics());
    }

    a.a(guideline);

    if (guideline.getParent() == null) {
      constraintLayout.addView(guideline, layoutParams4);
    }

    AppCompatTextView appCompatTextView = new AppCompatTextView(context);

    appCompatTextView.setId(R.id.pd);

    // The two time labels sit side by side with no margin; their max widths (64dp, 72dp) cap how
    // far they push the seek bar.
    appCompatTextView.setMaxWidth((int) TypedValue.applyDimension(1, (float) 64, resources.getDisplayMetrics()));

    if (TextView.class.isInstance(appCompatTextView)) {
      // Without font padding, the 10sp text centers on its glyphs within the 32dp band.
      appCompatTextView.setIncludeFontPadding(false);
    }

    appCompatTextView.setTextColor(resources.getColorStateList(R.color.l8));

    appCompatTextView.setTextSize(2, 10.0f);

    appCompatTextView.setText("00:00");

    ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(-2, -2);

    // 0 is ConstraintLayout's parent id. Top to the guideline and bottom to the parent centers the
    // label vertically in the band.
    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((ConstraintLayout.LayoutParams) layoutParams5).leftToLeft = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((ConstraintLayout.LayoutParams) layoutParams5).bottomToBottom = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
      ((ConstraintLayout.LayoutParams) layoutParams5).topToTop = R.id.v8;
    }

    a.a(appCompatTextView);

    if (appCompatTextView.getParent() == null) {
      constraintLayout.addView(appCompatTextView, layoutParams5);
    }

    AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);

    appCompatTextView2.setId(R.id.af2);

    appCompatTextView2.setMaxWidth((int) TypedValue.applyDimension(1, (float) 72, resources.getDisplayMetrics()));

    if (TextView.class.isInstance(appCompatTextView2)) {
      appCompatTextView2.setIncludeFontPadding(false);
    }

    appCompatTextView2.setTextColor(resources.getColorStateList(R.color.l8));

    appCompatTextView2.setTextSize(2, 10.0f);

    // The leading space is the only gap between this label and "00:00".
    appCompatTextView2.setText(" / 12:00");

    ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(-2, -2);

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((ConstraintLayout.LayoutParams) layoutParams6).leftToRight = R.id.pd;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((ConstraintLayout.LayoutParams) layoutParams6).bottomToBottom = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams6)) {
      ((ConstraintLayout.LayoutParams) layoutParams6).topToTop = R.id.v8;
    }

    a.a(appCompatTextView2);

    if (appCompatTextView2.getParent() == null) {
      constraintLayout.addView(appCompatTextView2, layoutParams6);
    }

    AppCompatImageView appCompatImageView2 = new AppCompatImageView(context);

    appCompatImageView2.setId(R.id.xe);

    appCompatImageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    appCompatImageView2.setVisibility(View.GONE);

    appCompatImageView2.setImageResource(R.drawable.wl);

    // This icon is GONE by default. The seek bar's right edge anchors to it and moves to the
    // icon's position when it is hidden.
    ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, (float) 24, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(1, (float) 24, resources.getDisplayMetrics()));

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((ConstraintLayout.LayoutParams) layoutParams7).rightToRight = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((ConstraintLayout.LayoutParams) layoutParams7).bottomToBottom = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((ConstraintLayout.LayoutParams) layoutParams7).topToTop = R.id.v8;
    }

    a.a(appCompatImageView2);

    if (appCompatImageView2.getParent() == null) {
      constraintLayout.addView(appCompatImageView2, layoutParams7);
    }

    CardView cardView = new CardView(context);

    cardView.setId(R.id.ae1);

    cardView.setVisibility(View.GONE);

    // The card is 176x100dp, centered horizontally, and sits 12dp above the jz title. jz is added
    // later; ConstraintLayout resolves ids at layout time, so the order of addView does not affect
    // constraints.
    ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, (float) 176, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(1, (float) 100, resources.getDisplayMetrics()));

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
      ((ConstraintLayout.MarginLayoutParams) layoutParams8).bottomMargin = (int) TypedValue.applyDimension(1, (float) 12, resources.getDisplayMetrics());
    }

    CardViewAttrTranslator cardViewAttrTranslator = new CardViewAttrTranslator();

    // The outer card and the seek bar's secondary and background colors use the same color value.
    cardViewAttrTranslator.translate("card_view:cardCornerRadius", new DimensionAttrValue("4", "dp"), cardView, layoutParams8);

    cardViewAttrTranslator.translate("card_view:cardBackgroundColor", new ColorAttrValue("2131624407", "color"), cardView, layoutParams8);

    cardViewAttrTranslator.translate("card_view:cardElevation", new DimensionAttrValue("2", "dp"), cardView, layoutParams8);

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
      ((ConstraintLayout.LayoutParams) layoutParams8).leftToLeft = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
      ((ConstraintLayout.LayoutParams) layoutParams8).rightToRight = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
      ((ConstraintLayout.LayoutParams) layoutParams8).bottomToTop = R.id.jz;
    }

    CardView cardView2 = new CardView(context);

    // 1dp margins on all four sides inset the inner card inside the outer one. Both cards use a
    // 4dp corner radius.
    ViewGroup.MarginLayoutParams layoutParams9 = (ViewGroup.MarginLayoutParams) a.a(cardView, -1, -1);
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams9)) {
      ((android.view.ViewGroup.MarginLayoutParams) layoutParams9).setMargins((int) TypedValue.applyDimension(1, (float) 1, resources.getDisplayMetrics()),
              (int) TypedValue.applyDimension(1, (float) 1, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, (float) 1, resources.getDisplayMetrics()),
              (int) TypedValue.applyDimension(1, (float) 1, resources.getDisplayMetrics()));
    }

    CardViewAttrTranslator cardViewAttrTranslator2 = new CardViewAttrTranslator();

    cardViewAttrTranslator2.translate("card_view:cardBackgroundColor", new ColorAttrValue("2131632252", "color"), cardView2, layoutParams9);

    cardViewAttrTranslator2.translate("card_view:cardCornerRadius", new DimensionAttrValue("4", "dp"), cardView2, layoutParams9);

    // Elevation 0 keeps the inner card flat, so only the outer card casts a shadow.
    cardViewAttrTranslator2.translate("card_view:cardElevation", new DimensionAttrValue("0", "dp"), cardView2, layoutParams9);

    AppCompatImageView appCompatImageView3 = new AppCompatImageView(context);

    appCompatImageView3.setId(R.id.ae0);

    appCompatImageView3.setScaleType(ImageView.ScaleType.FIT_XY);

    ViewGroup.MarginLayoutParams layoutParams10 = (ViewGroup.MarginLayoutParams) a.a(cardView2, -1, -1);

    a.a(appCompatImageView3);

    if (appCompatImageView3.getParent() == null) {
      cardView2.addView(appCompatImageView3, layoutParams10);
    }

    // onTranslateEnd runs for each translator after all its translate calls on the same params and
    // children, and before the view is added to its parent. The inner card is finished before the
    // outer one.
    cardViewAttrTranslator2.onTranslateEnd(cardView2, layoutParams9);

    a.a(cardView2);

    if (cardView2.getParent() == null) {
      cardView.addView(cardView2, layoutParams9);
    }

    cardViewAttrTranslator.onTranslateEnd(cardView, layoutParams8);

    a.a(cardView);

    if (cardView.getParent() == null) {
      constraintLayout.addView(cardView, layoutParams8);
    }

    AppCompatTextView appCompatTextView3 = new AppCompatTextView(context);

    appCompatTextView3.setId(R.id.jz);

    appCompatTextView3.setTextSize(2, 18.0f);

    appCompatTextView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    // Each setShadowLayer call changes one field and reads the others back. The steps apply color
    // l3, then radius 2, dx 0 and dy 2, and the final layer has all four.
    if (TextView.class.isInstance(appCompatTextView3)) {
      appCompatTextView3.setShadowLayer(appCompatTextView3.getShadowRadius(), appCompatTextView3.getShadowDx(), appCompatTextView3.getShadowDy(), resources.getColor(R.color.l3));
    }

    if (TextView.class.isInstance(appCompatTextView3)) {
      appCompatTextView3.setShadowLayer(2.0f, appCompatTextView3.getShadowDx(), appCompatTextView3.getShadowDy(), appCompatTextView3.getShadowColor());
    }

    if (TextView.class.isInstance(appCompatTextView3)) {
      appCompatTextView3.setShadowLayer(appCompatTextView3.getShadowRadius(), (float) 0, appCompatTextView3.getShadowDy(), appCompatTextView3.getShadowColor());
    }

    if (TextView.class.isInstance(appCompatTextView3)) {
      appCompatTextView3.setShadowLayer(appCompatTextView3.getShadowRadius(), appCompatTextView3.getShadowDx(), (float) 2, appCompatTextView3.getShadowColor());
    }

    appCompatTextView3.setTextColor(resources.getColorStateList(R.color.fw));

    appCompatTextView3.setVisibility(View.GONE);

    ConstraintLayout.LayoutParams layoutParams11 = new ConstraintLayout.LayoutParams(-2, -2);

    // The title sits 56dp above the seek bar.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams11)) {
      ((ConstraintLayout.MarginLayoutParams) layoutParams11).bottomMargin = (int) TypedValue.applyDimension(1, (float) 56, resources.getDisplayMetrics());
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11)) {
      ((ConstraintLayout.LayoutParams) layoutParams11).leftToLeft = 0;
    }

    // jz and k3 link to each other and to the parent's edges, forming a horizontal chain. Style 2
    // (packed) keeps them centered together; ConstraintLayout reads the style from the chain head,
    // jz.
    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11)) {
      ((ConstraintLayout.LayoutParams) layoutParams11).rightToLeft = R.id.k3;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11)) {
      ((ConstraintLayout.LayoutParams) layoutParams11).horizontalChainStyle = 2;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams11)) {
      ((ConstraintLayout.LayoutParams) layoutParams11).bottomToTop = R.id.ux;
    }

    a.a(appCompatTextView3);

    if (appCompatTextView3.getParent() == null) {
      constraintLayout.addView(appCompatTextView3, layoutParams11);
    }

    AppCompatTextView appCompatTextView4 = new AppCompatTextView(context);

    appCompatTextView4.setId(R.id.k3);

    appCompatTextView4.setTextSize(2, 18.0f);

    appCompatTextView4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    if (TextView.class.isInstance(appCompatTextView4)) {
      appCompatTextView4.setShadowLayer(appCompatTextView4.getShadowRadius(), appCompatTextView4.getShadowDx(), appCompatTextView4.getShadowDy(), resources.getColor(R.color.l3));
    }

    if (TextView.class.isInstance(appCompatTextView4)) {
      appCompatTextView4.setShadowLayer(2.0f, appCompatTextView4.getShadowDx(), appCompatTextView4.getShadowDy(), appCompatTextView4.getShadowColor());
    }

    if (TextView.class.isInstance(appCompatTextView4)) {
      appCompatTextView4.setShadowLayer(appCompatTextView4.getShadowRadius(), (float) 0, appCompatTextView4.getShadowDy(), appCompatTextView4.getShadowColor());
    }

    if (TextView.class.isInstance(appCompatTextView4)) {
      appCompatTextView4.setShadowLayer(appCompatTextView4.getShadowRadius(), appCompatTextView4.getShadowDx(), (float) 2, appCompatTextView4.getShadowColor());
    }

    appCompatTextView4.setTextColor(resources.getColorStateList(R.color.l_));

    appCompatTextView4.setVisibility(View.GONE);

    ConstraintLayout.LayoutParams layoutParams12 = new ConstraintLayout.LayoutParams(-2, -2);

    // k3 shares jz's top and follows it to the right as the chain tail.
    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
      ((ConstraintLayout.LayoutParams) layoutParams12).topToTop = R.id.jz;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
      ((ConstraintLayout.LayoutParams) layoutParams12).leftToRight = R.id.jz;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
      ((ConstraintLayout.LayoutParams) layoutParams12).rightToRight = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
      ((ConstraintLayout.LayoutParams) layoutParams12).horizontalChainStyle = 2;
    }

    a.a(appCompatTextView4);

    if (appCompatTextView4.getParent() == null) {
      constraintLayout.addView(appCompatTextView4, layoutParams12);
    }

    SeekBarForNewUI seekBarForNewUI = new SeekBarForNewUI(context);

    seekBarForNewUI.setId(R.id.ux);

    // Width 0 means match constraints: the seek bar stretches between the af2 label and the xe
    // icon. Its 32dp height fills the band.
    ConstraintLayout.LayoutParams layoutParams13 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, (float) 0, resources.getDisplayMetrics()),
            (int) TypedValue.applyDimension(1, (float) 32, resources.getDisplayMetrics()));

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.MarginLayoutParams) layoutParams13).leftMargin = (int) TypedValue.applyDimension(1, (float) 8, resources.getDisplayMetrics());
    }

    // When af2 is GONE, the 8dp left margin is replaced by 0, so the bar starts flush.
    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.LayoutParams) layoutParams13).goneLeftMargin = (int) TypedValue.applyDimension(1, (float) 0, resources.getDisplayMetrics());
    }

    SeekBarTranslator seekBarTranslator = new SeekBarTranslator();

    seekBarTranslator.translate("app:track_color", new ColorAttrValue("2131624413", "color"), seekBarForNewUI, layoutParams13);

    seekBarTranslator.translate("app:secondary_progress_color", new ColorAttrValue("2131624407", "color"), seekBarForNewUI, layoutParams13);

    seekBarTranslator.translate("app:background_progress_color", new ColorAttrValue("2131624407", "color"), seekBarForNewUI, layoutParams13);

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.LayoutParams) layoutParams13).leftToRight = R.id.af2;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.LayoutParams) layoutParams13).bottomToBottom = 0;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.LayoutParams) layoutParams13).topToTop = R.id.v8;
    }

    if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
      ((ConstraintLayout.LayoutParams) layoutParams13).rightToLeft = R.id.xe;
    }

    // The seek bar attributes are finished on the same params before the bar is added, matching
    // the card order above.
    seekBarTranslator.onTranslateEnd(seekBarForNewUI, layoutParams13);

    a.a(seekBarForNewUI);

    if (seekBarForNewUI.getParent() == null) {
      constraintLayout.addView(seekBarForNewUI, layoutParams13);
    }

    a.a(constraintLayout);

    if (constraintLayout.getParent() == null) {
      frameLayout.addView(constraintLayout, layoutParams3);
    }

    a.a(frameLayout);

    // Params are set before the optional addView, so parent.addView(frameLayout) uses them rather
    // than generating defaults.
    frameLayout.setLayoutParams(layoutParams);

    if (parent != null) {
      if (attachToRoot) {
        parent.addView(frameLayout);
      }
    }

    return frameLayout;
  }
}
