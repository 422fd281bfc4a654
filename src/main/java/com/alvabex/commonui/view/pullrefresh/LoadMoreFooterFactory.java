/*
 * Builds the load-more footer with code. The result is a vertical, centered column holding a top
 * divider, a row of loading text with a small spinner, a full-width "more" text, a hidden image
 * and a bottom divider. Every child gets an id so it can be found in the returned root with
 * findViewById. When the static __fixer_ly06__ hook returns a non-null result, that ViewGroup is
 * returned instead and nothing is built.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class LoadMoreFooterFactory {
   private static volatile IFixer __fixer_ly06__;

   public static ViewGroup getCommonUiListFooter(Context context) {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         // The method is static, so null is passed in place of an instance.
         FixerResult result = fixer.fix("getCommonUiListFooter", "(Landroid/content/Context;)Landroid/view/ViewGroup;", (Object)null, new Object[]{context});
         if(result != null) {
            return (ViewGroup)result.value;
         }
      }

      ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      LinearLayout root = new LinearLayout(context);
      root.setId(R.id.ab8);
      root.setGravity(Gravity.CENTER);
      root.setOrientation(LinearLayout.VERTICAL);
      root.setLayoutParams(rootParams);
      View divider = new View(context);
      divider.setId(R.id.ab9);
      // A 0.5 dp hairline; the int cast truncates, so a pixel value below 1.0 becomes a
      // zero-height divider.
      divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)UIUtils.dip2Px(context, 0.5F)));
      root.addView(divider);
      LinearLayout loadingLayout = new LinearLayout(context);
      loadingLayout.setId(R.id.ab6);
      // The row wraps its content, so the root's center gravity places the text and spinner in the
      // middle.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      loadingLayout.setGravity(Gravity.CENTER_VERTICAL);
      loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
      // One 4 dp value pads both the left and right sides of the row.
      int size = (int)UIUtils.dip2Px(context, 4.0F);
      loadingLayout.setPadding(size, 0, size, 0);
      loadingLayout.setLayoutParams(params);
      root.addView(loadingLayout);
      TextView loadingText = new TextView(context);
      loadingText.setId(R.id.abe);
      // Each child receives a new params object even though the variable is reused.
      params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // A 5 dp right margin keeps the text off the spinner.
      params.rightMargin = (int)UIUtils.dip2Px(context, 5.0F);
      loadingText.setTextSize(12.0F);
      loadingText.setTextColor(Color.parseColor("#505050"));
      loadingText.setText(R.string.ph);
      loadingText.setLayoutParams(params);
      loadingLayout.addView(loadingText);
      ProgressBar progressBar = new ProgressBar(context);
      progressBar.setId(R.id.aba);
      // The spinner is a 12 dp square with indeterminate progress.
      size = (int)UIUtils.dip2Px(context, 12.0F);
      progressBar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
      progressBar.setIndeterminate(true);
      loadingLayout.addView(progressBar);
      TextView moreText = new TextView(context);
      moreText.setId(R.id.abb);
      params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Gives the centered "more" text 8 dp of padding above and below.
      size = (int)UIUtils.dip2Px(context, 8.0F);
      moreText.setPadding(0, size, 0, size);
      moreText.setTextSize(14.0F);
      moreText.setTextColor(Color.parseColor("#444444"));
      moreText.setGravity(Gravity.CENTER);
      moreText.setText(R.string.pg);
      moreText.setLayoutParams(params);
      root.addView(moreText);
      ImageView image = new ImageView(context);
      image.setId(R.id.abd);
      params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      image.setPadding(0, (int)UIUtils.dip2Px(context, 15.0F), 0, (int)UIUtils.dip2Px(context, 5.0F));
      image.setScaleType(ImageView.ScaleType.CENTER);
      // The image takes no space until it is made visible.
      image.setVisibility(View.GONE);
      image.setLayoutParams(params);
      root.addView(image);
      // The divider variable is reused for a second hairline at the bottom, which has its own id.
      divider = new View(context);
      divider.setId(R.id.ab7);
      divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)UIUtils.dip2Px(context, 0.5F)));
      root.addView(divider);
      return root;
   }
}
