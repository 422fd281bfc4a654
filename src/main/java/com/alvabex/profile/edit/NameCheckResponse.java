/*
 * Holds a name-check reply deserialized by Gson, with each field bound to the JSON key in its
 * SerializedName annotation; only the recommended name list has a getter.
 */
package com.alvabex.profile.edit;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public final class NameCheckResponse {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("captcha")
    private String captcha;
    @SerializedName("description")
    private String description;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("recommend_name_list")
    private List<String> recommendNameList;

    /**
     * If a fixer is installed and returns a non-null result, that result's value is returned;
     * otherwise the deserialized list is returned, which is null when the key was absent.
     */
    public final List<String> getRecommendNameList() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getRecommendNameList", "()Ljava/util/List;", this, new Object[0])) == null) ? this.recommendNameList : (List) fix.value;
    }
}
