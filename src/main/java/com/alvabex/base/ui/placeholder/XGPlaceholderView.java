/*
 * Swaps placeholder tags in inflated layouts for views built by runtime-loaded services.
 * getReplaceInflater clones an inflater and installs PlaceholderFactory on the clone. When that
 * clone meets a tag named exactly CLASS_NAME, the factory reads a title and a service class name
 * from the tag's attributes. It fetches that class's service from ServiceManager and, if the
 * service is a ViewCreator, lets it build the view. When the factory returns null, LayoutInflater
 * builds XGPlaceholderView itself, and init then either clears its background or hides it. Each
 * method first asks its static IFixer, and any non-null result replaces the method's own work.
 */
package com.alvabex.base.ui.placeholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.LayoutInflaterCompat;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGPlaceholderView extends View {
    public static final String CLASS_NAME = "com.alvabex.base.ui.placeholder.XGPlaceholderView";
    /**
     * Static hook read at the start of every outer-class method; while null, each method runs its
     * own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Receives the tag's title attribute as name, not the XML tag name.
     */
    public interface ViewCreator {
        View createView(String name, Context context, AttributeSet attributeSet);
    }

    // Replaces placeholder tags with a view built by the service class named in the tag's attributes.
    public static class PlaceholderFactory implements LayoutInflater.Factory2 {
        /**
         * Separate hook for the factory's two methods, used the same way as the outer one.
         */
        private static volatile IFixer __fixer_ly06__;

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
            View createdView = null;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onCreateView", "(Landroid/view/View;Ljava/lang/String;Landroid/content/Context;Landroid/util/AttributeSet;)Landroid/view/View;", this, new Object[]{parent, name, context, attributeSet});
                if (fix != null) {
                    return (View) fix.value;
                }
            }
            // Only a tag spelled with the full class name matches; any other tag, or a missing
            // context or attribute set, yields null so the inflater handles it normally.
            if (TextUtils.equals(XGPlaceholderView.CLASS_NAME, name) && context != null && attributeSet != null) {
                // Index 2 is read as the title and index 1 as the service class name; the array is
                // recycled before any service code runs.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.XGPlaceholderView, 0, 0);
                String title = obtainStyledAttributes.getString(2);
                String serviceClassName = obtainStyledAttributes.getString(1);
                obtainStyledAttributes.recycle();
                // If either value is empty or absent, no lookup happens and null is returned.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(serviceClassName)) {
                    try {
                        // A class name that cannot be loaded throws here and lands in the catch
                        // below.
                        Object service = ServiceManager.getService(ClassLoaderHelper.forName(serviceClassName));
                        // A null service or one that is not a ViewCreator leaves createdView null,
                        // so the placeholder view itself is inflated instead.
                        if (service instanceof ViewCreator) {
                            createdView = ((ViewCreator) service).createView(title, context, attributeSet);
                        }
                    } catch (Exception e) {
                        // Only the XGSearchBlock title gets the extra monitor report; every
                        // failure still goes to Logger.throwException.
                        if ("XGSearchBlock".equals(title)) {
                            ExceptionMonitor.ensureNotReachHere(e, "AsyncInflateView_XGSearchBlock");
                        }
                        Logger.throwException(e);
                    }
                }
            }
            return createdView;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attributeSet) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("onCreateView", "(Ljava/lang/String;Landroid/content/Context;Landroid/util/AttributeSet;)Landroid/view/View;", this, new Object[]{name, context, attributeSet});
                if (fix != null) {
                    return (View) fix.value;
                }
            }
            // Same lookup with no parent view.
            return onCreateView(null, name, context, attributeSet);
        }
    }

    public XGPlaceholderView(Context context) {
        this(context, null);
    }

    public XGPlaceholderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public XGPlaceholderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Returns a clone carrying PlaceholderFactory, leaving the given inflater unchanged; null
     * input returns null, and a failed clone returns the original without the factory, so
     * placeholders are not replaced.
     */
    public static LayoutInflater getReplaceInflater(LayoutInflater layoutInflater) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getReplaceInflater", "(Landroid/view/LayoutInflater;)Landroid/view/LayoutInflater;", null, new Object[]{layoutInflater});
            if (fix != null) {
                return (LayoutInflater) fix.value;
            }
        }
        if (layoutInflater == null) {
            return layoutInflater;
        }
        LayoutInflater cloneInContext = layoutInflater.cloneInContext(layoutInflater.getContext());
        if (cloneInContext == null) {
            return layoutInflater;
        }
        LayoutInflaterCompat.setFactory2(cloneInContext, new PlaceholderFactory());
        return cloneInContext;
    }

    /**
     * Index 0 is a boolean defaulting to true, and with no attribute set enabled stays true; true
     * clears the background, false sets GONE so the view takes no layout space.
     */
    private void init(Context context, AttributeSet attributeSet) {
        boolean enabled = true;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attributeSet}) != null) {
            return;
        }
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.XGPlaceholderView, 0, 0);
            enabled = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
        }
        if (enabled) {
            setBackgroundDrawable(null);
        } else {
            setVisibility(View.GONE);
        }
    }
}
