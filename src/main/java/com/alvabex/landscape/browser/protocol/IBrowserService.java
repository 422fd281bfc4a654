/*
 * Browser entry points: a fragment for a url, an activity started from a Bundle, and two terms
 * screens given a list of string pairs and an index.
 */
package com.alvabex.landscape.browser.protocol;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Pair;

public interface IBrowserService {
    BrowserFragmentBase createBrowserFragment(String url);

    void startBrowserActivity(Context context, Bundle bundle);

    void startPureTermsActivity(Context context, ArrayList<Pair<String, String>> urlList, int index);

    void startTermsActivity(Context context, ArrayList<Pair<String, String>> urlList, int index);
}
