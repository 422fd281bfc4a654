/*
 * Exposes one "account_share" SQLite table to other processes through four content URIs that
 * differ only in their authority. All four accept inserts and queries against the same table,
 * while update and delete do nothing and return 0. The database helper is built in onCreate and
 * used by insert and query, which are synchronized on the provider instance so they never run at
 * the same time. Inserts notify observers of the request URI, and query cursors listen on that
 * URI, so open cursors learn of new rows.
 */
package com.ss.android.account.share.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.ss.android.account.share.db.AccountShareDbHelper;

public class AccountShareProvider extends ContentProvider {

    private final static String TAG = AccountShareProvider.class.getName();

    /**
     * Maps each of the four authorities with path "account_share" to codes 1 to 4; any other URI
     * matches NO_MATCH (-1), which every method treats as unknown.
     */
    private final static UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.ss.android.account_specific.share.provider.tt", "account_share", 1);
        URI_MATCHER.addURI("com.ss.android.account_specific.share.provider.lite", "account_share", 2);
        URI_MATCHER.addURI("com.ss.android.account_specific.share.provider.video", "account_share", 3);
        URI_MATCHER.addURI("com.ss.android.account_specific.share.provider.wenda", "account_share", 4);
    }

    private AccountShareDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        // The database itself is opened lazily by the first getWritableDatabase or
        // getReadableDatabase call in insert or query.
        dbHelper = new AccountShareDbHelper(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // For a matched URI the MIME type returned is the authority string itself; a URI with the
        // lite authority and path account_share matches 2 and yields the lite string.
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case 2:
                return "com.ss.android.account_specific.share.provider.lite";
            case 3:
                return "com.ss.android.account_specific.share.provider.video";
            case 1:
                return "com.ss.android.account_specific.share.provider.tt";
            case 4:
                return "com.ss.android.account_specific.share.provider.wenda";
            default:
                // Here an unmatched URI throws, while insert and query return null instead.
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues contentValues) {
        // Any code from 1 to 4 is accepted, so every authority writes to the same table.
        if (1 == URI_MATCHER.match(uri)
                || 2 == URI_MATCHER.match(uri)
                || 3 == URI_MATCHER.match(uri)
                || 4 == URI_MATCHER.match(uri)) {
            if (Logger.debug()) {
                Logger.e(TAG, "insert uri: " + uri);
            }
            Uri insertUri = null;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // CONFLICT_REPLACE removes a row that clashes on a unique constraint and inserts
                // the new one instead of failing; the row id is narrowed to int, and a failed
                // insert returns -1.
                int id = (int) db.insertWithOnConflict("account_share", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                // A request URI ending in account_share with row id 5 becomes the same URI ending
                // in account_share/5.
                insertUri = ContentUris.withAppendedId(uri, id);
                if (getContext().getContentResolver() == null) {
                    return insertUri;
                }
                // Notifies the request URI rather than insertUri, so cursors registered by query
                // on that authority's table URI are told of the change.
                getContext().getContentResolver().notifyChange(uri, null);
                return insertUri;
            } catch (Exception e) {
                // The caller gets the row URI if only notification threw, or null if the insert
                // itself threw.
                Logger.e(TAG, "insert failed for uri: " + uri, e);
                return insertUri;
            }
        } else {
            return null;
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        if (1 == URI_MATCHER.match(uri)
                || 2 == URI_MATCHER.match(uri)
                || 3 == URI_MATCHER.match(uri)
                || 4 == URI_MATCHER.match(uri)) {
            if (Logger.debug()) {
                Logger.e(TAG, "tt query uri: " + uri);
            }
            Cursor cursor = null;
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // The caller's projection is ignored and AccountShareDbHelper.COLUMNS is always
                // used; selection s, its arguments strings1 and sort order s1 are passed through
                // with no grouping.
                cursor = db.query("account_share", AccountShareDbHelper.COLUMNS, s, strings1, null, null, s1);
                if (getContext().getContentResolver() == null) {
                    return cursor;
                }
                // Ties this cursor to the notifyChange calls that insert makes for the same URI.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            } catch (Exception e) {
                // Returns null if the query itself threw, or the open cursor if only notification
                // setup threw.
                return cursor;
            }
        } else {
            if (Logger.debug()) {
                // For an unknown URI the appended match value is -1.
                Logger.e(TAG, "tt query Unknown uri: " + uri + URI_MATCHER.match(uri));
            }
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
