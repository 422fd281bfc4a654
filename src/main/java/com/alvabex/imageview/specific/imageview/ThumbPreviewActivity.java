package com.alvabex.imageview.specific.imageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bytedance.io.BdMediaFileSystem;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.io.FileUtils;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.commonui.uikit.bar.IXGTitleBarClickListener;
import com.alvabex.commonui.uikit.bar.XGTitleBar;
import com.alvabex.framework.ui.AbsActivity;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.framework.ui.permission.PermissionsResultAction;
import com.alvabex.image.FrescoUtils;
import com.alvabex.image.Image;
import com.alvabex.imageview.protocol.AdditionalViewCallback;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.storage.cache.CacheDirs;
import com.alvabex.touchtileimageview.ViewRectCallback;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.util.ToolUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ThumbPreviewActivity extends AbsActivity {

    /**
     * Carries the launcher's ViewRectCallback to onCreate outside the Intent. Being static, it
     * holds one value shared by every instance, and onDestroy resets it to null.
     */
    static ViewRectCallback viewRectCallback;
    /**
     * Read by onCreate and by the save paths, which let the caller take over save toasts. The main
     * startActivity overload replaces it only with a non-null value, while the single-image
     * overload replaces it unconditionally.
     */
    static AdditionalViewCallback additionalViewCallback;
    // Hot-fix hook: when set, it may take over any method of this class.
    private static volatile IFixer __fixer_ly06__;
    /**
     * True from the moment a save is scheduled until SaveImageThread.run returns from save(). A
     * request made while it is set gets a toast or callback instead of a second thread.
     */
    static final AtomicBoolean isSaving = new AtomicBoolean(false);

    /**
     * Posts to the main thread's handler so it can be called from SaveImageThread. It uses the
     * application context, so it needs no Activity reference.
     */
    static void postShowToast(final int messageId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("postShowToast", "(I)V", null, new Object[]{Integer.valueOf(messageId)}) != null) {
            return;
        }
        GlobalHandler.getMainHandler().post(new Runnable() {
            // Each anonymous and nested class has its own hook field, independent of the
            // activity's __fixer_ly06__.
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                    Toast.makeText(GlobalContext.getApplication(), messageId, 0).show();
                }
            }
        });
    }

    /**
     * Unlike postShowToast, this shows the toast immediately on the calling thread with the given
     * context, so it must be called from a thread with a Looper, such as the main thread.
     */
    static void showToast(Context context, int messageId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showToast", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(messageId)}) == null) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the extension for the saved copy. It first uses the image type FileUtils reads from
     * the file at path, then the url's extension, and otherwise .jpg. Example: a file of UNKNOWN
     * type whose url path is /pics/cat.JPEG yields .JPEG, keeping the url's case, while
     * /pics/cat.webp yields .jpg.
     */
    static String getSuffix(String path, String url) {
        String substring;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSuffix", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path, url});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String suffix = ".jpg";
        // With neither input there is nothing to inspect. If only one is null the other is still
        // tried, and any exception returns the suffix chosen so far.
        if (url == null && path == null) {
            return ".jpg";
        }
        try {
            FileUtils.ImageType imageType = FileUtils.getImageType(path);
            // UNKNOWN, like every type other than PNG and GIF, maps to .jpg here, and that stays
            // the result unless the url check below returns another extension.
            switch (imageType) {
                case PNG:
                    suffix = ".png";
                    break;
                case GIF:
                    suffix = ".gif";
                    break;
                default:
                    suffix = ".jpg";
                    break;
            }
            // A known content type wins over the url, so a PNG served from a url ending in .jpg is
            // saved as .png.
            if (!FileUtils.ImageType.UNKNOWN.equals(imageType)) {
                return suffix;
            }
            // The file content gave no type, so fall back to the url's extension.
            String pathSegment = Uri.parse(url).getPath();
            if (pathSegment == null) {
                return suffix;
            }
            // 46 is '.'
            int lastIndexOf = pathSegment.lastIndexOf(46);
            // The bounds skip a dot at index 0 and a trailing dot. For /a.b/c the dot found is
            // inside a directory name, the substring .b/c matches nothing, and .jpg is kept.
            if (lastIndexOf > 0 && lastIndexOf + 1 < pathSegment.length()) {
                substring = pathSegment.substring(lastIndexOf);
                if (substring.equalsIgnoreCase(".jpg") || substring.equalsIgnoreCase(".jpeg") || substring.equalsIgnoreCase(".png")
                        || substring.equalsIgnoreCase(".gif")) {
                    return substring;
                }
                // .bmp can come only from the url, since the content switch above has no BMP case.
                if (substring.equalsIgnoreCase(".bmp")) {
                    return substring;
                }
            }
        } catch (Exception e) {
            Logger.w("ThumbPreviewActivity", "getSuffix exception " + e);
        }
        return suffix;
    }

    /**
     * Background worker for one save request. It copies the cached file for imageUrl into a new
     * image entry named filePrefix plus suffix under Pictures, and reports through toasts and
     * AdditionalViewCallback.
     */
    private static class SaveImageThread extends AbsApiThread {
        private static volatile IFixer __fixer_ly06__;
        private final String filePrefix;
        private final String imageUrl;

        public SaveImageThread(String filePrefix, String imageUrl) {
            super("save_image_thread");
            this.filePrefix = filePrefix;
            this.imageUrl = imageUrl;
        }

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                // isSaving is cleared after save returns through any of its exits, so the next
                // request can start.
                save();
                ThumbPreviewActivity.isSaving.set(false);
            }
        }

        private void save() {
            boolean copied;
            String path;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("save", "()V", this, new Object[0]) == null) {
                AdditionalViewCallback callback = ThumbPreviewActivity.additionalViewCallback;
                File save = FrescoUtils.getCachedImageOnDisk(Uri.parse(this.imageUrl));
                if ((save == null || !save.exists()) && (path = this.imageUrl) != null && path.startsWith("file://")) {
                    save = new File(Uri.parse(this.imageUrl).getPath());
                }
                // Without a readable source nothing is written, and run still clears isSaving
                // afterwards.
                if (save == null || !save.exists()) {
                    ThumbPreviewActivity.postShowToast(R.string.a_o);
                    return;
                }
                // The suffix is taken from the cached file's content first, so the saved name can
                // differ from the url. For example, prefix img_1 and a PNG file give img_1.png.
                String suffix = ThumbPreviewActivity.getSuffix(save.getAbsolutePath(), this.imageUrl);
                String displayName = this.filePrefix + suffix;
                try {
                    // An existing entry with the same display name counts as already saved, so a
                    // second save with the same prefix and suffix reports success without writing
                    // anything.
                    if (BdMediaFileSystem.getImageContentUri(GlobalContext.getApplication(), displayName, "image/*", Environment.DIRECTORY_PICTURES + "/") != null) {
                        // The callback is consulted first. If it is absent or returns false, the
                        // activity shows its own toast instead.
                        if (callback == null || !callback.onSaveSuccessToast(true)) {
                            ThumbPreviewActivity.postShowToast(R.string.a_r);
                        } else {
                            callback.onSaveSuccessToast(true);
                        }
                        return;
                    }
                    Uri createImageUri = BdMediaFileSystem.createImageUri(GlobalContext.getApplication(), displayName, "image/*", Environment.DIRECTORY_PICTURES);
                    // try-with-resources closes both streams even if the copy throws. Any
                    // exception in this block sets copied to false.
                    try (OutputStream openOutputStream = GlobalContext.getApplication().getContentResolver().openOutputStream(createImageUri);
                         InputStream fileInputStream = new FileInputStream(save.getPath())) {
                        // Copies in 1024-byte chunks. read returns -1 at the end of the stream,
                        // which ends the loop.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            openOutputStream.write(buffer, 0, read);
                        }
                    }
                    copied = true;
                } catch (Exception unused) {
                    copied = false;
                }
                // Any exception from creating the entry, opening either stream or copying arrives
                // here as a failure.
                if (!copied) {
                    if (callback == null || !callback.onSaveSuccessToast(true)) {
                        ThumbPreviewActivity.postShowToast(R.string.a_n);
                    } else {
                        callback.onSaveSuccessToast(false);
                    }
                    return;
                }
                // The path handed to the media scan is built rather than read from createImageUri:
                // the external storage root, then /Pictures/, then displayName.
                final String externalRoot = Environment.getExternalStorageDirectory().getPath();
                final String filePath = externalRoot + "/" + Environment.DIRECTORY_PICTURES + "/" + displayName;
                GlobalHandler.getMainHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                            ToolUtils.addImageMedia(GlobalContext.getApplication(), filePath);
                        }
                    }
                });
                if (callback == null || !callback.onSaveSuccessToast(true)) {
                    ThumbPreviewActivity.postShowToast(R.string.a_r);
                } else {
                    callback.onSaveSuccessToast(true);
                }
                // onSaveResult is called only after a successful copy. The not-found,
                // already-saved and failure paths above return before reaching it.
                if (callback != null) {
                    callback.onSaveResult(true, new JSONObject());
                }
            }
        }
    }

    /**
     * Entry point for saving, where fetchNetWork decides what happens when no local copy exists.
     * Example: with fetchNetWork true and an uncached http url, forceLoadUrl loads it and calls
     * back here with false. That second pass either finds the cached file and saves it or shows
     * the not-found toast, so each request causes at most one fetch.
     */
    public static void saveFrescoCacheToSdcard(final Context context, String filePrefix, final String imageUrl, boolean fetchNetWork) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("saveFrescoCacheToSdcard", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Z)V", null, new Object[]{context, filePrefix, imageUrl, Boolean.valueOf(fetchNetWork)}) == null) {
            File cachedImageOnDisk = FrescoUtils.getCachedImageOnDisk(Uri.parse(imageUrl));
            if ((cachedImageOnDisk == null || !cachedImageOnDisk.exists()) && imageUrl != null && imageUrl.startsWith("file://")) {
                cachedImageOnDisk = new File(Uri.parse(imageUrl).getPath());
            }
            if (cachedImageOnDisk != null && cachedImageOnDisk.exists()) {
                // Below API 23 the storage permission is granted at install, so the save starts at
                // once.
                if (Build.VERSION.SDK_INT < 23) {
                    // The busy check follows the same callback-or-toast rule as the save thread,
                    // but shows its toast on the calling thread.
                    if (isSaving.get()) {
                        if (additionalViewCallback == null || !additionalViewCallback.onSaveSuccessToast(true)) {
                            showToast(context, R.string.a_n);
                            return;
                        } else {
                            additionalViewCallback.onSaveSuccessToast(false);
                            return;
                        }
                    }
                    isSaving.set(true);
                    new SaveImageThread(filePrefix, imageUrl).start();
                } else {
                    // The permission request needs an Activity. For any other context, this branch
                    // does nothing.
                    Activity activity = XGUIUtils.safeCastActivity(context);
                    if (activity != null) {
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void onDenied(String permission) {
                            }

                            // Runs after the grant, so storage writability and the busy flag are
                            // checked at that moment rather than when the request was made.
                            @Override
                            public void onGranted() {
                                IFixer iFixer2 = __fixer_ly06__;
                                if (iFixer2 == null || iFixer2.fix("onGranted", "()V", this, new Object[0]) == null) {
                                    if (!CacheDirs.isExternalStorageWritable()) {
                                        ThumbPreviewActivity.showToast(context, R.string.a_p);
                                    } else if (ThumbPreviewActivity.isSaving.get()) {
                                        if (ThumbPreviewActivity.additionalViewCallback == null || !ThumbPreviewActivity.additionalViewCallback.onSaveSuccessToast(true)) {
                                            ThumbPreviewActivity.showToast(context, R.string.a_n);
                                        } else {
                                            ThumbPreviewActivity.additionalViewCallback.onSaveSuccessToast(false);
                                        }
                                    } else {
                                        ThumbPreviewActivity.isSaving.set(true);
                                        new SaveImageThread(filePrefix, imageUrl).start();
                                    }
                                }
                            }
                        });
                    }
                }
            } else if (!fetchNetWork) {
                showToast(context, R.string.a_o);
            } else {
                // Reached only with fetchNetWork true. forceLoadUrl re-enters with false, which
                // prevents any further fetch.
                forceLoadUrl(context, filePrefix, imageUrl);
            }
        }
    }

    /**
     * Asks Fresco to load the image, then retries the save with fetchNetWork false. The retry
     * reads the file from Fresco's disk cache, not the delivered bitmap. A failed load still
     * retries, and that retry shows the not-found toast unless a local copy turned up. A cancelled
     * load ends the request.
     */
    private static void forceLoadUrl(final Context context, final String filePrefix, final String imageUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("forceLoadUrl", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, filePrefix, imageUrl}) == null) {
            FrescoUtils.loadImageBitmap(imageUrl, null, new FrescoUtils.FrescoBitmapCallback<Bitmap>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onCancel(Uri uri) {
                }

                @Override
                public void onSuccess(Uri uri, Bitmap bitmap) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Landroid/net/Uri;Landroid/graphics/Bitmap;)V", this, new Object[]{uri, bitmap}) == null) {
                        ThumbPreviewActivity.saveFrescoCacheToSdcard(context, filePrefix, imageUrl, false);
                    }
                }

                @Override
                public void onFailure(Uri uri, Throwable th) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onFailure", "(Landroid/net/Uri;Ljava/lang/Throwable;)V", this, new Object[]{uri, th}) == null) {
                        ThumbPreviewActivity.saveFrescoCacheToSdcard(context, filePrefix, imageUrl, false);
                    }
                }
            });
        }
    }

    /**
     * Main launcher, which the other ImageView overloads delegate to. Thumbnail width and height
     * are read from thumbView at call time, so a view that has not been laid out yet gives 0 for
     * both.
     */
    public static void startActivity(ImageView thumbView, List<Image> smallImages, List<Image> largeImages, ViewRectCallback viewRectCb, int selectIndex, String from, boolean showDisappearAnimOptimize, AdditionalViewCallback additionalViewCallback2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startActivity", "(Landroid/widget/ImageView;Ljava/util/List;Ljava/util/List;Lcom/alvabex/touchtileimageview/ViewRectCallback;ILjava/lang/String;ZLcom/alvabex/imageview/protocol/AdditionalViewCallback;)V", null, new Object[]{thumbView, smallImages, largeImages, viewRectCb, Integer.valueOf(selectIndex), from, Boolean.valueOf(showDisappearAnimOptimize), additionalViewCallback2}) == null) {
            // A null callback keeps whatever a previous launch stored. viewRectCallback below, by
            // contrast, is always overwritten, even with null.
            if (additionalViewCallback2 != null) {
                additionalViewCallback = additionalViewCallback2;
            }
            PreviewWarmer.warmUp();
            Intent intent = new Intent(thumbView.getContext(), ThumbPreviewActivity.class);
            Bundle bundle = new Bundle();
            // Both lists are cast to Serializable, so callers must pass Serializable lists such as
            // ArrayList, or the cast throws ClassCastException.
            bundle.putSerializable("large_images", (Serializable) largeImages);
            bundle.putSerializable("small_images", (Serializable) smallImages);
            bundle.putInt("thumb_width", thumbView.getWidth());
            bundle.putInt("thumb_height", thumbView.getHeight());
            bundle.putInt("selected_index", selectIndex);
            bundle.putBoolean("disappear_animation_optimize_enable", showDisappearAnimOptimize);
            viewRectCallback = viewRectCb;
            // from is stored as an empty string rather than null, and onCreate compares it with
            // modify_figure.
            if (from == null) {
                from = "";
            }
            bundle.putString("from", from);
            SafeIntentUtils.putExtrasFromBundle(intent, bundle);
            Context context = thumbView.getContext();
            // overridePendingTransition(0, 0) asks for no window animation, and only an Activity
            // context can request it.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Defaults are showDisappearAnimOptimize true and no AdditionalViewCallback. Under the null
     * rule above, that keeps any previously stored callback.
     */
    public static void startActivity(ImageView thumbView, List<Image> smallImages, List<Image> largeImages, ViewRectCallback viewRectCb, int selectIndex, String from) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startActivity", "(Landroid/widget/ImageView;Ljava/util/List;Ljava/util/List;Lcom/alvabex/touchtileimageview/ViewRectCallback;ILjava/lang/String;)V", null, new Object[]{thumbView, smallImages, largeImages, viewRectCb, Integer.valueOf(selectIndex), from}) == null) {
            startActivity(thumbView, smallImages, largeImages, viewRectCb, selectIndex, from, true, null);
        }
    }

    /**
     * Same defaults as the overload above, except that the given callback is stored when it is
     * non-null.
     */
    public static void startActivity(ImageView thumbView, List<Image> smallImages, List<Image> largeImages, ViewRectCallback viewRectCb, int selectIndex, AdditionalViewCallback additionalViewCallback2, String from) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startActivity", "(Landroid/widget/ImageView;Ljava/util/List;Ljava/util/List;Lcom/alvabex/touchtileimageview/ViewRectCallback;ILcom/alvabex/imageview/protocol/AdditionalViewCallback;Ljava/lang/String;)V", null, new Object[]{thumbView, smallImages, largeImages, viewRectCb, Integer.valueOf(selectIndex), additionalViewCallback2, from}) == null) {
            startActivity(thumbView, smallImages, largeImages, viewRectCb, selectIndex, from, true, additionalViewCallback2);
        }
    }

    /**
     * Launches without a source view. The same list serves as both small and large images, and no
     * thumb size or disappear flag is sent, so onCreate reads 0, 0 and false. Neither static
     * callback is touched, and an empty list or a null first element returns silently.
     */
    public static void startActivity(Context context, List<Image> largeImages, int selectIndex, String from) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("startActivity", "(Landroid/content/Context;Ljava/util/List;ILjava/lang/String;)V", null, new Object[]{context, largeImages, Integer.valueOf(selectIndex), from}) == null) && !CollectionUtils.isEmpty(largeImages) && largeImages.get(0) != null) {
            Intent intent = new Intent(context, ThumbPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("large_images", (Serializable) largeImages);
            bundle.putSerializable("small_images", (Serializable) largeImages);
            bundle.putInt("selected_index", selectIndex);
            if (from == null) {
                from = "";
            }
            bundle.putString("from", from);
            SafeIntentUtils.putExtrasFromBundle(intent, bundle);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Single-image launch. Both callbacks are stored unconditionally, so passing null clears ones
     * left by an earlier launch. No small_images are sent, so the config's pre-images are null,
     * and the index is fixed at 0.
     */
    public static void startActivity(Context context, Image largeImage, ViewRectCallback viewRectCallback2, AdditionalViewCallback additionalViewCallback2, String from, boolean showDisappearAnimOptimize) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("startActivity", "(Landroid/content/Context;Lcom/alvabex/image/Image;Lcom/alvabex/touchtileimageview/ViewRectCallback;Lcom/alvabex/imageview/protocol/AdditionalViewCallback;Ljava/lang/String;Z)V", null, new Object[]{context, largeImage, viewRectCallback2, additionalViewCallback2, from, Boolean.valueOf(showDisappearAnimOptimize)}) == null) && largeImage != null) {
            viewRectCallback = viewRectCallback2;
            additionalViewCallback = additionalViewCallback2;
            ArrayList arrayList = new ArrayList();
            arrayList.add(largeImage);
            if (!CollectionUtils.isEmpty(arrayList) && arrayList.get(0) != null) {
                PreviewWarmer.warmUp();
                Intent intent = new Intent(context, ThumbPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("large_images", (Serializable) arrayList);
                bundle.putBoolean("disappear_animation_optimize_enable", showDisappearAnimOptimize);
                bundle.putInt("selected_index", 0);
                if (from == null) {
                    from = "";
                }
                bundle.putString("from", from);
                SafeIntentUtils.putExtrasFromBundle(intent, bundle);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Activity variant with no thumbnail size or disappear flag, so onCreate sees 0, 0 and false.
     * It replaces viewRectCallback but leaves additionalViewCallback as it was.
     */
    public static void startActivity(Activity context, List<Image> smallImages, List<Image> largeImages, ViewRectCallback viewRectCb, int selectIndex, String from) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startActivity", "(Landroid/app/Activity;Ljava/util/List;Ljava/util/List;Lcom/alvabex/touchtileimageview/ViewRectCallback;ILjava/lang/String;)V", null, new Object[]{context, smallImages, largeImages, viewRectCb, Integer.valueOf(selectIndex), from}) == null) {
            Intent intent = new Intent(context, ThumbPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("large_images", (Serializable) largeImages);
            bundle.putSerializable("small_images", (Serializable) smallImages);
            bundle.putInt("selected_index", selectIndex);
            viewRectCallback = viewRectCb;
            if (from == null) {
                from = "";
            }
            bundle.putString("from", from);
            SafeIntentUtils.putExtrasFromBundle(intent, bundle);
            context.overridePendingTransition(0, 0);
            context.startActivity(intent);
        }
    }

    /**
     * Suppresses the exit animation after finishing, matching the zero transitions requested at
     * launch.
     */
    @Override
    public void finish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finish", "()V", this, new Object[0]) == null) {
            super.finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IFixer iFixer2 = __fixer_ly06__;
        if (iFixer2 == null || iFixer2.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.g2);
            ImmersedStatusBarUtils.enterFullScreenHideNavigation(this);
            Intent intent = getIntent();
            Bundle safelyGetExtras = intent != null ? SafeIntentUtils.getExtrasSafe(intent) : null;
            // Without extras, or with an empty large_images list, there is nothing to show, so the
            // activity closes right away.
            if (safelyGetExtras == null) {
                finish();
                return;
            }
            List largeImages = (List) safelyGetExtras.getSerializable("large_images");
            if (CollectionUtils.isEmpty(largeImages)) {
                finish();
                return;
            }
            List smallImages = (List) safelyGetExtras.getSerializable("small_images");
            int thumbWidth = safelyGetExtras.getInt("thumb_width");
            int thumbHeight = safelyGetExtras.getInt("thumb_height");
            boolean disappearAnimationOptimizeEnable = safelyGetExtras.getBoolean("disappear_animation_optimize_enable");
            int selectedIndex = SafeIntentUtils.getIntExtraSafe(intent, "selected_index", 0);
            String from = SafeIntentUtils.getStringExtraSafe(intent, "from");
            final PreviewConfig previewConfig = new PreviewConfig(selectedIndex, largeImages, from);
            previewConfig.setViewHeight(thumbHeight);
            previewConfig.setViewWidth(thumbWidth);
            previewConfig.setPreImages(smallImages);
            // The callbacks stored by startActivity are handed over here, which is why every
            // launcher stores them before calling context.startActivity.
            previewConfig.setAdditionalViewCallback(additionalViewCallback);
            previewConfig.setViewRectCallback(viewRectCallback);
            previewConfig.setDisappearAnimationOptimizeEnable(disappearAnimationOptimizeEnable);
            // The layout drives the preview and calls OnFinishListener when it closes itself,
            // which routes through finish and its zero-animation override.
            ImagePreviewLayout imagePreviewLayout = (ImagePreviewLayout) findViewById(R.id.yz);
            imagePreviewLayout.initConfig(previewConfig);
            imagePreviewLayout.setOnFinishListener(new ImagePreviewLayout.OnFinishListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onFinish() {
                    IFixer iFixer3 = __fixer_ly06__;
                    if (iFixer3 == null || iFixer3.fix("onFinish", "()V", this, new Object[0]) == null) {
                        ThumbPreviewActivity.this.finish();
                    }
                }
            });
            XGTitleBar xGTitleBar = (XGTitleBar) findViewById(R.id.wp);
            // The title bar is shown only for the modify_figure source. For other values it keeps
            // the visibility set by the layout.
            if (xGTitleBar != null && "modify_figure".equals(from)) {
                xGTitleBar.adjustStatusBar();
                xGTitleBar.setDividerVisibility(false);
                UIUtils.setViewVisibility(xGTitleBar, View.VISIBLE);
                setTitle(R.string.u8);
                xGTitleBar.setListener(new IXGTitleBarClickListener.BackTextClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onBackTextClick() {
                        IFixer iFixer3 = __fixer_ly06__;
                        if (iFixer3 == null || iFixer3.fix("onBackTextClick", "()V", this, new Object[0]) == null) {
                            // The back text behaves like the system back key.
                            ThumbPreviewActivity.this.onBackPressed();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            // Clearing the static callbacks drops the launcher's objects once the screen is gone,
            // so each launch must store them again.
            super.onDestroy();
            viewRectCallback = null;
            additionalViewCallback = null;
        }
    }
}
