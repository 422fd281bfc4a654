/*
 * Groups six integer settings under the group key view_preload_config, each built with a storage
 * key, a default value, a flag and a number, then given sync mode 1. The constructor registers all
 * six with the parent ItemGroup. Each getter first asks the static fixer and returns the fixer's
 * value when it yields a result. Otherwise it returns the same IntItem instance that was
 * registered, so anything read or set through it acts on the grouped item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ViewPreloadConfig extends ItemGroup {
    /**
     * Static and volatile, so a fixer stored from any thread is seen by the next getter call;
     * while it stays null, every getter just returns its field.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Defaults: preload starts at 0, the other four switches start at 1 and the thread count
     * starts at 4. The cast is needed because setValueSyncMode returns a type wider than IntItem.
     */
    private final IntItem enablePreload = (IntItem) new IntItem("preload_enabled", 0, true, 129).setValueSyncMode(1);
    private final IntItem useAsync = (IntItem) new IntItem("use_async_inflater_enabled", 1, true, 129).setValueSyncMode(1);
    private final IntItem x2cEnabled = (IntItem) new IntItem("use_x2c_enabled", 1, true, 129).setValueSyncMode(1);
    private final IntItem useX2cPreload = (IntItem) new IntItem("use_x2c_preload_enabled", 1, true, 129).setValueSyncMode(1);
    private final IntItem usePriority = (IntItem) new IntItem("use_priority_enabled", 1, true, 129).setValueSyncMode(1);
    private final IntItem preloadThreadSize = (IntItem) new IntItem("preload_thread_size", 4, true, 129).setValueSyncMode(1);


    /**
     * Field initializers run before this body, so each sub-item passed to addSubItem is already
     * built and non-null.
     */
    public ViewPreloadConfig() {
        super("view_preload_config");
        addSubItem((IItem) enablePreload);
        addSubItem((IItem) useAsync);
        addSubItem((IItem) x2cEnabled);
        addSubItem((IItem) useX2cPreload);
        addSubItem((IItem) usePriority);
        addSubItem((IItem) preloadThreadSize);

    }

    public final IntItem getEnablePreload() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The fixer key is the method name plus its JVM descriptor. A non-null FixerResult
            // wins, and its value is cast to IntItem, so a value of another type would throw
            // ClassCastException here. The other five getters follow the same pattern.
            FixerResult fix = fixer.fix("getEnablePreload", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.enablePreload;
    }

    public final IntItem getUseAsync() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getUseAsync", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.useAsync;
    }

    public final IntItem getX2cEnabled() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getX2cEnabled", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.x2cEnabled;
    }

    public final IntItem getUseX2cPreload() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getUseX2cPreload", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.useX2cPreload;
    }

    public final IntItem getUsePriority() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getUsePriority", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.usePriority;
    }

    public final IntItem getPreloadThreadSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPreloadThreadSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (fix != null) {
                return (IntItem) fix.value;
            }
        }
        return this.preloadThreadSize;
    }

}
