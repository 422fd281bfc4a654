/*
 * Account user model that runs the base UserEntity extraction and then also reads a display name,
 * avatar URL and description from the same raw JSON.
 */
package com.ss.android.account;

import com.bytedance.sdk.account.user.UserEntity;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class AccountUserEntity extends UserEntity {
    private static volatile IFixer __fixer_ly06__;
    public String avatarUrl;
    public String description;
    public String userName;

    static void fillFromJson(AccountUserEntity entity, JSONObject json) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extract", "(Lcom/ss/android/account/AbsAccountUserEntity;Lorg/json/JSONObject;)V", null, new Object[]{entity, json}) == null) {
            // "name" takes priority over "username". For example, {name: a, username: b} gives a.
            // If neither key is present, userName keeps its previous value.
            if (!json.has("name")) {
                if (json.has("username")) {
                    entity.userName = json.optString("username");
                }
            } else {
                entity.userName = json.optString("name");
            }
            // Unlike userName, these two fields are always overwritten. optString gives an empty
            // string for an absent key.
            entity.avatarUrl = json.optString("avatar_url");
            entity.description = json.optString("description");
        }
    }

    public AccountUserEntity(JSONObject json) {
        super(json);
    }

    public AccountUserEntity(JSONObject json, JSONObject extraJson) {
        super(json, extraJson);
    }

    public AccountUserEntity() {
    }

    @Override
    public void extract() throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extract", "()V", this, new Object[0]) == null) {
            // Base extraction runs first, then the extra fields are filled from the JSON returned
            // by getRawJson.
            super.extract();
            fillFromJson(this, getRawJson());
        }
    }
}
