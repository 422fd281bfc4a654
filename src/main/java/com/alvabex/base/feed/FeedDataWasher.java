/*
 * Removes feed items whose keys repeat, both within one incoming batch and between a newly loaded
 * batch and the list already held, and logs how many were found. getCleanList is the entry point:
 * it uses washData for a first load and mergeLists for appended or prepended data, and on a
 * refresh it rewrites the caller's old list in place. Ad cells with a positive adId may repeat and
 * skip the key check in washData and in the replace path of mergeLists. Duplicate reports go out
 * only when the mFeedRemovalDuplicateData setting is on. Each method first offers the call to the
 * static IFixer hook, and a non-null result replaces the method body.
 */
package com.alvabex.base.feed;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.common.IFeedData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedDataWasher {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Keeps the first item for each non-empty key and drops later ones with the same key,
     * preserving order; items with an empty key are always kept. For example, keys A, B, A, empty
     * give A, B, empty with a duplicate count of 1.
     */
    private static <T extends IFeedData> List<T> washData(List<T> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("washData", "(Ljava/util/List;)Ljava/util/List;", null, new Object[]{list});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        int duplicateCount = 0;
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        // The map is used only as a set of keys already seen.
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (T data : list) {
            String key = data.getKey();
            // Ads that may repeat are never treated as duplicates
            if (!StringUtils.isEmpty(key) && (!(data instanceof CellRef) || !supportRepeatedAd((CellRef) data))) {
                if (hashMap.containsKey(key)) {
                    duplicateCount++;
                    continue;
                }
                hashMap.put(key, data);
            }
            arrayList.add(data);
        }
        // A report goes out only if at least one item was dropped and the setting is on.
        reportDuplicateLog("first_wash_duplicate", duplicateCount, arrayList.size());
        return arrayList;
    }

    /**
     * Same as the four-argument form with replaceDuplicates off.
     */
    public static <T extends IFeedData> List<T> getCleanList(List<T> oldList, List<T> newList, boolean append) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCleanList", "(Ljava/util/List;Ljava/util/List;Z)Ljava/util/List;", null, new Object[]{oldList, newList, Boolean.valueOf(append)});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return getCleanList(oldList, newList, append, false);
    }

    /**
     * With append, returns only the new items whose keys are not already in oldList, for the
     * caller to add at the end. Otherwise the new batch becomes the head: oldList is rewritten to
     * keep only items absent from newList, and newList itself is returned.
     */
    public static <T extends IFeedData> List<T> getCleanList(List<T> oldList, List<T> newList, boolean append, boolean replaceDuplicates) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCleanList", "(Ljava/util/List;Ljava/util/List;ZZ)Ljava/util/List;", null, new Object[]{oldList, newList, Boolean.valueOf(append), Boolean.valueOf(replaceDuplicates)});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList arrayList = new ArrayList();
        // No new data yields a fresh empty list, not oldList.
        if (CollectionUtils.isEmpty(newList)) {
            return arrayList;
        }
        if (CollectionUtils.isEmpty(oldList)) {
            return washData(newList);
        }
        if (append) {
            // Repeats inside newList are dropped too, because each kept key enters the map in
            // mergeLists.
            return mergeLists(oldList, newList, false);
        }
        // New data goes in front: the old list keeps only what the new list does not contain
        List mergeLists = mergeLists(newList, oldList, replaceDuplicates);
        // oldList is cleared and refilled in place, so callers holding it see the trimmed list;
        // with replaceDuplicates, mergeLists may also have removed items from newList.
        oldList.clear();
        oldList.addAll(mergeLists);
        // This only counts and reports repeats left in newList; it does not change the list.
        tryFixDuplicateFeedData(newList, "second_wash_duplicate");
        return newList;
    }

    public static void reportDuplicateLog(String reason, int count, int size) {
        IFixer iFixer = __fixer_ly06__;
        // Events are sent only when the setting is on and count is positive.
        if ((iFixer == null || iFixer.fix("reportDuplicateLog", "(Ljava/lang/String;II)V", null, new Object[]{reason, Integer.valueOf(count), Integer.valueOf(size)}) == null) && AppSettings.inst().mFeedRemovalDuplicateData.get().booleanValue() && count > 0) {
            JSONObject params = new JSONObject();
            try {
                params.put("reason", reason);
                params.put("count", count);
                params.put("size", size);
            } catch (JSONException unused) {
            }
            AppLogCompat.onEventV3("duplicate_feed_data_check", params);
        }
    }

    /**
     * Counts repeated keys, skipping null items, and reports the number of distinct keys as size;
     * for example, keys A, A, B give count 1 and size 2.
     */
    public static <T extends IFeedData> void tryFixDuplicateFeedData(List<T> list, String reason) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("tryFixDuplicateFeedData", "(Ljava/util/List;Ljava/lang/String;)V", null, new Object[]{list, reason}) == null) && AppSettings.inst().mFeedRemovalDuplicateData.get().booleanValue()) {
            HashSet hashSet = new HashSet();
            int duplicateCount = 0;
            for (T data : list) {
                if (data != null) {
                    if (hashSet.contains(data.getKey())) {
                        duplicateCount++;
                    } else {
                        hashSet.add(data.getKey());
                    }
                }
            }
            reportDuplicateLog(reason, duplicateCount, hashSet.size());
        }
    }

    /**
     * True when bit 64 of flags is set: 65 gives true, 128 gives false.
     */
    public static boolean isVideoFlag(long flags) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isVideoFlag", "(J)Z", null, new Object[]{Long.valueOf(flags)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return (flags & 64) == 64;
    }

    private static boolean supportRepeatedAd(CellRef cellRef) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("supportRepeatedAd", "(Lcom/alvabex/base/model/CellRef;)Z", null, new Object[]{cellRef});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A cell counts as a repeatable ad when its adId is positive.
        return cellRef != null && cellRef.adId > 0;
    }

    /**
     * Returns the items of incomingList whose keys appear neither in baseList nor earlier in
     * incomingList, in incoming order; items with empty keys are always kept. If either list is
     * empty, incomingList is returned unchanged.
     */
    private static <T extends IFeedData> List<T> mergeLists(List<T> baseList, List<T> incomingList, boolean replaceDuplicates) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("washData", "(Ljava/util/List;Ljava/util/List;Z)Ljava/util/List;", null, new Object[]{baseList, incomingList, Boolean.valueOf(replaceDuplicates)});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        if (CollectionUtils.isEmpty(baseList) || CollectionUtils.isEmpty(incomingList)) {
            return incomingList;
        }
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        // Null base items and empty keys do not enter the map, so they never cause an incoming
        // item to be dropped.
        for (T data : baseList) {
            if (data != null) {
                String key = data.getKey();
                if (!StringUtils.isEmpty(key)) {
                    hashMap.put(key, data);
                }
            }
        }
        // Items of incomingList already in baseList are dropped, or with replaceDuplicates the
        // base item takes their place and leaves baseList
        for (T data : incomingList) {
            String key = data.getKey();
            if (!StringUtils.isEmpty(key)) {
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, data);
                } else {
                    // Without replaceDuplicates every repeated key is dropped, repeatable ads
                    // included, because the ad check comes after this.
                    if (!replaceDuplicates) {
                        continue;
                    }
                    // With base [A1] and incoming [X, A2], the result is [X, A1] and baseList ends
                    // up empty; a repeatable ad skips this block and is added alongside.
                    if (!(data instanceof CellRef) || !supportRepeatedAd((CellRef) data)) {
                        T existing = (T) hashMap.get(key);
                        if (existing != null) {
                            arrayList.add(existing);
                            baseList.remove(existing);
                            hashMap.put(key, data);
                        }
                        continue;
                    }
                }
            }
            arrayList.add(data);
        }
        return arrayList;
    }
}
