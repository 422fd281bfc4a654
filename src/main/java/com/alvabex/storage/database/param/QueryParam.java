package com.alvabex.storage.database.param;

/**
 * What a table's onQuery fills in for SQLiteDatabase.query; null fields mean no clause.
 */
public class QueryParam {
    public String[] columns;
    public String selection;
    public String[] selectionArgs;
    public String groupBy;
    public String having;
    public String orderBy;
    public String limit;
}
