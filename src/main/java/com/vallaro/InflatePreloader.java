/*
 * Maps layout resource ids to hand-written ViewCreator instances and loads fixed lists of classes
 * ahead of use. The map is filled once by the static initializer when the class is first touched,
 * so getInflater needs no setup call and returns null for any id not registered. Class preloading
 * runs two name lists through Class.forName, which also runs each class's static initializer; each
 * list has its own try, so a failure in the first still lets the second run.
 */
package com.vallaro;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.by.layout.AvatarCardInflater;
import com.by.layout.BackgroundFrameInflater;
import com.by.layout.ControlBarInflater;
import com.by.layout.CoordinatorInflater;
import com.by.layout.CoverImageInflater;
import com.by.layout.EmptyFrameInflater;
import com.by.layout.ImageTextInflater;
import com.by.layout.LoadingViewInflater;
import com.by.layout.PagerLayoutInflater;
import com.by.layout.PlaySmallLayoutInflater;
import com.by.layout.SeekBarLayoutInflater;
import com.by.layout.TipLayoutInflater;
import com.by.layout.TitleViewInflater;
import com.ss.android.article.video.landscape.R;

public class InflatePreloader {

    /**
     * Must stay declared above the static block: field initializers and static blocks run in
     * source order, so moving it below would replace the filled map with an empty one.
     */
    private static SparseArray<ViewCreator> inflaters = new SparseArray<>();

    /**
     * The layout id is not consulted; the creator alone builds the view, and any exception it
     * throws reaches the caller.
     */
    static View inflateWith(ViewCreator inflateUnit, int layoutResId, Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        return inflateUnit.createView(context, root, attachToRoot);
    }

    public static ViewCreator getInflater(int layoutResId) {
        return inflaters.get(layoutResId);
    }

    /**
     * Only Exception is caught here, so an Error such as a LinkageError rethrown from the helpers
     * still propagates to the caller.
     */
    static void preloadClasses() {
        try {
            preloadCommonClasses();
        } catch (Exception e) {
            String message = "preloadCommonClass failed " + e.getCause();
        }
        try {
            preloadInflateClasses();
        } catch (Exception e) {
            String message = "preloadInflateClass failed" + e.getCause() + " / " + e.getMessage();
        }
    }

    private static void preloadCommonClasses() {
        // Names are loaded in order, and the first one that fails ends the list, leaving the rest
        // unloaded.
        try {
            Class.forName("androidx.core.view.ViewCompat");
            Class.forName("androidx.appcompat.widget.AppCompatImageHelper");
            Class.forName("androidx.appcompat.widget.AppCompatImageView");
            Class.forName("androidx.appcompat.widget.AppCompatTextView");
            Class.forName("androidx.appcompat.widget.ContentFrameLayout");
            Class.forName("androidx.appcompat.widget.FitWindowsFrameLayout");
            Class.forName("androidx.appcompat.widget.TintContextWrapper");
            Class.forName("androidx.appcompat.widget.ViewStubCompat");
            Class.forName("androidx.appcompat.widget.AppCompatTextHelper");
            Class.forName("androidx.appcompat.widget.AppCompatTextViewAutoSizeHelper");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void preloadInflateClasses() {
        try {
            Class.forName("com.alvabex.landscape.preload.specific.a.a");
            Class.forName("com.alvabex.landscape.preload.specific.a.d");
            Class.forName("com.alvabex.landscape.preload.specific.a.b");
            Class.forName("androidx.constraintlayout.widget.ConstraintLayout");
            Class.forName("com.alvabex.landscape.preload.specific.a.c");
            Class.forName("android.widget.FrameLayout");
            Class.forName("com.by.a.a.a.a");
            Class.forName("android.widget.RelativeLayout");
            Class.forName("com.alvabex.landscape.preload.specific.a.e");
            Class.forName("android.view.a");
            Class.forName("com.by.vallaro.b.a");
            Class.forName("com.by.vallaro.a.a");
            Class.forName("com.by.vallaro.a.a$c");
            Class.forName("com.by.vallaro.a.a$b");
            Class.forName("com.by.vallaro.a.a$d");
            Class.forName("com.by.vallaro.a.a$a");
            Class.forName("kotlin.jvm.internal.Intrinsics");
            Class.forName("kotlin.text.StringsKt__StringsJVMKt");
            Class.forName("kotlin.text.StringsKt__StringsKt");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Thirteen ids are registered, each with its own creator; putting an id twice would keep only
     * the last creator, since SparseArray.put replaces.
     */
    private static void registerInflaters() {
        inflaters.put(R.layout.ip, new BackgroundFrameInflater());
        inflaters.put(R.layout.hu, new TipLayoutInflater());
        inflaters.put(R.layout.io, new AvatarCardInflater());
        inflaters.put(R.layout.g6, new ImageTextInflater());
        inflaters.put(R.layout.hv, new EmptyFrameInflater());
        inflaters.put(R.layout.i2, new CoverImageInflater());
        inflaters.put(R.layout.fg, new PagerLayoutInflater());
        inflaters.put(R.layout.i1, new SeekBarLayoutInflater());
        inflaters.put(R.layout.i4, new PlaySmallLayoutInflater());
        inflaters.put(R.layout.i3, new ControlBarInflater());
        inflaters.put(R.layout.i8, new TitleViewInflater());
        inflaters.put(R.layout.i7, new LoadingViewInflater());
        inflaters.put(R.layout.gl, new CoordinatorInflater());
    }

    static {
        registerInflaters();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Erasure removes the cast to T, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t) so the compiler sees the path
        // end.
        throw (T) t;
    }
}
