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
 * Static wrappers around Intent calls, all built the same way. First the hook is consulted, even
 * when the intent is null. Next a null intent gets the fallback. Last, the call runs inside a
 * catch of Throwable, so Errors as well as exceptions become the fallback instead of reaching the
 * caller. Getters that take a default fall back to it. Object and array getters fall back to null.
 * Put methods fall back to the intent they were given. New methods should keep this order and
 * return types so callers see the same behaviour everywhere.
 */
public final class SafeIntentUtils {
    // Hotfix hook: when set and it returns a result, that result replaces the method's own work.
    private static volatile IFixer __fixer_ly06__;

    public static byte getByteExtraSafe(Intent intent, String str, byte b) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The hook is read once into a local, so the null check and the call use the same instance
        // even if the volatile field is replaced at the same moment. The name and descriptor are
        // the key a hook matches on. The descriptor lists the Intent as the first parameter
        // because these methods are static. A non-null result wins, and its value is unboxed
        // outside the try. It must therefore be a Byte: a null value or another type throws to the
        // caller instead of falling back to b.
        if (fixer != null && (fix = fixer.fix("getByteExtra", "(Landroid/content/Intent;Ljava/lang/String;B)B", null, new Object[]{intent, str, Byte.valueOf(b)})) != null) {
            return ((Byte) fix.value).byteValue();
        }
        if (intent == null) {
            return b;
        }
        try {
            return intent.getByteExtra(str, b);
        } catch (Throwable e) {
            return b;
        }
    }

    public static char getCharExtraSafe(Intent intent, String str, char c) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharExtra", "(Landroid/content/Intent;Ljava/lang/String;C)C", null, new Object[]{intent, str, Character.valueOf(c)})) != null) {
            return ((Character) fix.value).charValue();
        }
        if (intent == null) {
            return c;
        }
        try {
            return intent.getCharExtra(str, c);
        } catch (Throwable e) {
            return c;
        }
    }

    public static double getDoubleExtraSafe(Intent intent, String str, double d) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getDoubleExtra", "(Landroid/content/Intent;Ljava/lang/String;D)D", null, new Object[]{intent, str, Double.valueOf(d)})) != null) {
            return ((Double) fix.value).doubleValue();
        }
        if (intent == null) {
            return d;
        }
        try {
            return intent.getDoubleExtra(str, d);
        } catch (Throwable e) {
            return d;
        }
    }

    public static float getFloatExtraSafe(Intent intent, String str, float f) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getFloatExtra", "(Landroid/content/Intent;Ljava/lang/String;F)F", null, new Object[]{intent, str, Float.valueOf(f)})) != null) {
            return ((Float) fix.value).floatValue();
        }
        if (intent == null) {
            return f;
        }
        try {
            return intent.getFloatExtra(str, f);
        } catch (Throwable e) {
            return f;
        }
    }

    public static int fillInSafe(Intent intent, Intent intent2, int i) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("fillIn", "(Landroid/content/Intent;Landroid/content/Intent;I)I", null, new Object[]{intent, intent2, Integer.valueOf(i)})) != null) {
            return ((Integer) fix.value).intValue();
        }
        // A null intent or a failed call gives 0. That is the same value fillIn returns when it
        // copied no fields, so a caller cannot tell a failure from a no-op. intent2 is not checked
        // here: a null one is left to fillIn, and if that throws the result is also 0.
        if (intent == null) {
            return 0;
        }
        try {
            return intent.fillIn(intent2, i);
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getIntExtraSafe(Intent intent, String str, int i) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntExtra", "(Landroid/content/Intent;Ljava/lang/String;I)I", null, new Object[]{intent, str, Integer.valueOf(i)})) != null) {
            // The hook's value must be an Integer. A null or another type fails while unboxing
            // here, outside the try, and is not turned into i.
            return ((Integer) fix.value).intValue();
        }
        if (intent == null) {
            return i;
        }
        try {
            // With no hook set, getIntExtraSafe(null, "k", 5) returns 5, and so does a call whose
            // lookup throws. Only a successful lookup can return something else.
            return intent.getIntExtra(str, i);
        } catch (Throwable e) {
            return i;
        }
    }

    public static long getLongExtraSafe(Intent intent, String str, long j) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getLongExtra", "(Landroid/content/Intent;Ljava/lang/String;J)J", null, new Object[]{intent, str, Long.valueOf(j)})) != null) {
            return ((Long) fix.value).longValue();
        }
        if (intent == null) {
            return j;
        }
        try {
            return intent.getLongExtra(str, j);
        } catch (Throwable e) {
            return j;
        }
    }

    public static Intent putExtrasFromIntent(Intent intent, Intent intent2) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // Both putExtras wrappers send the same name, so only the descriptor's second parameter
        // type tells a hook which overload is meant: Intent here, Bundle in the next method. The
        // same holds for the many methods keyed as putExtra.
        if (fixer != null && (fix = fixer.fix("putExtras", "(Landroid/content/Intent;Landroid/content/Intent;)Landroid/content/Intent;", null, new Object[]{intent, intent2})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // putExtras returns the same Intent for chaining, so in the normal case the
            // reassignment leaves intent unchanged. The result is null only when the input intent
            // was null or a hook returned null as its value.
            intent = intent.putExtras(intent2);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        // Put methods never return null for a non-null intent unless a hook does so. Callers may
        // chain on the result only after checking the input intent.
        return intent;
    }

    public static Intent putExtrasFromBundle(Intent intent, Bundle bundle) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtras", "(Landroid/content/Intent;Landroid/os/Bundle;)Landroid/content/Intent;", null, new Object[]{intent, bundle})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtras(bundle);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent createChooserSafe(Intent intent, CharSequence charSequence) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("createChooser", "(Landroid/content/Intent;Ljava/lang/CharSequence;)Landroid/content/Intent;", null, new Object[]{intent, charSequence})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // Unlike the put methods, a failure here returns null rather than the input intent, so
            // the caller must check before starting the chooser.
            return Intent.createChooser(intent, charSequence);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Intent putBundleExtra(Intent intent, String str, Bundle bundle) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Landroid/os/Bundle;)Landroid/content/Intent;", null, new Object[]{intent, str, bundle})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, bundle);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putParcelableExtra(Intent intent, String str, Parcelable parcelable) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Landroid/os/Parcelable;)Landroid/content/Intent;", null, new Object[]{intent, str, parcelable})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, parcelable);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putSerializableExtra(Intent intent, String str, Serializable serializable) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;", null, new Object[]{intent, str, serializable})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, serializable);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putCharSequenceExtra(Intent intent, String str, CharSequence charSequence) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/lang/CharSequence;)Landroid/content/Intent;", null, new Object[]{intent, str, charSequence})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, charSequence);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putStringExtra(Intent intent, String str, String str2) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;", null, new Object[]{intent, str, str2})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, str2);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putParcelableArrayListExtra(Intent intent, String str, ArrayList<? extends Parcelable> arrayList) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // This method is keyed by its own Intent method name rather than putExtra, so a hook
        // written for putExtra does not see it.
        if (fixer != null && (fix = fixer.fix("putParcelableArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/util/ArrayList;)Landroid/content/Intent;", null, new Object[]{intent, str, arrayList})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putParcelableArrayListExtra(str, arrayList);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putByteArrayExtra(Intent intent, String str, byte[] bArr) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[B)Landroid/content/Intent;", null, new Object[]{intent, str, bArr})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, bArr);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putIntArrayExtra(Intent intent, String str, int[] iArr) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[I)Landroid/content/Intent;", null, new Object[]{intent, str, iArr})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, iArr);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putParcelableArrayExtra(Intent intent, String str, Parcelable[] parcelableArr) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[Landroid/os/Parcelable;)Landroid/content/Intent;", null, new Object[]{intent, str, parcelableArr})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, parcelableArr);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putStringArrayExtra(Intent intent, String str, String[] strArr) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;[Ljava/lang/String;)Landroid/content/Intent;", null, new Object[]{intent, str, strArr})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, strArr);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    /**
     * This is the one method with no null guard before the call, so Intent.parseUri alone decides
     * what a null str does. Callers must handle both the declared exception and a null result. The
     * flags in i are passed through unchanged.
     */
    public static Intent parseUriSafe(String str, int i) throws URISyntaxException {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("parseUri", "(Ljava/lang/String;I)Landroid/content/Intent;", null, new Object[]{str, Integer.valueOf(i)})) != null) {
            return (Intent) fix.value;
        }
        try {
            return Intent.parseUri(str, i);
        } catch (Throwable e) {
            // only malformed URIs are reported to the caller
            if (e instanceof URISyntaxException) {
                // Rethrowing e compiles with only URISyntaxException declared. This works because
                // e is never reassigned and the try body can throw no other checked exception, so
                // the compiler narrows its type. Any unchecked failure skips this branch and
                // returns null.
                throw e;
            }
            return null;
        }
    }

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
            // null here can mean the intent has no extras, the intent was null, or the read
            // failed.
            return intent.getExtras();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toUriSafe(Intent intent, int i) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("toUri", "(Landroid/content/Intent;I)Ljava/lang/String;", null, new Object[]{intent, Integer.valueOf(i)})) != null) {
            return (String) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // The flags in i are passed to toUri unchanged. A failure gives null, the same as a
            // null intent.
            return intent.toUri(i);
        } catch (Throwable e) {
            return null;
        }
    }

    public static short getShortExtraSafe(Intent intent, String str, short s) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getShortExtra", "(Landroid/content/Intent;Ljava/lang/String;S)S", null, new Object[]{intent, str, Short.valueOf(s)})) != null) {
            return ((Short) fix.value).shortValue();
        }
        if (intent == null) {
            return s;
        }
        try {
            return intent.getShortExtra(str, s);
        } catch (Throwable e) {
            return s;
        }
    }

    public static boolean getBooleanExtraSafe(Intent intent, String str, boolean z) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBooleanExtra", "(Landroid/content/Intent;Ljava/lang/String;Z)Z", null, new Object[]{intent, str, Boolean.valueOf(z)})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (intent == null) {
            return z;
        }
        try {
            return intent.getBooleanExtra(str, z);
        } catch (Throwable e) {
            return z;
        }
    }

    public static boolean[] getBooleanArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBooleanArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Z", null, new Object[]{intent, str})) != null) {
            return (boolean[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getBooleanArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Intent putDoubleExtra(Intent intent, String str, double d) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;D)Landroid/content/Intent;", null, new Object[]{intent, str, Double.valueOf(d)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, d);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putIntExtra(Intent intent, String str, int i) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;I)Landroid/content/Intent;", null, new Object[]{intent, str, Integer.valueOf(i)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, i);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putLongExtra(Intent intent, String str, long j) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;J)Landroid/content/Intent;", null, new Object[]{intent, str, Long.valueOf(j)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, j);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putStringArrayListExtra(Intent intent, String str, ArrayList<String> arrayList) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putStringArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;Ljava/util/ArrayList;)Landroid/content/Intent;", null, new Object[]{intent, str, arrayList})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putStringArrayListExtra(str, arrayList);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putShortExtra(Intent intent, String str, short s) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;S)Landroid/content/Intent;", null, new Object[]{intent, str, Short.valueOf(s)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, s);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Intent putBooleanExtra(Intent intent, String str, boolean z) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("putExtra", "(Landroid/content/Intent;Ljava/lang/String;Z)Landroid/content/Intent;", null, new Object[]{intent, str, Boolean.valueOf(z)})) != null) {
            return (Intent) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            intent = intent.putExtra(str, z);
        } catch (Throwable e) {
            // on failure the original intent is returned
        }
        return intent;
    }

    public static Bundle getBundleExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getBundleExtra", "(Landroid/content/Intent;Ljava/lang/String;)Landroid/os/Bundle;", null, new Object[]{intent, str})) != null) {
            return (Bundle) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getBundleExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toUriString(Intent intent) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // The key here is toURI in upper case, while toUriSafe sends toUri. The case difference
        // alone keeps the two entries apart for a hook.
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

    public static byte[] getByteArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getByteArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[B", null, new Object[]{intent, str})) != null) {
            return (byte[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getByteArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static char[] getCharArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[C", null, new Object[]{intent, str})) != null) {
            return (char[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static CharSequence[] getCharSequenceArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Ljava/lang/CharSequence;", null, new Object[]{intent, str})) != null) {
            return (CharSequence[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<CharSequence> getCharSequenceArrayListExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, str})) != null) {
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceArrayListExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static CharSequence getCharSequenceExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getCharSequenceExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/lang/CharSequence;", null, new Object[]{intent, str})) != null) {
            return (CharSequence) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getCharSequenceExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static double[] getDoubleArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getDoubleArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[D", null, new Object[]{intent, str})) != null) {
            return (double[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getDoubleArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static float[] getFloatArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getFloatArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[F", null, new Object[]{intent, str})) != null) {
            return (float[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getFloatArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static int[] getIntArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[I", null, new Object[]{intent, str})) != null) {
            return (int[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getIntArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<Integer> getIntegerArrayListExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getIntegerArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, str})) != null) {
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getIntegerArrayListExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static long[] getLongArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getLongArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[J", null, new Object[]{intent, str})) != null) {
            return (long[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getLongArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Parcelable[] getParcelableArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Landroid/os/Parcelable;", null, new Object[]{intent, str})) != null) {
            return (Parcelable[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getParcelableArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T extends Parcelable> ArrayList<T> getParcelableArrayListExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, str})) != null) {
            // The raw ArrayList cast is unchecked, and elements are not verified. A wrong element
            // type shows up only when the caller reads an element.
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getParcelableArrayListExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T extends Parcelable> T getParcelableExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getParcelableExtra", "(Landroid/content/Intent;Ljava/lang/String;)Landroid/os/Parcelable;", null, new Object[]{intent, str})) != null) {
            // The cast to T is unchecked and erased. A hook value of the wrong Parcelable type
            // passes through here and fails only where the caller assigns the result to a concrete
            // type.
            return (T) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // Catching Throwable also covers errors raised while the extras are read, such as a
            // Parcelable class that cannot be loaded. That case returns null, the same as a
            // missing key.
            return intent.getParcelableExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Serializable getSerializableExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getSerializableExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/io/Serializable;", null, new Object[]{intent, str})) != null) {
            return (Serializable) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getSerializableExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static short[] getShortArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getShortArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[S", null, new Object[]{intent, str})) != null) {
            return (short[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getShortArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String[] getStringArrayExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringArrayExtra", "(Landroid/content/Intent;Ljava/lang/String;)[Ljava/lang/String;", null, new Object[]{intent, str})) != null) {
            return (String[]) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringArrayExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ArrayList<String> getStringArrayListExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringArrayListExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/util/ArrayList;", null, new Object[]{intent, str})) != null) {
            return (ArrayList) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringArrayListExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getStringExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getStringExtra", "(Landroid/content/Intent;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{intent, str})) != null) {
            return (String) fix.value;
        }
        if (intent == null) {
            return null;
        }
        try {
            // null covers a null intent, a missing key and a failed read, and the caller cannot
            // tell them apart. The same holds for every object and array getter in this class.
            return intent.getStringExtra(str);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("hasExtra", "(Landroid/content/Intent;Ljava/lang/String;)Z", null, new Object[]{intent, str})) != null) {
            // The hook's value must be a Boolean. Unboxing null here throws rather than returning
            // false.
            return ((Boolean) fix.value).booleanValue();
        }
        if (intent == null) {
            return false;
        }
        try {
            // false stands for a null intent, a missing key and a failed lookup alike.
            return intent.hasExtra(str);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void removeExtraSafe(Intent intent, String str) {
        IFixer fixer = __fixer_ly06__;
        // A void method has no value to return, so any non-null hook result means the hook handled
        // the call and the removal is skipped.
        if (fixer != null && fixer.fix("removeExtra", "(Landroid/content/Intent;Ljava/lang/String;)V", null, new Object[]{intent, str}) != null) {
            return;
        }
        if (intent == null) {
            return;
        }
        try {
            intent.removeExtra(str);
        } catch (Throwable e) {
            // failures are ignored
        }
    }

    // The Intent method names some callers use for the methods above.

    public static Intent putExtra(Intent intent, String name, String value) {
        return putStringExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, Serializable value) {
        return putSerializableExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, boolean value) {
        return putBooleanExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, int value) {
        return putIntExtra(intent, name, value);
    }

    public static Intent putExtra(Intent intent, String name, long value) {
        return putLongExtra(intent, name, value);
    }

    public static Intent putExtras(Intent intent, Bundle extras) {
        return putExtrasFromBundle(intent, extras);
    }

    public static Bundle getExtras(Intent intent) {
        return getExtrasSafe(intent);
    }

    public static String getStringExtra(Intent intent, String name) {
        return getStringExtraSafe(intent, name);
    }

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        return getBooleanExtraSafe(intent, name, defaultValue);
    }

    public static long getLongExtra(Intent intent, String name, long defaultValue) {
        return getLongExtraSafe(intent, name, defaultValue);
    }
}
