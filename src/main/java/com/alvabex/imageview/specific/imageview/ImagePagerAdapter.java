/*
 * Supplies one ImageViewController page per entry of images to a ViewPager, pairing each page with
 * the thumbnail at the same index when thumbImages is long enough. Pages report back through the
 * inner Callback2, which they reach only through a WeakItemCallback wrapper. That callback records
 * per-index load results in loaded, fades the PreviewContainer background, and routes taps and
 * exits to onBackPressed. setPrimaryItem tracks the single primary page and refreshes the footer,
 * while onBackPressed tells the container it will finish, lets the primary page dismiss, then
 * calls onFinish. Every method first offers the call to the static IFixer and skips its own body
 * when that returns a non-null result.
 */
package com.alvabex.imageview.specific.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alvabex.image.Image;
import com.alvabex.imageview.protocol.AdditionalViewCallback;
import com.alvabex.jupiter.WeakViewHolder;
import com.alvabex.touchtileimageview.ViewRectCallback;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.lib.MobClickCombiner;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Load result per page index, written by onItemLoaded and read whenever the footer is
     * refreshed; an index that was never written reads as false and is passed to the footer that
     * way.
     */
    final SparseBooleanArray loaded = new SparseBooleanArray();
    /**
     * Copied into each controller only as it is created, so changing it affects pages instantiated
     * afterwards, not pages already built.
     */
    private boolean disappearOptimize = false;
    private AdditionalViewCallback additionalViewCallback;
    private ViewRectCallback viewRectCallback;
    private final int itemWidth;
    private final int itemHeight;
    private final int thumbWidth;
    private final int thumbHeight;
    private List<Image> thumbImages;
    List<Image> images;
    Context context;
    /**
     * The adapter holds this callback strongly, while pages get it only through WeakItemCallback,
     * so it stays reachable while the adapter is.
     */
    private ImageViewController.Callback2 callback = new ImageViewController.Callback2() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onClick() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "()V", this, new Object[0]) == null) {
                // A tap on a page is handled exactly like an exit.
                onExit();
            }
        }

        @Override
        public void onAlpha(float alpha) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAlpha", "(F)V", this, new Object[]{Float.valueOf(alpha)}) == null) {
                ImagePagerAdapter.this.container.onBackgroundAlpha(alpha);
            }
        }

        @Override
        public void updateFooterView(Image image) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("updateFooterView", "(Lcom/alvabex/image/Image;)V", this, new Object[]{image}) == null) {
                // The page index is found by searching images, so the Image passed in must equal
                // an element of that list; the stored load state for that index goes to the footer
                // with it.
                int index = ImagePagerAdapter.this.images.indexOf(image);
                ImagePagerAdapter.this.container.updateFooterView(index, ImagePagerAdapter.this.loaded.get(index));
            }
        }

        @Override
        public void onItemLoaded(Image image, boolean success) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onItemLoaded", "(Lcom/alvabex/image/Image;Z)V", this, new Object[]{image, Boolean.valueOf(success)}) == null) {
                // Keyed by list index, the same index space as the position later passed to
                // setPrimaryItem and read back there for the footer.
                ImagePagerAdapter.this.loaded.put(ImagePagerAdapter.this.images.indexOf(image), success);
            }
        }

        @Override
        public void onExit() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onExit", "()V", this, new Object[0]) == null) {
                // The cancel event is logged only when an event tag was supplied; the back
                // handling below runs either way.
                if (!TextUtils.isEmpty(ImagePagerAdapter.this.eventTag)) {
                    MobClickCombiner.onEvent(ImagePagerAdapter.this.context, ImagePagerAdapter.this.eventTag, "cancel");
                }
                ImagePagerAdapter.this.onBackPressed(true);
            }
        }

        @Override
        public boolean isContainerAlive() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("isContainerAlive", "()Z", this, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return ImagePagerAdapter.this.container.isContainerAlive();
        }
    };
    final PreviewContainer container;
    String eventTag;
    private int initialPosition;
    private boolean firstInstantiate = true;
    /**
     * Starts at -1, which no page has, so the first setPrimaryItem call with a page always takes
     * effect.
     */
    private int primaryPosition = -1;
    /**
     * Page currently marked primary; while it is null, onBackPressed calls onFinish directly
     * without any dismiss.
     */
    private ImageViewController primaryItem;

    public ImagePagerAdapter(Context context, PreviewContainer container, int itemWidth, int itemHeight, int thumbWidth, int thumbHeight, List<Image> thumbImages, List<Image> image, int position, ViewRectCallback viewRectCallback, AdditionalViewCallback additionalViewCallback, String eventTag) {
        this.context = context;
        this.container = container;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;

        this.thumbImages = thumbImages;
        this.images = image;
        this.eventTag = eventTag;
        this.initialPosition = position;
        this.viewRectCallback = viewRectCallback;
        this.additionalViewCallback = additionalViewCallback;
    }

    // Remembers the removed page view weakly before taking it out of the pager.
    private static void recycleView(ViewGroup container, View view) {
        // WeakViewHolder.viewRef is a single static slot, so each removal replaces the view
        // remembered from the previous one.
        WeakViewHolder.viewRef = new WeakReference<>(view);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCount", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getItemPosition", "(Ljava/lang/Object;)I", this, new Object[]{object});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // With an additional-view callback set, every page reports POSITION_NONE (-2), so
        // notifyDataSetChanged makes the pager destroy and re-create all pages; without one, the
        // default keeps existing pages in place.
        if (this.additionalViewCallback == null) {
            return super.getItemPosition(object);
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("instantiateItem", "(Landroid/view/ViewGroup;I)Ljava/lang/Object;", this, new Object[]{container, Integer.valueOf(position)});
            if (fix != null) {
                return fix.value;
            }
        }
        // Each page gets its own inflated root view and a fresh weak wrapper around the shared
        // callback.
        ImageViewController controller = new ImageViewController(this.context, LayoutInflater.from(container.getContext()).inflate(R.layout.g1, container, false), new WeakItemCallback(this.callback), this.itemWidth, this.itemHeight, this.thumbWidth, this.thumbHeight);
        Image image = this.images.get(position);
        Image thumb = null;
        List<Image> list = this.thumbImages;
        // thumbImages may be null or shorter than images; pages past its end get a null thumbnail.
        if (list != null && position < list.size()) {
            thumb = this.thumbImages.get(position);
        }
        // delayShow stays true only for the very first page created, and only if that page is the
        // initial position. Example: with initialPosition 2, building page 2 first gives true;
        // building page 1 first gives false, and a later build of page 2 also gives false.
        boolean delayShow = true;
        if (!this.firstInstantiate || this.initialPosition != position) {
            delayShow = false;
        }
        controller.update(thumb, image, delayShow, this.viewRectCallback);
        controller.setDisappearAnimationOptimizeEnable(this.disappearOptimize);
        // Cleared after the first call whatever its position, so no later page can get delayShow.
        this.firstInstantiate = false;
        // The root view must be added here because isViewFromObject matches pages by this same
        // root view.
        container.addView(controller.getRootView());
        return controller;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("destroyItem", "(Landroid/view/ViewGroup;ILjava/lang/Object;)V", this, new Object[]{container, Integer.valueOf(position), object}) == null) {
            // The object is the controller returned by instantiateItem; only its root view is
            // removed from the pager.
            recycleView(container, ((ImageViewController) object).getRootView());
        }
    }

    public void setDisappearAnimationOptimizeEnable(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDisappearAnimationOptimizeEnable", "(Z)V", this, new Object[]{Boolean.valueOf(enable)}) == null) {
            this.disappearOptimize = enable;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isViewFromObject", "(Landroid/view/View;Ljava/lang/Object;)Z", this, new Object[]{view, object});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (view != ((ImageViewController) object).getRootView()) {
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPrimaryItem", "(Landroid/view/ViewGroup;ILjava/lang/Object;)V", this, new Object[]{container, Integer.valueOf(position), object}) == null) {
            // The pager calls this repeatedly for the same page, so the position check lets only a
            // real change demote the old page, promote the new one and refresh the footer; the
            // instanceof check also skips a null object.
            if (this.primaryPosition != position && (object instanceof ImageViewController)) {
                this.primaryPosition = position;
                ImageViewController imageViewController = this.primaryItem;
                if (imageViewController != null) {
                    imageViewController.markUnPrimary();
                }
                this.primaryItem = (ImageViewController) object;
                this.primaryItem.markPrimary();
                this.container.updateFooterView(position, this.loaded.get(position));
            }
        }
    }

    public void onBackPressed(boolean isAnimation) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBackPressed", "(Z)V", this, new Object[]{Boolean.valueOf(isAnimation)}) == null) {
            // onViewWillFinish runs first. onFinish then runs either after the primary page's dismiss
            // finishes, or at once when no page is primary.
            PreviewContainer previewContainer = this.container;
            if (previewContainer != null) {
                previewContainer.onViewWillFinish();
            }
            ImageViewController imageViewController = this.primaryItem;
            if (imageViewController != null) {
                imageViewController.dismiss(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            ImagePagerAdapter.this.container.onFinish();
                        }
                    }
                }, isAnimation);
            } else {
                this.container.onFinish();
            }
        }
    }

    /**
     * Forwards every Callback2 call to a weakly held callback so that a page does not keep it
     * alive; once the target has been collected, calls are dropped and isContainerAlive reports
     * false.
     */
    private static class WeakItemCallback implements ImageViewController.Callback2 {
        private static volatile IFixer __fixer_ly06__;
        private final WeakReference<ImageViewController.Callback2> callbackRef;

        public WeakItemCallback(ImageViewController.Callback2 callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onClick() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "()V", this, new Object[0]) == null) {
                // Goes through this wrapper's own onExit, so a tap is also dropped when the target
                // is gone.
                onExit();
            }
        }

        @Override
        public void onAlpha(float alpha) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAlpha", "(F)V", this, new Object[]{Float.valueOf(alpha)}) == null) {
                ImageViewController.Callback2 callback = this.callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.onAlpha(alpha);
            }
        }

        @Override
        public void updateFooterView(Image image) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("updateFooterView", "(Lcom/alvabex/image/Image;)V", this, new Object[]{image}) == null) {
                ImageViewController.Callback2 callback = this.callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.updateFooterView(image);
            }
        }

        @Override
        public void onItemLoaded(Image image, boolean success) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onItemLoaded", "(Lcom/alvabex/image/Image;Z)V", this, new Object[]{image, Boolean.valueOf(success)}) == null) {
                ImageViewController.Callback2 callback = this.callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.onItemLoaded(image, success);
            }
        }

        @Override
        public void onExit() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onExit", "()V", this, new Object[0]) == null) {
                ImageViewController.Callback2 callback = this.callbackRef.get();
                if (callback == null) {
                    return;
                }
                callback.onExit();
            }
        }

        @Override
        public boolean isContainerAlive() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("isContainerAlive", "()Z", this, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            ImageViewController.Callback2 callback = this.callbackRef.get();
            if (callback == null) {
                return false;
            }
            return callback.isContainerAlive();
        }
    }
}
