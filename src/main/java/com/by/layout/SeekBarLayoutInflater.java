/*
 * Builds in code a bottom-aligned progress strip: a FrameLayout holding a full-width 8 dp
 * background image and a full-width 1 dp SeekBarForNewUI above it, both with gravity BOTTOM. The
 * seek bar's colours and thumb radius are passed as named attributes to a SeekBarTranslator, and
 * the translator is told the attributes are finished before the bar is added. The container takes
 * the params returned by a.a and gets a bottom rule when those are RelativeLayout params. It is
 * attached to the root only when a root is given and attachToRoot is true.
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallaro.ViewCreator;
import com.by.vallaro.attribute.value.ColorAttrValue;
import com.alvabex.landscape.preload.specific.attribute.SeekBarTranslator;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.commonbase.widget.SeekBarForNewUI;

public class SeekBarLayoutInflater implements ViewCreator {
  @Override
  public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
    Resources res = ctx.getResources();

    FrameLayout container = new FrameLayout(ctx);

    // With clipping off, children may draw outside their own bounds, so the 1 dp seek bar is not
    // cut off at that height when it draws beyond it.
    if ((container) instanceof ViewGroup) ((ViewGroup) container).setClipChildren(false);
    ((ViewGroup) container).setClipToPadding(false);

    ViewGroup.LayoutParams rootParams =
        (ViewGroup.LayoutParams) a.a(root, -1, -1);

    // The ALIGN_PARENT_BOTTOM rule applies only when the params are RelativeLayout ones.
    if ((rootParams) instanceof RelativeLayout.LayoutParams) ((RelativeLayout.LayoutParams) rootParams).addRule(
        RelativeLayout.ALIGN_PARENT_BOTTOM,
        RelativeLayout.TRUE
    );


    AppCompatImageView backgroundView = new AppCompatImageView(ctx);

    backgroundView.setId(R.id.k2);
    backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
    backgroundView.setImageResource(R.drawable.a1q);

    // 8 dp at density 3.0 gives 24 px; the seek bar's 1 dp below gives only 3 px at the same
    // density.
    FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, res.getDisplayMetrics()));

    if (LinearLayout.LayoutParams.class.isInstance(backgroundParams)) ((LinearLayout.LayoutParams) (Object) backgroundParams).gravity =
        Gravity.BOTTOM;
    // Of the three gravity checks, only this FrameLayout one matches the params' class; BOTTOM
    // puts the strip on the container's bottom edge.
    if ((backgroundParams) instanceof FrameLayout.LayoutParams) backgroundParams.gravity =
        Gravity.BOTTOM;
    if (DrawerLayout.LayoutParams.class.isInstance(backgroundParams)) ((DrawerLayout.LayoutParams) (Object) backgroundParams).gravity =
        Gravity.BOTTOM;

    a.a(backgroundView);
    if (backgroundView.getParent() == null) {
      container.addView(backgroundView, backgroundParams);
    }


    // Added after the background image, so FrameLayout draws the bar on top of it, and both share
    // the bottom edge.
    SeekBarForNewUI seekBar = new SeekBarForNewUI(ctx);

    seekBar.setId(R.id.ux);

    FrameLayout.LayoutParams seekBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, res.getDisplayMetrics()));

    if (LinearLayout.LayoutParams.class.isInstance(seekBarParams)) ((LinearLayout.LayoutParams) (Object) seekBarParams).gravity =
        Gravity.BOTTOM;
    if ((seekBarParams) instanceof FrameLayout.LayoutParams) seekBarParams.gravity =
        Gravity.BOTTOM;
    if (DrawerLayout.LayoutParams.class.isInstance(seekBarParams)) ((DrawerLayout.LayoutParams) (Object) seekBarParams).gravity =
        Gravity.BOTTOM;
    SeekBarTranslator translator = new SeekBarTranslator();
    // Each attribute goes to the translator together with the bar and its params. The second
    // ColorAttrValue argument names the resource kind: "dimen" for the thumb radius and "color"
    // for the other three.
    translator.translate(
        "app:background_progress_color",
        new ColorAttrValue("2131624405","color"),
        seekBar,
        seekBarParams
    );
    translator.translate(
        "app:secondary_progress_color",
        new ColorAttrValue("2131632252","color"),
        seekBar,
        seekBarParams
    );
    translator.translate(
        "app:thumb_radius",
        new ColorAttrValue("2131296453","dimen"),
        seekBar,
        seekBarParams
    );
    translator.translate(
        "app:track_color",
        new ColorAttrValue("2131624411","color"),
        seekBar,
        seekBarParams
    );
    // Called once, after the last translate and before the bar is added to the container.
    translator.onTranslateEnd(seekBar, seekBarParams);

    a.a(seekBar);
    if (seekBar.getParent() == null) {
      container.addView(seekBar, seekBarParams);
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
