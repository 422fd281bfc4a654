/*
 * Builds in code a tip panel as a ConstraintLayout with a 32 dp bottom margin. A bold title is
 * centred above a guideline 28 dp from the top, and a subtitle of up to two lines sits 8 dp below
 * the title. An included layout comes next, then two 44 dp icons, each with a small label laid
 * over it, in a row between a guideline 36 dp from the bottom and the bottom edge. Views are
 * placed only by constraints that name sibling ids, and ConstraintLayout resolves those ids at
 * layout time, so the start icon can name the end icon even though the end icon is added later.
 * The order in which children are added also sets their drawing order. The container is attached
 * to the root only when one is given and attachToRoot is true.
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
import com.ss.android.article.video.landscape.R;

public class TipLayoutInflater implements ViewCreator {
  @Override
  public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
    Resources res = ctx.getResources();

    ConstraintLayout container = new ConstraintLayout(ctx);

    // The arguments -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT.
    ViewGroup.LayoutParams rootParams = (ViewGroup.LayoutParams) a.a(root, -1, -2);

    // Only margin-capable params can hold the bottom margin; other params get none. At density
    // 2.0, 32 dp gives 64 px.
    if (rootParams instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) rootParams).bottomMargin =
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, res.getDisplayMetrics());
    }


    View topGuideline = new Guideline(ctx);

    topGuideline.setId(R.id.vb);

    ConstraintLayout.LayoutParams topGuidelineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // A horizontal guideline is a zero-size line, and guideBegin measures its offset from the
    // container's top. The title's constraints refer to it by id vb.
    topGuidelineParams.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;


    topGuidelineParams.guideBegin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, res.getDisplayMetrics());

    a.a(topGuideline);
    if (topGuideline.getParent() == null) {
      container.addView(topGuideline, topGuidelineParams);
    }


    AppCompatTextView titleView = new AppCompatTextView(ctx);

    titleView.setId(R.id.su);

    // Each of the four setShadowLayer calls changes one value and reads the others back, so
    // together they set colour l3, then radius 2, then dx 0, then dy 2. The final shadow has
    // radius 2, offset (0, 2) and colour l3.
    if ((titleView) instanceof TextView) ((TextView) titleView).setShadowLayer(
        ((TextView) titleView).getShadowRadius(),
        ((TextView) titleView).getShadowDx(),
        ((TextView) titleView).getShadowDy(),
        res.getColor(R.color.l3)
    );
    if ((titleView) instanceof TextView) ((TextView) titleView).setShadowLayer(
        2f,
        ((TextView) titleView).getShadowDx(),
        ((TextView) titleView).getShadowDy(),
        ((TextView) titleView).getShadowColor()
    );
    titleView.setTextColor(res.getColorStateList(R.color.fw));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
    titleView.setTypeface(
        Typeface.defaultFromStyle(Typeface.BOLD));
    if ((titleView) instanceof TextView) (
        (TextView) titleView).setShadowLayer(
        ((TextView) titleView).getShadowRadius(),
        0,
        ((TextView) titleView).getShadowDy(),
        ((TextView) titleView).getShadowColor()
    );
    if ((titleView) instanceof TextView) (
        (TextView) titleView).setShadowLayer(
        ((TextView) titleView).getShadowRadius(),
        ((TextView) titleView).getShadowDx(),
        2,
        ((TextView) titleView).getShadowColor()
    );
    titleView.setVisibility(View.VISIBLE);
    // The title is limited to 360 dp, which is 1080 px at density 3.0. It has no line limit, so
    // longer text wraps.
    titleView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, res.getDisplayMetrics()));

    ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // With both top and bottom constrained, the title is centred vertically between the container
    // top and guideline vb at the default bias of 0.5. startToStart aligns it to the start edge.
    titleParams.bottomToTop = R.id.vb;

    titleParams.startToStart =
        ConstraintLayout.LayoutParams.PARENT_ID;

    titleParams.topToTop =
        ConstraintLayout.LayoutParams.PARENT_ID;

    a.a(titleView);
    if (titleView.getParent() == null) {
      container.addView(titleView, titleParams);
    }


    AppCompatTextView subtitleView = new AppCompatTextView(ctx);

    subtitleView.setId(R.id.a6);
    subtitleView.setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, res.getDisplayMetrics()));
    // The same four-step shadow sequence as the title's gives the subtitle radius 2, offset (0, 2)
    // and colour l3.
    if ((subtitleView) instanceof TextView) ((TextView) subtitleView).setShadowLayer(
        ((TextView) subtitleView).getShadowRadius(),
        ((TextView) subtitleView).getShadowDx(),
        ((TextView) subtitleView).getShadowDy(),
        res.getColor(R.color.l3)
    );
    if ((subtitleView) instanceof TextView) ((TextView) subtitleView).setShadowLayer(
        2f,
        ((TextView) subtitleView).getShadowDx(),
        ((TextView) subtitleView).getShadowDy(),
        ((TextView) subtitleView).getShadowColor()
    );
    // Together with END ellipsizing, text beyond two lines is cut and ends with an ellipsis.
    subtitleView.setMaxLines(2);
    if ((subtitleView) instanceof TextView) (
        (TextView) subtitleView).setShadowLayer(
        ((TextView) subtitleView).getShadowRadius(),
        0,
        ((TextView) subtitleView).getShadowDy(),
        ((TextView) subtitleView).getShadowColor()
    );
    if ((subtitleView) instanceof TextView) (
        (TextView) subtitleView).setShadowLayer(
        ((TextView) subtitleView).getShadowRadius(),
        ((TextView) subtitleView).getShadowDx(),
        2,
        ((TextView) subtitleView).getShadowColor()
    );
    subtitleView.setEllipsize(TextUtils.TruncateAt.END);
    subtitleView.setTextColor(res.getColorStateList(R.color.fq));
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

    ConstraintLayout.LayoutParams subtitleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    // The top margin applies because topToBottom ties the subtitle to the title, so the subtitle
    // starts 8 dp below the title's bottom.
    subtitleParams.topMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics());

    subtitleParams.startToStart =
        ConstraintLayout.LayoutParams.PARENT_ID;

    subtitleParams.topToBottom = R.id.su;

    a.a(subtitleView);
    if (subtitleView.getParent() == null) {
      container.addView(subtitleView, subtitleParams);
    }


    View bottomGuideline = new Guideline(ctx);

    bottomGuideline.setId(R.id.u);

    ConstraintLayout.LayoutParams bottomGuidelineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    bottomGuidelineParams.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;


    // guideEnd measures the offset from the container's bottom, so this line is 36 dp above the
    // bottom edge. Both icons hang from it by id u.
    bottomGuidelineParams.guideEnd =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, res.getDisplayMetrics());

    a.a(bottomGuideline);
    if (bottomGuideline.getParent() == null) {
      container.addView(bottomGuideline, bottomGuidelineParams);
    }


    // Inflates the included layout into the container.
    LayoutInflateHelper.inflate(ctx, R.layout.lf, container, true, R.layout.hu);

    // Views added after the included layout come after its views in child order, so they draw
    // above them.
    AppCompatImageView startIconView = new AppCompatImageView(ctx);

    startIconView.setId(R.id.ng);
    startIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    startIconView.setVisibility(View.VISIBLE);
    startIconView.setImageResource(R.drawable.wg);

    // The icon is a 44 dp square, which is 132 px at density 3.0.
    ConstraintLayout.LayoutParams startIconParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, res.getDisplayMetrics()));


    // With endToStart on the end icon, in a left-to-right layout this margin keeps the start icon
    // 12 dp left of the end icon.
    startIconParams.rightMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, res.getDisplayMetrics());

    startIconParams.bottomToBottom =
        ConstraintLayout.LayoutParams.PARENT_ID;

    startIconParams.endToStart = R.id.amp;

    // Constrained at the top to guideline u and at the bottom to the parent, the icon is centred
    // vertically between the two.
    startIconParams.topToTop = R.id.u;

    a.a(startIconView);
    if (startIconView.getParent() == null) {
      container.addView(startIconView, startIconParams);
    }


    AppCompatTextView startLabelView = new AppCompatTextView(ctx);

    startLabelView.setId(R.id.nj);
    ((TextView) startLabelView).setIncludeFontPadding(false);
    startLabelView.setTextColor(res.getColorStateList(R.color.i));
    if ((startLabelView) instanceof TextView) {
      a.a(startLabelView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
    } else {
      startLabelView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
    }
    // Font padding is off for this 11 sp label, so it takes only its glyph height where it
    // overlaps the icon.
    startLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
    startLabelView.setVisibility(View.VISIBLE);

    ConstraintLayout.LayoutParams startLabelParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    // The label's left and top are tied to icon ng. With these margins it starts 25 dp right of
    // and 23 dp below the icon's top-left corner, inside the lower-right part of the 44 dp icon.
    startLabelParams.leftMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, res.getDisplayMetrics());

    startLabelParams.topMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, res.getDisplayMetrics());

    ((TextView) startLabelView).setGravity(Gravity.CENTER);

    // With no right or bottom constraint the label is not centred, so the margins give its exact
    // offset from the icon.
    startLabelParams.leftToLeft = R.id.ng;

    startLabelParams.topToTop = R.id.ng;

    a.a(startLabelView);
    if (startLabelView.getParent() == null) {
      container.addView(startLabelView, startLabelParams);
    }


    AppCompatImageView endIconView = new AppCompatImageView(ctx);

    endIconView.setId(R.id.amp);
    endIconView.setVisibility(View.VISIBLE);
    endIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    endIconView.setImageResource(R.drawable.w6);

    ConstraintLayout.LayoutParams endIconParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, res.getDisplayMetrics()));


    // setMarginEnd exists from API 17 onward. On older versions the end icon gets no end margin
    // and sits flush with the parent's end.
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      ((ViewGroup.MarginLayoutParams) endIconParams).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, res.getDisplayMetrics()));
    }

    // The end icon has the same vertical constraints as the start icon, so the two share a row.
    // Its end is anchored to the parent's end.
    endIconParams.endToEnd =
        ConstraintLayout.LayoutParams.PARENT_ID;

    endIconParams.topToTop = R.id.u;

    endIconParams.bottomToBottom =
        ConstraintLayout.LayoutParams.PARENT_ID;

    a.a(endIconView);
    if (endIconView.getParent() == null) {
      container.addView(endIconView, endIconParams);
    }


    AppCompatTextView endLabelView = new AppCompatTextView(ctx);

    ((TextView) endLabelView).setIncludeFontPadding(false);
    // This label gets its text from string a5w here and is given no id.
    endLabelView.setText(R.string.a5w);
    endLabelView.setTextColor(res.getColorStateList(R.color.i));
    if ((endLabelView) instanceof TextView) {
      a.a(endLabelView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
    } else {
      endLabelView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, res.getDisplayMetrics()));
    }
    endLabelView.setVisibility(View.VISIBLE);
    endLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

    ConstraintLayout.LayoutParams endLabelParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    // The start label uses 25 dp here; this one is offset 24 dp from the end icon's left edge.
    endLabelParams.leftMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, res.getDisplayMetrics());

    endLabelParams.topMargin =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, res.getDisplayMetrics());

    ((TextView) endLabelView).setGravity(Gravity.CENTER);

    // Tied by left and top to end icon amp, in the same way the start label is tied to ng.
    endLabelParams.leftToLeft = R.id.amp;

    endLabelParams.topToTop = R.id.amp;

    a.a(endLabelView);
    if (endLabelView.getParent() == null) {
      container.addView(endLabelView, endLabelParams);
    }


    a.a(container);
    // Params are set before the optional addView because addView(View) keeps a child's existing
    // params.
    container.setLayoutParams(rootParams);

    if (root != null && attachToRoot) {
      root.addView(container);
    }
    return container;
  }
}
