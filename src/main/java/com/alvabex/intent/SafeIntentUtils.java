/*
 * Wraps the Android Intent extra getters and setters, plus fillIn, createChooser, parseUri, toUri,
 * toURI and removeExtra, so that a null intent or a thrown Throwable turns into a fallback instead
 * of an exception. Every wrapper first offers its call to the shared __fixer_ly06__ hook, keyed by
 * the Intent method name and a JVM descriptor, and returns the hook's value whenever the hook
 * gives back a non-null result. Only after that does it check the intent and call the real Intent
 * method inside a try. Value getters fall back to the caller's default, object getters and toUri
 * calls to null, and put calls to the intent they were given. The short aliases at the end only
 * delegate, so they follow the same hook keys and fallbacks.
 */
package com.alvabex.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Holds only static methods and one static field. In every wrapper the hook call sits before the
 * try block, so an exception thrown by the hook itself, or by the cast of its value, reaches the
 * caller and is not turned into the fallback.
 */
public final class SafeIntentUtils {
    // Hotfix hook: when set and it returns a result, that result replaces the method's own work.
    private static volatile IFixer __fixer_ly06__;

    public static byte getByteExtraSafe(Intent intent, String name, byte defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The hook is read once into a local, so the null check and the call use the same instance
        // even if the volatile field is replaced at the same moment. The name and descriptor are
        // the key a hook matches on. The descriptor lists the Intent as the first parameter
        // because these methods are static. A non-null result wins, and its value is unboxed
        // outside the try. It must therefore be a Byte: a null value or another type throws to the
        // caller instead of falling back to defaultValue.
        if (fixer != null && (fix = fixer.fix("getByteExtra", "(Landroid/content/Intent;Ljava/lang/String;B)B", null, new Object[]{intent, name, Byte.valueOf(defaultValue)})) != null) {
            return ((Byte) fix.value).byteValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            // Intent.getByteExtra gives defaultValue when the name has no byte value, so a missing
            // key and a caught failure look the same to the caller. For example, with defaultValue
            // 5, an intent holding byte 9 under the name gives 9, a missing name gives 5, and a
            // null intent gives 5.
            return intent.getByteExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Same flow as the byte getter. In the descriptor, C is the JVM code for char, and the hook
     * must return a Character.
     */
    public static char getCharExtraSafe(Intent intent, String name, char defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharExtra", "(Landroid/content/Intent;Ljava/lang/String;C)C", null, new Object[]{intent, name, Character.valueOf(defaultValue)})) != null) {
            return ((Character) fix.value).charValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getCharExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * D is the JVM code for double. The default is boxed with Double.valueOf for the hook's
     * argument array, and the hook's value must be a Double.
     */
    public static double getDoubleExtraSafe(Intent intent, String name, double defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getDoubleExtra", "(Landroid/content/Intent;Ljava/lang/String;D)D", null, new Object[]{intent, name, Double.valueOf(defaultValue)})) != null) {
            return ((Double) fix.value).doubleValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getDoubleExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * F is the JVM code for float. The hook's value must be a Float; a Double there fails the cast
     * outside the try.
     */
    public static float getFloatExtraSafe(Intent intent, String name, float defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getFloatExtra", "(Landroid/content/Intent;Ljava/lang/String;F)F", null, new Object[]{intent, name, Float.valueOf(defaultValue)})) != null) {
            return ((Float) fix.value).floatValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getFloatExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * The hook key takes both intents and the flags, boxed as an Integer, and its value is unboxed
     * as an int result.
     */
    public static int fillInSafe(Intent intent, Intent other, int flags) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("fillIn", "(Landroid/content/Intent;Landroid/content/Intent;I)I", null, new Object[]{intent, other, Integer.valueOf(flags)})) != null) {
            return ((Integer) fix.value).intValue();
        }
        // A null intent or a failed call gives 0. That is the same value fillIn returns when it
        // copied no fields, so a caller cannot tell a failure from a no-op. The other intent is not
        // checked here: a null one is left to fillIn, and if that throws the result is also 0.
        if (intent == null) {
            return 0;
        }
        try {
            // Intent.fillIn copies fields from other into intent as the flags allow, and returns a
            // bit set naming the fields it changed.
            return intent.fillIn(other, flags);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getIntExtraSafe(Intent intent, String name, int defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntExtra", "(Landroid/content/Intent;Ljava/lang/String;I)I", null, new Object[]{intent, name, Integer.valueOf(defaultValue)})) != null) {
            // The hook's value must be an Integer. A null or another type fails while unboxing
            // here, outside the try, and is not turned into defaultValue.
            return ((Integer) fix.value).intValue();
        }
        // With no hook result, a null intent gives defaultValue. For example,
        // getIntExtraSafe(null, "n", -1) returns -1 without touching the name.
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getIntExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * J is the JVM code for long. The hook's value must be a Long; an Integer fails the cast.
     */
    public static long getLongExtraSafe(Intent intent, String name, long defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getLongExtra", "(Landroid/content/Intent;Ljava/lang/String;J)J", null, new Object[]{intent, name, Long.valueOf(defaultValue)})) != null) {
            return ((Long) fix.value).longValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getLongExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Shares the hook name "putExtras" with putExtrasFromBundle. Only the descriptor, whose second
     * parameter is an Intent here and a Bundle there, tells a hook which of the two is running.
     */
    public static Intent putExtrasFromIntent(Intent intent, Intent src) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtras", "(Landroid/content/Intent;Landroid/content/Intent;)Landroid/content/Intent;", null, new Object[]{intent, src})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // Intent.putExtras returns the same Intent it was called on, so on success the
            // reassignment keeps the same object. If it throws, the local still holds the caller's
            // intent, which is then returned.
            intent = intent.putExtras(src);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * A null intent gives null, the same as a hook that returns a result whose value is null.
     */
    public static Intent putExtrasFromBundle(Intent intent, Bundle extras) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtras", "(Landroid/content/Intent;Landroid/os/Bundle;)Landroid/content/Intent;", null, new Object[]{intent, extras})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtras(extras);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Unlike the put wrappers, a failure here gives null, not the input intent. On success the
     * result is the new chooser intent made by Intent.createChooser, which wraps the given intent
     * rather than the given intent itself.
     */
    public static Intent createChooserSafe(Intent intent, CharSequence title) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("createChooser", "(Landroid/content/Intent;Ljava/lang/CharSequence;)Landroid/content/Intent;", null, new Object[]{intent, title})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return Intent.createChooser(intent, title);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * From here, each put wrapper uses the hook name "putExtra" and differs only in the
     * descriptor's third parameter type: Bundle here, then Parcelable, Serializable, CharSequence,
     * String and the array types. A hook must therefore match on the descriptor to act on a single
     * overload.
     */
    public static Intent putBundleExtra(Intent intent, String name, Bundle value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Landroid/os/Bundle;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * The declared type Parcelable selects Intent.putExtra(String, Parcelable), so the value is
     * stored as a Parcelable extra even if it also implements another supported type.
     */
    public static Intent putParcelableExtra(Intent intent, String name, Parcelable value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Landroid/os/Parcelable;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Because value is declared as Serializable, Intent.putExtra(String, Serializable) is chosen
     * even for a String argument, so such a string is stored through the Serializable overload.
     */
    public static Intent putSerializableExtra(Intent intent, String name, Serializable value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * The CharSequence and String overloads have separate descriptors, so a hook written for one
     * does not catch calls to the other.
     */
    public static Intent putCharSequenceExtra(Intent intent, String name, CharSequence value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/lang/CharSequence;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * A null intent gives null and a failure gives the caller's intent back. A non-null return
     * therefore does not prove that the extra was stored.
     */
    public static Intent putStringExtra(Intent intent, String name, String value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Generic types are erased in descriptors, so this descriptor ends in plain
     * Ljava/util/ArrayList. It is the same as putStringArrayListExtra's, and only the hook names
     * "putParcelableArrayListExtra" and "putStringArrayListExtra" keep the two apart.
     */
    public static Intent putParcelableArrayListExtra(Intent intent, String name, ArrayList<? extends Parcelable> value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putParcelableArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/util/ArrayList;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putParcelableArrayListExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * [B is the JVM descriptor for byte[]. The array reference is placed in the hook's argument
     * array as is, not boxed.
     */
    public static Intent putByteArrayExtra(Intent intent, String name, byte[] value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[B)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putIntArrayExtra(Intent intent, String name, int[] value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[I)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * The leading [ marks an array, so this descriptor stands for Parcelable[].
     */
    public static Intent putParcelableArrayExtra(Intent intent, String name, Parcelable[] value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[Landroid/os/Parcelable;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * The descriptor names String[]. The key is still "putExtra", like every other single-value
     * and array put in this class.
     */
    public static Intent putStringArrayExtra(Intent intent, String name, String[] value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[Ljava/lang/String;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * This is the one method with no null guard before the call, so Intent.parseUri alone decides
     * what a null uri does. Callers must handle both the declared exception and a null result. The
     * flags are passed through unchanged.
     */
    public static Intent parseUriSafe(String uri, int flags) throws URISyntaxException {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The descriptor starts with String, not Intent, because no intent exists yet. The flags
        // are boxed as an Integer for the hook.
        if (fixer != null && (fix = fixer.fix("parseUri", "(Ljava/lang/String;I)Landroid/content/Intent;", null, new Object[]{uri, Integer.valueOf(flags)})) != null) {
            return (Intent) fix.value;
        }
        try {
            return Intent.parseUri(uri, flags);
        } catch (Throwable e) {
            // only malformed URIs are reported to the caller
            if (e instanceof URISyntaxException) {
                throw e;
            }
            return null;
        }
    }

    /**
     * Null comes back for a null intent, an intent without extras, or a failed call, so callers
     * must null-check the result before reading from it.
     */
    public static Bundle getExtrasSafe(Intent intent) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getExtras", "(Landroid/content/Intent;)Landroid/os/Bundle;", null, new Object[]{intent})) != null) {
            return (Bundle) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getExtras();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toUriSafe(Intent intent, int flags) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The hook key uses "toUri", which differs only in case from toUriString's "toURI", so the
        // two methods have separate hook keys.
        if (fixer != null && (fix = fixer.fix("toUri", "(Landroid/content/Intent;I)Ljava/lang/String;", null, new Object[]{intent, Integer.valueOf(flags)})) != null) {
            return (String) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // The flags are passed to toUri unchanged. A failure gives null, the same as a
            // null intent.
            return intent.toUri(flags);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * S is the JVM code for short. The hook's value must be a Short; an Integer fails the cast.
     */
    public static short getShortExtraSafe(Intent intent, String name, short defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getShortExtra", "(Landroid/content/Intent;Ljava/lang/String;S)S", null, new Object[]{intent, name, Short.valueOf(defaultValue)})) != null) {
            return ((Short) fix.value).shortValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getShortExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Z is the JVM code for boolean, and the hook's value must be a Boolean.
     */
    public static boolean getBooleanExtraSafe(Intent intent, String name, boolean defaultValue) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBooleanExtra", "(Landroid/content/Intent;Ljava/lang/String;Z)Z", null, new Object[]{intent, name, Boolean.valueOf(defaultValue)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getBooleanExtra(name, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Array getters take no default. Null stands for a missing name, a null intent and a failure
     * alike, and [Z is the descriptor for boolean[].
     */
    public static boolean[] getBooleanArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBooleanArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Z", null, new Object[]{intent, name})) != null) {
            return (boolean[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getBooleanArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Primitive put wrappers box the value, here with Double.valueOf, only for the hook's argument
     * array. The real call gets the primitive, which selects the double overload of
     * Intent.putExtra.
     */
    public static Intent putDoubleExtra(Intent intent, String name, double value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;D)Landroid/content/Intent;", null, new Object[]{intent, name, Double.valueOf(value)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putIntExtra(Intent intent, String name, int value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;I)Landroid/content/Intent;", null, new Object[]{intent, name, Integer.valueOf(value)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * J in the descriptor marks the long overload.
     */
    public static Intent putLongExtra(Intent intent, String name, long value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;J)Landroid/content/Intent;", null, new Object[]{intent, name, Long.valueOf(value)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Shares its erased descriptor with putParcelableArrayListExtra, so the hook name is what
     * separates them.
     */
    public static Intent putStringArrayListExtra(Intent intent, String name, ArrayList<String> value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putStringArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/util/ArrayList;)Landroid/content/Intent;", null, new Object[]{intent, name, value})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putStringArrayListExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Stored as a short extra, so it is read back with getShortExtraSafe. getIntExtraSafe does not
     * read it as an int.
     */
    public static Intent putShortExtra(Intent intent, String name, short value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;S)Landroid/content/Intent;", null, new Object[]{intent, name, Short.valueOf(value)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * The boolean is boxed with Boolean.valueOf for the hook. The real call stores a boolean
     * extra.
     */
    public static Intent putBooleanExtra(Intent intent, String name, boolean value) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Z)Landroid/content/Intent;", null, new Object[]{intent, name, Boolean.valueOf(value)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(name, value);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * Null here may mean no bundle under the name, a null intent, or a failed read.
     */
    public static Bundle getBundleExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBundleExtra", "(Landroid/content/Intent;Ljava/lang/String;)Landroid/os/Bundle;", null, new Object[]{intent, name})) != null) {
            return (Bundle) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getBundleExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toUriString(Intent intent) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The hook key "toURI" takes no flags, unlike toUriSafe, and the real call is
        // Intent.toURI(), not toUri(int).
        if (fixer != null && (fix = fixer.fix("toURI", "(Landroid/content/Intent;)Ljava/lang/String;", null, new Object[]{intent})) != null) {
            return (String) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.toURI();
        } catch (Throwable e) {
            return null;
        }
    }

    public static byte[] getByteArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getByteArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[B", null, new Object[]{intent, name})) != null) {
            // The hook's value is cast to byte[]; a value of any other array type throws
            // ClassCastException to the caller.
            return (byte[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getByteArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static char[] getCharArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[C", null, new Object[]{intent, name})) != null) {
            // [C is the JVM descriptor for char[].
            return (char[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static CharSequence[] getCharSequenceArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Ljava/lang/CharSequence;", null, new Object[]{intent, name})) != null) {
            // The descriptor names CharSequence[]. A hook value typed String[] passes the cast,
            // because arrays are covariant in Java.
            return (CharSequence[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<CharSequence> getCharSequenceArrayListExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, name})) != null) {
            // The cast is to raw ArrayList, so the element type of a hook's list is never checked.
            // A wrong element type fails only when the caller reads an element.
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceArrayListExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static CharSequence getCharSequenceExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/lang/CharSequence;", null, new Object[]{intent, name})) != null) {
            // Returns whatever CharSequence the intent or hook gives, or null.
            return (CharSequence) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static double[] getDoubleArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getDoubleArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[D", null, new Object[]{intent, name})) != null) {
            // [D is the JVM descriptor for double[].
            return (double[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getDoubleArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static float[] getFloatArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getFloatArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[F", null, new Object[]{intent, name})) != null) {
            // [F is the JVM descriptor for float[].
            return (float[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getFloatArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static int[] getIntArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[I", null, new Object[]{intent, name})) != null) {
            // The hook's value must be an int[]; an Integer[] fails the cast.
            return (int[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getIntArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<Integer> getIntegerArrayListExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntegerArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, name})) != null) {
            // As with the other list getters, the raw cast leaves the Integer element type
            // unchecked until the caller reads the list.
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getIntegerArrayListExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static long[] getLongArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getLongArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[J", null, new Object[]{intent, name})) != null) {
            // [J is the JVM descriptor for long[].
            return (long[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getLongArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Parcelable[] getParcelableArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Landroid/os/Parcelable;", null, new Object[]{intent, name})) != null) {
            // The Intent call returns the stored array as Parcelable[], so callers cast the
            // elements themselves.
            return (Parcelable[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getParcelableArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T extends Parcelable> ArrayList<T> getParcelableArrayListExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, name})) != null) {
            // The element type T exists only at compile time, so neither the hook's list nor the
            // Intent's result is checked against it here.
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getParcelableArrayListExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T extends Parcelable> T getParcelableExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableExtra", "(Landroid/content/Intent;Ljava/lang/String;)Landroid/os/Parcelable;", null, new Object[]{intent, name})) != null) {
            // (T) is an unchecked cast that erases to Parcelable. If the object is not the
            // caller's T, the ClassCastException appears at the caller's assignment, outside this
            // method's try.
            return (T) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getParcelableExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Serializable getSerializableExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getSerializableExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/io/Serializable;", null, new Object[]{intent, name})) != null) {
            // The hook's value must be Serializable or null; a null value returns null, the same
            // as a missing extra.
            return (Serializable) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getSerializableExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static short[] getShortArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getShortArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[S", null, new Object[]{intent, name})) != null) {
            // [S is the JVM descriptor for short[].
            return (short[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getShortArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String[] getStringArrayExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Ljava/lang/String;", null, new Object[]{intent, name})) != null) {
            // The descriptor names String[].
            return (String[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringArrayExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<String> getStringArrayListExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, name})) != null) {
            // The raw ArrayList cast leaves the String element type unchecked.
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringArrayListExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getStringExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{intent, name})) != null) {
            // A null result covers a missing name, a value stored under another type, a null
            // intent, and a failed read.
            return (String) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * False covers a missing name, a null intent and a failure. The hook's value must be a
     * Boolean, and a null value fails while unboxing.
     */
    public static boolean hasExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("hasExtra", "(Landroid/content/Intent;Ljava/lang/String;)Z", null, new Object[]{intent, name})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (intent == null) {
            return false;
        }
        try {
            return intent.hasExtra(name);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void removeExtraSafe(Intent intent, String name) {
        IFixer fixer = __fixer_ly06__;
        // Any non-null result skips the removal, and the result's value is never read.
        if (fixer != null && fixer.fix("removeExtra", "(Landroid/content/Intent;Ljava/lang/String;)V", null, new Object[]{intent, name}) != null) {
            return;
        }
        if (intent == null) {
            return;
        }
        try {
            // Removing a name that is not present is not an error for Intent.removeExtra.
            intent.removeExtra(name);
        } catch (Throwable e) {
            // failures are ignored
        }
    }

    // The Intent method names some callers use for the methods above.

    public static Intent putExtra(Intent intent, String name, String value) {
        // With a String argument, Java picks this overload over the Serializable one because
        // String is the more specific type. A string therefore reaches putStringExtra and its
        // "putExtra" key with a String descriptor.
        return putStringExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, Serializable value) {
        // Reached only when the argument's static type is Serializable, or another type that is
        // not a String, boolean, int or long.
        return putSerializableExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, boolean value) {
        // Goes through putBooleanExtra, so the hook sees the Z descriptor.
        return putBooleanExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, int value) {
        // There are no short or byte aliases, so a short or byte argument widens to this int
        // overload and is stored as an int extra. For example, putExtra(i, "k", (short) 3) stores
        // int 3, whereas putShortExtra would store short 3.
        return putIntExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, long value) {
        // An int argument picks the int overload; only a long argument, such as 3L, reaches
        // putLongExtra.
        return putLongExtra(intent, name, value);
    }

    public static Intent putExtras(Intent intent, Bundle extras) {
        // The only putExtras alias takes a Bundle; an Intent source needs putExtrasFromIntent.
        return putExtrasFromBundle(intent, extras);
    }

    public static Bundle getExtras(Intent intent) {
        // Same null result as getExtrasSafe for a null intent, no extras, or a failure.
        return getExtrasSafe(intent);
    }

    public static String getStringExtra(Intent intent, String name) {
        // Delegates, so the hook key stays "getStringExtra" and the fallback stays null.
        return getStringExtraSafe(intent, name);
    }

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        // The default is returned for a null intent, a missing name or a failure, as in
        // getBooleanExtraSafe.
        return getBooleanExtraSafe(intent, name, defaultValue);
    }

    public static long getLongExtra(Intent intent, String name, long defaultValue) {
        // An int default widens to long here. For example, getLongExtra(i, "k", 0) passes 0L as
        // defaultValue.
        return getLongExtraSafe(intent, name, defaultValue);
    }
}
