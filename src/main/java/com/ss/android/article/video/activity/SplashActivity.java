package com.ss.android.article.video.activity;

import com.alvabex.landscape.main.specific.LandArticleMainActivity;

/**
 * The launcher activity. Its splash runs inside the landscape main activity, which then shows the
 * feed; ShareAction re-launches it to open a shared video in the feed.
 */
public class SplashActivity extends LandArticleMainActivity {
}
