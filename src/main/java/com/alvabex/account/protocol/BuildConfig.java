package com.alvabex.account.protocol;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alvabex.account.protocol";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String MANIFEST_PLACEHOLDER_ACCOUNT_PROVIDER = "com.ss.android.account.share.provider.video";
    public static final String MANIFEST_PLACEHOLDER_APP_ICON = "app_icon";
    public static final String MANIFEST_PLACEHOLDER_APP_ID = "YOUR_APP_ID";
    public static final String MANIFEST_PLACEHOLDER_APP_NAME = "app_name";
    public static final String MANIFEST_PLACEHOLDER_FILE_PROVIDER = "com.ss.android.uri.key.video.landscape";
    public static final String MANIFEST_PLACEHOLDER_IMAGE_PROVIDER = "com.ss.android.article.base.ImageProvider32";
    public static final String MANIFEST_PLACEHOLDER_MULTI_PROCESS_SHARED_PROVIDER = "com.ss.android.landscape.common.multiprocess.SHARE_PROVIDER_AUTHORITY32";
    public static final String MANIFEST_PLACEHOLDER_PUSH_ACCOUNT_PROVIDER = "com.ss.android.account.AccountProvider32";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "1.1.2";
}
