/*
 * Abstract search-result feed entry: subclasses provide the cell, the card's PgcUser, the episode
 * and a card type, while this class keeps three pieces of show state: a log payload, a sent flag
 * and the last show time. Each final accessor first passes its name, type descriptor, this and its
 * arguments to the static fixer. When that returns a non-null result, a getter returns the
 * result's value and a setter leaves its field unchanged; otherwise the field is read or written
 * directly.
 */
package com.alvabex.landscape.search.protocol;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public abstract class SearchFeedItem extends IFeedData.FeedDataBase {
    private static volatile IFixer __fixer_ly06__;

    private JSONObject logPb;
    private boolean hasSendShowEvent;
    /**
     * Starts at -1 and keeps that value until setLastShowTime stores another one.
     */
    private long lastShowTime = -1L;

    public abstract CellRef getCellRef();

    public abstract PgcUser getCardPgcUser();

    public abstract HighlightEpisodeItem getEpisode();

    public abstract int getCardType();

    public final void setLastShowTime(long lastShowTime) {
        IFixer fixer = __fixer_ly06__;
        // Any non-null result counts as handled, whatever its value, so the write below is
        // skipped.
        if (fixer != null && fixer.fix("setLastShowTime", "(J)V", this, new Object[]{lastShowTime}) != null) {
            return;
        }
        this.lastShowTime = lastShowTime;
    }

    public final void setLogPb(JSONObject logPb) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLogPb", "(Lorg/json/JSONObject;)V", this, new Object[]{logPb}) != null) {
            return;
        }
        this.logPb = logPb;
    }

    public final void setHasSendShowEvent(boolean hasSendShowEvent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setHasSendShowEvent", "(Z)V", this, new Object[]{hasSendShowEvent}) != null) {
            return;
        }
        this.hasSendShowEvent = hasSendShowEvent;
    }

    public final JSONObject getLogPb() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLogPb", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (result != null) {
                return (JSONObject) result.value;
            }
        }
        return this.logPb;
    }

    public final boolean getHasSendShowEvent() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getHasSendShowEvent", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.hasSendShowEvent;
    }

    public final long getLastShowTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastShowTime", "()J", this, new Object[0]);
            if (result != null) {
                // The fixer's value is cast and unboxed here, so it has to be a Long.
                return (Long) result.value;
            }
        }
        return this.lastShowTime;
    }
}
