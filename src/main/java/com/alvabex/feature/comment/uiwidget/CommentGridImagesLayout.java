/*
 * Image grid of nine slots in three rows of three, inflated from R.layout.ct. bindImages picks
 * which slots to show for the image count and binds images[i] with largeImages[i] into
 * displayedItems[i]. It tags each slot with i, so a tap reads that tag and calls clickImage.
 * clickImage opens a preview through IImageViewService and passes a ViewRectCallback that maps an
 * Image back to its slot view through getImageIndex. onMeasure makes each row one column tall.
 * bindReportMessage has to run before bindImages for the slots to receive the log data.
 */
package com.alvabex.feature.comment.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.ThrottledClickListener;
import com.alvabex.comment.protocol.ICommentService;
import com.alvabex.emoticon.protocol.EmoticonLogData;
import com.alvabex.feature.comment.comment2.manage.ImagePreviewLaunchManager;
import com.alvabex.image.Image;
import com.alvabex.imageview.protocol.IImageViewService;
import com.alvabex.touchtileimageview.ViewRectCallback;
import com.alvabex.utility.CollectionUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

public class CommentGridImagesLayout extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;
    /**
     * All nine slots in row order (first row 0 to 2, second 3 to 5, third 6 to 8), used to hide
     * slots that are not shown.
     */
    private List<CommentImageItemLayout> allImages;
    private CommentImageClickListener clickListener;
    private Context context;
    /**
     * Slots in use, where position i shows image i. clickImage and the preview's captureView both
     * index into this list.
     */
    List<CommentImageItemLayout> displayedItems;
    private LinearLayout firstRow;
    private List<CommentImageItemLayout> firstRowItems;
    /**
     * Parallel to largeImages: bindImages accepts them only when both are non-empty and of equal
     * size.
     */
    private List<Image> images;
    private List<Image> largeImages;
    private EmoticonLogData logData;
    private LinearLayout secondRow;
    private List<CommentImageItemLayout> secondRowItems;
    private LinearLayout thirdRow;
    private List<CommentImageItemLayout> thirdRowItems;

    public CommentGridImagesLayout(Context context) {
        super(context);
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        // init appends to the slot lists, so they are created above before it runs.
        init(context);
    }

    public CommentGridImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        init(context);
    }

    public CommentGridImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        init(context);
    }

    private void init(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            this.context = context;
            // Inflating with this view as the root attaches the layout's rows, so the findViewById
            // calls below can locate them.
            LayoutInflater.from(this.context).inflate(R.layout.ct, this);
            this.firstRow = (LinearLayout) findViewById(R.id.tw);
            this.firstRowItems.add((CommentImageItemLayout) findViewById(R.id.tx));
            this.firstRowItems.add((CommentImageItemLayout) findViewById(R.id.ty));
            this.firstRowItems.add((CommentImageItemLayout) findViewById(R.id.tz));
            this.secondRow = (LinearLayout) findViewById(R.id.a9m);
            this.secondRowItems.add((CommentImageItemLayout) findViewById(R.id.a9n));
            this.secondRowItems.add((CommentImageItemLayout) findViewById(R.id.a9o));
            this.secondRowItems.add((CommentImageItemLayout) findViewById(R.id.a9p));
            this.thirdRow = (LinearLayout) findViewById(R.id.adw);
            this.thirdRowItems.add((CommentImageItemLayout) findViewById(R.id.adx));
            this.thirdRowItems.add((CommentImageItemLayout) findViewById(R.id.ady));
            this.thirdRowItems.add((CommentImageItemLayout) findViewById(R.id.adz));
            this.allImages.addAll(this.firstRowItems);
            this.allImages.addAll(this.secondRowItems);
            this.allImages.addAll(this.thirdRowItems);
        }
    }

    /**
     * Returns the position of the first entry whose url equals the image's url, searching images
     * before largeImages. A match only in largeImages, say at index 2, therefore returns 2.
     * Returns -1 for a null image or when neither list matches.
     */
    int getImageIndex(Image image) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageIndex", "(Lcom/alvabex/image/Image;)I", this, new Object[]{image});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (image == null) {
            return -1;
        }
        String url = image.url;
        if (!CollectionUtils.isEmpty(this.images)) {
            for (int i = 0; i < this.images.size(); i++) {
                if (url.equals(this.images.get(i).url)) {
                    return i;
                }
            }
        }
        if (!CollectionUtils.isEmpty(this.largeImages)) {
            for (int i = 0; i < this.largeImages.size(); i++) {
                if (url.equals(this.largeImages.get(i).url)) {
                    return i;
                }
            }
        }
        return -1;
    }

    void clickImage(int index) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clickImage", "(I)V", this, new Object[]{Integer.valueOf(index)}) == null) {
            // index is the slot tag set in bindImages. Taps beyond the shown slots or the bound images
            // are ignored.
            if (index >= this.displayedItems.size() || index >= this.images.size() || this.context == null) {
                return;
            }
            // The listener is told about the tap before the preview opens.
            if (this.clickListener != null) {
                this.clickListener.onImageClick();
            }
            // The preview calls this to find the on-screen view for an image. It returns null for
            // a non-Image object or an index outside the shown slots.
            ViewRectCallback viewRectCallback = new ViewRectCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                protected View captureView(Object image) {
                    IFixer iFixer = __fixer_ly06__;
                    FixerResult fix;
                    if (iFixer == null || (fix = iFixer.fix("captureView", "(Ljava/lang/Object;)Landroid/view/View;", this, new Object[]{image})) == null) {
                        if (!Image.class.isInstance(image)) {
                            return null;
                        }
                        int imageIndex = CommentGridImagesLayout.this.getImageIndex((Image) image);
                        if (imageIndex >= CommentGridImagesLayout.this.displayedItems.size() || imageIndex < 0) {
                            return null;
                        }
                        return CommentGridImagesLayout.this.displayedItems.get(imageIndex).getImageView();
                    }
                    return (View) fix.value;
                }
            };
            BigPictureViewCallback bigPictureViewCallback = new BigPictureViewCallback();
            // The current image is set only when index falls inside largeImages.
            if (index >= 0 && index < this.largeImages.size()) {
                bigPictureViewCallback.setCurrentImage(this.largeImages.get(index));
            }
            bigPictureViewCallback.setLogData(this.logData);
            AppSettings.inst().mOptImagePreview.get(true);
            if (AppSettings.inst().mOptImagePreview.enable()) {
                ServiceManager.getService(IImageViewService.class).previewImage(this.displayedItems.get(index).getImageView(), this.images, this.largeImages, viewRectCallback, index, null, "comment");
            } else {
                // Only the activity path marks the launch on ImagePreviewLaunchManager before
                // starting. Both paths receive the tapped slot's view, both lists, the index and
                // the "comment" source.
                ImagePreviewLaunchManager.INSTANCE.setLaunchingImagePreview();
                ServiceManager.getService(IImageViewService.class).startImageViewActivity(this.displayedItems.get(index).getImageView(), this.images, this.largeImages, viewRectCallback, index, null, "comment");
            }
        }
    }

    /**
     * Stores the log data. bindImages hands it to each slot while binding, and clickImage reads it
     * at tap time.
     */
    public void bindReportMessage(EmoticonLogData emoticonLogData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindReportMessage", "(Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V", this, new Object[]{emoticonLogData}) == null) {
            this.logData = emoticonLogData;
        }
    }

    public void bindImages(List<Image> images, List<Image> largeImages, CommentImageClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImages", "(Ljava/util/List;Ljava/util/List;Lcom/alvabex/feature/comment/uiwidget/ICommentImageClickListener;)V", this, new Object[]{images, largeImages, listener}) == null) {
            // Cleared first, so after a rejected call clickImage finds no slots and returns.
            this.displayedItems.clear();
            this.images = images;
            this.largeImages = largeImages;
            this.clickListener = listener;
            // Both lists must be non-empty and the same length, because slot i shows images[i]
            // with largeImages[i]. Otherwise every row is hidden with GONE.
            if (CollectionUtils.isEmpty(this.images) || CollectionUtils.isEmpty(this.largeImages) || this.images.size() != this.largeImages.size()) {
                UIUtils.setViewVisibility(this.firstRow, View.GONE);
                UIUtils.setViewVisibility(this.secondRow, View.GONE);
                UIUtils.setViewVisibility(this.thirdRow, View.GONE);
                return;
            }
            // One to three images fill the first slots of the first row only.
            if (images.size() <= 3) {
                UIUtils.setViewVisibility(this.firstRow, View.VISIBLE);
                UIUtils.setViewVisibility(this.secondRow, View.GONE);
                UIUtils.setViewVisibility(this.thirdRow, View.GONE);
                for (int i = 0; i < images.size(); i++) {
                    this.displayedItems.add(this.firstRowItems.get(i));
                }
            } else if (images.size() <= 6) {
                UIUtils.setViewVisibility(this.firstRow, View.VISIBLE);
                UIUtils.setViewVisibility(this.secondRow, View.VISIBLE);
                UIUtils.setViewVisibility(this.thirdRow, View.GONE);
                // Four images form a 2x2 block from the first two slots of rows one and two,
                // leaving the third column invisible.
                if (images.size() == 4) {
                    this.displayedItems.add(this.firstRowItems.get(0));
                    this.displayedItems.add(this.firstRowItems.get(1));
                    this.displayedItems.add(this.secondRowItems.get(0));
                    this.displayedItems.add(this.secondRowItems.get(1));
                } else {
                    // Five or six images fill the first row and then size minus 3 slots of the
                    // second row. For example, five images use slots 0 to 4.
                    this.displayedItems.addAll(this.firstRowItems);
                    for (int i = 0; i < images.size() - 3; i++) {
                        this.displayedItems.add(this.secondRowItems.get(i));
                    }
                }
            } else {
                UIUtils.setViewVisibility(this.firstRow, View.VISIBLE);
                UIUtils.setViewVisibility(this.secondRow, View.VISIBLE);
                UIUtils.setViewVisibility(this.thirdRow, View.VISIBLE);
                this.displayedItems.addAll(this.firstRowItems);
                this.displayedItems.addAll(this.secondRowItems);
                // Seven or more images fill both upper rows plus up to three third-row slots, so
                // at most nine show. With 12 images, 9 slots are bound, yet the preview still
                // receives all 12.
                int min = Math.min(this.images.size() - 6, this.thirdRowItems.size());
                for (int i = 0; i < min; i++) {
                    this.displayedItems.add(this.thirdRowItems.get(i));
                }
            }
            // Unused slots are set INVISIBLE, not GONE, so they keep their space and the shown
            // slots stay in place.
            for (CommentImageItemLayout slot : this.allImages) {
                UIUtils.setViewVisibility(slot, this.displayedItems.contains(slot) ? View.VISIBLE : View.INVISIBLE);
            }
            // Binds slot i to images[i] and largeImages[i] and tags it with i, which the click
            // listener turns back into an index.
            for (int i = 0; i < this.displayedItems.size(); i++) {
                CommentImageItemLayout slot = this.displayedItems.get(i);
                slot.bindImage(this.images.get(i), this.largeImages.get(i), true, ServiceManager.getService(ICommentService.class).commentPicOptEnable());
                slot.setTag(Integer.valueOf(i));
                slot.setOnClickListener(new ThrottledClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onThrottledClick(View view) {
                        IFixer iFixer = __fixer_ly06__;
                        // Taps whose view tag is not an Integer are ignored.
                        if ((iFixer == null || iFixer.fix("doClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && View.class.isInstance(view) && Integer.class.isInstance(view.getTag())) {
                            CommentGridImagesLayout.this.clickImage(((Integer) view.getTag()).intValue());
                        }
                    }
                });
                slot.setEmoticonLogData(this.logData);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            // The base measure runs first so that getMeasuredWidth holds this pass's width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example: 1000px wide at density 3, each 4dp gap is 12px, so (1000 - 24) / 3 is about
            // 325.3 and each row is 325px tall. The row width params are kept as they are.
            float cellSize = (getMeasuredWidth() - (UIUtils.dip2Px(this.context, 4.0f) * 2.0f)) / 3.0f;
            UIUtils.updateLayout(this.firstRow, UIUtils.LAYOUT_PARAMS_KEEP, (int) cellSize);
            UIUtils.updateLayout(this.secondRow, UIUtils.LAYOUT_PARAMS_KEEP, (int) cellSize);
            UIUtils.updateLayout(this.thirdRow, UIUtils.LAYOUT_PARAMS_KEEP, (int) cellSize);
        }
    }
}
