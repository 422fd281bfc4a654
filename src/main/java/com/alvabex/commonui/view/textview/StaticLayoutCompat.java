/*
 * Builds StaticLayout instances with a maximum line count by calling StaticLayout's 13-argument
 * declared constructor through reflection, with the text direction fixed to first-strong,
 * left-to-right by default. ensureInitialized looks up the direction heuristic type, that
 * heuristic value and the constructor once, and caches them in static fields. create calls
 * ensureInitialized itself, then fills one shared argument array and invokes the cached
 * constructor. Both public methods are static synchronized on the class, which keeps concurrent
 * callers from overwriting the shared array. Each method first hands the call to an installed
 * IFixer and stops with its result if it returns one.
 */
package com.alvabex.commonui.view.textview;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class StaticLayoutCompat {
    private static volatile IFixer __fixer_ly06__;
    /**
     * First-strong, left-to-right-default direction heuristic passed as the seventh constructor
     * argument; set by ensureInitialized.
     */
    private static Object strongLtrDirection;
    /**
     * Reused by every create call and sized to the constructor's 13 parameters; the reuse holds
     * only because both methods are synchronized.
     */
    private static Object[] constructorArgs;
    /**
     * Set in the finally block, so the lookup runs at most once whether it succeeds or throws.
     */
    private static boolean initialized;
    private static Constructor<StaticLayout> layoutConstructor;

    public synchronized static StaticLayout create(CharSequence text, int start, int end, TextPaint paint,
                                                   int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAdd,
                                                   boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLines) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("create",
                    "(Ljava/lang/CharSequence;IILandroid/text/TextPaint;ILandroid/text/Layout$Alignment;FFZLandroid/text/TextUtils$TruncateAt;II)Landroid/text/StaticLayout;",
                    null, new Object[]{
                            text, Integer.valueOf(start), Integer.valueOf(end), paint, Integer.valueOf(width), alignment,
                            Float.valueOf(spacingMultiplier), Float.valueOf(spacingAdd), includePad, ellipsize,
                            Integer.valueOf(ellipsizedWidth), Integer.valueOf(maxLines)
                    });
            if (result != null) {
                return (StaticLayout) result.value;
            }
        }

        ensureInitialized();
        try {
            // Slot order must match the parameter type array built in ensureInitialized;
            // primitives are autoboxed here and unboxed again by newInstance. Direction is not a
            // parameter of create, so every layout uses the cached heuristic.
            constructorArgs[0] = text;
            constructorArgs[1] = start;
            constructorArgs[2] = end;
            constructorArgs[3] = paint;
            constructorArgs[4] = width;
            constructorArgs[5] = alignment;
            constructorArgs[6] = strongLtrDirection;
            constructorArgs[7] = spacingMultiplier;
            constructorArgs[8] = spacingAdd;
            constructorArgs[9] = includePad;
            constructorArgs[10] = ellipsize;
            constructorArgs[11] = ellipsizedWidth;
            constructorArgs[12] = maxLines;
            return layoutConstructor.newInstance(constructorArgs);
        } catch (Exception e) {
            // Any reflective failure, including an exception thrown inside the StaticLayout
            // constructor and wrapped by newInstance, reaches the caller as an unchecked
            // IllegalStateException carrying the cause's text.
            throw new IllegalStateException("SimpleTextView Error creating StaticLayout with max lines- " + e);
        }
    }

    public synchronized static void ensureInitialized() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("ensureInitialized", "()V", null, new Object[0]) != null) {
            return;
        }
        if (initialized) {
            return;
        }
        try {
            Class<?> clazz;
            // From API 18 the heuristic types are referenced directly; below that they are loaded
            // by name through this class's loader and the constant is read reflectively.
            if (Build.VERSION.SDK_INT >= 18) {
                clazz = TextDirectionHeuristic.class;
                strongLtrDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            } else {
                ClassLoader classLoader = StaticLayoutCompat.class.getClassLoader();
                clazz = classLoader.loadClass("android.text.TextDirectionHeuristic");
                Class<?> directionHeuristics = classLoader.loadClass("android.text.TextDirectionHeuristics");
                Field field = directionHeuristics.getField("FIRSTSTRONG_LTR");
                // FIRSTSTRONG_LTR is a static field, so the object passed to get is ignored.
                strongLtrDirection = field.get(directionHeuristics);
            }
            // Order is text, start, end, paint, width, alignment, direction, spacing multiplier,
            // spacing add, include-pad, ellipsize mode, ellipsized width, max lines.
            Class<?>[] args = {
                    CharSequence.class, Integer.TYPE, Integer.TYPE,
                    TextPaint.class, Integer.TYPE, Layout.Alignment.class,
                    clazz, Float.TYPE, Float.TYPE,
                    Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE,
                    Integer.TYPE
            };
            layoutConstructor = StaticLayout.class.getDeclaredConstructor(args);
            // getDeclaredConstructor also finds non-public constructors, and setAccessible lets
            // newInstance call such a constructor.
            layoutConstructor.setAccessible(true);
            constructorArgs = new Object[args.length];
        } catch (NoSuchMethodException e) {
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "StaticLayout constructor with max lines not found.", e);
            }
            throw new IllegalStateException("SimpleTextView Error ensureInitialized StaticLayout with NoSuchMethodException-" + e);
        } catch (ClassNotFoundException e) {
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "TextDirectionHeuristic class not found.", e);
            }
            throw new IllegalStateException("SimpleTextView Error ensureInitialized StaticLayout with ClassNotFoundException-" + e);
        } catch (NoSuchFieldException e) {
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "TextDirectionHeuristics.FIRSTSTRONG_LTR not found.", e);
            }
            throw new IllegalStateException("SimpleTextView Error ensureInitialized StaticLayout with NoSuchFieldException-" + e);
        } catch (IllegalAccessException e) {
            if (Logger.debug()) {
                Logger.d("SimpleTextView", "TextDirectionHeuristics.FIRSTSTRONG_LTR not accessible.", e);
            }
            throw new IllegalStateException("SimpleTextView Error ensureInitialized StaticLayout with IllegalAccessException-" + e);
        } finally {
            initialized = true;
        }
    }
}
