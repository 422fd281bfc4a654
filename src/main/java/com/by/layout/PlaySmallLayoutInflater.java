/*
 * Builds in code, without XML inflation, a control row laid over a full-size area: a root
 * ConstraintLayout holds one MATCH_PARENT ConstraintLayout, and inside it four Guidelines fix a
 * horizontal band near the bottom edge plus a left and a right anchor. Every row view placed
 * directly in that inner layout is tied top and bottom to the two horizontal guidelines, so they
 * all centre vertically in the band. On the left, the Lottie view, two image views and a tip
 * container are chained left to right, and the last three start GONE. On the right, five text
 * views are chained right to left, starting from the end image view. The single method,
 * createView, creates, constrains and adds each view to its parent in turn, then returns the root
 * and attaches it to the passed parent only when asked.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.AttributeValue;
import com.alvabex.commonui.uikit.basic.XGTextView;
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView;
import com.alvabex.landscape.preload.specific.attribute.LottieAttrTranslator;
import com.alvabex.landscape.preload.specific.attribute.TextViewTranslator;
import com.ss.android.article.video.landscape.R;

/**
 * Has no fields, so every createView call builds a fresh, independent tree and one instance can
 * serve any number of calls.
 */
public class PlaySmallLayoutInflater implements ViewCreator {
    /**
     * Builds the tree bottom-up. Each child gets its id, attributes and LayoutParams before it is
     * added, each container is added to its own parent only after its children, and the root
     * receives its params last. The ids set here are what sibling constraints point at, so an id
     * change must be matched in every constraint that names it. Nothing is caught, so any
     * exception from a view constructor or a resource lookup reaches the caller.
     */
    @Override
    public View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) throws Exception {
        // Every applyDimension(COMPLEX_UNIT_DIP, x) below converts x dp to pixels using this display density, and
        // the int cast drops the fraction. For example, 27dp at density 1.5 is 40.5 and becomes
        // 40.
        Resources resources = context.getResources();
        // Outermost view and the return value; its only child is contentLayout.
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        // The root's params come from a.a with the passed parent and -1 for both sizes (-1 is the
        // value of ViewGroup.LayoutParams.MATCH_PARENT). The cast throws ClassCastException here
        // if the result is not a ViewGroup.LayoutParams. They are set on the root only after the
        // whole tree is built.
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
        // Holds every row view and all four guidelines. ConstraintLayout resolves constraints only
        // between its own direct children, so anything that refers to a guideline or a sibling by
        // id must be added here and not to another container.
        ConstraintLayout contentLayout = new ConstraintLayout(context);
        contentLayout.setId(R.id.kg);
        // Fills rootLayout in both directions, so the guideline offsets below are measured against
        // the full height and width given to the root.
        ConstraintLayout.LayoutParams contentLayoutParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The params were created as ConstraintLayout.LayoutParams just above, so this check
        // always holds. A bottomToBottom of PARENT_ID pins contentLayout to the
        // bottom of rootLayout.
        if (ConstraintLayout.LayoutParams.class.isInstance(contentLayoutParams)) {
            ConstraintLayout.LayoutParams.class.cast(contentLayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // First of four guidelines. Two are horizontal (vb and v9) and set the band every row view
        // is centred in, and two are vertical (v_ and va) and anchor the left and right chains.
        View topGuideline = new Guideline(context);
        // This horizontal guideline is placed by guideEnd, so it is measured up
        // from the bottom of contentLayout: 52dp. With v9 at 8dp, the row band is 52 - 8 = 44dp
        // tall.
        topGuideline.setId(R.id.vb);
        ConstraintLayout.LayoutParams topGuidelineParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ConstraintLayout.LayoutParams.class.isInstance(topGuidelineParams)) {
            ConstraintLayout.LayoutParams.class.cast(topGuidelineParams).orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(topGuidelineParams)) {
            // On a contentLayout of height H this line sits at H - 52dp. At density 2 that is H -
            // 104px.
            ConstraintLayout.LayoutParams.class.cast(topGuidelineParams).guideEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52.0f, resources.getDisplayMetrics());
        }
        a.a(topGuideline);
        // addView throws IllegalStateException when the child already has a parent, so the view is
        // added only if it has none. The same check comes before each addView inside the tree.
        if (topGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(topGuideline), topGuidelineParams);
        }
        // Second horizontal line, 8dp up from the bottom. It is the lower edge of the band, and
        // each row view's bottom is tied to its top.
        View bottomGuideline = new Guideline(context);
        bottomGuideline.setId(R.id.v9);
        ConstraintLayout.LayoutParams bottomGuidelineParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ConstraintLayout.LayoutParams.class.isInstance(bottomGuidelineParams)) {
            ConstraintLayout.LayoutParams.class.cast(bottomGuidelineParams).orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(bottomGuidelineParams)) {
            // At density 2, 8dp is 16px, so the band runs from H - 104px to H - 16px and is 88px
            // tall.
            ConstraintLayout.LayoutParams.class.cast(bottomGuidelineParams).guideEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics());
        }
        a.a(bottomGuideline);
        if (bottomGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(bottomGuideline), bottomGuidelineParams);
        }
        View startGuideline = new Guideline(context);
        // This vertical guideline sits 27dp from the left. The Lottie view's right
        // edge is placed on it.
        startGuideline.setId(R.id.v_);
        ConstraintLayout.LayoutParams startGuidelineParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ConstraintLayout.LayoutParams.class.isInstance(startGuidelineParams)) {
            ConstraintLayout.LayoutParams.class.cast(startGuidelineParams).orientation = ConstraintLayout.LayoutParams.VERTICAL;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(startGuidelineParams)) {
            // guideBegin measures from the left edge, so at density 2 this line sits 54px from the
            // left.
            ConstraintLayout.LayoutParams.class.cast(startGuidelineParams).guideBegin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27.0f, resources.getDisplayMetrics());
        }
        a.a(startGuideline);
        if (startGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(startGuideline), startGuidelineParams);
        }
        // Right-hand anchor; only the end image view is tied to it.
        View endGuideline = new Guideline(context);
        endGuideline.setId(R.id.va);
        ConstraintLayout.LayoutParams endGuidelineParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ConstraintLayout.LayoutParams.class.isInstance(endGuidelineParams)) {
            ConstraintLayout.LayoutParams.class.cast(endGuidelineParams).orientation = ConstraintLayout.LayoutParams.VERTICAL;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(endGuidelineParams)) {
            // For a vertical guideline, guideEnd counts from the right edge. On a contentLayout of
            // width W this line sits at W - 30dp, and the end image view's left edge is placed
            // there.
            ConstraintLayout.LayoutParams.class.cast(endGuidelineParams).guideEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, resources.getDisplayMetrics());
        }
        a.a(endGuideline);
        if (endGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(endGuideline), endGuidelineParams);
        }
        // First link of the left-hand chain. Its right edge on v_ is the point the two image views
        // and the tip container are measured from.
        AsyncLottieAnimationView playAnimationView = new AsyncLottieAnimationView(context);
        playAnimationView.setId(R.id.a4u);
        playAnimationView.setVisibility(View.VISIBLE);
        playAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 36dp square. Centred in the 44dp band it leaves 4dp above and below: with the band top
        // at H - 52dp, the view spans H - 48dp to H - 12dp.
        ConstraintLayout.LayoutParams playAnimationViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        if (ConstraintLayout.LayoutParams.class.isInstance(playAnimationViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(playAnimationViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(playAnimationViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(playAnimationViewParams).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(playAnimationViewParams)) {
            // This is the only horizontal constraint, so the view's right edge lands exactly on
            // the 27dp line and its width extends leftward from there.
            ConstraintLayout.LayoutParams.class.cast(playAnimationViewParams).rightToLeft = R.id.v_;
        }
        // The attribute is passed under its XML name, together with its value, the view and the
        // params. onTranslateEnd follows after the last translate call for this view and before
        // addView, so anything either call does to the view or the params is in place when the
        // view is added.
        LottieAttrTranslator lottieAttrTranslator = new LottieAttrTranslator();
        lottieAttrTranslator.translate("app:lottie_fileName", new AttributeValue("play_small_animator.json"), playAnimationView, (ViewGroup.LayoutParams) Object.class.cast(playAnimationViewParams));
        lottieAttrTranslator.onTranslateEnd(playAnimationView, (ViewGroup.LayoutParams) Object.class.cast(playAnimationViewParams));
        a.a(playAnimationView);
        if (playAnimationView.getParent() == null) {
            contentLayout.addView((View) AsyncLottieAnimationView.class.cast(playAnimationView), playAnimationViewParams);
        }
        // First of two image views chained after the Lottie view. Each is 36dp square with a 12dp
        // left margin.
        AppCompatImageView firstImageView = new AppCompatImageView(context);
        firstImageView.setId(R.id.a4v);
        firstImageView.setImageResource(R.drawable.ws);
        // This view and a4s start GONE. The tip container's left edge is tied to a4s, and a4s
        // is tied to this view, so both stay in the tree while hidden.
        firstImageView.setVisibility(View.GONE);
        firstImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ConstraintLayout.LayoutParams firstImageViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(firstImageViewParams)) {
            ViewGroup.MarginLayoutParams.class.cast(firstImageViewParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(firstImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(firstImageViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(firstImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(firstImageViewParams).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(firstImageViewParams)) {
            // Chains this view after the Lottie view. When it is VISIBLE, its left edge is at 27 +
            // 12 = 39dp and its right edge at 75dp, at any density.
            ConstraintLayout.LayoutParams.class.cast(firstImageViewParams).leftToRight = R.id.a4u;
        }
        a.a(firstImageView);
        if (firstImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(firstImageView), firstImageViewParams);
        }
        // Second image view, chained after the first and also starting GONE.
        AppCompatImageView secondImageView = new AppCompatImageView(context);
        secondImageView.setId(R.id.a4s);
        secondImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        secondImageView.setVisibility(View.GONE);
        secondImageView.setImageResource(R.drawable.wr);
        ConstraintLayout.LayoutParams secondImageViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(secondImageViewParams)) {
            ViewGroup.MarginLayoutParams.class.cast(secondImageViewParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(secondImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(secondImageViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(secondImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(secondImageViewParams).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(secondImageViewParams)) {
            // When both views are visible this one spans 87dp to 123dp (75 + 12 margin, then 36
            // wide). If a4v is GONE, ConstraintLayout collapses it to a point at 27dp with zero
            // margins, so this view would start at 27 + 12 = 39dp.
            ConstraintLayout.LayoutParams.class.cast(secondImageViewParams).leftToRight = R.id.a4v;
        }
        a.a(secondImageView);
        if (secondImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(secondImageView), secondImageViewParams);
        }
        // Stretches across the gap between the left chain and the right-hand text views and holds
        // tipLayout. It starts GONE, and so does tipLayout inside it.
        FrameLayout tipContainer = new FrameLayout(context);
        tipContainer.setId(R.id.pt);
        tipContainer.setVisibility(View.GONE);
        // A width of 0dp is ConstraintLayout's match-constraint size, so the width comes from the
        // left and right constraints below, less the two 12dp margins. At 32dp tall in the 44dp
        // band it leaves 6dp above and below.
        ConstraintLayout.LayoutParams tipContainerParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(tipContainerParams)) {
            ViewGroup.MarginLayoutParams.class.cast(tipContainerParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tipContainerParams)) {
            ViewGroup.MarginLayoutParams.class.cast(tipContainerParams).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipContainerParams)) {
            // Anchored between a4s and aaq. aaq is added later, but constraints are resolved by id
            // when contentLayout lays out, so the order of addition does not matter. With both
            // image views GONE they collapse to points at 27dp and this edge lands at 27 + 12 =
            // 39dp; with both VISIBLE it lands at 123 + 12 = 135dp.
            ConstraintLayout.LayoutParams.class.cast(tipContainerParams).leftToRight = R.id.a4s;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipContainerParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipContainerParams).rightToLeft = R.id.aaq;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipContainerParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipContainerParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipContainerParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipContainerParams).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipContainerParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipContainerParams).horizontalBias = 0.0f;
        }
        // Inner row with a background drawable that holds an icon and a text. It is its own
        // ConstraintLayout, so those two children are placed against its edges rather than against
        // the outer guidelines.
        ConstraintLayout tipLayout = new ConstraintLayout(context);
        tipLayout.setId(R.id.ps);
        tipLayout.setBackgroundResource(R.drawable.vy);
        tipLayout.setVisibility(View.GONE);
        // Spans the full width of tipContainer and has a fixed 36dp height.
        FrameLayout.LayoutParams tipLayoutParams = FrameLayout.LayoutParams.class.cast(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(tipLayoutParams)) {
            LinearLayout.LayoutParams.class.cast(tipLayoutParams).gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        // tipLayout sits vertically centred at the left of tipContainer.
        if (FrameLayout.LayoutParams.class.isInstance(tipLayoutParams)) {
            FrameLayout.LayoutParams.class.cast(tipLayoutParams).gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(tipLayoutParams)) {
            DrawerLayout.LayoutParams.class.cast(tipLayoutParams).gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        AppCompatImageView tipIconView = new AppCompatImageView(context);
        tipIconView.setId(R.id.q4);
        tipIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tipIconView.setImageResource(R.drawable.wi);
        // getDimension returns the kl dimension already in pixels for this display, so no
        // applyDimension is needed. The int cast drops the fraction.
        ConstraintLayout.LayoutParams tipIconViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) resources.getDimension(R.dimen.kl), (int) resources.getDimension(R.dimen.kl)));
        if (ConstraintLayout.LayoutParams.class.isInstance(tipIconViewParams)) {
            // Tied to the top, bottom and left of tipLayout, so the icon is vertically centred at
            // its left end.
            ConstraintLayout.LayoutParams.class.cast(tipIconViewParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipIconViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipIconViewParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipIconViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipIconViewParams).leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        a.a(tipIconView);
        if (tipIconView.getParent() == null) {
            tipLayout.addView((View) AppCompatImageView.class.cast(tipIconView), tipIconViewParams);
        }
        // A single line of text shown at 64% opacity, placed right of the icon.
        XGTextView tipTextView = new XGTextView(context);
        tipTextView.setId(R.id.q5);
        tipTextView.setAlpha(0.64f);
        tipTextView.setLines(1);
        tipTextView.setText(R.string.ahx);
        // The same colour resource is used by every text view in this tree.
        tipTextView.setTextColor(resources.getColorStateList(R.color.i));
        ConstraintLayout.LayoutParams tipTextViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (ViewGroup.MarginLayoutParams.class.isInstance(tipTextViewParams)) {
            ViewGroup.MarginLayoutParams.class.cast(tipTextViewParams).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipTextViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipTextViewParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipTextViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipTextViewParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipTextViewParams)) {
            // The view is constrained on both sides and has a WRAP_CONTENT width. The bias of 0
            // set below puts all the free space on its right, so the text sits 4dp after the icon
            // instead of centring in the remaining width.
            ConstraintLayout.LayoutParams.class.cast(tipTextViewParams).leftToRight = R.id.q4;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipTextViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipTextViewParams).rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(tipTextViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(tipTextViewParams).horizontalBias = 0.0f;
        }
        // A new translator is made for this view, as for the Lottie view.
        TextViewTranslator textViewTranslator = new TextViewTranslator();
        // The font_type attribute is passed the same way as the Lottie file name above. This
        // happens after tipTextViewParams is complete and before the text view is added.
        textViewTranslator.translate("app:font_type", new AttributeValue("h_13"), tipTextView, (ViewGroup.LayoutParams) Object.class.cast(tipTextViewParams));
        textViewTranslator.onTranslateEnd(tipTextView, (ViewGroup.LayoutParams) Object.class.cast(tipTextViewParams));
        a.a(tipTextView);
        if (tipTextView.getParent() == null) {
            tipLayout.addView((View) XGTextView.class.cast(tipTextView), tipTextViewParams);
        }
        // Containers are added only after their children: tipLayout once it holds the icon and
        // text, and tipContainer once it holds tipLayout.
        a.a(tipLayout);
        if (tipLayout.getParent() == null) {
            tipContainer.addView((View) ConstraintLayout.class.cast(tipLayout), tipLayoutParams);
        }
        a.a(tipContainer);
        if (tipContainer.getParent() == null) {
            contentLayout.addView((View) FrameLayout.class.cast(tipContainer), tipContainerParams);
        }
        // First of the five text views in the right-hand chain. Each is WRAP_CONTENT wide and 36dp
        // tall, padded 12dp left and right, and has its right edge tied to the left edge of the
        // next one, ending at the end image view: aaq, mk, ak7, kt, st, a22.
        AppCompatTextView speedView = new AppCompatTextView(context);
        speedView.setId(R.id.aaq);
        // Each of the two setPadding calls changes one side. The second reads back getPaddingLeft,
        // so the 12dp left padding from the first call is kept.
        speedView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), speedView.getPaddingTop(), speedView.getPaddingRight(), speedView.getPaddingBottom());
        speedView.setPadding(speedView.getPaddingLeft(), speedView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), speedView.getPaddingBottom());
        speedView.setTextColor(resources.getColorStateList(R.color.i));
        speedView.setText(R.string.adp);
        ConstraintLayout.LayoutParams speedViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        // The label is centred within its 36dp height and its 12dp side
        // padding.
        speedView.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(speedViewParams)) {
            // This is the only horizontal constraint, so the view's position follows mk entirely.
            // Moving or hiding anything further right shifts this view, and with it the right end
            // of the tip container.
            ConstraintLayout.LayoutParams.class.cast(speedViewParams).rightToLeft = R.id.mk;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(speedViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(speedViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(speedViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(speedViewParams).topToBottom = R.id.vb;
        }
        a.a(speedView);
        if (speedView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(speedView), speedViewParams);
        }
        // Next link in the chain, right of aaq.
        AppCompatTextView replayView = new AppCompatTextView(context);
        replayView.setId(R.id.mk);
        replayView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), replayView.getPaddingTop(), replayView.getPaddingRight(), replayView.getPaddingBottom());
        replayView.setPadding(replayView.getPaddingLeft(), replayView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), replayView.getPaddingBottom());
        replayView.setTextColor(resources.getColorStateList(R.color.i));
        replayView.setText(R.string.adn);
        ConstraintLayout.LayoutParams replayViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        replayView.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(replayViewParams)) {
            // Ties this view to ak7, so its position follows everything to the right of it in the
            // chain.
            ConstraintLayout.LayoutParams.class.cast(replayViewParams).rightToLeft = R.id.ak7;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(replayViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(replayViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(replayViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(replayViewParams).topToBottom = R.id.vb;
        }
        a.a(replayView);
        if (replayView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(replayView), replayViewParams);
        }
        // Next link, between mk and kt.
        AppCompatTextView volumeView = new AppCompatTextView(context);
        volumeView.setId(R.id.ak7);
        volumeView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), volumeView.getPaddingTop(), volumeView.getPaddingRight(), volumeView.getPaddingBottom());
        volumeView.setPadding(volumeView.getPaddingLeft(), volumeView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), volumeView.getPaddingBottom());
        volumeView.setTextColor(resources.getColorStateList(R.color.i));
        volumeView.setText(R.string.adr);
        ConstraintLayout.LayoutParams volumeViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        volumeView.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(volumeViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(volumeViewParams).rightToLeft = R.id.kt;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(volumeViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(volumeViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(volumeViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(volumeViewParams).topToBottom = R.id.vb;
        }
        a.a(volumeView);
        if (volumeView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(volumeView), volumeViewParams);
        }
        // Next link. Its right edge is tied to st, which starts GONE.
        AppCompatTextView brightnessView = new AppCompatTextView(context);
        brightnessView.setId(R.id.kt);
        brightnessView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), brightnessView.getPaddingTop(), brightnessView.getPaddingRight(), brightnessView.getPaddingBottom());
        brightnessView.setPadding(brightnessView.getPaddingLeft(), brightnessView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), brightnessView.getPaddingBottom());
        brightnessView.setTextColor(resources.getColorStateList(R.color.i));
        brightnessView.setText(R.string.adm);
        ConstraintLayout.LayoutParams brightnessViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        brightnessView.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(brightnessViewParams)) {
            // While st is GONE, ConstraintLayout collapses it to a point at its own anchor, the
            // left edge of a22. This view then sits directly against the end image view until st
            // is shown.
            ConstraintLayout.LayoutParams.class.cast(brightnessViewParams).rightToLeft = R.id.st;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(brightnessViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(brightnessViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(brightnessViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(brightnessViewParams).topToBottom = R.id.vb;
        }
        a.a(brightnessView);
        if (brightnessView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(brightnessView), brightnessViewParams);
        }
        // Starts GONE. Showing it inserts it between kt and a22 and moves everything to its left,
        // including the tip container's right end, leftward by its width.
        AppCompatTextView episodesView = new AppCompatTextView(context);
        episodesView.setId(R.id.st);
        episodesView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), episodesView.getPaddingTop(), episodesView.getPaddingRight(), episodesView.getPaddingBottom());
        episodesView.setPadding(episodesView.getPaddingLeft(), episodesView.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()), episodesView.getPaddingBottom());
        episodesView.setVisibility(View.GONE);
        episodesView.setTextColor(resources.getColorStateList(R.color.i));
        episodesView.setText(R.string.ado);
        ConstraintLayout.LayoutParams episodesViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        episodesView.setGravity(Gravity.CENTER);
        if (ConstraintLayout.LayoutParams.class.isInstance(episodesViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(episodesViewParams).rightToLeft = R.id.a22;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(episodesViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(episodesViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(episodesViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(episodesViewParams).topToBottom = R.id.vb;
        }
        a.a(episodesView);
        if (episodesView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(episodesView), episodesViewParams);
        }
        // End of the right-hand chain, and the only view in that chain tied to a guideline.
        AppCompatImageView endImageView = new AppCompatImageView(context);
        endImageView.setId(R.id.a22);
        endImageView.setImageResource(R.drawable.wn);
        endImageView.setVisibility(View.VISIBLE);
        endImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ConstraintLayout.LayoutParams endImageViewParams = ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics())));
        if (ConstraintLayout.LayoutParams.class.isInstance(endImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(endImageViewParams).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(endImageViewParams)) {
            ConstraintLayout.LayoutParams.class.cast(endImageViewParams).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(endImageViewParams)) {
            // Its left edge sits on va, 30dp in from the right edge, and every text view to its
            // left is placed from here.
            ConstraintLayout.LayoutParams.class.cast(endImageViewParams).leftToRight = R.id.va;
        }
        a.a(endImageView);
        if (endImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(endImageView), endImageViewParams);
        }
        // contentLayout goes into the root only after all its children are in it.
        a.a(contentLayout);
        if (contentLayout.getParent() == null) {
            rootLayout.addView((View) ConstraintLayout.class.cast(contentLayout), contentLayoutParams);
        }
        // The params are set on the root itself instead of being passed to addView, so they are
        // present both when the root is returned detached and when it is added below.
        a.a(rootLayout);
        rootLayout.setLayoutParams(ViewGroup.LayoutParams.class.cast(layoutParams));
        // The root is attached only when a parent is given and attachToRoot is true. Otherwise it
        // is returned detached, carrying the params set above.
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView((View) ConstraintLayout.class.cast(rootLayout));
        }
        // Returns rootLayout in every case, including when it has just been added to viewGroup.
        return rootLayout;
    }
}
