/*
 * A Fresco drawee view that sets up the image library before construction and loads images from an
 * Image model, a URL string or a Uri, with optional size limits. Every constructor passes its
 * context through ensureInit first. Most loads use the overridden getControllerBuilder, which
 * resets the builder and attaches the current controller, then build and set a new controller.
 * setUrlWithResize and setUrlWithSr start from a fresh Fresco builder instead. When no caller
 * context is given, a "from=" value found by checkBizTag becomes a biz tag context built by
 * ImageHelper.
 */
package com.alvabex.image;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.net.TTCallerContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Set;

public class AsyncImageView extends SimpleDraweeView {
    /**
     * Every method except the constructors reads this first. When it is set and its fix call
     * returns a non-null result for the method's name and JVM signature, the method skips its own
     * body. Non-void methods return that result's value instead.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Shared by all instances and created from the application context, so the static field holds
     * no Activity. It is used only to ask whether the code runs inside a layout editor.
     */
    private static View sDelegationView;

    public AsyncImageView(Context context) {
        // The context goes through ensureInit before the superclass constructor runs, so the
        // library is set up before the drawee base class needs it.
        super(ensureInit(context));
    }

    public AsyncImageView(Context context, AttributeSet attributeSet) {
        super(ensureInit(context), attributeSet);
    }

    public AsyncImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(ensureInit(context), attributeSet, defStyle);
    }

    public AsyncImageView(Context context, GenericDraweeHierarchy genericDraweeHierarchy) {
        super(ensureInit(context), genericDraweeHierarchy);
    }

    private static Context ensureInit(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("ensureInit", "(Landroid/content/Context;)Landroid/content/Context;", null, new Object[]{context})) == null)) {
            return (Context) fix.value;
        }
        // Created on the first call only; later calls, from any instance, reuse the same view.
        if (sDelegationView == null) {
            sDelegationView = new View(context.getApplicationContext());
        }
        // In a layout editor preview the library setup is skipped and the context is returned
        // unchanged.
        if (sDelegationView.isInEditMode()) {
            return context;
        }
        FrescoUtils.doubleCheckFrescoLibInitForAsync(context);
        return context;
    }

    // Returns the text after "from=" as the business tag, or null if there is none.
    String checkBizTag(String query) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkBizTag", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{query})) == null)) {
            return (String) fix.value;
        }
        if (StringUtils.isEmpty(query)) {
            return null;
        }
        int indexOf = query.indexOf("from=");
        // At least one character must follow "from=". For "a=1&from=feed" the index is 4 and 9 <
        // 13, so the result is "feed". For "a=1&from=" the test 9 < 9 fails and null is returned.
        if (indexOf > 0 && indexOf + 5 < query.length()) {
            return query.substring(indexOf + 5);
        }
        return null;
    }

    /**
     * Each load that calls this override starts from a cleared builder tied to the current
     * controller, and then sets only what it needs before build.
     */
    @Override // com.facebook.drawee.view.DraweeView
    protected AbstractDraweeControllerBuilder getControllerBuilder() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getControllerBuilder", "()Lcom/facebook/drawee/controller/AbstractDraweeControllerBuilder;", this, new Object[0])) == null)) {
            return (AbstractDraweeControllerBuilder) fix.value;
        }
        AbstractDraweeControllerBuilder controllerBuilder = super.getControllerBuilder();
        if (controllerBuilder != null) {
            // reset drops the request, listener and caller context left by the previous load.
            // setOldController lets build reuse the existing controller rather than making a new
            // one.
            controllerBuilder.reset();
            controllerBuilder.setOldController(getController());
        }
        return controllerBuilder;
    }

    /**
     * Reads the requests of the most recent build straight from the superclass builder, skipping
     * the override that would reset them, and collects each source URI. Duplicates collapse into
     * one entry, null requests are skipped, and a builder that is not a pipeline builder yields an
     * empty set.
     */
    public Set<Uri> getImageUris() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getImageUris", "()Ljava/util/Set;", this, new Object[0])) == null)) {
            return (Set) fix.value;
        }
        Set<Uri> hashSet = new HashSet<>();
        AbstractDraweeControllerBuilder controllerBuilder = super.getControllerBuilder();
        if (controllerBuilder instanceof PipelineDraweeControllerBuilder) {
            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
            ImageRequest[] firstAvailableImageRequests = pipelineDraweeControllerBuilder.getFirstAvailableImageRequests();
            if (firstAvailableImageRequests != null) {
                for (ImageRequest imageRequest : firstAvailableImageRequests) {
                    if (imageRequest != null) {
                        hashSet.add(imageRequest.getSourceUri());
                    }
                }
            }
            ImageRequest imageRequest2 = pipelineDraweeControllerBuilder.getImageRequest();
            if (imageRequest2 != null) {
                hashSet.add(imageRequest2.getSourceUri());
            }
        }
        return hashSet;
    }

    public void setActualImageColorFilter(ColorFilter colorFilter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setActualImageColorFilter", "(Landroid/graphics/ColorFilter;)V", this, new Object[]{colorFilter}) == null) {
            getHierarchy().setActualImageColorFilter(colorFilter);
        }
    }

    /**
     * Shorthand for the four-argument overload with no listeners and no postprocessor, so
     * animations play automatically.
     */
    public void setImage(Image image) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImage", "(Lcom/alvabex/image/Image;)V", this, new Object[]{image}) == null) {
            setImage(image, (BaseControllerListener) null, (RequestListener) null, (Postprocessor) null);
        }
    }

    public void setImage(Image image, BaseControllerListener baseControllerListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImage", "(Lcom/alvabex/image/Image;Lcom/facebook/drawee/controller/BaseControllerListener;)V", this, new Object[]{image, baseControllerListener}) == null) {
            setImage(image, baseControllerListener, (RequestListener) null, (Postprocessor) null);
        }
    }

    /**
     * Defaults autoPlayAnimations to true.
     */
    public void setImage(Image image, BaseControllerListener baseControllerListener, RequestListener requestListener, Postprocessor postprocessor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImage", "(Lcom/alvabex/image/Image;Lcom/facebook/drawee/controller/BaseControllerListener;Lcom/facebook/imagepipeline/listener/RequestListener;Lcom/facebook/imagepipeline/request/Postprocessor;)V", this, new Object[]{image, baseControllerListener, requestListener, postprocessor}) == null) {
            setImage(image, baseControllerListener, requestListener, postprocessor, true);
        }
    }

    /**
     * The request list comes from FrescoUtils.createImageRequests and is set as Fresco's
     * first-available list. image must be non-null, because its url is read before anything else.
     */
    public void setImage(Image image, BaseControllerListener baseControllerListener, RequestListener requestListener, Postprocessor postprocessor, boolean autoPlayAnimations) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImage", "(Lcom/alvabex/image/Image;Lcom/facebook/drawee/controller/BaseControllerListener;Lcom/facebook/imagepipeline/listener/RequestListener;Lcom/facebook/imagepipeline/request/Postprocessor;Z)V", this, new Object[]{image, baseControllerListener, requestListener, postprocessor, Boolean.valueOf(autoPlayAnimations)}) == null) {
            AbstractDraweeControllerBuilder controllerBuilder = getControllerBuilder();
            if (controllerBuilder != null) {
                // The tag is searched for in the whole url string, not only in its query part.
                String checkBizTag = checkBizTag(image.url);
                // After the reset in getControllerBuilder the caller context is empty, so any tag
                // that is found gets applied.
                if (controllerBuilder.getCallerContext() == null && checkBizTag != null) {
                    controllerBuilder.setCallerContext(ImageHelper.createTTCallerContext(ImageHelper.createMap(checkBizTag)));
                }
                controllerBuilder.setOldController(getController()).setControllerListener(baseControllerListener).setAutoPlayAnimations(autoPlayAnimations).setFirstAvailableImageRequests(FrescoUtils.createImageRequests(image, requestListener, postprocessor));
                setController(controllerBuilder.build());
            }
            // Runs even when no builder was available and re-applies the view's current visibility
            // after the controller change.
            setVisibility(getVisibility());
        }
    }

    public void setImage(Image image, boolean autoPlayAnimations) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImage", "(Lcom/alvabex/image/Image;Z)V", this, new Object[]{image, Boolean.valueOf(autoPlayAnimations)}) == null) {
            setImage(image, (BaseControllerListener) null, (RequestListener) null, (Postprocessor) null, autoPlayAnimations);
        }
    }

    public void setImageForLocal(Image image, int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImageForLocal", "(Lcom/alvabex/image/Image;II)V", this, new Object[]{image, Integer.valueOf(width), Integer.valueOf(height)}) == null) {
            // Unless the image is non-null, local and both sizes are positive, nothing happens,
            // not even the visibility refresh. For example, width 0 or a remote image leaves the
            // current picture in place.
            if (image != null && image.isLocal() && height > 0 && width > 0) {
                AbstractDraweeControllerBuilder controllerBuilder = getControllerBuilder();
                if (controllerBuilder != null) {
                    controllerBuilder.setOldController(getController()).setAutoPlayAnimations(true).setFirstAvailableImageRequests(FrescoUtils.createImageRequests(image, width, height));
                    setController(controllerBuilder.build());
                }
                setVisibility(getVisibility());
            }
        }
    }

    public void setImageLimitSize(Image image, int width, int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImageLimitSize", "(Lcom/alvabex/image/Image;II)V", this, new Object[]{image, Integer.valueOf(width), Integer.valueOf(height)}) == null) {
            // A zero width or height skips the new request but still refreshes visibility.
            // Negative sizes pass this check, and the controller listener is cleared explicitly to
            // null.
            if (!(width == 0 || height == 0)) {
                AbstractDraweeControllerBuilder controllerBuilder = getControllerBuilder();
                if (controllerBuilder != null) {
                    controllerBuilder.setOldController(getController()).setControllerListener(null).setAutoPlayAnimations(true).setFirstAvailableImageRequests(FrescoUtils.createImageRequests(image, width, height));
                    setController(controllerBuilder.build());
                }
            }
            setVisibility(getVisibility());
        }
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setImageURI", "(Landroid/net/Uri;Ljava/lang/Object;)V", this, new Object[]{uri, callerContext}) == null) {
            // A tag is derived only when the caller gave no context, and it is read from the query
            // part. For example, "?a=1&from=feed" gives "feed".
            if (uri != null && callerContext == null) {
                String checkBizTag = checkBizTag(uri.getQuery());
                if (checkBizTag != null) {
                    callerContext = ImageHelper.createTTCallerContext(ImageHelper.createMap(checkBizTag));
                }
            }
            // Goes through the overridden builder, so state from an earlier load is cleared first.
            // A null uri builds a controller with no image request.
            setController(getControllerBuilder().setCallerContext(callerContext).setUri(uri).build());
        }
    }

    public void setPlaceHolderImage(int resourceId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPlaceHolderImage", "(I)V", this, new Object[]{Integer.valueOf(resourceId)}) == null) {
            getHierarchy().setPlaceholderImage(resourceId);
        }
    }

    public void setPlaceHolderImage(Drawable drawable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPlaceHolderImage", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{drawable}) == null) {
            getHierarchy().setPlaceholderImage(drawable);
        }
    }

    public void setUrl(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUrl", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            // The one-argument setImageURI of SimpleDraweeView passes a null caller context on to
            // the override above, so the biz tag lookup applies here as well.
            setImageURI(url == null ? null : Uri.parse(url));
            setVisibility(getVisibility());
        }
    }

    public void setUrlWithResize(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUrlWithResize", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            // An empty or null url gives a null request, so the new controller shows no image.
            Uri parse = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            // The resize target is the measured size. Before layout it is 0x0, for which
            // ResizeOptions.forDimensions returns null and no resize is applied.
            ImageRequest build = parse == null ? null : ImageRequestBuilder.newBuilderWithSource(parse).setResizeOptions(ResizeOptions.forDimensions(getMeasuredWidth(), getMeasuredHeight())).build();
            TTCallerContext callerContext = null;
            if (parse != null) {
                String checkBizTag = checkBizTag(parse.getQuery());
                if (checkBizTag != null) {
                    callerContext = ImageHelper.createTTCallerContext(ImageHelper.createMap(checkBizTag));
                }
            }
            // Uses a fresh builder from Fresco rather than the override, so nothing is reset. The
            // cast is needed because setOldController returns the abstract builder type.
            setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setCallerContext(callerContext).setOldController(getController())).setImageRequest(build).build());
        }
    }

    /**
     * Works like setUrlWithResize, with a postprocessor also attached to the request.
     */
    public void setUrlWithSr(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUrlWithSr", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            Uri parse = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            ImageRequest build = parse == null ? null : ImageRequestBuilder.newBuilderWithSource(parse).setPostprocessor(new com.bytedance.fresco.a.b()).setResizeOptions(ResizeOptions.forDimensions(getMeasuredWidth(), getMeasuredHeight())).build();
            TTCallerContext callerContext = null;
            if (parse != null) {
                String checkBizTag = checkBizTag(parse.getQuery());
                if (checkBizTag != null) {
                    callerContext = ImageHelper.createTTCallerContext(ImageHelper.createMap(checkBizTag));
                }
            }
            setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setCallerContext(callerContext).setOldController(getController())).setImageRequest(build).build());
        }
    }
}
