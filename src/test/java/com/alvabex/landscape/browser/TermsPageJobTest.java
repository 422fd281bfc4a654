package com.alvabex.landscape.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.landscape.browser.protocol.BrowserWebHost;
import com.alvabex.landscape.browser.specific.terms.TermsActivity;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Terms and policies as tabbed pages: the page opens at the document asked for, in the in-app
 * browser; back first walks that page's history, then closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsPageJobTest {
    private static final String TERMS = "https://terms.example/user_agreement/";
    private static final String POLICY = "https://terms.example/privacy_policy/";

    @Test
    public void theTermsPageOpensAtTheChosenDocumentAndBackWalksItsHistory() {
        ArrayList<Pair<String, String>> urls = new ArrayList<>();
        urls.add(new Pair<>("Terms", TERMS));
        urls.add(new Pair<>("Policy", POLICY));
        Intent intent = new Intent();
        intent.putExtra("urlList", urls);
        intent.putExtra("openIndex", 1);
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = activity.findViewById(R.id.user_home_viewpager);
        assertEquals(1, pager.getCurrentItem());
        WebView policy = webViewShowing(activity, POLICY);
        assertNotNull("the policy tab has its page", policy);
        assertEquals(POLICY, shadowOf(policy).getLastLoadedUrl());

        // A link followed in the page (Robolectric's WebView keeps no history of its own: the
        // page's two entries are given to it); back returns to the policy, a second back closes
        // the page.
        shadowOf(policy).pushEntryToHistory(POLICY);
        shadowOf(policy).pushEntryToHistory(POLICY + "#data");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(policy).getGoBackInvocations());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportGuidelinesInSettingsOpensTheTermsPage() {
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup().get();
        android.view.View decor = home.getWindow().getDecorView();
        FeedLaunch.await("the settings tab", () -> FeedLaunch.withText(decor, home.getString(R.string.acz)) != null);
        FeedLaunch.tapText(decor, home.getString(R.string.acz));
        FeedLaunch.await("the report entry", () -> FeedLaunch.withText(decor, home.getString(R.string.ac5)) != null);
        FeedLaunch.tapText(decor, home.getString(R.string.ac5));
        assertEquals(TermsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static WebView webViewShowing(TermsActivity activity, String url) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserWebHost && fragment.getArguments() != null
                    && url.equals(fragment.getArguments().getString("url"))) {
                return ((BrowserWebHost) fragment).getWebView();
            }
        }
        return null;
    }
}
