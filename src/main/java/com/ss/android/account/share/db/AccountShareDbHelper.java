package com.ss.android.account.share.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The table behind AccountShareProvider: one row per app of the family that shares its login
 * (keyed by the app), with what a sister app needs to offer "continue as this user".
 */
public class AccountShareDbHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "account_share.db";
    static final int DB_VERSION = 1;

    public static final String TABLE = "account_share";
    public static final String[] COLUMNS = {
            "app_id", "is_login", "user_session", "from_install_id", "user_name", "user_avatar",
            "sec_user_id", "account_type", "account_extra"
    };

    public AccountShareDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "app_id TEXT PRIMARY KEY, "
                + "is_login INTEGER DEFAULT 0, "
                + "user_session TEXT, "
                + "from_install_id TEXT, "
                + "user_name TEXT, "
                + "user_avatar TEXT, "
                + "sec_user_id TEXT, "
                + "account_type INTEGER DEFAULT 0, "
                + "account_extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
