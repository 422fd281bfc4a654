/*
 * Backs a set of typed settings items with one SharedPreferences file opened by name in private
 * mode. A subclass registers its items through addItem inside addItems, and the constructor then
 * calls initItems, loads every registered item from the file, and may start a background sweep
 * that deletes keys no item claims. Every item shares one callback that writes just that item to
 * the file when its value is set, while server JSON updates and sync-mode reloads run over the
 * same item map. Reflection over annotated fields builds description maps keyed by item key. Apart
 * from the constructor, every concrete method first asks a static IFixer, and a non-null result
 * from it replaces the method's own work.
 */
package com.alvabex.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.storage.sp.item.BaseItem;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsItemHolder;
import com.alvabex.storage.sp.util.SettingsScope;
import com.alvabex.storage.sp.util.SettingsVersion;
import com.alvabex.storage.sp.util.SpUtilsKt;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class BaseSettings {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Top-level items keyed by item key; children of an ItemGroup are reached through their group,
     * not stored here. It is filled during construction and later read from the cleanup thread,
     * with no locking.
     */
    protected final Map<String, IItem<?>> mItems = new HashMap();
    protected final SharedPreferences mSp;
    /**
     * Shared by every item added through addItem. Each set opens its own editor, lets the item
     * write itself, and applies asynchronously, so a set persists that one item only and does not
     * wait for the disk write.
     */
    private final ValueSetCallback mCallback = new ValueSetCallback() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onValueSet(IItem iItem) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onValueSet", "(Lcom/alvabex/storage/sp/item/IItem;)V", this, new Object[]{iItem}) == null) {
                SharedPreferences.Editor edit = BaseSettings.this.mSp.edit();
                iItem.save(edit);
                edit.apply();
            }
        }
    };
    private String mSpName;
    public Context mContext;
    /**
     * These strings are the keys of the maps built by getAnnotationsInfo and getAllItemDescsNew.
     * OTHERS fills business and module when a field has no SettingsScope.
     */
    public static final String PREFIX = "prefix";
    public static final String NESTED_ITEM = "nestedItem";
    public static final String SETTINGS_OWNER = "owner";
    public static final String SETTINGS_INVALID_VERSION = "invalidVersion";
    public static final String SETTINGS_VALID_VERSION = "validVersion";
    public static final String SETTINGS_MODULE = "module";
    public static final String SETTINGS_BUSINESS = "business";
    public static final String SETTINGS_DESC = "desc";
    public static final String OTHERS = "Others";
    public static volatile boolean canSyncVMValue = false;

    public interface ValueSetCallback {
        void onValueSet(IItem iItem);
    }

    /**
     * Called from the base constructor, so subclass field initializers have not run yet. Items
     * must be created and passed to addItem here, before loadSpData reads them.
     */
    protected abstract void addItems();

    protected abstract void initItems();

    /**
     * The order matters. Items must exist before loadSpData can load them, and the cleanup sweep
     * must start last so containsKey sees every key. Registration runs first, so the registry
     * receives the instance before its preferences are opened.
     */
    public BaseSettings(Context context, String spName, boolean cleanUnusedKeys) {
        SettingsRegistry.register(this);
        this.mSpName = spName;
        this.mSp = Pluto.openPreferences(context, this.mSpName, Context.MODE_PRIVATE);
        this.mContext = context;
        addItems();
        initItems();
        loadSpData();
        if (cleanUnusedKeys) {
            cleanUnusedKeyAsync();
        }
    }

    // Removes stored keys that no registered item knows about, on a background thread.
    private void cleanUnusedKeyAsync() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cleanUnusedKeyAsync", "()V", this, new Object[0]) == null) {
            // The sweep runs off the calling thread and reads mItems there.
            new ThreadPlus("settings-clean-unused-key-thread") {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            SharedPreferences.Editor edit = BaseSettings.this.mSp.edit();
                            Map<String, ?> all = BaseSettings.this.mSp.getAll();
                            boolean removed = false;
                            // Loops over a copy of the stored key set. Removals are staged on the
                            // editor and do not touch the map being iterated.
                            for (String key : new HashSet<>(all.keySet())) {
                                // A key survives if it is a top-level item key or any item claims
                                // it through its own containsKey. Example: the file holds "a" and
                                // "b" and only "a" is known, so "b" is removed.
                                if (!BaseSettings.this.containsKey(key)) {
                                    edit.remove(key);
                                    removed = true;
                                }
                            }
                            // Skipping apply when nothing was removed avoids a needless write.
                            if (removed) {
                                edit.apply();
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Always returns five entries: desc, business, module, validVersion and invalidVersion. A
     * missing annotation gives an empty string, except business and module, which default to
     * OTHERS. Example: a SettingsScope with modules {"feed", "video"} yields module "feed,video".
     */
    private HashMap<String, String> getAnnotationsInfo(Field field) {
        String invalidVersion;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getAnnotationsInfo", "(Ljava/lang/reflect/Field;)Ljava/util/HashMap;", this, new Object[]{field});
            if (fixerResult != null) {
                return (HashMap) fixerResult.value;
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        SettingsDesc settingsDesc = (SettingsDesc) field.getAnnotation(SettingsDesc.class);
        if (settingsDesc != null) {
            hashMap.put(SETTINGS_DESC, settingsDesc.value());
        } else {
            hashMap.put(SETTINGS_DESC, "");
        }
        SettingsScope settingsScope = (SettingsScope) field.getAnnotation(SettingsScope.class);
        String modules = OTHERS;
        if (settingsScope != null) {
            hashMap.put(SETTINGS_BUSINESS, settingsScope.business());
            modules = TextUtils.join(",", settingsScope.modules());
        } else {
            hashMap.put(SETTINGS_BUSINESS, OTHERS);
        }
        hashMap.put(SETTINGS_MODULE, modules);
        SettingsVersion settingsVersion = (SettingsVersion) field.getAnnotation(SettingsVersion.class);
        if (settingsVersion != null) {
            hashMap.put(SETTINGS_VALID_VERSION, settingsVersion.validVersion());
            invalidVersion = settingsVersion.invalidVersion();
        } else {
            hashMap.put(SETTINGS_VALID_VERSION, "");
            invalidVersion = "";
        }
        hashMap.put(SETTINGS_INVALID_VERSION, invalidVersion);
        return hashMap;
    }

    /**
     * Scans the fields declared on this field's type. It recurses into ItemGroup-typed fields and,
     * for each BaseItem field, reads the item from the object that field holds on owner. Null
     * items and items with an empty key are skipped, and a later entry with the same key
     * overwrites an earlier one.
     */
    private void getNestedItem(Field field, HashMap<String, Map<String, String>> hashMap, Object owner) throws IllegalAccessException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getNestedItem", "(Ljava/lang/reflect/Field;Ljava/util/HashMap;Ljava/lang/Object;)V", this, new Object[]{field, hashMap, owner}) == null) {
            field.setAccessible(true);
            for (Field field2 : field.getType().getDeclaredFields()) {
                field2.setAccessible(true);
                if (ItemGroup.class.isAssignableFrom(field2.getType())) {
                    getNestedItem(field2, hashMap, field2.get(owner));
                }
                if (BaseItem.class.isAssignableFrom(field2.getType())) {
                    field2.setAccessible(true);
                    // Item fields are read from the group instance that the outer field holds on
                    // owner.
                    BaseItem baseItem = (BaseItem) field2.get(field.get(owner));
                    if (baseItem != null && !TextUtils.isEmpty(baseItem.getKey())) {
                        hashMap.put(baseItem.getKey(), getAnnotationsInfo(field2));
                    }
                }
            }
        }
    }

    /**
     * Loads only the top-level items in mItems.
     */
    private void loadSpData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("loadSpData", "()V", this, new Object[0]) == null) {
            for (IItem<?> iItem : this.mItems.values()) {
                iItem.load(this.mSp);
            }
        }
    }

    /**
     * Returns its argument, so a subclass can write field = addItem(new ...). A null item is
     * returned untouched. A later item with the same key replaces the earlier one in mItems.
     */
    protected <T extends IItem> T addItem(T t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("addItem", "(Lcom/alvabex/storage/sp/item/IItem;)Lcom/alvabex/storage/sp/item/IItem;", this, new Object[]{t});
            if (fixerResult != null) {
                return (T) fixerResult.value;
            }
        }
        if (t != null) {
            t.setCallback(this.mCallback);
            t.setFileName(this.mSpName);
            try {
                this.mItems.put(t.getKey(), t);
            } catch (NullPointerException e) {
                SpUtilsKt.settingsLog(this.mSpName, "NPE when add item: " + e);
            }
            if (SettingsRegistry.debugMode) {
                DuplicatedSettingsChecker.getInstance(this.mSpName).check(t);
            }
        }
        return t;
    }

    /**
     * Tries the direct map lookup first, then asks each item in turn, which lets a group claim its
     * children's keys. The cost is linear in the number of top-level items on a miss.
     */
    boolean containsKey(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("containsKey", "(Ljava/lang/String;)Z", this, new Object[]{key});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        if (this.mItems.containsKey(key)) {
            return true;
        }
        for (IItem<?> iItem : this.mItems.values()) {
            if (iItem.containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null or empty key. A single-segment key is a plain top-level lookup.
     */
    public IItem<?> findItemByKey(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("findItemByKey", "(Ljava/lang/String;)Lcom/alvabex/storage/sp/item/IItem;", this, new Object[]{key});
            if (fixerResult != null) {
                return (IItem) fixerResult.value;
            }
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Dotted keys walk down through nested item groups.
        String[] split = key.split("\\.");
        // Example: "video.autoplay" looks up "video" in mItems, which must be an ItemGroup, then
        // asks it for "autoplay". A missing first segment gives null, which fails the instanceof
        // check on the next segment and returns null.
        IItem item = this.mItems.get(split[0]);
        for (int i = 1; i < split.length; i++) {
            if (!(item instanceof ItemGroup)) {
                return null;
            }
            item = ((ItemGroup) item).findItemByKey(split[i]);
        }
        return item;
    }

    /**
     * Looks only at fields declared directly on the concrete class, not inherited ones. It keeps
     * BaseItem fields that carry a non-empty SettingsDesc. A failure part way returns whatever was
     * collected so far.
     */
    public Map<String, String> getAllItemDescs() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getAllItemDescs", "()Ljava/util/Map;", this, new Object[0]);
            if (fixerResult != null) {
                return (Map) fixerResult.value;
            }
        }
        HashMap hashMap = new HashMap();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (BaseItem.class.isAssignableFrom(field.getType()) && field.isAnnotationPresent(SettingsDesc.class)) {
                    field.setAccessible(true);
                    BaseItem baseItem = (BaseItem) field.get(this);
                    if (baseItem != null) {
                        String value = ((SettingsDesc) field.getAnnotation(SettingsDesc.class)).value();
                        if (!TextUtils.isEmpty(value)) {
                            hashMap.put(baseItem.getKey(), value);
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        return hashMap;
    }

    /**
     * Describes three field shapes on the concrete class: ItemGroup fields (their declared
     * BaseItem fields), SettingsItemHolder fields (the holder's declared BaseItem fields), and
     * direct BaseItem fields. Any exception, such as a null group field, ends the scan and returns
     * the partial map.
     */
    public Map<String, Map<String, String>> getAllItemDescsNew() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getAllItemDescsNew", "()Ljava/util/Map;", this, new Object[0]);
            if (fixerResult != null) {
                return (Map) fixerResult.value;
            }
        }
        // itemDescs maps item key to its annotation info. groupKeys maps item key to the key of the
        // group that contains it.
        HashMap itemDescs = new HashMap(1024);
        HashMap groupKeys = new HashMap(1024);
        try {
            Field[] declaredFields = getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (ItemGroup.class.isAssignableFrom(field.getType())) {
                    ItemGroup itemGroup = (ItemGroup) field.get(this);
                    // Only BaseItem children get a group mapping; other IItem children are ignored
                    // here.
                    List<IItem> allItems = (List) itemGroup.getAllItems();
                    String key = itemGroup.getKey();
                    for (IItem iItem : allItems) {
                        if (BaseItem.class.isAssignableFrom(iItem.getClass())) {
                            groupKeys.put(((BaseItem) iItem).getKey(), key);
                        }
                    }
                    for (Field field2 : field.getType().getDeclaredFields()) {
                        if (BaseItem.class.isAssignableFrom(field2.getType())) {
                            field2.setAccessible(true);
                            BaseItem baseItem = (BaseItem) field2.get(field.get(this));
                            if (baseItem != null && !TextUtils.isEmpty(baseItem.getKey())) {
                                HashMap<String, String> annotationsInfo = getAnnotationsInfo(field2);
                                annotationsInfo.put("nestedItem", key);
                                // The owner is the string form of getBlame(), so a null blame
                                // becomes "null".
                                annotationsInfo.put("owner", String.valueOf(baseItem.getBlame()));
                                itemDescs.put(baseItem.getKey(), annotationsInfo);
                            }
                        }
                    }
                }
                if (SettingsItemHolder.class.isAssignableFrom(field.getType())) {
                    SettingsItemHolder itemHolder = (SettingsItemHolder) field.get(this);
                    for (Field field3 : itemHolder.getClass().getDeclaredFields()) {
                        if (BaseItem.class.isAssignableFrom(field3.getType())) {
                            field3.setAccessible(true);
                            BaseItem baseItem2 = (BaseItem) field3.get(itemHolder);
                            if (baseItem2 != null && !TextUtils.isEmpty(baseItem2.getKey())) {
                                HashMap<String, String> annotationsInfo2 = getAnnotationsInfo(field3);
                                annotationsInfo2.put("owner", String.valueOf(baseItem2.getBlame()));
                                itemDescs.put(baseItem2.getKey(), annotationsInfo2);
                            }
                        }
                    }
                }
                if (BaseItem.class.isAssignableFrom(field.getType())) {
                    BaseItem baseItem3 = (BaseItem) field.get(this);
                    if (baseItem3 != null && !TextUtils.isEmpty(baseItem3.getKey())) {
                        HashMap<String, String> annotationsInfo3 = getAnnotationsInfo(field);
                        annotationsInfo3.put("owner", String.valueOf(baseItem3.getBlame()));
                        itemDescs.put(baseItem3.getKey(), annotationsInfo3);
                    }
                }
            }
            // Also stamps nestedItem on items described through a holder or a direct field when a
            // group lists them, overwriting any value set earlier.
            for (String itemKey : (Set<String>) groupKeys.keySet()) {
                if (itemDescs.containsKey(itemKey)) {
                    ((Map) itemDescs.get(itemKey)).put("nestedItem", (String) groupKeys.get(itemKey));
                }
            }
        } catch (Throwable th) {
        }
        return itemDescs;
    }

    public List<IItem<?>> getAllItems() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getAllItems", "()Ljava/util/List;", this, new Object[0]);
            if (fixerResult != null) {
                return (List) fixerResult.value;
            }
        }
        // A fresh list, so changing it leaves mItems untouched.
        return new ArrayList(this.mItems.values());
    }

    public void syncValue(int syncMode) {
        IFixer iFixer = __fixer_ly06__;
        // Only mode 2 does anything; any other mode returns without work. It re-reads the stored
        // values into matching items.
        if ((iFixer == null || iFixer.fix("syncValue", "(I)V", this, new Object[]{Integer.valueOf(syncMode)}) == null) && syncMode == 2) {
            for (IItem<?> iItem : this.mItems.values()) {
                if (iItem instanceof ItemGroup) {
                    // For a group, the match is tested on each child's own sync mode, not on the
                    // group's mode.
                    for (IItem iItem2 : ((ItemGroup) iItem).getAllItems()) {
                        if (iItem2.getValueSyncMode() == syncMode) {
                            iItem2.load(this.mSp);
                        }
                    }
                } else if (iItem.getValueSyncMode() == syncMode) {
                    iItem.load(this.mSp);
                }
            }
        }
    }

    public void updateSettingsFromServer(JSONObject settings) {
        IFixer iFixer = __fixer_ly06__;
        // A null or empty JSON object is ignored. Every item writes into one shared editor, and a
        // single apply runs only if at least one item reports a change.
        if ((iFixer == null || iFixer.fix("updateSettingsFromServer", "(Lorg/json/JSONObject;)V", this, new Object[]{settings}) == null) && settings != null && settings.length() > 0) {
            boolean changed = false;
            SharedPreferences.Editor edit = this.mSp.edit();
            for (IItem<?> iItem : this.mItems.values()) {
                if (iItem.update(settings, edit)) {
                    changed = true;
                }
            }
            if (changed) {
                edit.apply();
            }
        }
    }
}
