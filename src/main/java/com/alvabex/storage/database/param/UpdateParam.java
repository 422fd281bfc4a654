package com.alvabex.storage.database.param;

/**
 * What a table's onUpdate fills in for SQLiteDatabase.update; a null whereClause updates every row.
 */
public class UpdateParam {
    public String whereClause;
    public String[] whereArgs;
}
