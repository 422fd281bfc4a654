package com.alvabex.framework.entity.common;

import com.alvabex.framework.entity.feed.Article;

import java.util.List;

/**
 * One item of a feed list: its key, cell and data type, the time it went hot and its category.
 */
public interface IFeedData {
    String getKey();

    int getCellType();

    Object getDataType();

    long getBehotTime();

    void setBehotTime(long behotTime);

    String getCategory();

    void setCategory(String category);

    boolean dislike();

    void setDislike(boolean dislike);

    /**
     * The articles this item carries, if any.
     */
    List<Article> getArticles();

    /**
     * Takes over the shared fields of a newer copy of the same item.
     */
    void updateItemRefFields(IFeedData data);

    /**
     * Keeps behot time, category and the dislike flag in fields; subclasses give key and types.
     * The fields are left out of an item's JSON (as video.db stores cells): a subclass keeping
     * its own field of the same name (OpenLiveModel's dislike) would make the two clash.
     */
    abstract class FeedDataBase implements IFeedData {
        private transient long behotTime;
        private transient String category;
        private transient boolean dislike;

        @Override
        public long getBehotTime() {
            return behotTime;
        }

        @Override
        public void setBehotTime(long behotTime) {
            this.behotTime = behotTime;
        }

        @Override
        public String getCategory() {
            return category;
        }

        @Override
        public void setCategory(String category) {
            this.category = category;
        }

        @Override
        public boolean dislike() {
            return dislike;
        }

        @Override
        public void setDislike(boolean dislike) {
            this.dislike = dislike;
        }

        @Override
        public List<Article> getArticles() {
            return null;
        }

        @Override
        public void updateItemRefFields(IFeedData data) {
        }
    }
}
