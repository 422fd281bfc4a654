/*
 * Keeps FeedExtra records in the feed_extra table, one category per table instance. The category
 * passed to the constructor scopes every update, query and delete through category=?. Insert lets
 * the base table fill the row first and then writes the category carried by the item itself.
 * onXiGuaDBDownGrade clears the table when the database version drops.
 */
package com.alvabex.base.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.alvabex.storage.database.AbsDBTable;
import com.alvabex.storage.database.param.DeleteParam;
import com.alvabex.storage.database.param.QueryParam;
import com.alvabex.storage.database.param.UpdateParam;
import com.alvabex.storage.database.util.ArgumentUtil;
import com.veldavia.builddependencies.fixer.IFixer;

public class FeedExtraDBTable extends AbsDBTable {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set once by the constructor; it is the filter for update, query and delete.
     */
    private String category;

    protected FeedExtraDBTable(String category) {
        super("feed_extra", FeedExtra.class);
        addColumn("category", "VARCHAR NOT NULL");
        this.category = category;
    }

    /**
     * The category column comes from data.category, not from this table's field, so an item whose
     * category differs from this table's is stored under its own category and is not returned by
     * this table's queries.
     */
    public void insertExtra(ContentValues values, FeedExtra data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onInsert", "(Landroid/content/ContentValues;Lcom/alvabex/base/db/FeedExtra;)V", this, new Object[]{values, data}) == null) {
            // The base insert runs first so its values are in place before category is added to
            // them.
            super.onInsert(values, (Object) data);
            values.put("category", data.category);
        }
    }

    /**
     * The where clause names only the category, so the new values go to every row of this table's
     * category.
     */
    protected void updateExtra(UpdateParam param, ContentValues values, FeedExtra data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUpdate", "(Lcom/alvabex/storage/database/param/UpdateParam;Landroid/content/ContentValues;Lcom/alvabex/base/db/FeedExtra;)V", this, new Object[]{param, values, data}) == null) {
            super.onUpdate(param, values, (Object) data);
            param.whereClause = "category=?";
            param.whereArgs = ArgumentUtil.get(this.category);
        }
    }

    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onDelete(DeleteParam param) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDelete", "(Lcom/alvabex/storage/database/param/DeleteParam;)V", this, new Object[]{param}) == null) {
            param.whereClause = "category=?";
            param.whereArgs = ArgumentUtil.get(this.category);
        }
    }

    /**
     * Casts without a check; only FeedExtra items may reach this table.
     */
    @Override // com.alvabex.storage.database.AbsDBTable
    public void onInsert(ContentValues values, Object item) {
        insertExtra(values, (FeedExtra) item);
    }

    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onQuery(QueryParam param) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onQuery", "(Lcom/alvabex/storage/database/param/QueryParam;)V", this, new Object[]{param}) == null) {
            param.selection = "category=?";
            param.selectionArgs = ArgumentUtil.get(this.category);
        }
    }

    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onUpdate(UpdateParam param, ContentValues values, Object item) {
        updateExtra(param, values, (FeedExtra) item);
    }

    /**
     * Same rule as in FeedDBTable: all rows are removed only when oldVersionCode exceeds
     * currentVersionCode and the database is non-null.
     */
    public static void onXiGuaDBDownGrade(SQLiteDatabase database, int oldVersionCode, int currentVersionCode) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onXiGuaDBDownGrade", "(Landroid/database/sqlite/SQLiteDatabase;II)V", null, new Object[]{database, Integer.valueOf(oldVersionCode), Integer.valueOf(currentVersionCode)}) == null) && database != null && oldVersionCode > currentVersionCode) {
            database.execSQL("delete from feed_extra");
        }
    }
}
