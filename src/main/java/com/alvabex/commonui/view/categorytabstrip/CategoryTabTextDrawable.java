/*
 * Draws a single piece of text as a Drawable, sized to the measured width and height of that text.
 * Setters for text, size and typeface update the shared TextPaint and call measureContent.
 * measureContent rebuilds the StaticLayout and the bounds that getIntrinsicWidth and
 * getIntrinsicHeight report. Color setters instead pick a color from a ColorStateList for the
 * current drawable state, and onStateChange repeats that pick. draw moves the canvas to the
 * assigned bounds and paints the layout. Every method but the constructor first offers its call to
 * the static __fixer_ly06__ hook and skips its own body when that hook returns a non-null result.
 */
package com.alvabex.commonui.view.categorytabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CategoryTabTextDrawable extends Drawable {
   private static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance};
   private static final int[] TEXT_STYLE_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor};
   private static volatile IFixer __fixer_ly06__;
   /**
    * Holds the measured text size until onBoundsChange overwrites it with the assigned rectangle.
    * When empty, the intrinsic sizes report -1.
    */
   private Rect bounds;
   private Layout.Alignment alignment;
   private Path path;
   private CharSequence text;
   /**
    * Null until measureContent first runs; draw needs it to be set.
    */
   private StaticLayout staticLayout;
   private TextPaint textPaint;
   /**
    * Set by the constructor through setTextColor and replaced only by another setTextColor call;
    * isStateful and updateTextColors read it.
    */
   private ColorStateList colorStateList;
   private Resources resources;

   public CategoryTabTextDrawable(Context context) {
      this.resources = context.getResources();
      this.bounds = new Rect();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.text = "";
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      // Sets the initial colors only. Text is not measured here, so setText, or a change of size
      // or typeface, must run before draw has a layout to paint.
      this.setTextColor(this.resources.getColor(R.color.i));
   }

   private void measureContent() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("measureContent", "()V", this, new Object[0]) == null) {
         if (this.path != null) {
            this.staticLayout = null;
            this.bounds.setEmpty();
         } else {
            // Layout width is the desired width of the text rounded up, so no line needs wrapping.
            // For example, a desired width of 41.2 px gives a 42 px layout.
            double desiredWidth = Math.ceil((double)Layout.getDesiredWidth(this.text, this.textPaint));
            // A spacing multiplier of 1 and an extra of 0 keep the font's own line height;
            // includePad true adds the font padding to the measured height.
            this.staticLayout = new StaticLayout(this.text, this.textPaint, (int)desiredWidth, this.alignment, 1.0F, 0.0F, true);
            this.bounds.set(0, 0, this.staticLayout.getWidth(), this.staticLayout.getHeight());
         }

         // Invalidates every time, so new text or paint settings are redrawn even when the size
         // stays the same.
         this.invalidateSelf();
      }
   }

   private void setRawTextSize(float size) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setRawTextSize", "(F)V", this, new Object[]{size}) == null) {
         // Skips remeasuring when the pixel size is unchanged.
         if (size != this.textPaint.getTextSize()) {
            this.textPaint.setTextSize(size);
            this.measureContent();
         }

      }
   }

   private boolean updateTextColors(int[] state) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("updateTextColors", "([I)Z", this, new Object[]{state});
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      // States that the list does not cover fall back to the same resource color the constructor
      // uses. Returns true only when the paint color actually changed, and onStateChange passes
      // that result on as the need to redraw.
      int color = this.colorStateList.getColorForState(state, this.resources.getColor(R.color.i));
      if (this.textPaint.getColor() != color) {
         this.textPaint.setColor(color);
         return true;
      } else {
         return false;
      }
   }

   public void setTextColor(@ColorInt int color) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setTextColor", "(I)V", this, new Object[]{color}) == null) {
         this.setTextColor(ColorStateList.valueOf(color));
      }

   }

   public void setTextSize(int unit, float size) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setTextSize", "(IF)V", this, new Object[]{unit, size}) == null) {
         // Converts from the given unit to pixels; for example, 14 in DIP on a screen with density
         // 2 becomes 28 px.
         float rawSize = TypedValue.applyDimension(unit, size, this.resources.getDisplayMetrics());
         this.setRawTextSize(rawSize);
      }

   }

   public void setTextColor(@NonNull ColorStateList colors) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setTextColor", "(Landroid/content/res/ColorStateList;)V", this, new Object[]{colors}) == null) {
         this.colorStateList = colors;
         // Applies the new list to the current state at once rather than waiting for the next
         // state change.
         this.updateTextColors(this.getState());
      }

   }

   public void setTypeface(@Nullable Typeface typeface) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setTypeface", "(Landroid/graphics/Typeface;)V", this, new Object[]{typeface}) == null) {
         // This is a reference comparison, so only a different Typeface object triggers
         // remeasuring.
         if (this.textPaint.getTypeface() != typeface) {
            this.textPaint.setTypeface(typeface);
            this.measureContent();
         }

      }
   }

   public void setTypeface(@Nullable Typeface typeface, int style) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setTypeface", "(Landroid/graphics/Typeface;I)V", this, new Object[]{typeface, style}) == null) {
         // A positive style derives a styled typeface, and any style bits the result still lacks
         // are simulated on the paint.
         if (style > 0) {
            if (typeface == null) {
               typeface = Typeface.defaultFromStyle(style);
            } else {
               typeface = Typeface.create(typeface, style);
            }

            this.setTypeface(typeface);
            int typefaceStyle = typeface != null ? typeface.getStyle() : 0;
            // fake the style bits the typeface itself cannot provide
            style &= ~typefaceStyle;
            // Example: style 3 (bold plus italic) on a typeface whose style is 1 (bold) leaves 2,
            // so there is no fake bold but there is a -0.25 skew for italic.
            this.textPaint.setFakeBoldText((style & 1) != 0);
            this.textPaint.setTextSkewX((style & 2) != 0 ? -0.25F : 0.0F);
         } else {
            // A style of 0 or less clears any earlier fake bold and skew, then uses the typeface
            // exactly as given.
            this.textPaint.setFakeBoldText(false);
            this.textPaint.setTextSkewX(0.0F);
            this.setTypeface(typeface);
         }

      }
   }

   public void setText(@Nullable CharSequence value) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setText", "(Ljava/lang/CharSequence;)V", this, new Object[]{value}) == null) {
         // Null is stored as empty text, so measuring and drawing always have a CharSequence.
         if (value == null) {
            value = "";
         }

         this.text = value;
         this.measureContent();
      }

   }

   @Override
   public void draw(@androidx.annotation.NonNull Canvas canvas) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
         Rect drawBounds = this.getBounds();
         // The layout draws from its own origin, so translating to the top-left corner of the
         // bounds places it. Save and restore keep that translation out of later drawing on the
         // same canvas.
         int saveCount = canvas.save();
         canvas.translate((float)drawBounds.left, (float)drawBounds.top);
         if (this.path == null) {
            this.staticLayout.draw(canvas);
         } else {
            canvas.drawTextOnPath(this.text.toString(), this.path, 0.0F, 0.0F, this.textPaint);
         }

         canvas.restoreToCount(saveCount);
      }

   }

   @Override
   public int getIntrinsicHeight() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getIntrinsicHeight", "()I", this, new Object[0]);
         if (result != null) {
            return (Integer)result.value;
         }
      }

      // Height of bounds, which is the measured layout until setBounds replaces it; -1 tells
      // callers there is no intrinsic height.
      return this.bounds.isEmpty() ? -1 : this.bounds.bottom - this.bounds.top;
   }

   @Override
   public int getIntrinsicWidth() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getIntrinsicWidth", "()I", this, new Object[0]);
         if (result != null) {
            return (Integer)result.value;
         }
      }

      return this.bounds.isEmpty() ? -1 : this.bounds.right - this.bounds.left;
   }

   @Override
   public int getOpacity() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getOpacity", "()I", this, new Object[0]);
         if (result != null) {
            return (Integer)result.value;
         }
      }

      // Text leaves the pixels around its glyphs uncovered, so the drawable reports itself as
      // translucent.
      return PixelFormat.TRANSLUCENT;
   }

   @Override
   public boolean isStateful() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isStateful", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      // Reports stateful only when the color list varies by state, so views call onStateChange
      // only when the colors can change.
      return this.colorStateList.isStateful();
   }

   @Override
   protected void onBoundsChange(Rect rect) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("onBoundsChange", "(Landroid/graphics/Rect;)V", this, new Object[]{rect}) == null) {
         // Copies the new bounds over the measured size, so the intrinsic width and height then
         // report the assigned rectangle.
         this.bounds.set(rect);
      }

   }

   @Override
   protected boolean onStateChange(int[] state) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("onStateChange", "([I)Z", this, new Object[]{state});
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      return this.updateTextColors(state);
   }

   @Override
   public void setAlpha(int alpha) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setAlpha", "(I)V", this, new Object[]{alpha}) == null) {
         // Alpha and the color filter go straight onto the paint, and each is set only when it
         // differs from the current value.
         if (this.textPaint.getAlpha() != alpha) {
            this.textPaint.setAlpha(alpha);
         }

      }
   }

   @Override
   public void setColorFilter(@Nullable ColorFilter filter) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setColorFilter", "(Landroid/graphics/ColorFilter;)V", this, new Object[]{filter}) == null) {
         if (this.textPaint.getColorFilter() != filter) {
            this.textPaint.setColorFilter(filter);
         }

      }
   }
}
