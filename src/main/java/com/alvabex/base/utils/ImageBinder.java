/*
 * Binds remote images to drawee-based views and can report image size statistics. The bindImage
 * overloads with fewer arguments delegate to the fuller ones. The ImageInfo variants go through
 * toImage, which memoizes the converted Image on the info object, while the URL variant builds a
 * Fresco request directly. bindImageSimple picks setUrlWithResize, setUrlWithSr or setUrl from
 * settings and may then attach recordImageSize, which listens to pipeline producers and logs at
 * most one event per listener. isHighResolution caches a screen-width check in a static field.
 */
package com.alvabex.base.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.UIUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.alvabex.abclient.specific.AbClientExperiments;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.Image;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBinder {
    /**
     * Optional replacement hook: when it is set and its fix call returns non-null, that result is
     * used instead of a method's body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null means not yet computed. It is not synchronized, so concurrent first calls may each
     * compute it, with the same result.
     */
    private static Boolean highResolutionCache;
    public static boolean sizeCheckEnabled;

    /**
     * Returns the Image cached in info.mImage, creating and storing it on first use. Repeated
     * binds of the same info therefore reuse one Image, and the info object is mutated. A null
     * info gives null.
     */
    public static Image toImage(ImageInfo info) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("convert", "(Lcom/alvabex/image/model/ImageInfo;)Lcom/alvabex/image/Image;", null, new Object[]{info});
            if (fix != null) {
                return (Image) fix.value;
            }
        }
        if (info == null) {
            return null;
        }
        if (info.mImage != null) {
            return info.mImage;
        }
        info.mImage = ImageInfo.createImage(info);
        return info.mImage;
    }

    /**
     * Attaches a request listener that gathers fields from two producer callbacks into one JSON
     * object. The network fetch step contributes imageSize and scene. The decode step adds encoded
     * size, bitmap RAM size, sample size, format and the resolution flag, then sends the event.
     * The controller must be non-null.
     */
    public static void recordImageSize(PipelineDraweeController controller, String scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryRecordImageSize", "(Lcom/facebook/drawee/backends/pipeline/PipelineDraweeController;Ljava/lang/String;)V", null, new Object[]{controller, scene}) == null) {
            // Collects size data from the fetch and decode steps and reports it once
            controller.addRequestListener(new BaseRequestListener() {
                private static volatile IFixer __fixer_ly06__;
                // The event is sent at most once per listener, even if the decode callback fires
                // again.
                private volatile boolean reported = false;
                // Shared across callbacks. If the network fetch step does not report before
                // decode, the event is sent without imageSize and scene.
                private final JSONObject params = new JSONObject();

                @Override // com.facebook.imagepipeline.listener.BaseRequestListener, com.facebook.imagepipeline.listener.RequestListener
                public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
                    IFixer iFixer = __fixer_ly06__;
                    // -1 means unknown, and it stays -1 when the map lacks the size key.
                    long size = -1;
                    if (iFixer == null || iFixer.fix("onProducerFinishWithSuccess", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V", this, new Object[]{requestId, producerName, extraMap}) == null) {
                        super.onProducerFinishWithSuccess(requestId, producerName, extraMap);
                        if ("NetworkFetchProducer".equals(producerName)) {
                            try {
                                String imageSize = null;
                                if (extraMap != null) {
                                    imageSize = extraMap.get("image_size");
                                }
                                if (!TextUtils.isEmpty(imageSize)) {
                                    // A non-numeric size string is caught below, so this call adds
                                    // neither imageSize nor scene.
                                    size = Long.parseLong(imageSize);
                                }
                                this.params.put("imageSize", size);
                                this.params.put("scene", scene);
                            } catch (NumberFormatException | JSONException e) {
                            }
                        } else if ("DecodeProducer".equals(producerName)) {
                            // All three start empty. When extras exist, each is replaced by the
                            // map value, which may be null, and JSONObject.put with a null value
                            // removes the key instead of storing it.
                            String encodedImageSize = "";
                            String imageFormat = encodedImageSize;
                            String sampleSize = encodedImageSize;
                            if (extraMap != null) {
                                encodedImageSize = extraMap.get("encodedImageSize");
                                imageFormat = extraMap.get("imageFormat");
                                String bitmapRamSize = extraMap.get("bitmapRamSize");
                                if (!TextUtils.isEmpty(bitmapRamSize)) {
                                    size = Long.parseLong(bitmapRamSize);
                                }
                                sampleSize = extraMap.get("sampleSize");
                            } else {
                                // Without extras, the sample size is reported as "-1" and the
                                // other strings as empty.
                                sampleSize = "-1";
                                imageFormat = encodedImageSize;
                            }
                            try {
                                this.params.put("encodedImageSize", encodedImageSize);
                                this.params.put("bitmapRamSize", size);
                                this.params.put("sampleSize", sampleSize);
                                this.params.put("imageFormat", imageFormat);
                                // Stored as 1 or 0 rather than as a boolean.
                                this.params.put("isHighResolution", ImageBinder.isHighResolution() ? 1 : 0);
                                if (!this.reported) {
                                    AppLogNewUtils.onEventV3("imageSizeCheck", this.params);
                                    this.reported = true;
                                }
                            } catch (JSONException e2) {
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Delegates with no listener.
     */
    public static void bindImage(SimpleDraweeView view, String url, int reqWidth, int reqHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImage", "(Lcom/facebook/drawee/view/SimpleDraweeView;Ljava/lang/String;II)V", null, new Object[]{view, url, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)}) == null) {
            bindImage(view, url, reqWidth, reqHeight, null);
        }
    }

    /**
     * Does nothing for a null view or an empty URL. Resizing applies only when both dimensions are
     * positive, so 300 by 0 loads at the source's own size. The old controller is handed to the
     * builder so Fresco can reuse it.
     */
    public static void bindImage(SimpleDraweeView view, String url, int reqWidth, int reqHeight, @Nullable BaseControllerListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bindImage", "(Lcom/facebook/drawee/view/SimpleDraweeView;Ljava/lang/String;IILcom/facebook/drawee/controller/BaseControllerListener;)V", null, new Object[]{view, url, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight), listener}) == null) && view != null && !TextUtils.isEmpty(url)) {
            ResizeOptions resizeOptions = null;
            if (reqWidth > 0 && reqHeight > 0) {
                resizeOptions = new ResizeOptions(reqWidth, reqHeight);
            }
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            if (resizeOptions != null) {
                builder.setResizeOptions(resizeOptions);
            }
            view.setController(((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(view.getController())).setImageRequest(builder.build())).setControllerListener(listener).build());
        }
    }

    /**
     * Delegates with no listener.
     */
    public static void bindImage(AsyncImageView view, ImageInfo info) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;)V", null, new Object[]{view, info}) == null) {
            bindImage(view, info, null);
        }
    }

    /**
     * Skips binding when the view or info is null or when no Image can be created. Otherwise the
     * listener is passed to the view together with the image.
     */
    public static void bindImage(AsyncImageView view, ImageInfo info, @Nullable BaseControllerListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bindImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;Lcom/facebook/drawee/controller/BaseControllerListener;)V", null, new Object[]{view, info, listener}) == null) && view != null && info != null) {
            Image image = toImage(info);
            if (image == null) {
                return;
            }
            view.setImage(image, listener);
        }
    }

    /**
     * True unless the application's screen width is 720 or less: a width of 720 gives false and
     * 1080 gives true. The value is computed once, so later width changes are not reflected.
     */
    public static boolean isHighResolution() {
        boolean highResolution = true;
        FixerResult fix = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fix = iFixer.fix("isHighResolution", "()Z", null, new Object[0]);
        }
        // A hook result is returned without reading or filling the cache.
        if (fix != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (highResolutionCache == null) {
            if (UIUtils.getScreenWidth(GlobalContext.getApplication()) <= 720) {
                highResolution = false;
            }
            highResolutionCache = Boolean.valueOf(highResolution);
        }
        return highResolutionCache.booleanValue();
    }

    /**
     * Loads image.url with one of three view methods chosen from settings, checking the resize
     * option first. The controller is read after the URL is set, so the listener is added to the
     * controller for this load. Without a listener, size recording is skipped too.
     */
    public static void bindImageSimple(AsyncImageView view, ImageInfo info, BaseControllerListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bindImageSimple", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;Lcom/facebook/drawee/controller/BaseControllerListener;)V", null, new Object[]{view, info, listener}) == null) && view != null && info != null) {
            Image image = toImage(info);
            if (image == null) {
                return;
            }
            if (LandscapeSettings.Companion.getInstance().getQualitySettings().getImageResizeOpt().enable()) {
                view.setUrlWithResize(image.url);
            } else if (AppSettings.inst().mFrescoSROpt.enable()) {
                view.setUrlWithSr(image.url);
            } else {
                view.setUrl(image.url);
            }
            if (listener != null) {
                DraweeController controller = view.getController();
                if (controller instanceof AbstractDraweeController) {
                    ((AbstractDraweeController) controller).addControllerListener(listener);
                }
                // Size recording needs the experiment flag, a pipeline controller and a non-null
                // listener, and its scene is fixed to "feedCover".
                if (AbClientExperiments.INSTANCE.enableImageSizeCheck() && (controller instanceof PipelineDraweeController)) {
                    recordImageSize((PipelineDraweeController) controller, "feedCover");
                }
            }
        }
    }
}
