/*
 * Builds a 72 dp tall ConstraintLayout banner in code. A full-size image stretched over a
 * background drawable goes in first, then a title text view on top of it. The text gets a shadow,
 * 28 dp side margins, an 8 dp top margin and constraints to the parent. A TextViewTranslator
 * receives the view and its params, applies a font attribute, and is closed with onTranslateEnd
 * once all constraints are set. The root is returned, and it is added to the parent only when the
 * parent is non-null and attachToParent is true.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.AttributeValue;
import com.alvabex.commonui.uikit.basic.XGTextView;
import com.alvabex.landscape.preload.specific.attribute.TextViewTranslator;
import com.ss.android.article.video.landscape.R;

/**
 * Builds a ConstraintLayout with a background image and a shadowed title text in code.
 */
public class ImageTextInflater
    implements ViewCreator
{

    public ImageTextInflater()
    {
    }

    @Override
    public View createView(Context ctx, ViewGroup parentView, boolean attachToParent)
        throws Exception
    {
        Resources res = ctx.getResources();
        ConstraintLayout layout = new ConstraintLayout(ctx);
        layout.setId(R.id.ajn);
        layout.setVisibility(View.VISIBLE);
        // The height is 72 dp in pixels, so 216 px at density 3.0. The width of -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT.
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) a.a(parentView, -1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72F, res.getDisplayMetrics()));
        // The rule only applies when layoutParams is a
        // RelativeLayout.LayoutParams.
        if (RelativeLayout.LayoutParams.class.isInstance(layoutParams))
            ((android.widget.RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        AppCompatImageView image = new AppCompatImageView(ctx);
        // The drawable is set as the view background, and a background is always drawn stretched
        // to the view's bounds.
        image.setBackgroundResource(R.drawable.a0p);
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (ConstraintLayout.LayoutParams.class.isInstance(imageParams))
            imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        a.a(image);
        if (image.getParent() == null)
            layout.addView(image, imageParams);
        XGTextView textView = new XGTextView(ctx);
        textView.setId(R.id.xf);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        // The text is capped at two lines, and any longer text is cut off with an ellipsis at the
        // end.
        textView.setMaxLines(2);
        // Shadow color, dx, dy and radius are applied one attribute at a time
        if (textView instanceof TextView)
            ((TextView)textView).setShadowLayer(((TextView)textView).getShadowRadius(), ((TextView)textView).getShadowDx(), ((TextView)textView).getShadowDy(), res.getColor(R.color.l3));
        // Each setShadowLayer call replaces all four shadow values at once, so every call reads
        // back from the view the three values it does not change.
        if (textView instanceof TextView)
            ((TextView)textView).setShadowLayer(((TextView)textView).getShadowRadius(), 0.0F, ((TextView)textView).getShadowDy(), ((TextView)textView).getShadowColor());
        if (textView instanceof TextView)
            ((TextView)textView).setShadowLayer(((TextView)textView).getShadowRadius(), ((TextView)textView).getShadowDx(), 0.0F, ((TextView)textView).getShadowColor());
        // The radius is set last. A radius of 0 removes the shadow layer, so the shadow only
        // appears from this call on, ending at radius 4, offset (0, 0) and colour l3.
        if (textView instanceof TextView)
            ((TextView)textView).setShadowLayer(4F, ((TextView)textView).getShadowDx(), ((TextView)textView).getShadowDy(), ((TextView)textView).getShadowColor());
        textView.setTextColor(res.getColorStateList(R.color.i));
        // A width of 0 dp is 0 px, which ConstraintLayout treats as match-constraint. The text
        // therefore spans from its start constraint to its end constraint, minus the 28 dp
        // margins.
        ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMarginStart and setMarginEnd exist only from API 17, so on older devices no side
        // margins are set.
        if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams) && android.os.Build.VERSION.SDK_INT >= 17)
            ((ViewGroup.MarginLayoutParams)textViewParams).setMarginStart((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams))
            ((ViewGroup.MarginLayoutParams)textViewParams).topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, res.getDisplayMetrics());
        if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams) && android.os.Build.VERSION.SDK_INT >= 17)
            ((ViewGroup.MarginLayoutParams)textViewParams).setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, res.getDisplayMetrics()));
        TextViewTranslator translator = new TextViewTranslator();
        // translate is given both the view and its params before the constraints below are set.
        // onTranslateEnd is called only after all four constraints are in place.
        translator.translate("app:font_type", new AttributeValue("h_4_1"), textView, textViewParams);
        if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            textViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            textViewParams.horizontalBias = 0.0F;
        if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            textViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            textViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        translator.onTranslateEnd(textView, textViewParams);
        a.a(textView);
        // The text is added only if it has no parent, which avoids the IllegalStateException that
        // addView throws otherwise.
        if (textView.getParent() == null)
            layout.addView(textView, textViewParams);
        a.a(layout);
        layout.setLayoutParams(layoutParams);
        if (parentView != null && attachToParent)
            parentView.addView(layout);
        return layout;
    }
}
