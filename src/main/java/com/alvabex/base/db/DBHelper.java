/*
 * Keeps a local SQLite cache of feed articles, per-category cell lists, category refresh state and
 * a queue of pending network requests, exposed as a single shared instance built on
 * ItemActionDbHelper. Reads such as getArticleBase and getArticleList query v30_article directly
 * and rebuild Article objects by walking ARTICLE_COLUMNS in order. Writes are mostly packed into
 * ContentValues tagged with an op code under "ss_op_key" and handed to queueOp, and processOpItem
 * and processOpItemOther execute those op codes. Every successful isDbOpen check may first trim
 * the cache, at most once per 12 hours, to the newest articles and category cells. The nested
 * ArticleOpenHelper creates the schema at version 42 and migrates older files step by step, and
 * the nested column classes hold the SQL column names that every query here shares.
 */
package com.alvabex.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.base.model.CellRef;
import com.alvabex.base.model.CellRefExtractor;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.feed.VideoLogoParser;
import com.alvabex.image.model.ImageInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Public readers and the private delete helpers are synchronized on this instance and return early
 * when isDbOpen is false; op payloads arrive through the two processOpItem overrides.
 */
public class DBHelper extends ItemActionDbHelper {

    /**
     * Monitor used only by getInstance; the instance methods lock on the DBHelper object itself
     * through synchronized, which is a separate monitor.
     */
    private static final Object sLock = new Object();

    /**
     * Created lazily on the first getInstance call and never reassigned, so every caller after the
     * first shares one instance and one lastShrinkTime.
     */
    private static DBHelper sInstance;

    /**
     * Wall-clock millis of the last shrink attempt. Starting at 0 makes the first successful
     * isDbOpen after construction shrink at once, because any current time minus 0 exceeds 12
     * hours. It lives only in memory, so it starts over on each process start.
     */
    private long lastShrinkTime = 0;

    /**
     * Projection used by getArticleBase and getArticleList. extractArticle reads it purely by
     * position, so the order here is a contract: inserting a column anywhere shifts every later
     * index. For example city and keywords sit at 18 and 19, which extractArticle steps over with
     * i += 2 after reading url at 17. Columns such as key, from_stream and max_behot_time exist in
     * the table but are not part of this projection.
     */
    static final String[] ARTICLE_COLUMNS = {
            /*00*/  ArticleColumns.GROUP_ITEM_ID,
            /*01*/  ArticleColumns.GROUP_ITEM_ID2,
            /*02*/  ArticleColumns.AGGR_TYPE,
            /*03*/  ArticleColumns.TAG,
            /*04*/  ArticleColumns.LEVEL,
            /*05*/  ArticleColumns.BEHOT_TIME,
            /*06*/  ArticleColumns.SHARE_URL,
            /*07*/  ArticleColumns.DIGG_COUNT,
            /*08*/  ArticleColumns.BURY_COUNT,
            /*09*/  ArticleColumns.REPIN_COUNT,
            /*10*/  ArticleColumns.COMMENT_COUNT,
            /*11*/  ArticleColumns.USER_DIGG,
            /*12*/  ArticleColumns.USER_BURY,
            /*13*/  ArticleColumns.USER_REPIN,
            /*14*/  ArticleColumns.USER_REPIN_TIME,
            /*15*/  ArticleColumns.SOURCE,
            /*16*/  ArticleColumns.TITLE,
            /*17*/  ArticleColumns.SRC_URL,
            /*18*/  ArticleColumns.CITY,
            /*19*/  ArticleColumns.KEYWORDS,
            /*20*/  ArticleColumns.PUBLISH_TIME,
            /*21*/  ArticleColumns.HOT,
            /*22*/  ArticleColumns.TIP,
            /*23*/  ArticleColumns.HAS_IMAGE,
            /*24*/  ArticleColumns.HAS_VIDEO,
            /*25*/  ArticleColumns.ABSTRACT,
            /*26*/  ArticleColumns.IMAGE_LIST,
            /*27*/  ArticleColumns.COMMENT_JSON,
            /*28*/  ArticleColumns.LARGE_IMAGE_JSON,
            /*29*/  ArticleColumns.MIDDLE_IMAGE_JSON,
            /*30*/  ArticleColumns.GROUP_TYPE,
            /*31*/  ArticleColumns.SUBJECT_LABEL,
            /*32*/  ArticleColumns.ITEM_VERSION,
            /*33*/  ArticleColumns.SUBJECT_GROUP_ID,
            /*34*/  ArticleColumns.ARTICLE_TYPE,
            /*35*/  ArticleColumns.ARTICLE_SUB_TYPE,
            /*36*/  ArticleColumns.ARTICLE_URL,
            /*37*/  ArticleColumns.ARTICLE_ALT_URL,
            /*38*/  ArticleColumns.DISPLAY_URL,
            /*39*/  ArticleColumns.DISPLAY_TITLE,
            /*40*/  ArticleColumns.PRELOAD_WEB,
            /*41*/  ArticleColumns.BAN_COMMENT,
            /*42*/  ArticleColumns.NATANT_LEVEL,
            /*43*/  ArticleColumns.GROUP_FLAGS,
            /*44*/  ArticleColumns.TC_HEAD_TEXT,
            /*45*/  ArticleColumns.OPEN_URL,
            /*46*/  ArticleColumns.READ_TIMESTAMP,
            /*47*/  ArticleColumns.WEB_TYPE_LOADTIME,
            /*48*/  ArticleColumns.WEB_TC_LOADTIME,
            /*49*/  ArticleColumns.STATS_TIMESTAMP,
            /*50*/  ArticleColumns.DISLIKE,
            /*51*/  ArticleColumns.EXT_JSON,
            /*52*/  ArticleColumns.VIDEO_LOGO
    };

    /**
     * Table spec that getItemTableSpec returns for ARTICLE items: rows live in v30_article, the
     * tag column is reported as unused, and dislike is reported as supported. These three answers
     * are all that is defined here.
     */
    private final ItemTableSpec<Article> articleItemModel = new ItemTableSpec<Article>() {
        @Override
        public String getTableName() {
            return "v30_article";
        }

        @Override
        public boolean usesTag() {
            return false;
        }

        @Override
        public boolean supportsDislike() {
            return true;
        }
    };

    /**
     * Private so instances come only from getInstance, which passes the application context to the
     * base class.
     */
    private DBHelper(Context context) {
        super(context);
    }

    /**
     * Creates the singleton under sLock, so two threads racing on first use still build one
     * instance. The application context is stored instead of the caller's, so a short-lived
     * context passed in is not retained. The return reads sInstance after the lock is released;
     * the field is only ever assigned once.
     */
    public static DBHelper getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new DBHelper(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    /**
     * Maps an Article to column values for v30_article. With isUpdate true the identity columns
     * (item_id, key, group_item_id, behot_time) are left out, so an update never changes which
     * article a row stands for or its original behot time, whereas max_behot_time is written in
     * both modes. Columns such as city, keywords, hot, tip, preload_web, read_timestamp and
     * user_dislike are never written here, so they keep their stored values or table defaults.
     */
    private ContentValues encapsulateArticle(Article article, boolean isUpdate, boolean fromStream) {
        ContentValues cv = new ContentValues();

        if (!isUpdate) {
            cv.put(ArticleColumns.GROUP_ITEM_ID, article.mGroupId);
            cv.put(ArticleColumns.KEY, article.getItemKey());
            cv.put(ArticleColumns.GROUP_ITEM_ID2, article.mItemId);
            cv.put(ArticleColumns.BEHOT_TIME, article.mBehotTime);
        }

        cv.put(ArticleColumns.AGGR_TYPE, article.mAggrType);

        // from_stream is only ever set to 1 here, never cleared: when fromStream is false the key
        // is absent, so an insert gets the column default 0 and an update leaves the stored value
        // as it was.
        if (fromStream) {
            cv.put(ArticleColumns.FROM_STREAM, 1);
        }
        cv.put(ArticleColumns.MAX_BEHOT_TIME, article.mBehotTime);

        cv.put(ArticleColumns.TAG, article.mTag);

        cv.put(ArticleColumns.LEVEL, article.mLevel);
        cv.put(ArticleColumns.SHARE_URL, article.mShareUrl);
        cv.put(ArticleColumns.DIGG_COUNT, article.mDiggCount);
        cv.put(ArticleColumns.BURY_COUNT, article.mBuryCount);
        cv.put(ArticleColumns.REPIN_COUNT, article.mRepinCount);
        cv.put(ArticleColumns.COMMENT_COUNT, article.mCommentCount);

        // Booleans are stored as integers through boolToInt; extractArticle reads them back as
        // value > 0, so any positive number means true.
        cv.put(ArticleColumns.USER_DIGG, boolToInt(article.mUserDigg));
        cv.put(ArticleColumns.USER_BURY, boolToInt(article.mUserBury));
        cv.put(ArticleColumns.USER_REPIN, boolToInt(article.mUserRepin));
        cv.put(ArticleColumns.USER_REPIN_TIME, article.mUserRepinTime);

        cv.put(ArticleColumns.SOURCE, article.mSource);
        cv.put(ArticleColumns.TITLE, article.mTitle);
        cv.put(ArticleColumns.SRC_URL, article.mSrcUrl);
        cv.put(ArticleColumns.PUBLISH_TIME, article.mPublishTime);
        cv.put(ArticleColumns.HAS_VIDEO, boolToInt(article.mHasVideo));

        cv.put(ArticleColumns.ABSTRACT, article.mAbstract);

        cv.put(ArticleColumns.IMAGE_LIST, article.mImageList);

        cv.put(ArticleColumns.COMMENT_JSON, article.mCommentJson);

        cv.put(ArticleColumns.LARGE_IMAGE_JSON, article.mLargeImageJson);

        cv.put(ArticleColumns.MIDDLE_IMAGE_JSON, article.mMiddleImageJson);

        cv.put(ArticleColumns.GROUP_TYPE, article.mGroupType);
        cv.put(ArticleColumns.SUBJECT_GROUP_ID, article.mSubjectGroupId);
        cv.put(ArticleColumns.ARTICLE_TYPE, article.mArticleType);
        cv.put(ArticleColumns.ARTICLE_SUB_TYPE, article.mArticleSubType);
        cv.put(ArticleColumns.ARTICLE_URL, article.mArticleUrl);
        cv.put(ArticleColumns.ARTICLE_ALT_URL, article.mArticleAltUrl);
        cv.put(ArticleColumns.DISPLAY_URL, article.mDisplayUrl);
        cv.put(ArticleColumns.DISPLAY_TITLE, article.mDisplayTitle);

        cv.put(ArticleColumns.BAN_COMMENT, boolToInt(article.mBanComment));
        cv.put(ArticleColumns.NATANT_LEVEL, article.mNatantLevel);
        cv.put(ArticleColumns.GROUP_FLAGS, article.mGroupFlags);
        cv.put(ArticleColumns.TC_HEAD_TEXT, article.mTcHeadText);

        cv.put(ArticleColumns.OPEN_URL, article.mOpenUrl);
        cv.put(ArticleColumns.STATS_TIMESTAMP, article.mStatsTimestamp);

        // appendExtraData runs before mExtJson is read on the next line, so the ext_json value
        // stored is taken after that call. The call is made on the caller's Article object itself,
        // not on a copy.
        article.appendExtraData();
        cv.put(ArticleColumns.EXT_JSON, article.mExtJson);
        cv.put(ArticleColumns.VIDEO_LOGO, article.mVideoLogoJson);
        return cv;
    }

    /**
     * Upserts one non-article cell into v30_category_list, keyed by the triple (cell_id, category,
     * cell_type). The cell is skipped when it is null, has an empty key, a behot time of 0 or
     * less, no JSON, or a type that CellRefExtractor.isOtherPersistentType rejects. On an existing
     * row only cate_behot_time, cell_data and ad_id are refreshed.
     */
    private void saveCategoryOther(CellRef data) {
        if (data == null ||
                StringUtils.isEmpty(data.key) || data.behotTime <= 0 || data.jsonData == null) {
            return;
        }

        if (!CellRefExtractor.isOtherPersistentType(data.cellType)) {
            return;
        }

        String cellKey = data.key;
        String category = data.category;
        String cellType = String.valueOf(data.cellType);

        // These three values form the update set; the identity columns are added only on the
        // insert path below, so an update never alters the key triple of the row it matched.
        // CategoryColumns.CATE_BEHOT_TIME is the same string as
        // CategoryListColumns.CATE_BEHOT_TIME, so it names a v30_category_list column here.
        ContentValues cv = new ContentValues();
        cv.put(CategoryColumns.CATE_BEHOT_TIME, data.behotTime);
        cv.put(CategoryListColumns.CELL_DATA, data.jsonData.toString());
        cv.put(CategoryListColumns.AD_ID, data.getAdId());

        final String TABLE = "v30_category_list";
        String[] args = {cellKey, category, cellType};
        // cellType is bound as its decimal string; because cell_type has INTEGER affinity, SQLite
        // converts the text "3" to 3 before comparing, so it matches the stored integer.
        int count = mDb.update(TABLE, cv, CategoryListColumns.CELL_ID + " = ? " +
                        " AND " + CategoryListColumns.CATEGORY + " = ? " +
                        " AND " + CategoryListColumns.CELL_TYPE + " = ? "
                , args);
        // A count of 0 means no row has this triple yet, so the identity columns are added and the
        // row inserted. Example: saving a cell into a category it was never in updates nothing and
        // inserts; saving the same cell again updates that row in place.
        if (count <= 0) {
            cv.put(CategoryListColumns.CATEGORY, category);
            cv.put(CategoryListColumns.CELL_TYPE, data.cellType);
            cv.put(CategoryListColumns.CELL_ID, cellKey);
            mDb.insert(TABLE, null, cv);
        }
    }

    /**
     * Removes every category-list cell carrying this ad id across all categories, since the WHERE
     * filters on ad_id alone. Ids of 0 or less are ignored, which also keeps the call from
     * matching the ad_id default of 0 that ordinary cells get.
     */
    private synchronized void doDeleteAd(long adId) {
        if (!isDbOpen()) {
            return;
        }

        if (adId <= 0) {
            return;
        }

        try {
            String[] args = {String.valueOf(adId)};
            mDb.delete("v30_category_list", CategoryListColumns.AD_ID + " = ?", args);
        } catch (Throwable e) {
            Logger.w("DBHelper", "delete Ad exception: " + e);
        }
    }

    // Shrinks the local cache at most once every 12 hours.
    private void tryShrinkLocalCache() {
        long now = System.currentTimeMillis();
        // The interval is 1000 * 60 * 60 * 12 = 43,200,000 ms; the int product stays well below
        // Integer.MAX_VALUE and is widened to long for the comparison.
        if (now - lastShrinkTime > 1000 * 60 * 60 * 12) {
            // The timestamp is recorded before shrinking, so a shrink that runs long or logs an
            // error still waits the full interval before the next attempt.
            lastShrinkTime = now;
            doShrinkLocalCache();
            Logger.d("DBHelper", "shrink cache time: " + (System.currentTimeMillis() - now));
        }
    }
    
    /**
     * Removes one article and the category-list cell that shows it. Only ARTICLE items with a
     * positive group id get through; the item id may be 0. The article row must match both item_id
     * and group_item_id, so a row stored under the same group id with another item id is kept.
     */
    private synchronized void doDeleteArticle(SpipeItem item) {
        if (item == null || item.getItemType() != ItemType.ARTICLE || item.mGroupId <= 0) {
            return;
        }

        if (!isDbOpen()) {
            return;
        }

        try {
            String[] args = {String.valueOf(item.mGroupId), String.valueOf(item.mItemId)};
            mDb.delete("v30_article", ArticleColumns.GROUP_ITEM_ID + " = ? " +
                            " AND " + ArticleColumns.GROUP_ITEM_ID2 + " = ?",
                    args);

            // The cell is found by the article's item key in cell_id together with cell_type 0, so
            // cells of other types that share the key are untouched. Both deletes share one try:
            // if the first throws, the second is not run.
            String[] cellArgs = {item.getItemKey(), String.valueOf(0)};
            mDb.delete("v30_category_list",
                    CategoryListColumns.CELL_ID + "=? " +
                            " AND " + CategoryListColumns.CELL_TYPE + "=?",
                    cellArgs);
        } catch (Throwable e) {
            Logger.w("DBHelper", "delete article exception: " + e);
        }
    }

    // Keeps the newest 2000 non-repinned articles and the newest 200 cells of each category.
    private void doShrinkLocalCache() {
        try {
            String[] cols = {ArticleColumns.MAX_BEHOT_TIME};
            // LIMIT "2000,1" means offset 2000, count 1: it fetches the 2001st largest
            // max_behot_time among rows that are not repinned. Example: with 2500 such rows it
            // returns the time T of row 2001, and the delete below removes every non-repinned row
            // with max_behot_time <= T, about 500 rows when times are distinct; rows among the top
            // 2000 that tie with T are removed too. With 2000 rows or fewer nothing comes back and
            // minTime stays 0.
            Cursor cursor = mDb.query("v30_article", cols, "user_repin !=1", null,
                    null, null, ArticleColumns.MAX_BEHOT_TIME + " DESC",
                    "2000,1");
            long minTime = 0;
            if (cursor.moveToNext()) {
                minTime = cursor.getLong(0);
            }
            safeCloseCursor(cursor);

            String[] endCondition = {String.valueOf(minTime)};
            // minTime > 0 skips the delete when there are too few rows to trim. Rows with
            // user_repin = 1 are neither counted nor deleted; under SQL rules a NULL user_repin
            // also fails the != 1 test, so such rows are left alone as well.
            if (minTime > 0) {
                mDb.delete("v30_article", ArticleColumns.MAX_BEHOT_TIME + " <= ? " +
                        "AND user_repin !=1", endCondition);
            }
        } catch (Throwable ex) {
            Logger.w("DBHelper", "clean list exception: " + ex);
        }

        Cursor cursor = null;
        try {
            // The per-category pass runs inside one transaction, so all its deletes commit
            // together once setTransactionSuccessful is reached; if anything throws, that call is
            // skipped and ending the transaction in finally rolls the pass back. The article trim
            // above is separate and stays committed either way.
            mDb.beginTransaction();

            // Collects each distinct non-empty category name first and closes that cursor before
            // any delete, so no result set is still being read while rows are removed.
            cursor = mDb.rawQuery("SELECT DISTINCT(" + CategoryListColumns.CATEGORY + ") "
                    + "FROM " + "v30_category_list", null);
            Set<String> nameSet = new HashSet<String>();
            while (cursor.moveToNext()) {
                String category = cursor.getString(0);
                if (!StringUtils.isEmpty(category)) {
                    nameSet.add(category);
                }
            }
            safeCloseCursor(cursor);

            // The argument arrays are reused across iterations: condition[0] and endCondition[0]
            // receive the category name and endCondition[1] the cutoff, so each loop pass
            // overwrites them before its query and delete.
            String[] cols = {CategoryListColumns.CATE_BEHOT_TIME};
            String[] condition = {""};
            String[] endCondition = {"", ""};
            for (String name : nameSet) {
                condition[0] = name;
                endCondition[0] = name;
                // Same offset trick as for articles: "200, 1" returns the 201st newest
                // cate_behot_time in this category. Example: a category with 250 cells gets cutoff
                // T from position 201, and the delete removes all of its cells with
                // cate_behot_time <= T, leaving at most 200.
                cursor = mDb.query("v30_category_list", cols, CategoryListColumns.CATEGORY +
                                " = ?", condition, null, null,
                        CategoryListColumns.CATE_BEHOT_TIME + " DESC",
                        "200, 1");
                long minTime = 0;
                if (cursor.moveToNext()) {
                    minTime = cursor.getLong(0);
                }
                safeCloseCursor(cursor);

                // A cutoff of 0 means the category has 200 cells or fewer, or the cell at position
                // 201 has cate_behot_time 0; in both cases nothing is deleted for it.
                if (minTime > 0) {
                    endCondition[1] = String.valueOf(minTime);
                    mDb.delete("v30_category_list", CategoryListColumns.CATEGORY + " = ? " +
                                    "AND " + CategoryListColumns.CATE_BEHOT_TIME + " <= ?",
                            endCondition);
                }
            }

            mDb.setTransactionSuccessful();
        } catch (Throwable ex) {
            Logger.w("DBHelper", "clean category exception: " + ex);
        } finally {
            // Closes whichever cursor was assigned last and ends the transaction begun above,
            // whether the pass finished or threw.
            safeCloseCursorAndEndTx(cursor, mDb);
        }
    }

    /**
     * Empties both v30_category_list and article_category with two unconditional deletes, dropping
     * every cached cell and every category's stored refresh state. It is reached through op 102,
     * which clearArticleCategoryListAsync queues.
     */
    private synchronized void clearArticleCategoryList() {
        if (!isDbOpen()) {
            return;
        }

        Logger.w("DBHelper", "clear article category list");
        try {
            mDb.delete("v30_category_list", null, null);
            mDb.delete("article_category", null, null);
        } catch (Throwable e) {
            Logger.w("DBHelper", "clear article category list exception: " + e);
        }
    }

    /**
     * Opens or creates article.db through ArticleOpenHelper, whose getWritableDatabase runs
     * onCreate or onUpgrade as needed. Any failure, such as a disk or permission error, makes this
     * return null instead of throwing.
     */
    @Override
    protected SQLiteDatabase openDatabase(Context context) {
        try {
            ArticleOpenHelper openHelper = new ArticleOpenHelper(context);
            return openHelper.getWritableDatabase();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Maps an item type to its table spec. Only ARTICLE has one; null and every other type return
     * null, which case 1 of processOpItem treats as a reason to drop the op.
     */
    @Override
    protected ItemTableSpec<?> getItemTableSpec(ItemType itemType) {
        if (itemType == null) {
            return null;
        }
        switch (itemType) {
            case ARTICLE:
                return articleItemModel;
        }
        return null;
    }

    /**
     * Builds an Article from the cursor's current row, which must come from a query projected with
     * ARTICLE_COLUMNS: each read advances the shared index i by one, and the skips step over
     * columns that this method does not copy. The cursor is neither moved nor closed here. JSON
     * columns are parsed at the end, and each field's raw JSON is kept only when it parsed into a
     * non-null object, so a malformed value leaves the empty string in that field.
     */
    Article extractArticle(Cursor cursor) {
        int i = 0;
        long groupId = cursor.getLong(i++);
        long itemId = cursor.getLong(i++);
        int aggrType = cursor.getInt(i++);
        // Indices 0 to 2 feed the constructor; reading continues at index 3 with tag.
        Article item = new Article(groupId, itemId, aggrType);

        item.mTag = cursor.getString(i++);
        item.mLevel = cursor.getInt(i++);
        item.mBehotTime = cursor.getLong(i++);
        item.mShareUrl = cursor.getString(i++);
        item.mDiggCount = cursor.getInt(i++);
        item.mBuryCount = cursor.getInt(i++);
        item.mRepinCount = cursor.getInt(i++);
        item.mCommentCount = cursor.getInt(i++);

        // Stored as 0 or 1 by boolToInt in encapsulateArticle; any positive value reads back as
        // true.
        item.mUserDigg = cursor.getLong(i++) > 0;
        item.mUserBury = cursor.getLong(i++) > 0;
        item.mUserRepin = cursor.getLong(i++) > 0;
        item.mUserRepinTime = cursor.getLong(i++);

        item.mSource = cursor.getString(i++);
        item.mTitle = cursor.getString(i++);
        item.mSrcUrl = cursor.getString(i++);

        // Indices 18 and 19 are skipped, so i is now 20, publish_time.
        i += 2; // city, keywords

        item.mPublishTime = cursor.getLong(i++);

        // Skips indices 21 to 23; i lands on 24, has_video.
        i += 3; // hot, tip, has_image

        item.mHasVideo = cursor.getInt(i++) > 0;
        item.mAbstract = cursor.getString(i++);

        // Indices 26 to 29 are kept as raw strings here and parsed further down, once every plain
        // column and ext_json have been read.
        String imageListJson = cursor.getString(i++);
        String commentJson = cursor.getString(i++);
        String largeImageJson = cursor.getString(i++);
        String middleImageJson = cursor.getString(i++);

        item.mGroupType = cursor.getInt(i++);
        i += 2; // subject_label, item_version

        item.mSubjectGroupId = cursor.getLong(i++);
        item.mArticleType = cursor.getInt(i++);
        item.mArticleSubType = cursor.getInt(i++);
        item.mArticleUrl = cursor.getString(i++);
        item.mArticleAltUrl = cursor.getString(i++);
        item.mDisplayUrl = cursor.getString(i++);
        item.mDisplayTitle = cursor.getString(i++);
        i += 1; // preload_web
        item.mBanComment = cursor.getInt(i++) > 0;
        item.mNatantLevel = cursor.getInt(i++);
        item.mGroupFlags = cursor.getInt(i++);
        item.mTcHeadText = cursor.getString(i++);
        item.mOpenUrl = cursor.getString(i++);
        i += 1; // read_timestamp
        item.mWebTypeLoadTime = cursor.getLong(i++);
        item.mWebTcLoadTime = cursor.getLong(i++);
        item.mStatsTimestamp = cursor.getLong(i++);
        item.mUserDislike = cursor.getInt(i++) > 0;
        item.mExtJson = cursor.getString(i++);
        // parseExtraData runs right after mExtJson is set, the counterpart of appendExtraData in
        // encapsulateArticle; video_logo at index 52 is the last column read.
        item.parseExtraData();

        String videoLogoJson = cursor.getString(i++);
        // mImageList and mImageInfoList start out empty and null, so a row whose image_list is
        // empty or fails to parse yields an article with no images; whatever parseImageList sets
        // overrides these defaults.
        item.mImageList = "";
        item.mImageInfoList = null;
        if (!StringUtils.isEmpty(imageListJson)) {
            try {
                JSONArray jsonArray = new JSONArray(imageListJson);
                item.parseImageList(jsonArray);
            } catch (Exception e) {
                Logger.v("DBHelper", "parse image_list exception: " + e);
            }
        }
        // mCommentJson keeps the raw text only when parseComment produced a non-null mComment;
        // empty or unparsable JSON leaves it as the empty string and the exception is dropped.
        item.mCommentJson = "";
        if (!StringUtils.isEmpty(commentJson)) {
            try {
                JSONObject jsonComment = new JSONObject(commentJson);
                item.parseComment(jsonComment);
                if (item.mComment != null) {
                    item.mCommentJson = commentJson;
                }
            } catch (Exception ignored) {
            }
        }

        item.mLargeImageJson = "";
        if (!StringUtils.isEmpty(largeImageJson)) {
            try {
                JSONArray jsonArray = new JSONArray(largeImageJson);
                // large_image_json holds an array, but only its first element becomes mLargeImage;
                // an empty array or a null result from ImageInfo.fromJson leaves mLargeImageJson
                // empty.
                if (jsonArray.length() > 0) {
                    item.mLargeImage = ImageInfo.fromJson(jsonArray.getJSONObject(0), true);
                    if (item.mLargeImage != null) {
                        item.mLargeImageJson = largeImageJson;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Unlike the large image, middle_image_json holds a single JSON object, not an array.
        item.mMiddleImageJson = "";
        if (!StringUtils.isEmpty(middleImageJson)) {
            try {
                JSONObject json = new JSONObject(middleImageJson);
                item.mMiddleImage = ImageInfo.fromJson(json, false);
                if (item.mMiddleImage != null) {
                    item.mMiddleImageJson = middleImageJson;
                }
            } catch (Exception ignored) {
            }
        }

        // The video logo is parsed from a JSON object, and the raw string is kept only when
        // VideoLogoParser returns a non-null logo.
        item.mVideoLogoJson = "";
        if (!TextUtils.isEmpty(videoLogoJson)) {
            try {
                JSONObject json = new JSONObject(videoLogoJson);
                item.mVideoLogo = VideoLogoParser.parseVideoLogo(json, false);
                if (item.mVideoLogo != null) {
                    item.mVideoLogoJson = videoLogoJson;
                }
            } catch (Exception ignored) {
            }
        }
        return item;
    }

    /**
     * Looks up one article row by both item_id and group_item_id with LIMIT 1. Returns null for a
     * null or non-ARTICLE item, a group id of 0 or less, a closed database, no matching row, or an
     * exception, which is only logged, so callers cannot tell these cases apart. The finally block
     * also closes the cursor on the early return from inside the try.
     */
    public synchronized Article getArticleBase(SpipeItem item) {
        if (item == null || item.getItemType() != ItemType.ARTICLE || item.mGroupId <= 0) {
            return null;
        }

        if (!isDbOpen()) {
            return null;
        }

        String[] args = {String.valueOf(item.mGroupId), String.valueOf(item.mItemId)};
        Cursor cursor = null;
        try {
            cursor = mDb.query("v30_article", ARTICLE_COLUMNS,
                    ArticleColumns.GROUP_ITEM_ID + " = ? " +
                            " AND " + ArticleColumns.GROUP_ITEM_ID2 + " = ?",
                    args, null, null, null, "1");
            if (cursor.moveToNext()) {
                return extractArticle(cursor);
            }
            safeCloseCursor(cursor);
        } catch (Throwable e) {
            Logger.w("DBHelper", "get base article exception: " + e);
        } finally {
            safeCloseCursor(cursor);
        }

        return null;
    }
    
    /**
     * Returns every cached article with this group id, whatever its item id, in no defined order
     * since the query has no ORDER BY. An empty list means no rows matched; null means a group id
     * of 0 or less, a closed database, or an exception.
     */
    public synchronized List<Article> getArticleList(long groupId) {
        if (groupId <= 0) {
            return null;
        }

        if (!isDbOpen()) {
            return null;
        }

        String[] args = { String.valueOf(groupId)};
        List<Article> list = new ArrayList<Article>();
        Cursor cursor = null;
        try {
            cursor = mDb.query("v30_article", ARTICLE_COLUMNS,
                    ArticleColumns.GROUP_ITEM_ID + " = ?",
                    args, null, null, null, null);
            Article item;
            while (cursor.moveToNext()) {
                item = extractArticle(cursor);
                if (item == null) {
                    continue;
                }
                list.add(item);
            }
            safeCloseCursor(cursor);
            return list;
        } catch (Throwable e) {
            Logger.w("DBHelper", "get base article exception: " + e);
        } finally {
            safeCloseCursor(cursor);
        }

        return null;
    }

    /**
     * Executes one queued op, where op is the code the producer stored and cv its payload. The
     * codes handled here are 1, 107, 102, 12, 11, 101, 116, 115, 110 and 111; any other code goes
     * to the base class, and 12 goes there too after its own work. Most cases check the payload
     * first and return quietly when something is missing, so an incomplete op is dropped without
     * an error.
     */
    @Override
    protected void processOpItem(int op, ContentValues cv) {
        if (cv == null || cv.size() == 0) {
            return;
        }

        switch (op) {
            // Updates columns of an item row. The item type comes from op_item_type and selects
            // the table spec; a missing or unknown type, or one without a spec, drops the op.
            case 1: // update item
                Long groupId = cv.getAsLong(ArticleColumns.GROUP_ITEM_ID);
                if (groupId == null || groupId <= 0) {
                    return;
                }
                long itemId = 0;
                if (cv.containsKey(ArticleColumns.GROUP_ITEM_ID2)) {
                    itemId = cv.getAsLong(ArticleColumns.GROUP_ITEM_ID2);
                }

                Integer itemTypeInt = cv.getAsInteger("op_item_type");
                if (itemTypeInt == null) {
                    return;
                }
                ItemType itemType = ItemType.fromValue(itemTypeInt);
                if (itemType == null) {
                    return;
                }
                ItemTableSpec itemModel = getItemTableSpec(itemType);
                if (itemModel == null) {
                    return;
                }

                // The selection matches item_id = groupId, and when itemId is positive it adds "or
                // group_item_id = itemId"; with itemId 0 only the group id is matched.
                StringBuilder sbSelect = new StringBuilder();
                ArrayList<String> slctArgs = new ArrayList<String>();
                sbSelect.append(" ").append(ArticleColumns.GROUP_ITEM_ID).append(" = ? ");
                slctArgs.add(String.valueOf(groupId));

                if (itemId > 0) {
                    sbSelect.append(" ").
                            append("or").
                            append(" ").
                            append(ArticleColumns.GROUP_ITEM_ID2).append(" = ? ");
                    slctArgs.add(String.valueOf(itemId));
                }

                String condition = sbSelect.toString();
                String[] selectArgs = slctArgs.toArray(new String[slctArgs.size()]);

                Logger.d("DBHelper", "no Tag favor or unfavor， item_id:" + itemId +"; group_id:"+ groupId);
                // The routing key and both id columns are removed so that only the columns to
                // change remain. ItemActionColumns.TAG is the string "tag", the same as
                // ArticleColumns.TAG, so a tag sent by updateArticle is removed here and never
                // reaches the table. If nothing is left, no update is issued.
                cv.remove("op_item_type");
                cv.remove(ArticleColumns.GROUP_ITEM_ID);
                cv.remove(ArticleColumns.GROUP_ITEM_ID2);
                cv.remove(ItemActionColumns.TAG);
                if (cv.size() > 0) {
                    String itemTable = getItemTable(itemType);
                    if (!StringUtils.isEmpty(itemTable)) {
                        mDb.update(itemTable, cv, condition, selectArgs);
                    }
                }

                break;
            // Deletes one article. The group id must be positive, the item id defaults to 0 and
            // must not be negative, and the aggr type defaults to 0; an Article built from them
            // goes to doDeleteArticle, which applies its own checks and also removes the article's
            // category cell.
            case 107: // delete article
                if (cv.size() < 1) {
                    return;
                }
                if (!cv.containsKey(ArticleColumns.GROUP_ITEM_ID)) {
                    return;
                }
                long groupItemId = cv.getAsLong(ArticleColumns.GROUP_ITEM_ID);
                if (groupItemId <= 0) {
                    return;
                }
                long itemItemId = 0;
                if (cv.containsKey(ArticleColumns.GROUP_ITEM_ID2)) {
                    itemItemId = cv.getAsLong(ArticleColumns.GROUP_ITEM_ID2);
                }
                if (itemItemId < 0) {
                    return;
                }
                int aggrType = 0;
                if (cv.containsKey(ArticleColumns.AGGR_TYPE)) {
                    aggrType = cv.getAsInteger(ArticleColumns.AGGR_TYPE);
                }
                doDeleteArticle(new Article(groupItemId,itemItemId,aggrType));
                break;
            case 102: // clear categories
                clearArticleCategoryList();
                break;
            // Stores a pending network request. type, key and time are required because together
            // they form the table's primary key; replace removes any row with the same triple and
            // inserts this one, so queuing the same request again overwrites it.
            case 12: // insert network request
                if (!cv.containsKey(NetworkRequestQueueColumns.TYPE)
                        || !cv.containsKey(NetworkRequestQueueColumns.KEY)
                        || !cv.containsKey(NetworkRequestQueueColumns.TIME)) {
                    return;
                }

                long row = mDb.replace("net_request_queue", null, cv);
                Logger.d("NetRequestModel","result of insert or replace:" + row + ";values:" + cv);
                // After storing, the op is also passed to the base class handler, which no other
                // handled code does.
                super.processOpItem(op, cv);
                break;
            // Deletes the request whose type, key and time all equal the payload's; time is bound
            // as its decimal string and matched against the INTEGER column through type affinity.
            case 11: // delete network request
                if (!cv.containsKey(NetworkRequestQueueColumns.TYPE)
                        || !cv.containsKey(NetworkRequestQueueColumns.KEY)
                        || !cv.containsKey(NetworkRequestQueueColumns.TIME)) {
                    return;
                }

                Integer reqType = cv.getAsInteger(NetworkRequestQueueColumns.TYPE);
                String reqKey = cv.getAsString(NetworkRequestQueueColumns.KEY);
                long reqTime = cv.getAsLong(NetworkRequestQueueColumns.TIME);
                String[] networkDeleteArgs = {String.valueOf(reqType), reqKey, String.valueOf(reqTime)};

                long result = mDb.delete(
                        "net_request_queue",
                        NetworkRequestQueueColumns.TYPE + "=? " +
                                " AND " + NetworkRequestQueueColumns.KEY + " =? " +
                                " AND " + NetworkRequestQueueColumns.TIME + "=? ",
                        networkDeleteArgs);
                Logger.d("NetRequestModel","result of delete:" + result + ";values:" + cv);
                break;
            // Saves a category's refresh state in article_category. At least two keys are needed:
            // the category plus one or more state columns.
            case 101: // insert or update category refresh state
                if (cv.size() < 2) {
                    return;
                }
                String category = cv.getAsString(CategoryColumns.CATEGORY);
                if (StringUtils.isEmpty(category)) {
                    return;
                }
                // The category is taken out so the SET clause holds only state columns, and it is
                // put back only when no row matched and a new one must be inserted; this
                // update-then-insert is what keeps one row per category, since the table has no
                // unique key.
                cv.remove(CategoryColumns.CATEGORY);

                final String TABLE_CATEGORY = "article_category";
                String[] selectionArgs = {category};
                if (mDb.update(TABLE_CATEGORY, cv, CategoryColumns.CATEGORY + " = ?",
                        selectionArgs) <= 0) {
                    cv.put(CategoryColumns.CATEGORY, category);
                    mDb.insert(TABLE_CATEGORY, null, cv);
                }
                break;
            // Deletes every category cell with the given ad id through doDeleteAd; ids of 0 or
            // less are rejected both here and there.
            case 116: // delete ad
                if (cv.size() < 1 || !cv.containsKey(CategoryListColumns.AD_ID)) {
                    return;
                }
                long adId = cv.getAsLong(CategoryListColumns.AD_ID);
                if (adId <= 0) {
                    return;
                }

                doDeleteAd(adId);
                break;
            // Merges impression details into the article's ext_json. The ids come from
            // ItemActionColumns: GROUP_ID is "group_id" and ITEM_ID is "item_id", the same string
            // as ArticleColumns.GROUP_ITEM_ID, though here it carries the item id that is matched
            // against group_item_id.
            case 115: { // save item impression
                groupId = cv.getAsLong(ItemActionColumns.GROUP_ID);
                if (groupId <= 0) {
                    return;
                }

                long groupItemId2 = 0;
                if (cv.containsKey(ItemActionColumns.ITEM_ID)) {
                    groupItemId2 = cv.getAsLong(ItemActionColumns.ITEM_ID);
                }

                try {
                    String[] selectArgs2 = {String.valueOf(groupId), String.valueOf(groupItemId2)};
                    String[] columns = {ArticleColumns.EXT_JSON};

                    // Reads ext_json from the newest matching row by max_behot_time with LIMIT 1.
                    // If no row exists, the merge starts from an empty object and the update below
                    // matches nothing, so nothing is stored.
                    Cursor cursor = mDb.query("v30_article", columns,
                            ArticleColumns.GROUP_ITEM_ID + " = ? " +
                                    " AND " + ArticleColumns.GROUP_ITEM_ID2 + " = ?",
                            selectArgs2, null, null, ArticleColumns.MAX_BEHOT_TIME + " DESC", "1");
                    String extJson = null;
                    if (cursor.moveToNext()) {
                        extJson = cursor.getString(0);
                    }
                    safeCloseCursor(cursor);

                    JSONObject json;
                    // Keys already in ext_json are kept; the four keys below are added or
                    // overwritten only when the payload holds a usable value, a positive number or
                    // a non-empty string. If the stored ext_json is not valid JSON, the
                    // constructor throws, the catch logs it, and the row stays unchanged.
                    if (StringUtils.isEmpty(extJson)) {
                        json = new JSONObject();
                    } else {
                        json = new JSONObject(extJson);
                    }

                    if (cv.containsKey("impression_timestamp")) {
                        long impressionTs = cv.getAsLong("impression_timestamp");
                        if (impressionTs > 0) {
                            json.put("impression_timestamp", impressionTs);
                        }
                    }

                    if (cv.containsKey("video_id")) {
                        String videoId = cv.getAsString("video_id");
                        if (!StringUtils.isEmpty(videoId)) {
                            json.put("video_id", videoId);
                        }
                    }

                    if (cv.containsKey("video_duration")) {
                        int duration = cv.getAsInteger("video_duration");
                        if (duration > 0) {
                            json.put("video_duration", duration);
                        }
                    }

                    if (cv.containsKey("media_name")) {
                        String mediaName = cv.getAsString("media_name");
                        if (!StringUtils.isEmpty(mediaName)) {
                            json.put("media_name", mediaName);
                        }
                    }

                    // cv is cleared and reused as the update set, so ext_json is the only column
                    // written; the payload object the caller passed in ends up holding just that
                    // key.
                    cv.clear();
                    cv.put("ext_json", json.toString());

                    // The update applies to every row matching both ids, while the read above took
                    // only the newest, so with several matching rows all of them receive the JSON
                    // merged from the newest one.
                    mDb.update("v30_article", cv, ArticleColumns.GROUP_ITEM_ID + " = ? " +
                            " AND " + ArticleColumns.GROUP_ITEM_ID2 + " = ?", selectArgs2);
                } catch (Throwable e) {
                    Logger.w("DBHelper", "save article impression exception: " + e.toString());
                }
                break;
            }
            // Updates columns of one category-list cell identified by cell_id, category and
            // cell_type. Those three are taken out of cv so the SET clause holds only the
            // remaining columns; with nothing left no update is issued, and with no matching row
            // nothing is written, since unlike saveCategoryOther there is no insert fallback.
            case 110: // update category cell
                String cellKey = cv.getAsString(CategoryListColumns.CELL_ID);
                int cellType = cv.getAsInteger(CategoryListColumns.CELL_TYPE);
                String category1 = cv.getAsString(CategoryListColumns.CATEGORY);
                if (StringUtils.isEmpty(cellKey) || StringUtils.isEmpty(category1)) {
                    return;
                }

                final String TABLE = "v30_category_list";
                String[] args1 = {cellKey, category1, String.valueOf(cellType)};
                cv.remove(CategoryListColumns.CELL_TYPE);
                cv.remove(CategoryListColumns.CATEGORY);
                cv.remove(CategoryListColumns.CELL_ID);
                if (cv.size() > 0) {
                    mDb.update(TABLE, cv, CategoryListColumns.CELL_ID + " = ? " +
                                    " AND " + CategoryListColumns.CATEGORY + " = ? " +
                                    " AND " + CategoryListColumns.CELL_TYPE + " = ? "
                            , args1);
                }
                break;
            // Deletes one category-list cell by its key triple. All three keys must be present,
            // cell_id and category must be non-empty, and only types accepted by
            // CellRefExtractor.isOtherPersistentType are deleted through this op.
            case 111: { // delete category cell
                if (cv.size() < 3) {
                    return;
                }
                if (!cv.containsKey(CategoryListColumns.CATEGORY)
                        || !cv.containsKey(CategoryListColumns.CELL_TYPE)
                        || !cv.containsKey(CategoryListColumns.CELL_ID)) {
                    return;
                }

                String cellKey2 = cv.getAsString(CategoryListColumns.CELL_ID);
                int cellType2 = cv.getAsInteger(CategoryListColumns.CELL_TYPE);
                String category2 = cv.getAsString(CategoryListColumns.CATEGORY);
                if (StringUtils.isEmpty(cellKey2) || StringUtils.isEmpty(category2)) {
                    return;
                }

                if (!CellRefExtractor.isOtherPersistentType(cellType2)) {
                    return;
                }

                final String TABLE2 = "v30_category_list";
                String[] args2 = {cellKey2, category2, String.valueOf(cellType2)};
                mDb.delete(TABLE2, CategoryListColumns.CELL_ID + " = ? " +
                        " AND " + CategoryListColumns.CATEGORY + " = ? " +
                        " AND " + CategoryListColumns.CELL_TYPE + " = ? ", args2);
            }
            break;
            default:
                super.processOpItem(op, cv);
                break;
        }
    }

    /**
     * Handles ops whose payload is an object rather than ContentValues. Op 112 saves a CellRef
     * through saveCategoryOther; a 112 with any other payload, null included, is ignored, and
     * other codes go to the base class.
     */
    @Override
    protected void processOpItemOther(int op, Object data) {
        switch (op) {
            case 112: // save category cell
                if (data instanceof CellRef) {
                    saveCategoryOther((CellRef) data);
                }
                break;
            default:
                super.processOpItemOther(op, data);
                break;
        }
    }

    /**
     * Queues an update of a stored article. encapsulateArticle is asked for update values, so ids,
     * key and behot_time are not among the SET columns and from_stream is left as stored; the ids
     * are added back only for routing, together with op code 1 and the ARTICLE type value, all of
     * which case 1 of processOpItem reads and strips. An article with a group id of 0 or less is
     * ignored.
     */
    public void updateArticle(Article article) {
        if (article == null || article.mGroupId <= 0) {
            return;
        }
        ContentValues cv = encapsulateArticle(article, true, false);
        cv.put("ss_op_key", 1);
        cv.put("op_item_type", ItemType.ARTICLE.getValue());
        cv.put(ArticleColumns.GROUP_ITEM_ID, article.mGroupId);
        cv.put(ArticleColumns.GROUP_ITEM_ID2, article.mItemId);
        queueOp(cv);
    }

    /**
     * Queues op 107 with the article's two ids; no aggr type is sent, so case 107 builds its
     * Article with aggr type 0.
     */
    public void deleteArticle(SpipeItem item) {
        if (item == null || item.getItemType() != ItemType.ARTICLE || item.mGroupId <= 0) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("ss_op_key", 107);
        cv.put(ArticleColumns.GROUP_ITEM_ID, item.mGroupId);
        cv.put(ArticleColumns.GROUP_ITEM_ID2, item.mItemId);
        queueOp(cv);
    }

    /**
     * Each successful open check also gives tryShrinkLocalCache a chance to run, so the trim
     * happens on whichever thread calls a guarded method, inside that method's lock when the
     * method is synchronized. A closed database never triggers it.
     */
    @Override
    protected boolean isDbOpen() {
        boolean ret = super.isDbOpen();
        if (ret) {
            tryShrinkLocalCache();
        }
        return ret;
    }

    /**
     * Queues op 102, which clearArticleCategoryList carries out by emptying both category tables.
     */
    public void clearArticleCategoryListAsync() {
        ContentValues cv = new ContentValues();
        cv.put("ss_op_key", 102);
        queueOp(cv);
    }

    /**
     * SQLiteOpenHelper for article.db. A new file gets the full schema from onCreate; an older
     * file is brought forward by doOnUpgrade, which runs each step whose version threshold lies
     * above the stored version.
     */
    private static class ArticleOpenHelper extends SQLiteOpenHelper {

        ArticleOpenHelper(Context context) {
            // Schema version 42. Raising it makes SQLiteOpenHelper call onUpgrade on existing
            // files, so a schema change needs both an onCreate change and a matching doOnUpgrade
            // step for the two paths to end at the same schema.
            super(context, "article.db", null, 42);
        }

        /**
         * Creates the version 42 schema directly. All tables and indexes are created inside one
         * try; a failing statement is logged and the statements after it are not run.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // This v30_article column list is repeated in the version 31 and version 36
                // upgrade steps; a column added only here would be missing on upgraded files, and
                // extractArticle's index walk depends on the columns in ARTICLE_COLUMNS existing.
                db.execSQL("CREATE TABLE " + "v30_article" + " ("
                        + ArticleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ArticleColumns.KEY + " VARCHAR NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID + " INTEGER NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID2 + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.TAG + " VARCHAR, "
                        + ArticleColumns.LEVEL + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.BEHOT_TIME + " INTEGER NOT NULL, "
                        + ArticleColumns.SHARE_URL + " VARCHAR, "
                        + ArticleColumns.DIGG_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.BURY_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.REPIN_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.COMMENT_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.USER_DIGG + " INTEGER, "
                        + ArticleColumns.USER_BURY + " INTEGER, "
                        + ArticleColumns.USER_REPIN + " INTEGER, "
                        + ArticleColumns.USER_REPIN_TIME + " INTEGER, "
                        + ArticleColumns.SOURCE + " VARCHAR, "
                        + ArticleColumns.TITLE + " VARCHAR, "
                        + ArticleColumns.SRC_URL + " VARCHAR, "
                        + ArticleColumns.CITY + " VARCHAR, "
                        + ArticleColumns.KEYWORDS + " VARCHAR, "
                        + ArticleColumns.PUBLISH_TIME + " INTEGER, "
                        + ArticleColumns.HOT + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.TIP + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.HAS_IMAGE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.HAS_VIDEO + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ABSTRACT + " TEXT, "
                        + ArticleColumns.IMAGE_LIST + " TEXT, "
                        + ArticleColumns.COMMENT_JSON + " TEXT, "
                        + ArticleColumns.LARGE_IMAGE_JSON + " TEXT, "
                        + ArticleColumns.MIDDLE_IMAGE_JSON + " TEXT, "
                        + ArticleColumns.GROUP_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.SUBJECT_LABEL + " VARCHAR, "
                        + ArticleColumns.ITEM_VERSION + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.SUBJECT_GROUP_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_SUB_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_URL + " VARCHAR, "
                        + ArticleColumns.ARTICLE_ALT_URL + " VARCHAR, "
                        + ArticleColumns.DISPLAY_URL + " VARCHAR, "
                        + ArticleColumns.DISPLAY_TITLE + " VARCHAR, "
                        + ArticleColumns.PRELOAD_WEB + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.BAN_COMMENT + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.NATANT_LEVEL + " INTEGER NOT NULL DEFAULT 0,"
                        + ArticleColumns.GROUP_FLAGS + " INTEGER NOT NULL DEFAULT 0,"
                        + ArticleColumns.TC_HEAD_TEXT + " TEXT, "
                        + ArticleColumns.OPEN_URL + " VARCHAR, "
                        + ArticleColumns.READ_TIMESTAMP + " INTEGER, "
                        + ArticleColumns.WEB_TYPE_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.WEB_TC_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.STATS_TIMESTAMP + " INTEGER, "
                        + ArticleColumns.FROM_STREAM + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.MAX_BEHOT_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.DISLIKE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_REPIN + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_DIGG + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.USER_DIGG_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.EXT_JSON + " TEXT, "
                        + ArticleColumns.VIDEO_LOGO + " TEXT "
                        + " )");

                // Category-list cells; cell_type defaults to -1 and ad_id to 0 for rows inserted
                // without them.
                db.execSQL("CREATE TABLE " + "v30_category_list" + " ("
                        + CategoryListColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + CategoryListColumns.CATEGORY + " VARCHAR NOT NULL, "
                        + CategoryListColumns.CELL_ID + " VARCHAR NOT NULL, "
                        + CategoryListColumns.CELL_TYPE + " INTEGER NOT NULL DEFAULT -1, "
                        + CategoryListColumns.CELL_DATA + " TEXT, "
                        + CategoryListColumns.AD_ID + " INTEGER DEFAULT 0, "
                        + CategoryListColumns.CATE_CURSOR + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryListColumns.CATE_BEHOT_TIME + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");

                // idx_stream covers lookups by (item_id, group_item_id), the pair used by
                // getArticleBase, doDeleteArticle and op 115.
                db.execSQL("CREATE INDEX " + "idx_stream" + " ON "
                        + "v30_article" + " (" +
                        ArticleColumns.GROUP_ITEM_ID + ", " + ArticleColumns.GROUP_ITEM_ID2 + ")");

                // idx_stream_rank orders by behot_time; idx_max_behot below orders by
                // max_behot_time, the column the cache trim sorts and deletes on.
                db.execSQL("CREATE INDEX " + "idx_stream_rank" + " ON "
                        + "v30_article" + " (" + ArticleColumns.BEHOT_TIME + " DESC)");

                // idx_category covers the (category, cell_id, cell_type) key triple that
                // saveCategoryOther and ops 110 and 111 match on.
                db.execSQL("CREATE INDEX " + "idx_category" + " ON "
                        + "v30_category_list" + " (" +
                        CategoryListColumns.CATEGORY + ", " + CategoryListColumns.CELL_ID + ", " +
                        CategoryListColumns.CELL_TYPE + ")");

                // Built from CategoryColumns.CATEGORY on v30_category_list, which works because
                // that constant is the same string "category" as CategoryListColumns.CATEGORY. It
                // serves the per-category cate_behot_time ordering in doShrinkLocalCache.
                db.execSQL("CREATE INDEX " + "idx_category_rank" + " ON "
                        + "v30_category_list" + " (" + CategoryColumns.CATEGORY + ", " +
                        CategoryListColumns.CATE_BEHOT_TIME + " DESC)");

                db.execSQL("CREATE INDEX " + "idx_max_behot" + " ON "
                        + "v30_article" + " (" + ArticleColumns.MAX_BEHOT_TIME + " DESC)");

                // item_action holds at most one row per (item_id, group_item_id, action) through
                // its composite primary key; the methods of this class only create and rebuild it,
                // and idx_action_time below indexes it by timestamp.
                db.execSQL("CREATE TABLE " + "item_action" + " ("
                        + ArticleColumns.GROUP_ITEM_ID + " INTEGER NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID2 + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionColumns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionColumns.ACTION + " INTEGER NOT NULL, "
                        + ItemActionColumns.TIMESTAMP + " INTEGER NOT NULL, "

                        + " PRIMARY KEY ("
                        + ArticleColumns.GROUP_ITEM_ID + ", "
                        + ArticleColumns.GROUP_ITEM_ID2 + ", "
                        + ItemActionColumns.ACTION
                        + ") )");
                db.execSQL("CREATE INDEX " + "idx_action_time" + " ON "
                        + "item_action" + " (" + ItemActionColumns.TIMESTAMP + ")");

                // item_action_v3 has its own autoincrement id, so unlike item_action it can hold
                // several rows for the same item and action.
                db.execSQL("CREATE TABLE " + "item_action_v3" + " ("
                        + ItemActionV3Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ItemActionV3Columns.GROUP_ID + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ITEM_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.TARGET_TYPE + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ACTION + " VARCHAR NOT NULL, "
                        + ItemActionV3Columns.TIMESTAMP + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.EXTRA_DATA + " TEXT NOT NULL "
                        + ");");
                // article_category has no key on category; op 101's update-then-insert is what
                // keeps a single row per category.
                db.execSQL("CREATE TABLE " + "article_category" + " ("
                        + CategoryColumns.CATEGORY + " VARCHAR NOT NULL, "
                        + CategoryColumns.LIST_REFRESH_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_LOADMORE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_TOP_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_BOTTOM_TIME + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");
                // impression and net_request_queue are created with IF NOT EXISTS, the same
                // statements their upgrade steps use.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + "impression" + " ("
                        + ImpressionColumns.KEY_NAME + " VARCHAR, "
                        + ImpressionColumns.LIST_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ImpressionColumns.SESSION_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ImpressionColumns.IMPRESSION + " TEXT, "
                        + ImpressionColumns.EXTRA + " TEXT "
                        + " )");

                // The primary key (type, key, time) is the triple that ops 12 and 11 require; op
                // 12's replace relies on it to overwrite an existing request with the same triple.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + "net_request_queue" + " ("
                        + NetworkRequestQueueColumns.KEY + " VARCHAR NOT NULL, "
                        + NetworkRequestQueueColumns.TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + NetworkRequestQueueColumns.URL + " VARCHAR, "
                        + NetworkRequestQueueColumns.REQUEST_METHOD + " INTEGER, "
                        + NetworkRequestQueueColumns.ENTITY_JSON + " VARCHAR,"
                        + NetworkRequestQueueColumns.TIME + " INTEGER NOT NULL,"
                        + NetworkRequestQueueColumns.RETRY_COUNT + " INTEGER,"
                        + NetworkRequestQueueColumns.EXTRA + " VARCHAR , "
                        + " PRIMARY KEY (" + NetworkRequestQueueColumns.TYPE + ","
                        +  NetworkRequestQueueColumns.KEY + ","
                        + NetworkRequestQueueColumns.TIME + " ) "
                        + " )");
            } catch (Throwable e) {
                Logger.e("DBHelper", "create db exception " + e);
            }
        }

        /**
         * Delegates to doOnUpgrade and logs any exception instead of throwing it. Because
         * onUpgrade then returns normally, SQLiteOpenHelper records version 42 and commits, so
         * steps that did not finish are not retried on a later open.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                doOnUpgrade(db, oldVersion);
            } catch (Throwable e) {
                Logger.e("DBHelper", "onUpgrade " + oldVersion + " to " + newVersion + " exception: " + e);
            }
        }
        /**
         * Applies every migration whose threshold exceeds oldVersion, top to bottom, so an old
         * file passes through each later step. Example with oldVersion 30: the version 31 block
         * rebuilds the article, category-list and action tables and empties article_category; the
         * version 36 else-if is skipped; 30 lies in 23 to 32, so impression gains extra;
         * net_request_queue is created; the cate_cursor step is skipped; finally all v30_article
         * rows are deleted.
         */
        private void doOnUpgrade(SQLiteDatabase db, int oldVersion) {
            // Files older than version 2 lose the detail and article tables, which the current
            // schema does not use.
            if (oldVersion < 2) {
                db.execSQL("DROP TABLE IF EXISTS detail");
                db.execSQL("DROP TABLE IF EXISTS article");
            }
            if (oldVersion < 11) {
                db.execSQL("DROP TABLE IF EXISTS category");
            }
            // article_category first appears at version 15; files from 15 on already have it,
            // which is why the version 31 step below empties it only when oldVersion >= 15.
            if (oldVersion < 15) {
                db.execSQL("CREATE TABLE " + "article_category" + " ("
                        + CategoryColumns.CATEGORY + " VARCHAR NOT NULL, "
                        + CategoryColumns.LIST_REFRESH_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_LOADMORE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_TOP_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryColumns.LIST_BOTTOM_TIME + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");
            }
            // impression is created here with the extra column already present, so the 23 to 32
            // ADD COLUMN step below does not apply to these files.
            if (oldVersion < 23) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + "impression" + " ("
                        + ImpressionColumns.KEY_NAME + " VARCHAR, "
                        + ImpressionColumns.LIST_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ImpressionColumns.SESSION_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ImpressionColumns.IMPRESSION + " TEXT, "
                        + ImpressionColumns.EXTRA + " TEXT "
                        + " )");
            }

            // Drops a set of tables the current schema does not use; IF EXISTS makes each line a
            // no-op when the table was never created.
            if (oldVersion < 25) {
                db.execSQL("DROP TABLE IF EXISTS essay");
                db.execSQL("DROP TABLE IF EXISTS image");
                db.execSQL("DROP TABLE IF EXISTS essay_category");
                db.execSQL("DROP TABLE IF EXISTS image_category");

                db.execSQL("DROP TABLE IF EXISTS info_article");
                db.execSQL("DROP TABLE IF EXISTS info_essay");
                db.execSQL("DROP TABLE IF EXISTS info_detail");
                db.execSQL("DROP TABLE IF EXISTS info_category_list");
                db.execSQL("DROP TABLE IF EXISTS info_category_refresh");
                db.execSQL("DROP TABLE IF EXISTS info_entry");
                db.execSQL("DROP TABLE IF EXISTS info_group_entry");
                db.execSQL("DROP TABLE IF EXISTS info_city_entry");

                db.execSQL("DROP TABLE IF EXISTS tag_list");
            }
            // Every file below 27 is also below 31, so this table is dropped and recreated again
            // by the version 31 block.
            if (oldVersion < 27) {
                db.execSQL("CREATE TABLE " + "item_action_v3" + " ("
                        + ItemActionV3Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ItemActionV3Columns.GROUP_ID + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ITEM_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.TARGET_TYPE + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ACTION + " VARCHAR NOT NULL, "
                        + ItemActionV3Columns.TIMESTAMP + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.EXTRA_DATA + " TEXT NOT NULL "
                        + ");");
            }

            // Files older than 31 get the v30 tables from scratch: v30_article and its three
            // indexes, a new v30_category_list with its two indexes, and fresh item_action and
            // item_action_v3 tables. The old tables are dropped rather than copied, so their rows
            // are lost.
            if (oldVersion < 31) {
                Logger.w("DBHelper", "upgrade v30");

                db.execSQL("DROP TABLE IF EXISTS new_article");
                db.execSQL("CREATE TABLE " + "v30_article" + " ("
                        + ArticleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ArticleColumns.KEY + " VARCHAR NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID + " INTEGER NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID2 + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.TAG + " VARCHAR, "
                        + ArticleColumns.LEVEL + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.BEHOT_TIME + " INTEGER NOT NULL, "
                        + ArticleColumns.SHARE_URL + " VARCHAR, "
                        + ArticleColumns.DIGG_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.BURY_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.REPIN_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.COMMENT_COUNT + " INTEGER NOT NULL, "
                        + ArticleColumns.USER_DIGG + " INTEGER, "
                        + ArticleColumns.USER_BURY + " INTEGER, "
                        + ArticleColumns.USER_REPIN + " INTEGER, "
                        + ArticleColumns.USER_REPIN_TIME + " INTEGER, "
                        + ArticleColumns.SOURCE + " VARCHAR, "
                        + ArticleColumns.TITLE + " VARCHAR, "
                        + ArticleColumns.SRC_URL + " VARCHAR, "
                        + ArticleColumns.CITY + " VARCHAR, "
                        + ArticleColumns.KEYWORDS + " VARCHAR, "
                        + ArticleColumns.PUBLISH_TIME + " INTEGER, "
                        + ArticleColumns.HOT + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.TIP + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.HAS_IMAGE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.HAS_VIDEO + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ABSTRACT + " TEXT, "
                        + ArticleColumns.IMAGE_LIST + " TEXT, "
                        + ArticleColumns.COMMENT_JSON + " TEXT, "
                        + ArticleColumns.LARGE_IMAGE_JSON + " TEXT, "
                        + ArticleColumns.MIDDLE_IMAGE_JSON + " TEXT, "
                        + ArticleColumns.GROUP_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.SUBJECT_LABEL + " VARCHAR, "
                        + ArticleColumns.ITEM_VERSION + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.SUBJECT_GROUP_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_SUB_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.ARTICLE_URL + " VARCHAR, "
                        + ArticleColumns.ARTICLE_ALT_URL + " VARCHAR, "
                        + ArticleColumns.DISPLAY_URL + " VARCHAR, "
                        + ArticleColumns.DISPLAY_TITLE + " VARCHAR, "
                        + ArticleColumns.PRELOAD_WEB + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.BAN_COMMENT + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.NATANT_LEVEL + " INTEGER NOT NULL DEFAULT 0,"
                        + ArticleColumns.GROUP_FLAGS + " INTEGER NOT NULL DEFAULT 0,"
                        + ArticleColumns.TC_HEAD_TEXT + " TEXT, "
                        + ArticleColumns.OPEN_URL + " VARCHAR, "
                        + ArticleColumns.READ_TIMESTAMP + " INTEGER, "
                        + ArticleColumns.WEB_TYPE_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.WEB_TC_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.STATS_TIMESTAMP + " INTEGER, "
                        + ArticleColumns.FROM_STREAM + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.MAX_BEHOT_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.DISLIKE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_REPIN + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.FLAG_DIGG + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.USER_DIGG_TIME + " INTEGER NOT NULL DEFAULT 0, "
                        + ArticleColumns.EXT_JSON + " TEXT, "
                        + ArticleColumns.VIDEO_LOGO + " TEXT "
                        + " )");

                db.execSQL("CREATE INDEX " +
                        "idx_stream ON " +
                        "v30_article" + " (" +
                        ArticleColumns.GROUP_ITEM_ID + ", " + ArticleColumns.GROUP_ITEM_ID2 + ")");

                db.execSQL("CREATE INDEX " +
                        "idx_stream_rank ON " +
                        "v30_article" + " (" +
                        ArticleColumns.BEHOT_TIME + " DESC)");

                db.execSQL("CREATE INDEX " +
                        "idx_max_behot ON " +
                        "v30_article" + " (" +
                        ArticleColumns.MAX_BEHOT_TIME + " DESC)");

                // new_detail and v25_essay are dropped with no replacement table.
                db.execSQL("DROP TABLE IF EXISTS new_detail");
                db.execSQL("DROP TABLE IF EXISTS v25_essay");

                // move category list to a new table
                db.execSQL("DROP TABLE IF EXISTS category_list");
                db.execSQL("CREATE TABLE " + "v30_category_list" + " ("
                        + CategoryListColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + CategoryListColumns.CATEGORY + " VARCHAR NOT NULL, "
                        + CategoryListColumns.CELL_ID + " VARCHAR NOT NULL, "
                        + CategoryListColumns.CELL_TYPE + " INTEGER NOT NULL DEFAULT -1, "
                        + CategoryListColumns.CELL_DATA + " TEXT, "
                        + CategoryListColumns.AD_ID + " INTEGER DEFAULT 0, "
                        + CategoryListColumns.CATE_CURSOR + " INTEGER NOT NULL DEFAULT 0, "
                        + CategoryListColumns.CATE_BEHOT_TIME + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");
                db.execSQL("CREATE INDEX " +
                        "idx_category ON " +
                        "v30_category_list" + " (" +
                        CategoryListColumns.CATEGORY + ", " + CategoryListColumns.CELL_ID + ", " +
                        CategoryListColumns.CELL_TYPE + ")");

                db.execSQL("CREATE INDEX " +
                        "idx_category_rank ON " +
                        "v30_category_list" + " (" +
                        CategoryColumns.CATEGORY + ", " + CategoryListColumns.CATE_BEHOT_TIME +
                        " DESC)");

                // item_action is dropped first so that the CREATE, which has no IF NOT EXISTS,
                // succeeds when the file already had the table.
                db.execSQL("DROP TABLE IF EXISTS item_action");
                db.execSQL("CREATE TABLE " + "item_action" + " ("
                        + ArticleColumns.GROUP_ITEM_ID + " INTEGER NOT NULL, "
                        + ArticleColumns.GROUP_ITEM_ID2 + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionColumns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionColumns.ACTION + " INTEGER NOT NULL, "
                        + ItemActionColumns.TIMESTAMP + " INTEGER NOT NULL, "

                        + " PRIMARY KEY ("
                        + ArticleColumns.GROUP_ITEM_ID + ", "
                        + ArticleColumns.GROUP_ITEM_ID2 + ", "
                        + ItemActionColumns.ACTION
                        + ") )");
                db.execSQL("CREATE INDEX " + "idx_action_time" + " ON "
                        + "item_action" + " (" + ItemActionColumns.TIMESTAMP + ")");


                db.execSQL("DROP TABLE IF EXISTS item_action_v3");
                db.execSQL("CREATE TABLE " + "item_action_v3" + " ("
                        + ItemActionV3Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ItemActionV3Columns.GROUP_ID + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ITEM_ID + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + ItemActionV3Columns.TARGET_TYPE + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.ACTION + " VARCHAR NOT NULL, "
                        + ItemActionV3Columns.TIMESTAMP + " INTEGER NOT NULL, "
                        + ItemActionV3Columns.EXTRA_DATA + " TEXT NOT NULL "
                        + ");");
                // Only files from version 15 on had a populated article_category; for older ones
                // it was created empty above. The delete sits in its own try so a failure here
                // leaves the later steps running.
                if (oldVersion >= 15) {
                    try {
                        db.delete("article_category", null, null);
                    } catch (Throwable e) {
                        Logger.w("DBHelper", "upgrade v30 exception " + oldVersion + " : " + e);
                    }
                }
            } else if (oldVersion < 36) {
                // Files from 31 to 35 already have v30_article but it is rebuilt anyway: the table
                // is dropped and recreated with its three indexes, discarding cached articles. The
                // else-if keeps this from running after the version 31 block, which has just
                // created the same table.
                Logger.w("DBHelper", "upgrade v36");
                try {
                    db.execSQL("DROP TABLE IF EXISTS " + "v30_article");
                    db.execSQL("CREATE TABLE " + "v30_article" + " ("
                            + ArticleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + ArticleColumns.KEY + " VARCHAR NOT NULL, "
                            + ArticleColumns.GROUP_ITEM_ID + " INTEGER NOT NULL, "
                            + ArticleColumns.GROUP_ITEM_ID2 + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.AGGR_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.TAG + " VARCHAR, "
                            + ArticleColumns.LEVEL + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.BEHOT_TIME + " INTEGER NOT NULL, "
                            + ArticleColumns.SHARE_URL + " VARCHAR, "
                            + ArticleColumns.DIGG_COUNT + " INTEGER NOT NULL, "
                            + ArticleColumns.BURY_COUNT + " INTEGER NOT NULL, "
                            + ArticleColumns.REPIN_COUNT + " INTEGER NOT NULL, "
                            + ArticleColumns.COMMENT_COUNT + " INTEGER NOT NULL, "
                            + ArticleColumns.USER_DIGG + " INTEGER, "
                            + ArticleColumns.USER_BURY + " INTEGER, "
                            + ArticleColumns.USER_REPIN + " INTEGER, "
                            + ArticleColumns.USER_REPIN_TIME + " INTEGER, "
                            + ArticleColumns.SOURCE + " VARCHAR, "
                            + ArticleColumns.TITLE + " VARCHAR, "
                            + ArticleColumns.SRC_URL + " VARCHAR, "
                            + ArticleColumns.CITY + " VARCHAR, "
                            + ArticleColumns.KEYWORDS + " VARCHAR, "
                            + ArticleColumns.PUBLISH_TIME + " INTEGER, "
                            + ArticleColumns.HOT + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.TIP + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.HAS_IMAGE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.HAS_VIDEO + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.ABSTRACT + " TEXT, "
                            + ArticleColumns.IMAGE_LIST + " TEXT, "
                            + ArticleColumns.COMMENT_JSON + " TEXT, "
                            + ArticleColumns.LARGE_IMAGE_JSON + " TEXT, "
                            + ArticleColumns.MIDDLE_IMAGE_JSON + " TEXT, "
                            + ArticleColumns.GROUP_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.SUBJECT_LABEL + " VARCHAR, "
                            + ArticleColumns.ITEM_VERSION + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.SUBJECT_GROUP_ID + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.ARTICLE_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.ARTICLE_SUB_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.ARTICLE_URL + " VARCHAR, "
                            + ArticleColumns.ARTICLE_ALT_URL + " VARCHAR, "
                            + ArticleColumns.DISPLAY_URL + " VARCHAR, "
                            + ArticleColumns.DISPLAY_TITLE + " VARCHAR, "
                            + ArticleColumns.PRELOAD_WEB + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.BAN_COMMENT + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.NATANT_LEVEL + " INTEGER NOT NULL DEFAULT 0,"
                            + ArticleColumns.GROUP_FLAGS + " INTEGER NOT NULL DEFAULT 0,"
                            + ArticleColumns.TC_HEAD_TEXT + " TEXT, "
                            + ArticleColumns.OPEN_URL + " VARCHAR, "
                            + ArticleColumns.READ_TIMESTAMP + " INTEGER, "
                            + ArticleColumns.WEB_TYPE_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.WEB_TC_LOADTIME + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.STATS_TIMESTAMP + " INTEGER, "
                            + ArticleColumns.FROM_STREAM + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.MAX_BEHOT_TIME + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.DISLIKE_TIME + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.FLAG_DISLIKE + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.FLAG_REPIN + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.FLAG_DIGG + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.USER_DIGG_TIME + " INTEGER NOT NULL DEFAULT 0, "
                            + ArticleColumns.EXT_JSON + " TEXT, "
                            + ArticleColumns.VIDEO_LOGO + " TEXT "
                            + " )");

                    db.execSQL("CREATE INDEX "
                            + "idx_stream ON " + "v30_article" + " (" +
                            ArticleColumns.GROUP_ITEM_ID + ", "
                            + ArticleColumns.GROUP_ITEM_ID2 + ")");

                    db.execSQL("CREATE INDEX "
                            + "idx_stream_rank ON " + "v30_article"
                            + " (" + ArticleColumns.BEHOT_TIME + " DESC)");

                    db.execSQL("CREATE INDEX "
                            + "idx_max_behot ON " + "v30_article" + " (" +
                            ArticleColumns.MAX_BEHOT_TIME + " DESC)");
                } catch (Throwable e) {
                    Logger.w("DBHelper", "upgrade v36 exception " + oldVersion + " : " + e);
                }
            }

            // Files from 23 to 32 have an impression table without extra. ADD COLUMN is tried
            // first; if it throws, the error is reported through Logger.throwException and the
            // table is dropped and recreated, losing its rows but gaining the column.
            if ((oldVersion >= 23 && oldVersion < 33)) {
                try {
                    db.execSQL(" alter table " + "impression" + " ADD COLUMN "
                            + ImpressionColumns.EXTRA + " TEXT");
                } catch (Throwable e) {
                    Logger.throwException(e);
                    db.execSQL("drop table if exists " + "impression");
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + "impression" + " ("
                            + ImpressionColumns.KEY_NAME + " VARCHAR, "
                            + ImpressionColumns.LIST_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                            + ImpressionColumns.SESSION_ID + " INTEGER NOT NULL DEFAULT 0, "
                            + ImpressionColumns.IMPRESSION + " TEXT, "
                            + ImpressionColumns.EXTRA + " TEXT "
                            + " )");
                }
            }
            // net_request_queue first appears at 35; IF NOT EXISTS turns the step into a no-op
            // when the table is already there.
            if (oldVersion < 35) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + "net_request_queue" + " ("
                        + NetworkRequestQueueColumns.KEY + " VARCHAR NOT NULL, "
                        + NetworkRequestQueueColumns.TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + NetworkRequestQueueColumns.URL + " VARCHAR, "
                        + NetworkRequestQueueColumns.REQUEST_METHOD + " INTEGER, "
                        + NetworkRequestQueueColumns.ENTITY_JSON + " VARCHAR,"
                        + NetworkRequestQueueColumns.TIME + " INTEGER NOT NULL,"
                        + NetworkRequestQueueColumns.RETRY_COUNT + " INTEGER,"
                        + NetworkRequestQueueColumns.EXTRA + " VARCHAR , "
                        + " PRIMARY KEY (" + NetworkRequestQueueColumns.TYPE + ","
                        +  NetworkRequestQueueColumns.KEY + ","
                        + NetworkRequestQueueColumns.TIME + " ) "
                        + " )");
            }
            // Applies to versions 31 to 39. Below 31 the table was just created with cate_cursor.
            if (oldVersion >= 31 && oldVersion < 40) {
                // 新增CATE_CURSOR字段
                db.execSQL(" alter table " + "v30_category_list" + " ADD COLUMN "
                        + CategoryListColumns.CATE_CURSOR
                        + " INTEGER NOT NULL DEFAULT 0 ");
            }
            // Every file older than 42 has its cached articles wiped as the final step, including
            // files whose v30_article was just rebuilt; an error here is reported through
            // Logger.throwException and not rethrown.
            if (oldVersion < 42) {
                try {
                    db.execSQL("DELETE FROM " + "v30_article");
                } catch (Throwable e) {
                    Logger.throwException(e);
                }
            }
        }
    }

    /**
     * Column names of v30_article. Constant names and stored strings do not line up one-for-one:
     * GROUP_ITEM_ID is the column "item_id" and holds Article.mGroupId, GROUP_ITEM_ID2 is
     * "group_item_id" and holds mItemId, and SRC_URL is the column "url".
     */
    public static class ArticleColumns {
        public static final String _ID = "_id";

        /**
         * Written from getItemKey on insert; doDeleteArticle matches the same key against cell_id
         * in v30_category_list.
         */
        public static final String KEY = "key";

        public static final String GROUP_ITEM_ID = "item_id"; // aka group_id

        public static final String AGGR_TYPE = "aggr_type";

        public static final String TAG = "tag";

        public static final String LEVEL = "level";

        public static final String GROUP_ITEM_ID2 = "group_item_id"; // aka item_id

        public static final String BEHOT_TIME = "behot_time";

        public static final String SHARE_URL = "share_url";

        public static final String DIGG_COUNT = "digg_count";

        public static final String BURY_COUNT = "bury_count";

        public static final String REPIN_COUNT = "repin_count";

        public static final String COMMENT_COUNT = "comment_count";

        public static final String USER_DIGG = "user_digg";

        public static final String USER_BURY = "user_bury";

        public static final String USER_REPIN = "user_repin";

        public static final String USER_REPIN_TIME = "user_repin_time";

        public static final String SOURCE = "source";

        public static final String TITLE = "title";

        public static final String SRC_URL = "url";

        public static final String CITY = "city";

        public static final String KEYWORDS = "keywords";

        public static final String PUBLISH_TIME = "publish_time";

        public static final String HOT = "hot";

        public static final String TIP = "tip";

        public static final String HAS_IMAGE = "has_image";

        public static final String HAS_VIDEO = "has_video";

        public static final String ABSTRACT = "abstract";

        public static final String IMAGE_LIST = "image_list";

        public static final String COMMENT_JSON = "comment_json";

        public static final String LARGE_IMAGE_JSON = "large_image_json";

        public static final String MIDDLE_IMAGE_JSON = "middle_image_json";

        public static final String GROUP_TYPE = "group_type";

        public static final String SUBJECT_LABEL = "subject_label";

        public static final String ITEM_VERSION = "item_version";

        public static final String SUBJECT_GROUP_ID = "subject_group_id";

        public static final String ARTICLE_TYPE = "article_type";

        public static final String ARTICLE_SUB_TYPE = "article_sub_type";

        public static final String ARTICLE_URL = "article_url";

        public static final String ARTICLE_ALT_URL = "article_alt_url";

        public static final String DISPLAY_URL = "display_url";

        public static final String DISPLAY_TITLE = "display_title";

        public static final String PRELOAD_WEB = "preload_web";

        public static final String BAN_COMMENT = "ban_comment";

        public static final String NATANT_LEVEL = "natant_level";

        public static final String GROUP_FLAGS = "group_flags";

        public static final String TC_HEAD_TEXT = "tc_head_text";

        public static final String OPEN_URL = "open_url";

        public static final String READ_TIMESTAMP = "read_timestamp";

        public static final String WEB_TYPE_LOADTIME = "web_type_loadtime";

        public static final String WEB_TC_LOADTIME = "web_tc_loadtime";

        public static final String STATS_TIMESTAMP = "stats_timestamp";

        public static final String FROM_STREAM = "from_stream";

        /**
         * Set to behot_time on every insert and update by encapsulateArticle; the cache trim ranks
         * and deletes by it, and op 115 uses it to pick the newest matching row.
         */
        public static final String MAX_BEHOT_TIME = "max_behot_time";

        /**
         * Stored as "user_dislike"; extractArticle reads it into mUserDislike at projection index
         * 50, but encapsulateArticle does not write it.
         */
        public static final String DISLIKE = "user_dislike";

        public static final String DISLIKE_TIME = "user_dislike_time";

        public static final String FLAG_DISLIKE = "flag_dislike";

        public static final String FLAG_REPIN = "flag_repin";

        public static final String FLAG_DIGG = "flag_digg";

        public static final String USER_DIGG_TIME = "user_digg_time";

        public static final String EXT_JSON = "ext_json";

        public static final String VIDEO_LOGO = "video_logo";
    }

    /**
     * Column names of article_category. CATEGORY equals CategoryListColumns.CATEGORY.
     * CATE_BEHOT_TIME is not a column of article_category; it equals
     * CategoryListColumns.CATE_BEHOT_TIME, so saveCategoryOther's use of it lands in
     * v30_category_list.
     */
    public static class CategoryColumns {

        public static final String CATEGORY = "category";

        public static final String LIST_REFRESH_TIME = "last_refresh_time";

        public static final String LIST_LOADMORE_TIME = "last_loadmore_time";

        public static final String LIST_TOP_TIME = "top_time";

        public static final String LIST_BOTTOM_TIME = "bottom_time";

        public static final String CATE_BEHOT_TIME = "cate_behot_time";

    }

    /**
     * Column names of v30_category_list. CATEGORY, CELL_ID and CELL_TYPE form the triple that
     * saveCategoryOther and ops 110 and 111 match a cell by.
     */
    public static class CategoryListColumns {

        public static final String _ID = "_id";

        public static final String CATEGORY = "category";

        public static final String CELL_ID = "cell_id";

        public static final String CELL_TYPE = "cell_type";

        public static final String CELL_DATA = "cell_data";

        public static final String AD_ID = "ad_id";

        /**
         * cate_cursor is created with the table and by the 31 to 39 upgrade step, but no method of
         * this class reads or writes it.
         */
        public static final String CATE_CURSOR = "cate_cursor";

        public static final String CATE_BEHOT_TIME = "cate_behot_time";

    }

    /**
     * Keys read from op payloads. GROUP_ID and ITEM_ID are used by op 115, where ITEM_ID,
     * "item_id", is the same string as ArticleColumns.GROUP_ITEM_ID. AGGR_TYPE, ACTION and
     * TIMESTAMP name item_action columns, and TAG, also "tag", is stripped from update payloads in
     * op 1.
     */
    public static class ItemActionColumns {

        public static final String GROUP_ID = "group_id";

        public static final String ITEM_ID = "item_id";

        public static final String AGGR_TYPE = "aggr_type";

        public static final String ACTION = "action";

        public static final String TIMESTAMP = "timestamp";

        public static final String TAG = "tag";
    }

    /**
     * Column names of item_action_v3 as created in onCreate and in the version 27 and 31 upgrade
     * steps.
     */
    public static class ItemActionV3Columns {

        public static final String _ID = "_id";

        public static final String GROUP_ID = "group_id";

        public static final String ITEM_ID = "item_id";

        public static final String AGGR_TYPE = "aggr_type";

        public static final String TARGET_TYPE = "target_type";

        public static final String ACTION = "action";

        public static final String TIMESTAMP = "timestamp";

        public static final String EXTRA_DATA = "extra_data";
    }

    /**
     * Column names of impression; EXTRA is added by ALTER for files upgraded from 23 to 32 and is
     * part of the table whenever it is created fresh.
     */
    public static class ImpressionColumns {

        public static final String KEY_NAME = "key_name";

        public static final String LIST_TYPE = "list_type";

        public static final String SESSION_ID = "session_id";

        public static final String IMPRESSION = "impression";

        public static final String EXTRA = "extra";
    }

    /**
     * Column names of net_request_queue. TYPE, KEY and TIME together form the primary key, so ops
     * 11 and 12 require all three in every payload.
     */
    public static class NetworkRequestQueueColumns {

        public static final String TYPE = "type";

        public static final String  KEY = "key";

        public static final String  URL = "url";

        public static final String  ENTITY_JSON = "entity_json";

        public static final String  REQUEST_METHOD = "request_method";

        public static final String  TIME = "time";

        public static final String  RETRY_COUNT = "retry_count";

        public static final String  EXTRA = "extra";
    }

}
