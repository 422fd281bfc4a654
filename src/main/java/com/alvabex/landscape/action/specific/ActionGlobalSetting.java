/*
 * Holds action settings that arrive with app data (the repost input hint, an impression policy,
 * and whether the comment hint was shown) and routes item actions to the item's database helper. A
 * single instance is created lazily and registers itself as an AppDataListener, so it receives
 * handleJson, onPreferencesLoaded and onEditorReady. Server JSON updates the hint and the policy,
 * onEditorReady writes those two to preferences, and onPreferencesLoaded restores all three
 * values. The policy then decides, for each list type, whether impression recorders are allowed.
 */
package com.alvabex.landscape.action.specific;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat;
import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry;
import com.alvabex.articlebase.protocol.ICommonService;
import com.alvabex.base.appdata.AppDataListener;
import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.base.dispatch.CallbackCenter;
import com.alvabex.base.dispatch.CallbackTypes;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.landscape.action.protocol.ActionSetting;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class ActionGlobalSetting implements AppDataListener, ActionSetting {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ActionGlobalSetting instance;
    protected boolean commentHintShowed = false;
    /**
     * -1 means no policy, and allowImpressionRecorder then allows every list. 0 allows none. Any
     * other value is read through its lowest bit.
     */
    protected int impressionPolicy = -1;
    /**
     * The last value written to preferences, used to skip repeated writes in setCommentHintShowed.
     */
    protected boolean lastCommentHintShowed = false;
    protected String repostInputHint;

    private ActionGlobalSetting() {
        // Registering here means the instance receives app-data callbacks from the moment
        // getInstance first builds it.
        ListenerRegistry.addListener(AppDataListener.class, this);
    }

    public static ActionGlobalSetting getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getIns", "()Lcom/alvabex/landscape/action/specific/ActionGlobalSetting;", null, new Object[0]);
            if (fix != null) {
                return (ActionGlobalSetting) fix.value;
            }
        }
        if (instance == null) {
            instance = new ActionGlobalSetting();
        }
        return instance;
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public boolean handleJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        boolean changed = false;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onGetAppData", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // A missing key falls back to the current hint, or to "" when none is stored, so a stored
        // hint survives JSON that lacks the key.
        String currentHint = this.repostInputHint;
        if (currentHint == null) {
            currentHint = "";
        }
        String hint = json.optString("repost_input_hint", currentHint);
        if (!StringUtils.equal(hint, this.repostInputHint)) {
            this.repostInputHint = hint;
            changed = true;
        }
        // A missing policy key likewise keeps the current value. The early return loses nothing
        // because the hint is already updated, and the result is true when either value changed.
        int policy = json.optInt("impression_policy", this.impressionPolicy);
        if (policy != this.impressionPolicy) {
            this.impressionPolicy = policy;
            return true;
        }
        return changed;
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void init() {
    }

    public void saveItemAction(int action, long actionTime, SpipeItem spipeItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("saveItemAction", "(IJLcom/alvabex/framework/entity/common/SpipeItem;)V", this, new Object[]{action, actionTime, spipeItem}) == null) {
            // For these action codes, the item's extra action data is updated through
            // ICommonService before the database write.
            if (action == 18 || action == 19 || action == 1 || action == 22 || action == 24 || action == 25) {
                ServiceManager.getService(ICommonService.class).updateItemActionExtra(action, spipeItem);
            }
            // spipeItem must not be null, because its item type selects the database helper. A
            // null helper skips the write.
            ItemActionDbHelper dBHelper = ServiceManager.getService(ICommonService.class).getDBHelper(spipeItem.mItemType);
            if (dBHelper != null) {
                dBHelper.saveItemAction(action, actionTime, spipeItem);
            }
        }
    }

    public void confirmItemAction(int action, long actionTime, SpipeItem spipeItem, boolean success) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            if (!(iFixer.fix("confirmItemAction", "(IJLcom/alvabex/framework/entity/common/SpipeItem;Z)V", this, new Object[]{action, actionTime, spipeItem, success}) == null)) {
                return;
            }
        }
        ItemActionDbHelper dBHelper = ServiceManager.getService(ICommonService.class).getDBHelper(spipeItem.mItemType);
        if (dBHelper != null) {
            dBHelper.confirmItemAction(action, actionTime, spipeItem, success);
        }
        if (spipeItem != null) {
            // Codes 1 and 22 broadcast the item's digg flag and count, and 18 and 19 broadcast its
            // repin flag and count. Any other code only reaches the database.
            if (1 == action || 22 == action) {
                CallbackCenter.notifyCallback(CallbackTypes.actionStateChanged, CallbackTypes.actionStateChanged, spipeItem.mUserDigg, spipeItem.mDiggCount, action, spipeItem.mGroupId);
            } else if (18 == action || 19 == action) {
                CallbackCenter.notifyCallback(CallbackTypes.actionStateChanged, CallbackTypes.actionStateChanged, spipeItem.mUserRepin, spipeItem.mRepinCount, action, spipeItem.mGroupId);
            }
        }
    }

    public boolean allowImpressionRecorder(int listType, String category) {
        IFixer iFixer = __fixer_ly06__;
        boolean allowed = true;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAllowImpressionRecorder", "(ILjava/lang/String;)Z", this, new Object[]{listType, category});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // Example: policy 1 or 3 allows list types 1 to 5, while policy 2 denies them. Any other
        // list type is allowed whenever the policy is not 0.
        int policy = this.impressionPolicy;
        if (policy < 0) {
            return true;
        }
        if (policy == 0) {
            return false;
        }
        // Every branch for list types 1 to 5 ends in the same low-bit test, so the "subject_" and
        // "dongtai" category checks do not change the outcome.
        if (listType != 1) {
            if (listType != 2) {
                if (listType != 3) {
                    if (listType != 4) {
                        return listType != 5 ? true : (this.impressionPolicy & 1) > 0;
                    }
                } else if ("dongtai".equals(category)) {
                    return (this.impressionPolicy & 1) > 0;
                } else {
                    if ((this.impressionPolicy & 1) <= 0) {
                        allowed = false;
                    }
                    return allowed;
                }
            }
        } else if (category != null && category.startsWith("subject_")) {
            if ((this.impressionPolicy & 1) <= 0) {
                allowed = false;
            }
            return allowed;
        }
        return (this.impressionPolicy & 1) > 0;
    }

    public void setCommentHintShowed(Context context, boolean showed) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("saveCommentHintShowed", "(Landroid/content/Context;Z)V", this, new Object[]{context, showed}) == null) {
            this.commentHintShowed = showed;
            boolean hintShowed = this.commentHintShowed;
            // Preferences are written only when the value differs from the last one stored, and
            // the edit is handed to SharedPrefsEditorCompat.apply.
            if (hintShowed != this.lastCommentHintShowed) {
                this.lastCommentHintShowed = hintShowed;
                SharedPreferences.Editor edit = BaseAppData.inst().getAppSettingSp().edit();
                edit.putBoolean("comment_hint_showed", this.lastCommentHintShowed);
                SharedPrefsEditorCompat.apply(edit);
            }
        }
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void save() {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void onEditorReady(SharedPreferences.Editor editor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSaveData", "(Landroid/content/SharedPreferences$Editor;)V", this, new Object[]{editor}) == null) {
            // Only the hint and the policy are written here; comment_hint_showed is stored by
            // setCommentHintShowed.
            editor.putString("repost_input_hint", this.repostInputHint);
            editor.putInt("impression_policy", this.impressionPolicy);
        }
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void onPreferencesLoaded(SharedPreferences sharedPreferences) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLoadData", "(Landroid/content/SharedPreferences;)V", this, new Object[]{sharedPreferences}) == null) {
            this.commentHintShowed = sharedPreferences.getBoolean("comment_hint_showed", false);
            // Seeding lastCommentHintShowed with the loaded value stops a later call with the same
            // value from writing again.
            this.lastCommentHintShowed = this.commentHintShowed;
            this.repostInputHint = sharedPreferences.getString("repost_input_hint", null);
            // The defaults match the field initialisers: false, null and -1.
            this.impressionPolicy = sharedPreferences.getInt("impression_policy", -1);
        }
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void clear() {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void setEnabled(boolean enabled) {
    }
}
