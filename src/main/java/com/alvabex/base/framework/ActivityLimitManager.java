/*
 * Caps how many activities of each Type stay open by finishing the oldest ones once a limit is
 * passed. All state lives in one static map from Type ordinal to a list of weak references, oldest
 * first. addActivity first prunes cleared or finishing entries through containsActivity, appends
 * the activity if it is new, then calls checkAndFinishActivity to trim the list back to the limit.
 * removeActivity drops a single entry and deletes the map key once its list is empty.
 */
package com.alvabex.base.framework;

import android.app.Activity;

import androidx.collection.SparseArrayCompat;

import com.bytedance.common.utility.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityLimitManager {

    private static final String TAG = "ActivityLimitManager";
    /**
     * Keyed by Type.ordinal(), so each enum constant gets its own list. Weak references do not
     * keep an activity from being garbage collected, so any entry may read back as null.
     */
    private static final SparseArrayCompat<List<WeakReference<Activity>>> activityRefs = new SparseArrayCompat<>();

    public enum Type {
        /**
         * Keeps at most 10 entries, so the 11th addActivity call for this type finishes the oldest
         * one.
         */
        USER_HOME_ACTIVITY(10);
        int maxActivityNum;

        Type(int maxActivityNum) {
            this.maxActivityNum = maxActivityNum;
        }

        public int getMaxActivityNum() {
            return maxActivityNum;
        }
    }

    /**
     * 根据 maxActivityNum 字段值判断对应 type 的 activityRefList 是否需要将指定数量的 activity finish 掉
     * 如果是,finish 后还将其从 activityRefList 中移除
     */
    public static void checkAndFinishActivity(Type type) {
        if (type == null) {
            return;
        }
        //开始删除大于最大记录数的 Activity
        int key = type.ordinal();
        List<WeakReference<Activity>> activityRefList = activityRefs.get(key);
        int maxActivityNum = type.getMaxActivityNum();
        if (activityRefList != null) {
            Logger.d(TAG, "checkAndFinishActivity, activityRefList.size() = " + activityRefList.size());
        }
        // Trims from the front of the list, where the oldest entries are. Example: size 12 and max
        // 10 give needRemove 2, so the first two entries are finished and removed.
        if (activityRefList != null && activityRefList.size() > maxActivityNum) {
            int needRemove = activityRefList.size() - maxActivityNum;
            Iterator<WeakReference<Activity>> iterator = activityRefList.iterator();
            for (int i = 0; iterator.hasNext() && i < needRemove; i++) {
                WeakReference<Activity> activityRef = iterator.next();
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
                // Removed even when the reference was already cleared, so a cleared entry still
                // counts toward needRemove.
                iterator.remove();
            }
        }
    }

    /**
     * Registers an activity under a type and enforces that type's limit in the same call.
     */
    public static void addActivity(Type type, Activity activity) {
        if (type == null || activity == null) {
            return;
        }
        Logger.d(TAG, "addActivity, activity.hashCode() = " + activity.hashCode());
        int key = type.ordinal();
        List<WeakReference<Activity>> activityRefList = activityRefs.get(key);
        if (activityRefList == null) {
            activityRefList = new ArrayList<>();
            activityRefs.put(key, activityRefList);
        }
        // containsActivity also prunes dead and finishing entries, so the size check that follows
        // counts only live ones. Adding the same instance twice leaves a single entry.
        if (!containsActivity(activityRefList, activity)) {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            activityRefList.add(activityRef);
        }
        // Runs even when the activity was already in the list, so each call re-applies the limit.
        checkAndFinishActivity(type);
        Logger.d(TAG, "afetr checkAndFinishActivity, activity List for type " + type + " is as follows: ");
        printActivityList(type);
    }

    /**
     * Walks the whole list without stopping at a match, so every dead or finishing entry is pruned
     * in one pass.
     */
    private static boolean containsActivity(List<WeakReference<Activity>> activityRefList, Activity candicateActivity) {
        boolean contains = false;
        if (activityRefList == null || candicateActivity == null) {
            return false;
        }
        Logger.d(TAG, "containsActivity, activity.hashCode() = " + candicateActivity.hashCode());
        // 同时移除已回收或正在 finish 的 Activity
        Iterator<WeakReference<Activity>> iterator = activityRefList.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            Activity orignActivty = activityWeakReference.get();
            if (orignActivty == null || orignActivty.isFinishing()) {
                iterator.remove();
                continue;
            }
            // Compares by identity, not equals.
            if (candicateActivity == orignActivty) {
                Logger.d(TAG, "containsActivity, activityRefList contains Activity " + candicateActivity);
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Runs only when Logger.debug() is true. The index also counts cleared references, so the
     * logged numbers can skip values.
     */
    private static void printActivityList(Type type) {
        if (Logger.debug()) {
            if (type == null) {
                return;
            }
            int key = type.ordinal();
            List<WeakReference<Activity>> activityRefList = activityRefs.get(key);
            if (activityRefList == null) {
                return;
            }
            Iterator<WeakReference<Activity>> iterator = activityRefList.iterator();
            int index = 0;
            while (iterator != null && iterator.hasNext()) {
                index++;
                WeakReference<Activity> ref = iterator.next();
                Activity activity = ref.get();
                if (activity != null) {
                    Logger.d(TAG, "i = " + index + ", activity.hashCode() = " + activity.hashCode());
                }
            }
        }
    }

    /**
     * Removes only the first entry that refers to this instance, and does not prune cleared
     * references along the way.
     */
    public static void removeActivity(Type type, Activity activity) {
        if (type == null || activity == null) {
            return;
        }
        int key = type.ordinal();
        List<WeakReference<Activity>> activityRefList = activityRefs.get(key);
        if (activityRefList == null || activityRefList.size() == 0) {
            return;
        }
        Logger.d(TAG, "removeActivity, activity.hashCode() = " + activity.hashCode());
        Iterator<WeakReference<Activity>> iterator = activityRefList.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> ref = iterator.next();
            Activity activityInList = ref.get();
            if (activity == activityInList) {
                Logger.d(TAG, "removeActivity, activityRefList contains Activity " + activity);
                iterator.remove();
                break;
            }
        }
        if (activityRefList.size() == 0) {
            // Drops the empty list, so the next addActivity for this type creates a fresh one.
            activityRefs.remove(key);
        }
        printActivityList(type);
    }
}
