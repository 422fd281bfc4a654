/*
 * Maps feed items onto rows of the xigua_feed table, serialising each IFeedData as JSON and
 * filling in the where clauses the base table uses for insert, update, query and delete. The
 * private tableType field picks the mode: 10 scopes rows by category and 11 scopes them to a
 * single cell_id. single builds a mode-11 table for one key, which FeedDbUtils uses to read and
 * rewrite one stored item. onXiGuaDBDownGrade empties the table when the database version goes
 * down.
 */
package com.alvabex.base.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.marker.ItemMarker;
import com.alvabex.storage.database.AbsDBTable;
import com.alvabex.storage.database.param.DeleteParam;
import com.alvabex.storage.database.param.QueryParam;
import com.alvabex.storage.database.param.UpdateParam;
import com.alvabex.storage.database.util.ArgumentUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class FeedDBTable extends AbsDBTable {
    private static volatile IFixer __fixer_ly06__;
    private String category;
    private String cellId;
    /**
     * 10 or 11 selects the mode; any other value makes every hook below leave its arguments
     * untouched.
     */
    private int tableType;

    /**
     * Only single calls this constructor here, so tableType stays 0 until single sets it.
     */
    private FeedDBTable() {
        super("xigua_feed", IFeedData.class);
        addColumn("category", "VARCHAR NOT NULL");
        addColumn("cell_id", "VARCHAR NOT NULL");
        addColumn("behot_time", "INTEGER NOT NULL DEFAULT 0");
        registerPolymorphicClass(ItemMarker.class);
        registerPolymorphicClass(IFeedData.class);
    }

    /**
     * Only mode 10 fills the row; in mode 11 the values are left untouched.
     */
    public void insertFeedData(ContentValues values, IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onInsert", "(Landroid/content/ContentValues;Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{values, data}) == null) {
            if (this.tableType == 10) {
                values.put("json_content", getGson().toJson(data, IFeedData.class));
                values.put("category", data.getCategory());
                // cell_id uses the same key derivation that later lookups rely on, so an article
                // cell stored here is found again by single(article.getItemKey()).
                values.put("cell_id", FeedDbUtils.getCellRefDbKey(data));
                // behot_time drives the newest-first ordering of mode-10 queries.
                values.put("behot_time", Long.valueOf(data.getBehotTime()));
            }
        }
    }

    /**
     * Only mode 11 rewrites json_content, and its where clause limits the update to rows whose
     * cell_id equals this table's cellId; category, cell_id and behot_time keep their stored
     * values. In mode 10 the param is left unset.
     */
    protected void updateFeedData(UpdateParam param, ContentValues values, IFeedData data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUpdate", "(Lcom/alvabex/storage/database/param/UpdateParam;Landroid/content/ContentValues;Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{param, values, data}) == null) {
            if (this.tableType == 11) {
                values.put("json_content", getGson().toJson(data, IFeedData.class));
                param.whereClause = "cell_id=?";
                param.whereArgs = ArgumentUtil.get(this.cellId);
            }
        }
    }

    /**
     * Mode 10 deletes a whole category, mode 11 a single cell key.
     */
    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onDelete(DeleteParam param) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDelete", "(Lcom/alvabex/storage/database/param/DeleteParam;)V", this, new Object[]{param}) == null) {
            int i = this.tableType;
            if (i == 10) {
                param.whereClause = "category=?";
                param.whereArgs = ArgumentUtil.get(this.category);
            } else if (i == 11) {
                param.whereClause = "cell_id=?";
                param.whereArgs = ArgumentUtil.get(this.cellId);
            }
        }
    }

    /**
     * Casts without a check, so only IFeedData items may reach this table.
     */
    @Override // com.alvabex.storage.database.AbsDBTable
    public void onInsert(ContentValues values, Object item) {
        insertFeedData(values, (IFeedData) item);
    }

    /**
     * Example: in mode 10 with category "video" the query reads rows with category 'video', newest
     * behot_time first; mode 11 filters on cellId and sets no order.
     */
    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onQuery(QueryParam param) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onQuery", "(Lcom/alvabex/storage/database/param/QueryParam;)V", this, new Object[]{param}) == null) {
            int i = this.tableType;
            if (i == 10) {
                param.selection = "category=?";
                param.selectionArgs = ArgumentUtil.get(this.category);
                param.orderBy = "behot_time DESC";
            } else if (i == 11) {
                param.selection = "cell_id=?";
                param.selectionArgs = ArgumentUtil.get(this.cellId);
            }
        }
    }

    @Override // com.alvabex.storage.database.AbsDBTable
    protected void onUpdate(UpdateParam param, ContentValues values, Object item) {
        updateFeedData(param, values, (IFeedData) item);
    }

    /**
     * The returned table is bound to cellId for query, update and delete; a null cellId is stored
     * as is.
     */
    static FeedDBTable single(String cellId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("single", "(Ljava/lang/String;)Lcom/alvabex/base/db/FeedDBTable;", null, new Object[]{cellId});
            if (fix != null) {
                return (FeedDBTable) fix.value;
            }
        }
        FeedDBTable table = new FeedDBTable();
        table.tableType = 11;
        table.cellId = cellId;
        return table;
    }

    /**
     * Deletes every row only when moving to a lower version; an equal or higher version, or a null
     * database, leaves the table alone.
     */
    public static void onXiGuaDBDownGrade(SQLiteDatabase database, int oldVersionCode, int currentVersionCode) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onXiGuaDBDownGrade", "(Landroid/database/sqlite/SQLiteDatabase;II)V", null, new Object[]{database, Integer.valueOf(oldVersionCode), Integer.valueOf(currentVersionCode)}) == null) && database != null && oldVersionCode > currentVersionCode) {
            database.execSQL("delete from xigua_feed");
        }
    }
}
