package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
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
 * Builds the PlaySmall layout in code. Each view gets its id, attributes and ConstraintLayout
 * params, then is added to its parent. Constraints point at R.id values, so a changed id must
 * change both in its setId call and in every constraint that names it.
 */
public class PlaySmallLayoutInflater implements ViewCreator {
    @Override
    public View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) throws Exception {
        // Every applyDimension(1, x) below converts x dp to pixels using this display density, and
        // the int cast drops the fraction. For example, 27dp at density 1.5 is 40.5 and becomes
        // 40.
        Resources resources = context.getResources();
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -1);
        ConstraintLayout contentLayout = new ConstraintLayout(context);
        contentLayout.setId(R.id.kg);
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-1, -1));
        // The params were created as ConstraintLayout.LayoutParams just above, so this check
        // always holds. A bottomToBottom of 0 is the parent id, which pins contentLayout to the
        // bottom of rootLayout.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams2)).bottomToBottom = 0;
        }
        View topGuideline = new Guideline(context);
        // This horizontal guideline (orientation 0) is placed by guideEnd, so it is measured up
        // from the bottom of contentLayout: 52dp. With v9 at 8dp, the row band is 52 - 8 = 44dp
        // tall.
        topGuideline.setId(R.id.vb);
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, -2));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams3)).orientation = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams3)).guideEnd = (int) TypedValue.applyDimension(1, 52.0f, resources.getDisplayMetrics());
        }
        a.a(topGuideline);
        // addView throws IllegalStateException for a child that already has a parent, so each view
        // is added only while getParent() is still null. The same guard follows every view below.
        if (topGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(topGuideline), layoutParams3);
        }
        View bottomGuideline = new Guideline(context);
        // This second horizontal guideline sits 8dp above the bottom and is the lower edge of the
        // row band.
        bottomGuideline.setId(R.id.v9);
        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, -2));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams4)).orientation = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams4)).guideEnd = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        a.a(bottomGuideline);
        if (bottomGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(bottomGuideline), layoutParams4);
        }
        View startGuideline = new Guideline(context);
        // This vertical guideline (orientation 1) sits 27dp from the left. The Lottie view's right
        // edge is placed on it.
        startGuideline.setId(R.id.v_);
        ConstraintLayout.LayoutParams layoutParams5 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, -2));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams5)).orientation = 1;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams5)).guideBegin = (int) TypedValue.applyDimension(1, 27.0f, resources.getDisplayMetrics());
        }
        a.a(startGuideline);
        if (startGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(startGuideline), layoutParams5);
        }
        View endGuideline = new Guideline(context);
        // This vertical guideline sits 30dp in from the right, measured by guideEnd. a22's left
        // edge is placed on it, and the text row grows leftwards from a22.
        endGuideline.setId(R.id.va);
        ConstraintLayout.LayoutParams layoutParams6 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, -2));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams6)).orientation = 1;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams6)).guideEnd = (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics());
        }
        a.a(endGuideline);
        if (endGuideline.getParent() == null) {
            contentLayout.addView((View) Guideline.class.cast(endGuideline), layoutParams6);
        }
        AsyncLottieAnimationView playAnimationView = new AsyncLottieAnimationView(context);
        playAnimationView.setId(R.id.a4u);
        playAnimationView.setVisibility(0);
        playAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // This view is a 36dp square, which at density 2.0 is 72px per side.
        ConstraintLayout.LayoutParams layoutParams7 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        // Every view in the row hangs between the two horizontal guidelines, top at vb and bottom
        // at v9. With both sides set and the default bias of 0.5, it is centred in the 44dp band.
        // For example, a 36dp view gets 4dp above and 4dp below.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams7)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams7)).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams7)).rightToLeft = R.id.v_;
        }
        LottieAttrTranslator lottieAttrTranslator = new LottieAttrTranslator();
        // The Lottie file is passed as the app:lottie_fileName attribute value, together with the
        // view and its finished params. onTranslateEnd follows translate, and both run before the
        // view is added to contentLayout.
        lottieAttrTranslator.translate("app:lottie_fileName", new AttributeValue("play_small_animator.json"), playAnimationView, (ViewGroup.LayoutParams) Object.class.cast(layoutParams7));
        lottieAttrTranslator.onTranslateEnd(playAnimationView, (ViewGroup.LayoutParams) Object.class.cast(layoutParams7));
        a.a(playAnimationView);
        if (playAnimationView.getParent() == null) {
            contentLayout.addView((View) AsyncLottieAnimationView.class.cast(playAnimationView), layoutParams7);
        }
        AppCompatImageView firstImageView = new AppCompatImageView(context);
        firstImageView.setId(R.id.a4v);
        firstImageView.setImageResource(R.drawable.ws);
        // This view and a4s start GONE (8). The tip container's left edge is tied to a4s, and a4s
        // is tied to this view, so both stay in the tree while hidden.
        firstImageView.setVisibility(8);
        firstImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ConstraintLayout.LayoutParams layoutParams8 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
            ((ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams.class.cast(layoutParams8)).leftMargin = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams8)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams8)).topToBottom = R.id.vb;
        }
        // a4v starts 12dp to the right of the Lottie view, and a4s follows a4v the same way.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams8)).leftToRight = R.id.a4u;
        }
        a.a(firstImageView);
        if (firstImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(firstImageView), layoutParams8);
        }
        AppCompatImageView secondImageView = new AppCompatImageView(context);
        secondImageView.setId(R.id.a4s);
        secondImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        secondImageView.setVisibility(8);
        secondImageView.setImageResource(R.drawable.wr);
        ConstraintLayout.LayoutParams layoutParams9 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams9)) {
            ((ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams.class.cast(layoutParams9)).leftMargin = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams9)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams9)).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams9)).leftToRight = R.id.a4v;
        }
        a.a(secondImageView);
        if (secondImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(secondImageView), layoutParams9);
        }
        FrameLayout tipContainer = new FrameLayout(context);
        tipContainer.setId(R.id.pt);
        tipContainer.setVisibility(8);
        // A width of 0 in ConstraintLayout means match constraints. This container therefore fills
        // the span between a4s on the left and aaq on the right, less a 12dp margin on each side.
        // Its 32dp height leaves 6dp above and below in the 44dp band.
        ConstraintLayout.LayoutParams layoutParams10 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics())));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams10)) {
            ((ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams.class.cast(layoutParams10)).leftMargin = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams10)) {
            ((ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams.class.cast(layoutParams10)).rightMargin = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams10)).leftToRight = R.id.a4s;
        }
        // R.id.aaq belongs to the first text view, which is created further down. ConstraintLayout
        // resolves constraints by id when it lays out, so a sibling can be named here before it is
        // added, as long as it carries that id by layout time.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams10)).rightToLeft = R.id.aaq;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams10)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams10)).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams10)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams10)).horizontalBias = 0.0f;
        }
        ConstraintLayout tipLayout = new ConstraintLayout(context);
        tipLayout.setId(R.id.ps);
        tipLayout.setBackgroundResource(R.drawable.vy);
        tipLayout.setVisibility(8);
        FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) FrameLayout.LayoutParams.class.cast(new FrameLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams11)) {
            ((LinearLayout.LayoutParams) LinearLayout.LayoutParams.class.cast(layoutParams11)).gravity = 19;
        }
        // 19 is Gravity.CENTER_VERTICAL (16) | Gravity.LEFT (3), so tipLayout sits vertically
        // centred at the left of tipContainer.
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams11)) {
            ((FrameLayout.LayoutParams) FrameLayout.LayoutParams.class.cast(layoutParams11)).gravity = 19;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(layoutParams11)) {
            ((DrawerLayout.LayoutParams) DrawerLayout.LayoutParams.class.cast(layoutParams11)).gravity = 19;
        }
        AppCompatImageView tipIconView = new AppCompatImageView(context);
        tipIconView.setId(R.id.q4);
        tipIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tipIconView.setImageResource(R.drawable.wi);
        // getDimension already returns pixels as a float, and the int cast truncates, so 20.5px
        // becomes 20.
        ConstraintLayout.LayoutParams layoutParams12 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) resources.getDimension(R.dimen.kl), (int) resources.getDimension(R.dimen.kl)));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams12)).bottomToBottom = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams12)).topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams12)).leftToLeft = 0;
        }
        a.a(tipIconView);
        if (tipIconView.getParent() == null) {
            tipLayout.addView((View) AppCompatImageView.class.cast(tipIconView), layoutParams12);
        }
        XGTextView xGTextView = new XGTextView(context);
        xGTextView.setId(R.id.q5);
        // The alpha is 0.64, and setLines(1) fixes the height at one line of text.
        xGTextView.setAlpha(0.64f);
        xGTextView.setLines(1);
        xGTextView.setText(R.string.ahx);
        xGTextView.setTextColor(resources.getColorStateList(R.color.i));
        ConstraintLayout.LayoutParams layoutParams13 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, -2));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams13)) {
            ((ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams.class.cast(layoutParams13)).leftMargin = (int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams13)).bottomToBottom = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams13)).topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams13)).leftToRight = R.id.q4;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams13)).rightToRight = 0;
        }
        // The wrap-content text is constrained between q4 and the parent's right edge. A bias of 0
        // keeps it right after the icon instead of centred in the free space.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams13)).horizontalBias = 0.0f;
        }
        TextViewTranslator textViewTranslator = new TextViewTranslator();
        // The font_type attribute is passed the same way as the Lottie file name above. This
        // happens after layoutParams13 is complete and before the text view is added.
        textViewTranslator.translate("app:font_type", new AttributeValue("h_13"), xGTextView, (ViewGroup.LayoutParams) Object.class.cast(layoutParams13));
        textViewTranslator.onTranslateEnd(xGTextView, (ViewGroup.LayoutParams) Object.class.cast(layoutParams13));
        a.a(xGTextView);
        if (xGTextView.getParent() == null) {
            tipLayout.addView((View) XGTextView.class.cast(xGTextView), layoutParams13);
        }
        a.a(tipLayout);
        if (tipLayout.getParent() == null) {
            tipContainer.addView((View) ConstraintLayout.class.cast(tipLayout), layoutParams11);
        }
        a.a(tipContainer);
        if (tipContainer.getParent() == null) {
            contentLayout.addView((View) FrameLayout.class.cast(tipContainer), layoutParams10);
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setId(R.id.aaq);
        // This call sets the left padding to 12dp and keeps the other sides, and the next call
        // sets the right padding the same way. The same pair repeats on each text view.
        appCompatTextView.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView.getPaddingTop(), appCompatTextView.getPaddingRight(), appCompatTextView.getPaddingBottom());
        appCompatTextView.setPadding(appCompatTextView.getPaddingLeft(), appCompatTextView.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView.getPaddingBottom());
        appCompatTextView.setTextColor(resources.getColorStateList(R.color.i));
        appCompatTextView.setText(R.string.adp);
        ConstraintLayout.LayoutParams layoutParams14 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        // 17 is Gravity.CENTER, so the label is centred within its 36dp height and its 12dp side
        // padding.
        appCompatTextView.setGravity(17);
        // The text views form a row built from the right: aaq sits left of mk, mk left of ak7, ak7
        // left of kt, kt left of st, and st left of a22. Changing one of these ids moves every
        // view to its left.
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams14)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams14)).rightToLeft = R.id.mk;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams14)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams14)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams14)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams14)).topToBottom = R.id.vb;
        }
        a.a(appCompatTextView);
        if (appCompatTextView.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(appCompatTextView), layoutParams14);
        }
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        appCompatTextView2.setId(R.id.mk);
        appCompatTextView2.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView2.getPaddingTop(), appCompatTextView2.getPaddingRight(), appCompatTextView2.getPaddingBottom());
        appCompatTextView2.setPadding(appCompatTextView2.getPaddingLeft(), appCompatTextView2.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView2.getPaddingBottom());
        appCompatTextView2.setTextColor(resources.getColorStateList(R.color.i));
        appCompatTextView2.setText(R.string.adn);
        ConstraintLayout.LayoutParams layoutParams15 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        appCompatTextView2.setGravity(17);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams15)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams15)).rightToLeft = R.id.ak7;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams15)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams15)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams15)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams15)).topToBottom = R.id.vb;
        }
        a.a(appCompatTextView2);
        if (appCompatTextView2.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(appCompatTextView2), layoutParams15);
        }
        AppCompatTextView appCompatTextView3 = new AppCompatTextView(context);
        appCompatTextView3.setId(R.id.ak7);
        appCompatTextView3.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView3.getPaddingTop(), appCompatTextView3.getPaddingRight(), appCompatTextView3.getPaddingBottom());
        appCompatTextView3.setPadding(appCompatTextView3.getPaddingLeft(), appCompatTextView3.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView3.getPaddingBottom());
        appCompatTextView3.setTextColor(resources.getColorStateList(R.color.i));
        appCompatTextView3.setText(R.string.adr);
        ConstraintLayout.LayoutParams layoutParams16 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        appCompatTextView3.setGravity(17);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams16)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams16)).rightToLeft = R.id.kt;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams16)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams16)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams16)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams16)).topToBottom = R.id.vb;
        }
        a.a(appCompatTextView3);
        if (appCompatTextView3.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(appCompatTextView3), layoutParams16);
        }
        AppCompatTextView appCompatTextView4 = new AppCompatTextView(context);
        appCompatTextView4.setId(R.id.kt);
        appCompatTextView4.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView4.getPaddingTop(), appCompatTextView4.getPaddingRight(), appCompatTextView4.getPaddingBottom());
        appCompatTextView4.setPadding(appCompatTextView4.getPaddingLeft(), appCompatTextView4.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView4.getPaddingBottom());
        appCompatTextView4.setTextColor(resources.getColorStateList(R.color.i));
        appCompatTextView4.setText(R.string.adm);
        ConstraintLayout.LayoutParams layoutParams17 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        appCompatTextView4.setGravity(17);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams17)).rightToLeft = R.id.st;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams17)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams17)).topToBottom = R.id.vb;
        }
        a.a(appCompatTextView4);
        if (appCompatTextView4.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(appCompatTextView4), layoutParams17);
        }
        AppCompatTextView appCompatTextView5 = new AppCompatTextView(context);
        appCompatTextView5.setId(R.id.st);
        appCompatTextView5.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView5.getPaddingTop(), appCompatTextView5.getPaddingRight(), appCompatTextView5.getPaddingBottom());
        appCompatTextView5.setPadding(appCompatTextView5.getPaddingLeft(), appCompatTextView5.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), appCompatTextView5.getPaddingBottom());
        // st starts GONE. ConstraintLayout still resolves a gone view's constraints but treats it
        // as a point, so kt lines up against the left edge of a22 until st is shown.
        appCompatTextView5.setVisibility(8);
        appCompatTextView5.setTextColor(resources.getColorStateList(R.color.i));
        appCompatTextView5.setText(R.string.ado);
        ConstraintLayout.LayoutParams layoutParams18 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        appCompatTextView5.setGravity(17);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams18)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams18)).rightToLeft = R.id.a22;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams18)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams18)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams18)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams18)).topToBottom = R.id.vb;
        }
        a.a(appCompatTextView5);
        if (appCompatTextView5.getParent() == null) {
            contentLayout.addView((View) AppCompatTextView.class.cast(appCompatTextView5), layoutParams18);
        }
        AppCompatImageView endImageView = new AppCompatImageView(context);
        endImageView.setId(R.id.a22);
        endImageView.setImageResource(R.drawable.wn);
        endImageView.setVisibility(0);
        endImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ConstraintLayout.LayoutParams layoutParams19 = (ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics())));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams19)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams19)).bottomToTop = R.id.v9;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams19)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams19)).topToBottom = R.id.vb;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams19)) {
            ((ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams.class.cast(layoutParams19)).leftToRight = R.id.va;
        }
        a.a(endImageView);
        if (endImageView.getParent() == null) {
            contentLayout.addView((View) AppCompatImageView.class.cast(endImageView), layoutParams19);
        }
        a.a(contentLayout);
        if (contentLayout.getParent() == null) {
            rootLayout.addView((View) ConstraintLayout.class.cast(contentLayout), layoutParams2);
        }
        a.a(rootLayout);
        // The params are set on rootLayout before the optional attach, so addView(View) below uses
        // them instead of generating default ones.
        rootLayout.setLayoutParams((ViewGroup.LayoutParams) ViewGroup.LayoutParams.class.cast(layoutParams));
        // rootLayout is attached only when a parent is given and attachToRoot is true. It is
        // returned either way, so the caller gets the new root, not viewGroup.
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView((View) ConstraintLayout.class.cast(rootLayout));
        }
        return rootLayout;
    }
}
