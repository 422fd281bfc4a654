/*
 * Declares the edit-profile view on top of the LifeCycleMonitor contract: it binds an
 * AvatarActionData item, sets the title, toggles editability and returns page parameters as JSON.
 */
package com.alvabex.profile.edit;

import com.alvabex.component.lifecycle.LifeCycleMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public interface EditProfileView extends LifeCycleMonitor {
    void bindItem(AvatarActionData item);

    void setTitle(String title);

    void setEditable(boolean editable);

    JSONObject getPageParams() throws JSONException;

    /**
     * Each static method takes the view as its first argument and has an empty body, so calling
     * any of them changes nothing.
     */
    public static final class Defaults {
        public static void prepareViews(EditProfileView editProfileView) {
        }

        public static void handleData(EditProfileView editProfileView, Object obj) {
        }

        public static void refreshContent(EditProfileView editProfileView) {
        }

        public static void clearContent(EditProfileView editProfileView) {
        }

        public static void showLoading(EditProfileView editProfileView) {
        }

        public static void hideLoading(EditProfileView editProfileView) {
        }
    }
}
