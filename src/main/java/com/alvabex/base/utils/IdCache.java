/*
 * Keeps a bounded set of ids, each a numeric key paired with an order value, evicting the entry
 * with the lowest order when full, and saves or restores the set as one string. Entries sit in a
 * TreeMap sorted by order, so lookups by key go through findId's linear scan rather than the map's
 * own search. saveIds, loadIds, isIdExist, getId and addId all synchronize on the cache, and the
 * nested calls among them rely on the lock being reentrant. Most methods first offer the call to a
 * static IFixer field and use its non-null result instead of their own logic.
 */
package com.alvabex.base.utils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class IdCache {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Maximum number of entries; addId evicts before inserting once the size reaches it.
     */
    private final int capacity;
    // Ordered by Id.order, so the first key is the oldest entry
    private final TreeMap<Id, Id> ids = new TreeMap<>(new Comparator<Id>() {
        private static volatile IFixer __fixer_ly06__;

        public int compareIds(Id first, Id second) {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix = fixer != null ? fixer.fix("compare", "(Lcom/alvabex/base/utils/IdCache$Id;Lcom/alvabex/base/utils/IdCache$Id;)I", this, new Object[]{first, second}) : null;
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
            if (first == null) {
                return 1;
            }
            if (second == null) {
                return -1;
            }
            if (first.equals(second)) {
                return 0;
            }
            return first.order > second.order ? 1 : -1;
        }

        @Override
        public int compare(Id first, Id second) {
            return compareIds(first, second);
        }
    });

    /**
     * Inner non-static class, so instances are created through an IdCache, as loadIds does with
     * new Id().
     */
    public class Id {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Identity for equals and hashCode; a null key makes both throw NullPointerException.
         */
        public Long key;
        /**
         * Sort position in the cache; the smallest order is evicted first.
         */
        public long order;

        public Id() {
        }

        public void parseString(String text) {
            IFixer fixer = __fixer_ly06__;
            if ((fixer == null || fixer.fix("parseString", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) && text != null) {
                // Expects the key|order form, so "12|5" gives key 12 and order 5; any other piece
                // count leaves both fields unchanged, and non-numeric pieces throw
                // NumberFormatException.
                String[] split = text.split("\\|");
                if (split != null && split.length == 2) {
                    this.key = Long.valueOf(Long.valueOf(split[0]).longValue());
                    this.order = Long.valueOf(split[1]).longValue();
                }
            }
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix = fixer != null ? fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj}) : null;
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
            // Non-Id arguments fall back to identity equality, and orders are ignored, so 12|5
            // equals 12|9.
            if (!(obj instanceof Id) || obj == null) {
                return super.equals(obj);
            }
            return this.key.equals(((Id) obj).key);
        }

        @Override // java.lang.Object
        public int hashCode() {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix = fixer != null ? fixer.fix("hashCode", "()I", this, new Object[0]) : null;
            return fix != null ? ((Integer) fix.value).intValue() : this.key.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix = fixer != null ? fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]) : null;
            if (fix != null) {
                return (String) fix.value;
            }
            // Produces the key|order form that parseString reads back.
            return this.key + "|" + String.valueOf(this.order);
        }
    }

    public IdCache(int capacity) {
        this.capacity = capacity;
    }

    // Linear scan by key, since the tree is ordered by order and not by key
    private Id findId(Id id) {
        for (Id key : this.ids.keySet()) {
            if (id.equals(key)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Joins entries in ascending order with @ between them, so 12|5 and 34|7 give "12|5@34|7"; an
     * empty cache or any thrown error yields an empty string.
     */
    public synchronized String saveIds() {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("saveIds", "()Ljava/lang/String;", this, new Object[0]) : null;
        if (fix != null) {
            return (String) fix.value;
        }
        String result = "";
        int i = 0;
        try {
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<Id, Id>> entrySet = this.ids.entrySet();
            for (Map.Entry<Id, Id> entry : entrySet) {
                Id value = entry.getValue();
                if (value == null) {
                    continue;
                }
                String part;
                // Only the last entry is written without a trailing @.
                if (i != entrySet.size() - 1) {
                    sb.append(value.toString());
                    part = "@";
                } else {
                    part = value.toString();
                }
                sb.append(part);
                i++;
            }
            result = sb.toString();
            if (Logger.debug()) {
                Logger.d("IdCache", "saveIds : " + result);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public synchronized void loadIds(String savedIds) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("loadIds", "(Ljava/lang/String;)V", this, new Object[]{savedIds}) == null) && !StringUtils.isEmpty(savedIds)) {
            if (Logger.debug()) {
                Logger.d("IdCache", "loadIds : " + savedIds);
            }
            try {
                // The old contents are cleared first, so a load replaces the cache rather than
                // merging into it.
                this.ids.clear();
                // Each part goes through addId, so capacity and eviction apply while loading; a
                // NumberFormatException from parseString stops the loop and keeps only the parts
                // added so far.
                String[] split = savedIds.split("@");
                if (split != null) {
                    for (String part : split) {
                        Id id = new Id();
                        id.parseString(part);
                        // A part that does not split into two pieces leaves key null; addId's key
                        // comparisons then throw, and its catch drops that Id.
                        addId(id);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public synchronized boolean isIdExist(Id id) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("isIdExist", "(Lcom/alvabex/base/utils/IdCache$Id;)Z", this, new Object[]{id}) : null;
        if (fix != null) {
            return ((Boolean) fix.value).booleanValue();
        } else if (id == null) {
            return false;
        } else {
            // Matches by key alone through findId, so the argument's order value does not matter.
            boolean containsKey = findId(id) != null;
            if (Logger.debug()) {
                Logger.d("IdCache", "isidExist : " + containsKey);
            }
            return containsKey;
        }
    }

    /**
     * Returns the stored Id with the same key, which may carry a different order from the
     * argument; returns null when it is absent or when the argument is null.
     */
    public synchronized Id getId(Id id) {
        Id cached;
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("getId", "(Lcom/alvabex/base/utils/IdCache$Id;)Lcom/alvabex/base/utils/IdCache$Id;", this, new Object[]{id}) : null;
        if (fix != null) {
            return (Id) fix.value;
        }
        if (id == null) {
            return null;
        }
        try {
            cached = findId(id);
            if (Logger.debug() && cached != null) {
                Logger.d("IdCache", "getId : " + cached.toString());
            }
        } catch (Exception ignored) {
            cached = null;
        }
        return cached;
    }

    public synchronized void addId(Id id) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("addId", "(Lcom/alvabex/base/utils/IdCache$Id;)V", this, new Object[]{id}) == null) && id != null) {
            try {
                if (Logger.debug()) {
                    Logger.d("IdCache", "addId : " + id.toString());
                }
                // Runs only for its log output; the returned string is discarded.
                if (Logger.debug()) {
                    Logger.d("IdCache", "before removeIds");
                    saveIds();
                }
                // Evict the oldest entry when full and the id is new
                if (this.ids.size() >= this.capacity && !isIdExist(id)) {
                    if (Logger.debug()) {
                        Logger.d("IdCache", "removeId : " + this.ids.get(this.ids.firstKey()).toString());
                    }
                    // firstKey is the entry with the smallest order; with capacity 0 or less and
                    // an empty map it throws NoSuchElementException, which the catch swallows, so
                    // nothing is stored.
                    this.ids.remove(this.ids.firstKey());
                }
                // An entry with the same key is removed before the put, so re-adding a key updates
                // its order, for example 34|10 replacing 34|7; the key iterator is used because
                // the map's own remove searches by order.
                if (isIdExist(id)) {
                    if (Logger.debug()) {
                        Logger.d("IdCache", "removeId : " + getId(id).toString());
                    }
                    for (Iterator<Id> it = this.ids.keySet().iterator(); it.hasNext(); ) {
                        if (id.equals(it.next())) {
                            it.remove();
                            break;
                        }
                    }
                }
                // With capacity 2 holding 12|5 and 34|7, adding 56|9 evicts 12|5 and leaves
                // 34|7@56|9.
                this.ids.put(id, id);
                if (Logger.debug()) {
                    Logger.d("IdCache", "after removeIds");
                    saveIds();
                }
                if (Logger.debug()) {
                    Logger.d("IdCache", "Ids size : " + this.ids.size());
                }
            } catch (Exception ignored) {
            }
        }
    }
}
