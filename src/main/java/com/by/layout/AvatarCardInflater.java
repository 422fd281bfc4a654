/*
 * Builds a ConstraintLayout in code, with a top row holding an avatar and a bold 15sp text, a
 * two-line text below them, and a bottom row of two 44dp image views, each with an 11sp text
 * placed over it. Each child is built in its own block: the block sets the view's fields, fills a
 * fresh ConstraintLayout.LayoutParams and adds the child to root only if the child has no parent
 * yet. Two horizontal guidelines divide the layout. One sits 28dp below the top and bounds the top
 * row, and the other sits 36dp above the bottom and anchors the image row. Children name one
 * another by resource id, so an id changed in one block must also change in every constraint that
 * uses it. Root gets its own layout params last, after all children and the two
 * LayoutInflateHelper calls.
 */
package com.by.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vallaro.LayoutInflateHelper;
import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.AttributeValue;
import com.by.vallaro.attribute.value.ColorAttrValue;
import com.by.vallaro.attribute.value.DimensionAttrValue;
import com.alvabex.commonui.view.avatar.XGAvatarView;
import com.alvabex.landscape.preload.specific.attribute.AvatarTranslator;
import com.ss.android.article.video.landscape.R;

public class AvatarCardInflater implements ViewCreator
{
    @Override
    public View createView(final Context context, final ViewGroup viewGroup, final boolean attachToRoot) throws Exception {
        // Every dp size below goes through TypedValue.applyDimension, which multiplies by the
        // display density, and is then cast to int, which truncates: 28dp at density 2.625 is
        // 73.5, stored as 73px.
        final Resources resources = context.getResources();
        ConstraintLayout root = new ConstraintLayout(context);
        // The -1 and -2 here equal MATCH_PARENT and WRAP_CONTENT. The returned object is kept and
        // applied to root only at the end, after every child is in place.
        final ViewGroup.LayoutParams rootParams = (ViewGroup.LayoutParams) a.a(viewGroup, -1, -2);
        // The 32dp bottom margin is set only when the returned params support margins; otherwise
        // root has no bottom margin.
        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams))
        {
            ((ViewGroup.MarginLayoutParams) rootParams).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics());
        }
        {
            // Horizontal guideline with id vb, 28dp below the top edge. The avatar and the bold
            // text both end at it, so it and the parent top bound the height of the top row.
            Guideline guideline = new Guideline(context);
            guideline.setId(R.id.vb);
            ConstraintLayout.LayoutParams guidelineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            guidelineParams.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
            if (ConstraintLayout.LayoutParams.class.isInstance(guidelineParams))
            {
                // For a horizontal guideline, guideBegin is measured from the top, so at density
                // 3.0 this line sits 84px down.
                guidelineParams.guideBegin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0F, resources.getDisplayMetrics());
            }
            a.a(guideline);
            // addView throws IllegalStateException for a child that already has a parent. The
            // check adds the view only when it has none; a view that already has a parent stays
            // there and is not added to root.
            if (guideline.getParent() == null)
            {
                root.addView(guideline, guidelineParams);
            }
        }

        {
            // Avatar with id j_. The bold text and the two-line text both use j_ as their
            // constraint target.
            final XGAvatarView avatarView = new XGAvatarView(context);
            avatarView.setId(R.id.j_);
            // Each side gets 8dp of padding, converted separately, so at density 2.0 each side is
            // 16px.
            avatarView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
            ConstraintLayout.LayoutParams avatarViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMarginStart exists only from API 17, so on older devices the avatar keeps a zero
            // start margin. The -8dp value moves it 8dp before the parent's start edge, the same
            // size as the padding above.
            if (ViewGroup.MarginLayoutParams.class.isInstance(avatarViewParams) && Build.VERSION.SDK_INT >= 17)
            {
                avatarViewParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8.0F, resources.getDisplayMetrics()));
            }
            // Attribute-style name and value pairs go to the translator one at a time, together
            // with the view and its params. onTranslateEnd is called once, after the last pair and
            // before the view is added, so any new attribute must be translated above that call.
            AvatarTranslator translator = new AvatarTranslator();
            translator.translate("app:avatarBorderColor", new ColorAttrValue("2131624214", "color"), avatarView, avatarViewParams);
            translator.translate("app:avatarBorderWidth", new DimensionAttrValue("1", "dp"), avatarView, avatarViewParams);
            translator.translate("app:avatarHeight", new DimensionAttrValue("28", "dp"), avatarView, avatarViewParams);
            translator.translate("app:avatarWidth", new DimensionAttrValue("28", "dp"), avatarView, avatarViewParams);
            translator.translate("app:circleAvatarEnable", new AttributeValue("true"), avatarView, avatarViewParams);
            if (ConstraintLayout.LayoutParams.class.isInstance(avatarViewParams))
            {
                // The bottom is tied to guideline vb and the top to the parent, so
                // ConstraintLayout's default 0.5 bias centers the avatar vertically in that 28dp
                // band.
                avatarViewParams.bottomToTop = R.id.vb;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(avatarViewParams))
            {
                avatarViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(avatarViewParams))
            {
                avatarViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            translator.translate("app:placeholderImage", new ColorAttrValue("2131624407", "color"), avatarView, avatarViewParams);
            translator.translate("app:shiningBorderWidth", new DimensionAttrValue("0.5", "dp"), avatarView, avatarViewParams);
            translator.translate("app:shiningEnable", new AttributeValue("false"), avatarView, avatarViewParams);
            translator.translate("app:shiningHeight", new DimensionAttrValue("10", "dp"), avatarView, avatarViewParams);
            translator.translate("app:shiningWidth", new DimensionAttrValue("10", "dp"), avatarView, avatarViewParams);
            translator.onTranslateEnd(avatarView, avatarViewParams);
            a.a(avatarView);
            if (avatarView.getParent() == null)
            {
                root.addView(avatarView, avatarViewParams);
            }
        }

        {
            // Bold 15sp text with id jc, placed right of the avatar in the same top band.
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setId(R.id.jc);
            if (TextView.class.isInstance(textView))
            {
                // Turning off includeFontPadding drops the font's extra spacing above and below
                // the glyphs, so the 10dp padding set next is the main vertical spacing.
                textView.setIncludeFontPadding(false);
            }
            // Each call changes one side and reads the others back, so after both calls top and
            // bottom are 10dp (20px each at density 2.0) and left and right are unchanged.
            textView.setPadding(textView.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), textView.getPaddingRight(), textView.getPaddingBottom());
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
            if (TextView.class.isInstance(textView))
            {
                // The shadow is set in four passes. Each setShadowLayer call takes three arguments
                // from the current getters and changes one: first the color to l3, then radius 2,
                // dx 0 and dy 2. Later calls read what earlier ones wrote, so the order decides
                // which values carry forward.
                textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), textView.getShadowDy(), resources.getColor(R.color.l3));
            }
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(2.0F, textView.getShadowDx(), textView.getShadowDy(), textView.getShadowColor());
            }
            textView.setTextColor(resources.getColorStateList(R.color.fw));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(textView.getShadowRadius(), 0.0F, textView.getShadowDy(), textView.getShadowColor());
            }
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), 2.0F, textView.getShadowColor());
            }
            ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                // Same band as the avatar: bottom at guideline vb, top at the parent. leftToRight
                // on j_ puts this text's left edge at the avatar's right edge, and that edge
                // includes the avatar's 8dp padding.
                textViewParams.bottomToTop = R.id.vb;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.leftToRight = R.id.j_;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            a.a(textView);
            if (textView.getParent() == null)
            {
                root.addView(textView, textViewParams);
            }
        }

        // Runs after the top-row views and before the two-line text, so any children it attaches
        // to root come between them in child order, which ViewGroup also uses as drawing order.
        LayoutInflateHelper.inflate(context, R.layout.lg, root, true, R.layout.io);
        {
            // Text with id a6, below the avatar and aligned to the parent's start.
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setId(R.id.a6);
            // With a 280dp max width, at most two lines and TruncateAt.END, text that does not fit
            // is cut at the end of the second line and shows an ellipsis.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280.0F, resources.getDisplayMetrics()));
            textView.setMaxLines(2);
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), textView.getShadowDy(), resources.getColor(R.color.l3));
            }
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(textView.getShadowRadius(), 0.0F, textView.getShadowDy(), textView.getShadowColor());
            }
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), 2.0F, textView.getShadowColor());
            }
            if (TextView.class.isInstance(textView))
            {
                textView.setShadowLayer(2.0F, textView.getShadowDx(), textView.getShadowDy(), textView.getShadowColor());
            }
            textView.setTextColor(resources.getColorStateList(R.color.fq));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                // There is no normal top margin, so the text starts right at the avatar's bottom
                // edge. goneTopMargin applies only when j_ is GONE, and then the text gets a 19dp
                // top margin (57px at density 3.0).
                textViewParams.topToBottom = R.id.j_;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.goneTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19.0F, resources.getDisplayMetrics());
            }
            a.a(textView);
            if (textView.getParent() == null)
            {
                root.addView(textView, textViewParams);
            }
        }

        {
            // Horizontal guideline with id u, 36dp above the parent's bottom. Each 44dp image view
            // has its top tied here and its bottom tied to the parent, so it is centered in the
            // 36dp band and reaches 4dp past it on each side.
            Guideline guideline = new Guideline(context);
            guideline.setId(R.id.u);
            ConstraintLayout.LayoutParams guidelineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            guidelineParams.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
            if (ConstraintLayout.LayoutParams.class.isInstance(guidelineParams))
            {
                guidelineParams.guideEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0F, resources.getDisplayMetrics());
            }
            a.a(guideline);
            if (guideline.getParent() == null)
            {
                root.addView(guideline, guidelineParams);
            }
        }

        // Any children this second call attaches come after guideline u and before the image views
        // in child order.
        LayoutInflateHelper.inflate(context, R.layout.lf, root, true, R.layout.io);
        {
            // 44dp image view with id ng, placed left of amp. endToStart names amp even though amp
            // is added later; this works because ConstraintLayout looks up constraint ids at
            // layout time, not when the params are set.
            AppCompatImageView imageView = new AppCompatImageView(context);
            imageView.setId(R.id.ng);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.wg);
            ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0F, resources.getDisplayMetrics()));
            if (ViewGroup.MarginLayoutParams.class.isInstance(imageViewParams))
            {
                // The 12dp right margin is the gap between ng and amp.
                imageViewParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.endToStart = R.id.amp;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.topToTop = R.id.u;
            }
            a.a(imageView);
            if (imageView.getParent() == null)
            {
                root.addView(imageView, imageViewParams);
            }
        }

        {
            // Centered 11sp text with id nj, placed over ng. leftToLeft and topToTop on ng, with
            // 25dp and 23dp margins, put its top-left corner 25dp right and 23dp down from ng's,
            // inside ng's 44dp square.
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setId(R.id.nj);
            if (TextView.class.isInstance(textView))
            {
                textView.setIncludeFontPadding(false);
            }
            textView.setTextColor(resources.getColorStateList(R.color.i));
            if (TextView.class.isInstance(textView))
            {
                a.a(textView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
            } else
            {
                textView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            textView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, resources.getDisplayMetrics());
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23.0F, resources.getDisplayMetrics());
            }
            textView.setGravity(Gravity.CENTER);
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.leftToLeft = R.id.ng;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.topToTop = R.id.ng;
            }
            a.a(textView);
            if (textView.getParent() == null)
            {
                root.addView(textView, textViewParams);
            }
        }

        {
            // 44dp image view with id amp, anchored to the parent's end. ng lines up against it.
            AppCompatImageView imageView = new AppCompatImageView(context);
            imageView.setId(R.id.amp);
            imageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.w6);
            ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0F, resources.getDisplayMetrics()));
            // setMarginEnd needs API 17; on older devices this view sits flush against the
            // parent's end.
            if (ViewGroup.MarginLayoutParams.class.isInstance(imageViewParams) && Build.VERSION.SDK_INT >= 17)
            {
                imageViewParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.getDisplayMetrics()));
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.topToTop = R.id.u;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(imageViewParams))
            {
                imageViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            a.a(imageView);
            if (imageView.getParent() == null)
            {
                root.addView(imageView, imageViewParams);
            }
        }

        {
            // This text has no id, so no other view can constrain to it. It sits over amp 24dp
            // right and 23dp down from amp's top-left corner, one dp less to the right than nj
            // sits on ng.
            AppCompatTextView textView = new AppCompatTextView(context);
            if (TextView.class.isInstance(textView))
            {
                textView.setIncludeFontPadding(false);
            }
            textView.setText(R.string.a5w);
            textView.setTextColor(resources.getColorStateList(R.color.i));
            if (TextView.class.isInstance(textView))
            {
                a.a(textView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
            } else
            {
                textView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
            }
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            ConstraintLayout.LayoutParams textViewParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, resources.getDisplayMetrics());
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23.0F, resources.getDisplayMetrics());
            }
            textView.setGravity(Gravity.CENTER);
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.leftToLeft = R.id.amp;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(textViewParams))
            {
                textViewParams.topToTop = R.id.amp;
            }
            a.a(textView);
            if (textView.getParent() == null)
            {
                root.addView(textView, textViewParams);
            }
        }

        // Root receives the params kept from the start. It is added to viewGroup only when a
        // viewGroup is given and attachToRoot is true, and it is returned either way.
        a.a(root);
        root.setLayoutParams(rootParams);
        if (viewGroup != null && attachToRoot)
        {
            viewGroup.addView(root);
        }
        return root;
    }
}
