package com.alvabex.profile.edit;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;

/**
 * Account endpoints of the profile editor: the audit state of the user's profile and a random
 * nickname suggestion. Both answers are read as raw JSON strings.
 */
public interface IAccountApi {
    @GET("/user/profile/audit_info/")
    Call<String> getUserAuditInfo();

    @GET("/user/profile/recommend_name/")
    Call<String> getRecommendName();
}
