package com.alvabex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.storage.sp.ISettingsListener;
import com.alvabex.storage.sp.SettingsRegistry;
import com.ralvovio.Pluto;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * The server's settings from the app's start: the start fetches them, the landscape settings keep
 * what the answer sets (the feedback entry of feedback_config) in their preferences file, and
 * after a restart of the app, whose own fetch finds no server, the settings page still shows that
 * entry with the answer's title and subtitle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-land")
public class ServerSettingsJobTest extends ServerTest {

    @Test
    public void aValueTheServerSetsIsKeptAndReadAfterARestart() throws Exception {
        JSONObject feedback = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/data/settings.json")),
                StandardCharsets.UTF_8)).getJSONObject("settings").getJSONObject("feedback_config");
        String title = feedback.getString("feedback_title");
        String subtitle = feedback.getString("feedback_subtitle");
        Application app = RuntimeEnvironment.getApplication();

        FeedLaunch.toFeed();
        FeedLaunch.await("the start's settings stored", () -> subtitle.equals(Pluto.openPreferences(app, "landscape_settings", 0)
                .getString("feedback_subtitle", null)));
        assertEquals(1, Pluto.openPreferences(app, "landscape_settings", 0).getInt("feedback_entry_enable", 0));
        File file = new File(app.getFilesDir(), "Pluto/landscape_settings.pluto");
        FeedLaunch.await("and written to their file", () -> {
            FeedLaunch.idleFor(200);
            return file.exists() && contains(file, subtitle);
        });

        // A restart of the app with no server (the test host puts back what a new process has fresh,
        // then runs the app's start): its own fetch fails
        List<String> fetches = new CopyOnWriteArrayList<>();
        ISettingsListener listener = new ISettingsListener() {
            @Override
            public void onSettingsFetched(JSONObject data) {
                fetches.add("fetched");
            }

            @Override
            public void onFetchFailed(String message) {
                fetches.add("failed");
            }
        };
        LocalServer.stop();
        SettingsRegistry.addSettingsListener(listener);
        try {
            app.onCreate();
            FeedLaunch.await("the restart's fetch ends", () -> !fetches.isEmpty());
            assertFalse(fetches.contains("fetched"));
            // The settings page (a visitor's home opens on it) reads the kept entry
            ActivityController<UserHomeActivity> screen = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup();
            UserHomeActivity home = screen.get();
            View page = home.getWindow().getDecorView();
            FeedLaunch.await("the feedback entry", () -> FeedLaunch.withText(page, title) != null);
            FeedLaunch.await("its subtitle", () -> FeedLaunch.withText(page, subtitle) != null);
            screen.pause().stop().destroy();
        } finally {
            SettingsRegistry.removeSettingsListener(listener);
            LocalServer.start();
        }
    }

    private static boolean contains(File file, String text) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
