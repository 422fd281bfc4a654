/*
 * Looks up the file path of the most recently added image or video in external MediaStore storage.
 * Both methods follow one shape: consult the fixer, query the matching MediaStore table sorted by
 * date_added descending, read the _data column of the first row, and close the cursor in finally.
 * An empty table, a null cursor or any throwable during the query or read makes either method
 * return null.
 */
package com.alvabex.share.downloadshare;

import android.database.Cursor;
import android.provider.MediaStore;

import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AlbumMediaFinder {
    private static volatile IFixer __fixer_ly06__;

    public static String getFirstPictureInAlbum() {
        Cursor cursor = null;
        IFixer iFixer = __fixer_ly06__;
        String path = null;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("getFirstPictureInAlbum", "()Ljava/lang/String;", null, new Object[0])) != null) {
            return (String) fixerResult.value;
        }
        try {
            // Sorting by date_added descending puts the newest image first, and only the _data
            // path column is requested.
            cursor = ShareUtils.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, "date_added DESC");
            // moveToFirst is false on an empty result, so path stays null.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Throwable th) {
            // Any throwable from the query or read yields null instead of propagating to the
            // caller.
            path = null;
        } finally {
            // The cursor is closed on every path. A failure while closing is ignored and does not
            // change the returned path.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return path;
    }

    public static String getFirstVideoInAlbum() {
        Cursor cursor = null;
        IFixer iFixer = __fixer_ly06__;
        String path = null;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("getFirstVideoInAlbum", "()Ljava/lang/String;", null, new Object[0])) != null) {
            return (String) fixerResult.value;
        }
        try {
            // Same query as the picture lookup, run against the video table.
            cursor = ShareUtils.getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, "date_added DESC");
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Throwable th) {
            path = null;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return path;
    }
}
