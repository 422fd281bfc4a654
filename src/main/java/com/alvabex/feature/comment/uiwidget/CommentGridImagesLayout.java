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

/**
 * Grid of up to nine thumbnails in three rows of three; the image count decides which rows and
 * slots are shown.
 */
public class CommentGridImagesLayout extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;
    private List<CommentImageItemLayout> allImages;
    private CommentImageClickListener clickListener;
    private Context context;
    List<CommentImageItemLayout> displayedItems;
    private LinearLayout firstRow;
    private List<CommentImageItemLayout> firstRowItems;
    private List<Image> images;
    private List<Image> largeImages;
    private EmoticonLogData logData;
    private LinearLayout secondRow;
    private List<CommentImageItemLayout> secondRowItems;
    private LinearLayout thirdRow;
    private List<CommentImageItemLayout> thirdRowItems;

    public CommentGridImagesLayout(Context context2) {
        super(context2);
        // The lists must exist before init() adds the row slots to them. All three constructors
        // keep this order.
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        init(context2);
    }

    public CommentGridImagesLayout(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        init(context2);
    }

    public CommentGridImagesLayout(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.firstRowItems = new ArrayList();
        this.secondRowItems = new ArrayList();
        this.thirdRowItems = new ArrayList();
        this.allImages = new ArrayList();
        this.displayedItems = new ArrayList();
        init(context2);
    }

    private void init(Context context2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context2}) == null) {
            this.context = context2;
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
            // allImages holds slots in grid order: row one, then row two, then row three.
            this.allImages.addAll(this.firstRowItems);
            this.allImages.addAll(this.secondRowItems);
            this.allImages.addAll(this.thirdRowItems);
        }
    }

    /**
     * Finds an image's position by URL, searching thumbnails first and then large images; returns
     * -1 for null or no match. The argument's url must not be null, since equals is called on it.
     * An index found in the large list is that list's own index.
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
        String str = image.url;
        if (!CollectionUtils.isEmpty(this.images)) {
            for (int i = 0; i < this.images.size(); i++) {
                if (str.equals(this.images.get(i).url)) {
                    return i;
                }
            }
        }
        if (!CollectionUtils.isEmpty(this.largeImages)) {
            for (int i2 = 0; i2 < this.largeImages.size(); i2++) {
                if (str.equals(this.largeImages.get(i2).url)) {
                    return i2;
                }
            }
        }
        return -1;
    }

    void clickImage(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clickImage", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            // i is the slot tag set in bindImages. Taps beyond the shown slots or the bound images
            // are ignored.
            if (i >= this.displayedItems.size() || i >= this.images.size() || this.context == null) {
                return;
            }
            if (this.clickListener != null) {
                this.clickListener.onImageClick();
            }
            // Maps an image back to the view of its shown slot, or returns null when no shown slot
            // holds it.
            ViewRectCallback viewRectCallback = new ViewRectCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                protected View captureView(Object obj) {
                    IFixer iFixer = __fixer_ly06__;
                    FixerResult fix;
                    if (iFixer == null || (fix = iFixer.fix("captureView", "(Ljava/lang/Object;)Landroid/view/View;", this, new Object[]{obj})) == null) {
                        if (!Image.class.isInstance(obj)) {
                            return null;
                        }
                        int imageIndex = CommentGridImagesLayout.this.getImageIndex((Image) obj);
                        if (imageIndex >= CommentGridImagesLayout.this.displayedItems.size() || imageIndex < 0) {
                            return null;
                        }
                        return CommentGridImagesLayout.this.displayedItems.get(imageIndex).getImageView();
                    }
                    return (View) fix.value;
                }
            };
            BigPictureViewCallback bigPictureViewCallback = new BigPictureViewCallback();
            // The current image is set only when i falls inside largeImages.
            if (i >= 0 && i < this.largeImages.size()) {
                bigPictureViewCallback.setCurrentImage(this.largeImages.get(i));
            }
            bigPictureViewCallback.setLogData(this.logData);
            AppSettings.inst().mOptImagePreview.get(true);
            // The setting chooses between in-place preview and a separate activity. Only the
            // activity path marks the launch in ImagePreviewLaunchManager first.
            if (AppSettings.inst().mOptImagePreview.enable()) {
                ServiceManager.getService(IImageViewService.class).previewImage(this.displayedItems.get(i).getImageView(), this.images, this.largeImages, viewRectCallback, i, null, "comment");
            } else {
                ImagePreviewLaunchManager.INSTANCE.setLaunchingImagePreview();
                ServiceManager.getService(IImageViewService.class).startImageViewActivity(this.displayedItems.get(i).getImageView(), this.images, this.largeImages, viewRectCallback, i, null, "comment");
            }
        }
    }

    public void bindReportMessage(EmoticonLogData emoticonLogData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindReportMessage", "(Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V", this, new Object[]{emoticonLogData}) == null) {
            this.logData = emoticonLogData;
        }
    }

    public void bindImages(List<Image> list, List<Image> list2, CommentImageClickListener commentImageClickListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImages", "(Ljava/util/List;Ljava/util/List;Lcom/alvabex/feature/comment/uiwidget/ICommentImageClickListener;)V", this, new Object[]{list, list2, commentImageClickListener}) == null) {
            // Cleared first so that a rebind never keeps slots from the previous list.
            this.displayedItems.clear();
            this.images = list;
            this.largeImages = list2;
            this.clickListener = commentImageClickListener;
            // Both lists must be non-empty and the same length, because slot i shows images[i]
            // with largeImages[i]. Otherwise every row is hidden with GONE (8).
            if (CollectionUtils.isEmpty(this.images) || CollectionUtils.isEmpty(this.largeImages) || this.images.size() != this.largeImages.size()) {
                UIUtils.setViewVisibility(this.firstRow, 8);
                UIUtils.setViewVisibility(this.secondRow, 8);
                UIUtils.setViewVisibility(this.thirdRow, 8);
                return;
            }
            // One to three images fill row one. Four images form a 2x2 block from the first two
            // slots of rows one and two. Five or six fill row one, then part of row two. Seven or
            // more fill rows one and two plus up to three slots of row three. Example: eight
            // images use six slots plus two in row three, and images past nine are not shown.
            if (list.size() <= 3) {
                UIUtils.setViewVisibility(this.firstRow, 0);
                UIUtils.setViewVisibility(this.secondRow, 8);
                UIUtils.setViewVisibility(this.thirdRow, 8);
                for (int i = 0; i < list.size(); i++) {
                    this.displayedItems.add(this.firstRowItems.get(i));
                }
            } else if (list.size() <= 6) {
                UIUtils.setViewVisibility(this.firstRow, 0);
                UIUtils.setViewVisibility(this.secondRow, 0);
                UIUtils.setViewVisibility(this.thirdRow, 8);
                if (list.size() == 4) {
                    this.displayedItems.add(this.firstRowItems.get(0));
                    this.displayedItems.add(this.firstRowItems.get(1));
                    this.displayedItems.add(this.secondRowItems.get(0));
                    this.displayedItems.add(this.secondRowItems.get(1));
                } else {
                    this.displayedItems.addAll(this.firstRowItems);
                    for (int i2 = 0; i2 < list.size() - 3; i2++) {
                        this.displayedItems.add(this.secondRowItems.get(i2));
                    }
                }
            } else {
                UIUtils.setViewVisibility(this.firstRow, 0);
                UIUtils.setViewVisibility(this.secondRow, 0);
                UIUtils.setViewVisibility(this.thirdRow, 0);
                this.displayedItems.addAll(this.firstRowItems);
                this.displayedItems.addAll(this.secondRowItems);
                int min = Math.min(this.images.size() - 6, this.thirdRowItems.size());
                for (int i3 = 0; i3 < min; i3++) {
                    this.displayedItems.add(this.thirdRowItems.get(i3));
                }
            }
            // Unused slots are set INVISIBLE (4), not GONE, so they keep their space and the shown
            // slots stay in place.
            for (CommentImageItemLayout commentImageItemLayout : this.allImages) {
                UIUtils.setViewVisibility(commentImageItemLayout, this.displayedItems.contains(commentImageItemLayout) ? 0 : 4);
            }
            for (int i4 = 0; i4 < this.displayedItems.size(); i4++) {
                CommentImageItemLayout commentImageItemLayout2 = this.displayedItems.get(i4);
                commentImageItemLayout2.bindImage(this.images.get(i4), this.largeImages.get(i4), true, ServiceManager.getService(ICommentService.class).commentPicOptEnable());
                // The tag holds the image index that the click handler passes to clickImage.
                commentImageItemLayout2.setTag(Integer.valueOf(i4));
                commentImageItemLayout2.setOnClickListener(new ThrottledClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onThrottledClick(View view) {
                        IFixer iFixer = __fixer_ly06__;
                        if ((iFixer == null || iFixer.fix("doClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && View.class.isInstance(view) && Integer.class.isInstance(view.getTag())) {
                            CommentGridImagesLayout.this.clickImage(((Integer) view.getTag()).intValue());
                        }
                    }
                });
                commentImageItemLayout2.setEmoticonLogData(this.logData);
            }
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) == null) {
            super.onMeasure(i, i2);
            // Each row's height equals one cell's width: the total width minus two 4dp gaps,
            // divided by three. Example: 1080px at density 3 gives (1080 − 24) / 3 = 352px.
            float measuredWidth = (getMeasuredWidth() - (UIUtils.dip2Px(this.context, 4.0f) * 2.0f)) / 3.0f;
            UIUtils.updateLayout(this.firstRow, -3, (int) measuredWidth);
            UIUtils.updateLayout(this.secondRow, -3, (int) measuredWidth);
            UIUtils.updateLayout(this.thirdRow, -3, (int) measuredWidth);
        }
    }
}
