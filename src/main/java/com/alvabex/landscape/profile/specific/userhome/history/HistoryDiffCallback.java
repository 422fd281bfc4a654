/*
 * Compares two snapshots of history list entries for RecyclerView's DiffUtil, which calls the size
 * methods and then the per-position checks while it computes a diff. Item identity comes from
 * BaseListEntity.isSameItem and content equality from isSameContent, both called on the new entry
 * with the old one as argument. A null list counts as empty, and a position that is out of range
 * or holds null yields false, so such rows count as different instead of throwing. Each method
 * first offers its call to __fixer_ly06__ and returns that result's value when one comes back.
 */
package com.alvabex.landscape.profile.specific.userhome.history;

import androidx.recyclerview.widget.DiffUtil;

import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HistoryDiffCallback extends DiffUtil.Callback {
    private static volatile IFixer __fixer_ly06__;
    private final List<BaseListEntity> newList;
    private final List<BaseListEntity> oldList;

    /**
     * Keeps the given lists by reference without copying; either may be null. The unchecked cast
     * only widens the element type for reading.
     */
    public HistoryDiffCallback(List<? extends BaseListEntity> oldList, List<? extends BaseListEntity> newList) {
        this.oldList = (List<BaseListEntity>) oldList;
        this.newList = (List<BaseListEntity>) newList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOldListSize", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        List<BaseListEntity> oldList = this.oldList;
        if (oldList != null) {
            return oldList.size();
        }
        // A null old list has size 0, so DiffUtil treats every new entry as an insertion.
        return 0;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNewListSize", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        List<BaseListEntity> newList = this.newList;
        if (newList != null) {
            return newList.size();
        }
        // A null new list has size 0, so DiffUtil treats every old entry as a removal.
        return 0;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BaseListEntity foundOld;
        BaseListEntity foundNew;
        IFixer iFixer = __fixer_ly06__;
        boolean same = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("areItemsTheSame", "(II)Z", this, new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        List<BaseListEntity> oldList = this.oldList;
        // getOrNull returns null for an index outside 0..size-1, so position 5 in a 3-item list
        // gives false instead of an IndexOutOfBoundsException.
        if (oldList == null || (foundOld = CollectionsKt.getOrNull(oldList, oldItemPosition)) == null) {
            return false;
        }
        BaseListEntity oldItem = foundOld;
        List<BaseListEntity> newList = this.newList;
        if (newList == null || (foundNew = CollectionsKt.getOrNull(newList, newItemPosition)) == null) {
            return false;
        }
        BaseListEntity newItem = foundNew;
        // The new entry decides identity with the old one passed in, so an isSameItem that is not
        // symmetric gives answers that depend on this order.
        if (newItem != null && newItem.isSameItem(oldItem)) {
            same = true;
        }
        return same;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BaseListEntity foundOld;
        BaseListEntity foundNew;
        IFixer iFixer = __fixer_ly06__;
        boolean same = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("areContentsTheSame", "(II)Z", this, new Object[]{Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        List<BaseListEntity> oldList = this.oldList;
        if (oldList == null || (foundOld = CollectionsKt.getOrNull(oldList, oldItemPosition)) == null) {
            return false;
        }
        BaseListEntity oldItem = foundOld;
        List<BaseListEntity> newList = this.newList;
        if (newList == null || (foundNew = CollectionsKt.getOrNull(newList, newItemPosition)) == null) {
            return false;
        }
        BaseListEntity newItem = foundNew;
        // DiffUtil only asks this for pairs that areItemsTheSame accepted; a false here makes the
        // row count as changed and be rebound.
        if (newItem != null && newItem.isSameContent(oldItem)) {
            same = true;
        }
        return same;
    }
}
