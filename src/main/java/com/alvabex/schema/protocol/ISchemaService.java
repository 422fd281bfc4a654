/*
 * Declares the schema service contract, extending RouterInitializer, for opening URLs and
 * custom-scheme links. It also covers recording which activity was the entrance, building or
 * recognizing the schema activity's intent and component, and tracking push and skip launch flags.
 * Only signatures appear here, so behavior and return meanings come from the implementing class.
 */
package com.alvabex.schema.protocol;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvabex.framework.entity.event.ChangeCategoryEvent;
import com.alvabex.router.RouterInitializer;

import org.json.JSONObject;

public interface ISchemaService extends RouterInitializer {
    String getCustomScheme();

    /**
     * Five start overloads share the Context-and-URL pair. They add log extras, a category with
     * list entrance and impression id, an origin video id, or a list entrance with a boolean
     * defaultOpenDouyin, and each reports success as a boolean.
     */
    boolean start(Context context, String url);

    void saveEntrance(Activity activity);

    String getFirstEntrance();

    String getLastEntrance();

    String getPopWindowTab(String tab);

    Intent handleWebviewBrowser(Context context, Uri uri);

    Intent getSchemaIntent(Context context);

    ComponentName getSchemaComponentName(Activity activity);

    boolean isSchemaActivity(Activity activity);

    boolean start(Context context, String url, String logExtra);

    boolean start(Context context, String url, String category, String listEntrance, long imprId);

    boolean start(Context context, String url, long originVid);

    boolean start(Context context, String url, String listEntrance, boolean defaultOpenDouyin);

    boolean startDp(Context context, String url);

    void startHomePageWithCheckBan(Context context, String categoryName, long categoryItemId, String listEntrance);

    void padStartHomePageWithCheckBan(Context context, String categoryName, long categoryItemId, String listEntrance, JSONObject jsonObject);

    void handleBrowserActivityIntentBundle(Intent intent, Uri uri);

    boolean isAppInstalled(Context context, String scheme, String packageName);

    void startSavedIntent(Context context, Bundle userStateBundle, Uri uri);

    String tryConvertScheme(String url);

    boolean isSelfScheme(String scheme);

    void tryReportCost();

    boolean isAdsOptEnable();

    void updateUnknownSchemaConfigs();

    /**
     * isFromPush and isFromSkip each have a matching reset method declared right after them.
     */
    boolean isFromPush();

    void resetIsFromPushFlag();

    boolean isFromSkip();

    void resetIsFromSkipFlag();

    ChangeCategoryEvent getChangeCategoryEvent(String regionGroupName);
}
