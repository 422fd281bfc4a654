/*
 * Declares one GET call for a user's home data by user id, with an int flag for the favorite and
 * history tabs.
 */
package com.alvabex.landscape.profile.specific.userhome.main;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public interface IUserHomeApi {
    @GET("/video/app/user/userhome/v8/")
    Call<UserHomeResponse> getUserHomeInfo(@Query("to_user_id") long toUserId, @Query("enable_fav_history_tabs") int enableFavHistoryTabs);
}
