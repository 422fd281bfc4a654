/*
 * A content provider whose only real work happens in onCreate. It reads the meta-data declared for
 * this provider's own manifest entry and hands the entries, as strings, to
 * ExperimentManager.addExtraParameter. One reserved key, when true, installs an experiment panel
 * obtained by reflection and is not passed on. The data methods and getType do nothing and return
 * 0 or null. Every method first calls the static __fixer_ly06__ hook and returns that call's value
 * whenever it returns a non-null result.
 */
package com.bytedance.dataplatform;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;

public class ABExtraProvider extends ContentProvider {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Always reports zero deleted rows unless the hook supplies a count.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("delete", "(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    /**
     * No MIME type is reported for any uri.
     */
    public String getType(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getType", "(Landroid/net/Uri;)Ljava/lang/String;", this, new Object[]{uri});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    /**
     * Nothing is stored, and null is returned as the inserted uri.
     */
    public Uri insert(Uri uri, ContentValues values) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("insert", "(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;", this, new Object[]{uri, values});
            if (fix != null) {
                return (Uri) fix.value;
            }
        }
        return null;
    }

    public boolean onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreate", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Context context = getContext();
        // The component is built from this class's name, so the lookup targets this provider's own
        // declaration in the package.
        ComponentName componentName = new ComponentName(context.getPackageName(), ABExtraProvider.class.getName());
        // Any failure here, such as the provider info not being found, is swallowed, and onCreate
        // still returns true.
        try {
            // The GET_META_DATA flag is needed for metaData to be filled. Without
            // it the bundle is null and nothing is added.
            Bundle bundle = context.getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                HashMap extraParameters = new HashMap();
                for (String key : bundle.keySet()) {
                    // The reserved key never reaches the extra parameters; only its boolean value
                    // matters. If the flag is false, missing, or not a boolean, getBoolean yields
                    // false and nothing happens.
                    if ("____libra____ab____panel".equals(key)) {
                        if (bundle.getBoolean(key, false)) {
                            // The class is loaded by name through reflection. If it or the method
                            // is absent, the throw is swallowed here, so later keys and
                            // addExtraParameter still run.
                            try {
                                ExperimentPanel.setExperimentPanel((ExperimentPanel.IExperimentPanel) ClassLoaderHelper.forName("com.bytedance.dataplatform.ExperimentPanelDataManager").getMethod("getInstance", new Class[0]).invoke(null, new Object[0]));
                            } catch (Throwable ignored) {
                            }
                        }
                    } else {
                        // Values of any type are turned into strings with toString, so an integer
                        // entry of 3 becomes "3". Null values are skipped.
                        Object value = bundle.get(key);
                        if (value != null) {
                            extraParameters.put(key, value.toString());
                        }
                    }
                }
                // Called once with all the collected entries, even when the map is empty, as it is
                // when the reserved key is the only entry.
                ExperimentManager.addExtraParameter(extraParameters);
            }
        } catch (Throwable unused) {
        }
        return true;
    }

    /**
     * No cursor is ever produced; callers get null unless the hook returns one.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("query", "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
            if (fix != null) {
                return (Cursor) fix.value;
            }
        }
        return null;
    }

    /**
     * Always reports zero updated rows unless the hook supplies a count.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("update", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, values, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }
}
