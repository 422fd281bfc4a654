// Stands in for the vendor media-store helper (bytedance.io.BdMediaFileSystem): finds and creates
// image entries in the shared media store through the platform's MediaStore.
package bytedance.io;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class BdMediaFileSystem {
    /** The content uri of an image already saved under displayName in relativePath, or null. */
    public static Uri getImageContentUri(Context context, String displayName, String mimeType, String relativePath) {
        if (context == null || displayName == null) {
            return null;
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection;
        String[] args;
        if (Build.VERSION.SDK_INT >= 29 && relativePath != null) {
            selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";
            args = new String[]{displayName, relativePath};
        } else {
            selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?";
            args = new String[]{displayName};
        }
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** A new image entry named displayName in the directory, to write the picture into. */
    public static Uri createImageUri(Context context, String displayName, String mimeType, String directory) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, concreteType(displayName, mimeType));
        if (Build.VERSION.SDK_INT >= 29 && directory != null) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media store takes no wildcard type: "image/*" becomes the type the name's extension tells. */
    private static String concreteType(String displayName, String mimeType) {
        if (mimeType == null || !mimeType.endsWith("/*") || displayName == null) {
            return mimeType;
        }
        String name = displayName.toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".bmp")) {
            return "image/bmp";
        }
        return "image/jpeg";
    }
}
