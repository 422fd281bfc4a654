/*
 * Draws a vertical column of letters along the right edge and reports which letter the user
 * touches. setLetters supplies the list, onMeasure caches the size, and onDraw both hit tests the
 * last stored touch y and paints every letter, with the selected one in selectedColor.
 * onTouchEvent only stores the y and calls invalidate, so selection and the callback happen in the
 * next draw pass, never inside the touch handler. Each method other than the constructors first
 * offers its call to the static __fixer_ly06__ and runs its own body only when that field is unset
 * or returns null.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class LetterSideBar extends View {
    /**
     * Shared by all instances; when set and its fix call returns non-null, the calling method
     * skips its own body, and boolean methods return that result's value.
     */
    private static volatile IFixer __fixer_ly06__;
    private OnLetterSideBarSelectCallBack callBack;
    private float textX;
    private Paint paint;
    private List<String> letters;
    /**
     * Stays -1 until a hit or setCurrentSelectIndex picks a letter; drawing then highlights index
     * 0 without changing this field.
     */
    private int selectedIndex = -1;
    private boolean clickPending = false;
    private int upX;
    private int downX;
    private int downY;
    private int upY;
    private int touchSlop;
    private int viewWidth;
    private int viewHeight;
    private int letterCount;
    /**
     * Distance between letter baselines, textWidth plus letterMargin; it is computed only while
     * drawing, so hit tests use the last drawn value, and before the first draw it is 0 and no
     * band can match.
     */
    private float letterSpacing;
    private float touchY = 0.0F;
    private int normalColor;
    private int selectedColor;
    private float textSize;
    private float letterMargin;
    private float topOffset;
    /**
     * Width of "M" at textSize, used both as the width of the touchable column and as the base of
     * the letter pitch.
     */
    float textWidth;

    public LetterSideBar(Context context) {
        this(context, (AttributeSet)null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    /**
     * Used after a drag so a stale tap flag or stale positions do not carry into the next gesture.
     */
    private void resetData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetData", "()V", this, new Object[0]) == null) {
            this.clickPending = false;
            this.upX = this.upY = this.downY = this.downX = 0;
        }
    }

    /**
     * Lays the letters out around the vertical middle of (viewHeight + topOffset) / 2, with letter
     * i at initDrawY + letterSpacing * (i - letterCount / 2), colouring only curIndex with
     * selectedColor.
     */
    private void onDrawSelectLetters(int curIndex, Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onDrawSelectLetters", "(ILandroid/graphics/Canvas;)V", this, new Object[]{curIndex, canvas}) != null) {
            return;
        }
        // The paint centers text, so this is the middle of a textWidth-wide column just inside the
        // right padding.
        this.textX = (float)this.viewWidth - this.textWidth / 2.0F - (float)this.getPaddingRight();
        this.letterSpacing = this.textWidth + this.letterMargin;
        float initDrawY;
        Paint letterPaint;
        int letterColor;
        int i;
        if (this.letterCount % 2 != 0) {
            // Odd count, the middle letter sits at initDrawY: viewHeight 1000, topOffset 100,
            // margin 4 gives 550 - 8 = 542, and with 27 letters and pitch 24 index 0 lands at 542
            // - 24 * 13 = 230.
            initDrawY = ((float)this.viewHeight + this.topOffset) / 2.0F - this.letterMargin * 2.0F;
            if (this.letterCount / 2 == curIndex) {
                letterPaint = this.paint;
                letterColor = this.selectedColor;
            } else {
                letterPaint = this.paint;
                letterColor = this.normalColor;
            }

            letterPaint.setColor(letterColor);
            canvas.drawText(this.letters.get(this.letterCount / 2), this.textX, initDrawY, this.paint);

            for(i = this.letterCount / 2 - 1; i >= 0; --i) {
                if (i == curIndex) {
                    letterPaint = this.paint;
                    letterColor = this.selectedColor;
                } else {
                    letterPaint = this.paint;
                    letterColor = this.normalColor;
                }

                letterPaint.setColor(letterColor);
                canvas.drawText(this.letters.get(i), this.textX, initDrawY - this.letterSpacing * (float)(this.letterCount / 2 - i), this.paint);
            }

            for(i = this.letterCount / 2; i < this.letterCount; ++i) {
                if (i == curIndex) {
                    letterPaint = this.paint;
                    letterColor = this.selectedColor;
                } else {
                    letterPaint = this.paint;
                    letterColor = this.normalColor;
                }

                letterPaint.setColor(letterColor);
                canvas.drawText(this.letters.get(i), this.textX, initDrawY + this.letterSpacing * (float)(i - this.letterCount / 2), this.paint);
            }
        } else {
            // Even count: viewHeight 1000, topOffset 100, margin 4 gives 550 - 4 = 546; with 26
            // letters and pitch 24 index 0 lands at 546 - 24 * 13 = 234 and index 25 at 834.
            initDrawY = (float)this.viewHeight + this.topOffset;
            float paddingOffset = this.letterMargin;
            initDrawY = initDrawY / 2.0F - paddingOffset;

            for(i = this.letterCount / 2 - 1; i >= 0; --i) {
                if (i == curIndex) {
                    letterPaint = this.paint;
                    letterColor = this.selectedColor;
                } else {
                    letterPaint = this.paint;
                    letterColor = this.normalColor;
                }

                letterPaint.setColor(letterColor);
                canvas.drawText(this.letters.get(i), this.textX, initDrawY - this.letterSpacing * (float)(this.letterCount / 2 - i), this.paint);
            }

            for(i = this.letterCount / 2; i < this.letterCount; ++i) {
                if (i == curIndex) {
                    letterPaint = this.paint;
                    letterColor = this.selectedColor;
                } else {
                    letterPaint = this.paint;
                    letterColor = this.normalColor;
                }

                letterPaint.setColor(letterColor);
                canvas.drawText(this.letters.get(i), this.textX, initDrawY + this.letterSpacing * (float)(i - this.letterCount / 2), this.paint);
            }
        }

    }

    private void init(Context context, AttributeSet attrs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attrs}) != null) {
            return;
        }
        // Without attrs, normalColor, selectedColor, textSize and topOffset keep their zero
        // defaults.
        if (attrs != null && context != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LetterSideBar);
            if (array != null) {
                this.normalColor = array.getColor(2, this.getResources().getColor(R.color.e));
                this.selectedColor = array.getColor(1, this.getResources().getColor(R.color.fb));
                this.textSize = array.getDimension(3, UIUtils.dip2Px(context, 12.0F));
                this.letterMargin = array.getDimension(4, 0.0F);
                this.topOffset = array.getDimension(5, UIUtils.dip2Px(context, 40.0F));
                array.recycle();
            }
        }

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(this.normalColor);
        this.paint.setTextSize(this.textSize);
        // Platform distance a finger may move and still count as a tap; isClickEvent compares
        // against it.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.textWidth = this.paint.measureText("M");
    }

    /**
     * Strict less-than on each axis: with touchSlop 8, a move of 7 in x and 3 in y is a tap, while
     * a move of exactly 8 on either axis is not.
     */
    private boolean isClickEvent(int downX, int downY, int upX, int upY, int touchSlop) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isClickEvent", "(IIIII)Z", this, new Object[]{downX, downY, upX, upY, touchSlop});
            if (fixerResult != null) {
                return (Boolean)fixerResult.value;
            }
        }
        return Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDraw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.letters != null) {
                int curIndex;
                // A touchY of 0 means no touch is waiting to be hit tested, so a touch at exactly
                // y = 0 is also skipped. Each touch position is hit tested once, then cleared.
                if (this.touchY != 0.0F) {
                    // Top of the whole column of touch bands. With viewHeight 1000, 26 letters,
                    // pitch 24, topOffset 100 and margin 4 this is (1000 - 624 + 100) / 2 - 4 =
                    // 234, so index i covers [234 + 24i, 258 + 24i) and y = 250 hits index 0.
                    float initDrawY = ((float)this.viewHeight - this.letterSpacing * (float)this.letterCount + this.topOffset) / 2.0F - this.letterMargin;

                    for(curIndex = 0; curIndex < this.letterCount; ++curIndex) {
                        float bottomY = this.letterSpacing * (float)curIndex + initDrawY;
                        // Requiring a different index means a finger resting in one band fires the
                        // callback once, and tapping the already selected letter fires nothing.
                        if (this.touchY >= bottomY && this.touchY < this.letterSpacing * (float)(curIndex + 1) + initDrawY && this.selectedIndex != curIndex) {
                            this.selectedIndex = curIndex;
                            if (this.callBack != null) {
                                this.callBack.onLetterChanged(this.selectedIndex, bottomY, (String)this.letters.get(curIndex), this.clickPending);
                            }

                            if (this.clickPending) {
                                this.clickPending = false;
                            }
                        }
                    }
                    this.touchY = 0.0F;
                }

                // With no selection the first letter is shown highlighted, though selectedIndex
                // stays -1.
                curIndex = this.selectedIndex;
                if (curIndex == -1) {
                    this.onDrawSelectLetters(0, canvas);
                } else {
                    this.onDrawSelectLetters(curIndex, canvas);
                }

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{widthMeasureSpec, heightMeasureSpec}) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Cached for drawing and touch handling; both read these fields rather than the live
            // view size.
            this.viewWidth = this.getMeasuredWidth();
            this.viewHeight = this.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{event});
            if (fixerResult != null) {
                return (Boolean)fixerResult.value;
            }
        }

        // 0, 1, 2 and 3 are the platform's down, up, move and cancel actions.
        switch(event.getAction()) {
            case 0:
                // A down left of the letter column returns false, so the platform sends the rest
                // of that gesture elsewhere.
                if (event.getX() < (float)this.viewWidth - (float)this.getPaddingRight() - this.textWidth) {
                    this.touchY = 0.0F;
                    return false;
                }

                this.touchY = event.getY();
                this.invalidate();
                this.downX = (int)event.getX();
                this.downY = (int)event.getY();
                this.touchY = event.getY();
                break;
            case 1:
                this.upY = (int)event.getY();
                this.upX = (int)event.getX();
                // Both axes must move less than touchSlop to count as a tap. A tap keeps the up
                // position and sets clickPending, which stays set until a later hit lands on a
                // different letter. A drag clears the stored positions.
                if (this.isClickEvent(this.downX, this.downY, this.upX, this.upY, this.touchSlop)) {
                    this.touchY = (float)this.upY;
                    this.clickPending = true;
                } else {
                    this.resetData();
                    this.invalidate();
                    return true;
                }
                break;
            case 2:
                // Moves only store the new y; the next draw hit tests it, so dragging walks
                // through letters and fires the callback for each new one.
                this.touchY = event.getY();
                break;
            case 3:
                // Cancel drops any pending position without hit testing it.
                this.touchY = 0.0F;
                break;
            default:
                return true;
        }

        this.invalidate();
        return true;
    }

    /**
     * Selects by letter text without firing the callback; an unknown text leaves the selection
     * unchanged.
     */
    public void setCurrentSelectIndex(String indexStr) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCurrentSelectIndex", "(Ljava/lang/String;)V", this, new Object[]{indexStr}) == null) {
            if (this.letters != null) {
                for(int i = 0; i < this.letters.size(); ++i) {
                    // An empty key or the "常用" entry selects the first letter.
                    if (!StringUtils.isEmpty(indexStr) && !indexStr.equals("常用")) {
                        // If the matching letter is already selected the loop keeps scanning and
                        // nothing is redrawn.
                        if (((String)this.letters.get(i)).equals(indexStr) && this.selectedIndex != i) {
                            this.selectedIndex = i;
                            this.invalidate();
                            break;
                        }
                    } else {
                        this.selectedIndex = 0;
                        this.invalidate();
                        break;
                    }
                }

            }
        }
    }

    /**
     * letters must not be null; letterCount is read once here, so later changes to the same list
     * are not seen until setLetters is called again.
     */
    public void setLetters(List<String> letters) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLetters", "(Ljava/util/List;)V", this, new Object[]{letters}) == null) {
            this.letters = letters;
            this.letterCount = this.letters.size();
            this.invalidate();
        }
    }

    public void setOnStrSelectCallBack(OnLetterSideBarSelectCallBack callBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnStrSelectCallBack", "(Lcom/alvabex/commonui/view/LetterSideBar$IOnLetterSideBarSelectCallBack;)V", this, new Object[]{callBack}) == null) {
            this.callBack = callBack;
        }
    }

    /**
     * letterY is the top of the hit band of the letter, and fromClick is the clickPending flag at
     * the moment of the hit.
     */
    public interface OnLetterSideBarSelectCallBack {
        void onLetterChanged(int index, float letterY, String letter, boolean fromClick);
    }
}
