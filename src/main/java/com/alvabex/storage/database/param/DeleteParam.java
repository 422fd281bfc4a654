package com.alvabex.storage.database.param;

/**
 * What a table's onDelete fills in for SQLiteDatabase.delete; a null whereClause deletes every row.
 */
public class DeleteParam {
    public String whereClause;
    public String[] whereArgs;
}
