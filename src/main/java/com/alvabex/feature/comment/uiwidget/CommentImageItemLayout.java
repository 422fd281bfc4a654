/*
 * Renders one comment image cell: an AsyncImageView that fills the layout, plus a small tag label
 * near the bottom-right corner. init builds the children in one of two ways, by inflating a layout
 * or in code when the inflate-optimization setting is on. Both ways assign the same ids, so the
 * same findViewById lookups work afterwards. bindImage then loads the image through
 * CommentImageUtils and shows or hides the tag according to getImageTypeTag. The view also records
 * the raw screen position of the latest touch, and it dismisses its popup window, if one is set,
 * when it is detached.
 */
package com.alvabex.feature.comment.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.emoticon.protocol.EmoticonLogData;
import com.alvabex.feature.comment.image.CommentImageUtils;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.Image;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CommentImageItemLayout extends RelativeLayout {
    /**
     * When set, each method first passes its name, signature, receiver and arguments to this
     * object. A non-null result means the body is skipped, and methods that return a value return
     * fix.value instead.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Stays null when init received a null context. bindImage checks it and then does nothing.
     */
    private Context context;
    private AsyncImageView imageView;
    private TextView tagView;
    Image image;
    PopupWindow popupWindow;
    /**
     * Raw screen coordinates of the most recent touch event, truncated to int. Both are 0 until
     * the first touch.
     */
    int touchRawX = 0;
    int touchRawY = 0;
    EmoticonLogData emoticonLogData;

    public CommentImageItemLayout(Context context) {
        super(context);
        init(context);
    }

    public CommentImageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentImageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here.
     */
    private void init(Context context) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            if (context == null) {
                return;
            }
            this.context = context;
            // Both branches must produce an AsyncImageView with id R.id.a4t and a TextView with id
            // R.id.ad0, because the casts below rely on those ids.
            if (AppSettings.inst().mCommentImageInflateOpt.enable()) {
                createAddAllView();
            } else {
                LayoutInflater.from(context).inflate(R.layout.cv, this);
            }
            this.imageView = (AsyncImageView) findViewById(R.id.a4t);
            this.tagView = (TextView) findViewById(R.id.ad0);
        }
    }

    private void createAddAllView() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("createAddAllView", "()V", this, new Object[0]) == null) {
            AsyncImageView asyncImageView = new AsyncImageView(this.context);
            asyncImageView.setId(R.id.a4t);
            // The image fills the cell.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics));
            imageParams.addRule(RelativeLayout.ALIGN_RIGHT, R.color.kt);
            asyncImageView.setLayoutParams(imageParams);
            asyncImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Space space = new Space(this.context);
            space.setId(R.id.as);
            // The size is in dip, so it scales with density. For example, 4dp at density 2.0
            // gives 8px, truncated by the int cast.
            RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics));
            // This pins the spacer to the parent bottom. The tag is placed above it, which keeps
            // the tag 4dp off the bottom edge.
            spaceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            space.setLayoutParams(spaceParams);
            TextView textView = new TextView(this.context);
            textView.setId(R.id.ad0);
            RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ABOVE needs the spacer's id, so the spacer must keep R.id.as.
            tagParams.addRule(RelativeLayout.ABOVE, R.id.as);
            tagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tagParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, displayMetrics);
            textView.setLayoutParams(tagParams);
            textView.setIncludeFontPadding(false);
            // The padding is 6dp horizontally and 2dp vertically. At density 3.0 that gives 18px
            // and 6px.
            textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, displayMetrics), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics));
            textView.setBackgroundResource(R.drawable.ea);
            textView.setTextColor(getResources().getColor(R.color.i));
            textView.setTextSize(10.0f);
            // The tag starts hidden, and bindImage makes it visible only when it finds a non-empty
            // tag.
            textView.setVisibility(View.GONE);
            // Children are added in the order image, spacer, tag, so the tag draws on top of the
            // image.
            addView(asyncImageView);
            addView(space);
            addView(textView);
        }
    }

    /**
     * Stores image and hands it, with imageOption, to CommentImageUtils for loading. It then
     * derives the tag text from largeImage. Nothing happens if init saw a null context.
     */
    public void bindImage(Image image, Image largeImage, boolean showTag, boolean imageOption) {
        String imageTypeTag;
        // largeImage only decides the tag; image is what gets displayed.
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("bindImage", "(Lcom/alvabex/image/Image;Lcom/alvabex/image/Image;ZZ)V", this, new Object[]{image, largeImage, Boolean.valueOf(showTag), Boolean.valueOf(imageOption)}) == null) && this.context != null) {
            this.image = image;
            CommentImageUtils.bindImage(this.imageView, this.image, imageOption);
            imageTypeTag = getImageTypeTag(largeImage, showTag, imageOption);
            // A null or empty tag hides the label, so a tag left from an earlier bind does not
            // stay visible.
            if (StringUtils.isEmpty(imageTypeTag)) {
                UIUtils.setViewVisibility(this.tagView, View.GONE);
                return;
            }
            UIUtils.setText(this.tagView, imageTypeTag);
            UIUtils.setViewVisibility(this.tagView, View.VISIBLE);
        }
    }

    /**
     * Returns the text for the corner label, or null when no label should show.
     */
    private String getImageTypeTag(Image image, boolean showTag, boolean imageOption) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getImageTypeTag", "(Lcom/alvabex/image/Image;ZZ)Ljava/lang/String;", this, new Object[]{image, Boolean.valueOf(showTag), Boolean.valueOf(imageOption)})) != null) {
            return (String) fix.value;
        }
        // No tag unless tagging is requested and there is an image to inspect.
        if (image == null || !showTag) {
            return null;
        }
        // GIF is checked first, so an animated long image is tagged GIF. When imageOption is true, the GIF
        // tag is never shown.
        if (image.type == 2 && !imageOption) {
            return "GIF";
        }
        // Example: a type-2 image with imageOption true skips the GIF branch. It gets this tag if
        // isLongImage() is true, and null otherwise.
        if (image.isLongImage()) {
            return "长图";
        }
        return null;
    }

    /**
     * Exposes the inner AsyncImageView, which is null if init returned early.
     */
    public ImageView getImageView() {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getImageView", "()Landroid/widget/ImageView;", this, new Object[0])) != null) {
            return (ImageView) fix.value;
        }
        return this.imageView;
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        // The popup is dismissed before super so that it does not stay on screen after the view
        // leaves the window.
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("onDetachedFromWindow", "()V", this, new Object[0]) == null) {
            PopupWindow popupWindow = this.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            super.onDetachedFromWindow();
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        // The coordinates are recorded on every event and super then handles it, so normal click
        // handling still runs.
        this.touchRawX = (int) motionEvent.getRawX();
        this.touchRawY = (int) motionEvent.getRawY();
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Only stores the value on the cell.
     */
    public void setEmoticonLogData(EmoticonLogData emoticonLogData) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setEmoticonLogData", "(Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V", this, new Object[]{emoticonLogData}) == null) {
            this.emoticonLogData = emoticonLogData;
        }
    }
}
