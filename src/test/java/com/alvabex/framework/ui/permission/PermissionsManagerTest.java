package com.alvabex.framework.ui.permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

// Plain Application: these rules do not need the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionsManagerTest {

    private static class Recorder extends CustomPermissionsResultAction {
        final List<String> events = new ArrayList<>();

        @Override
        public void onGranted() {
            events.add("granted");
        }

        @Override
        public void onDenied(String permission) {
            events.add("denied " + permission);
        }

        @Override
        public void onCustomAction(String[] permissions) {
            events.add("custom " + permissions.length);
        }
    }

    @Test
    public void grantedPermissionsAnswerAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Recorder recorder = new Recorder();
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                new String[]{Manifest.permission.CAMERA}, recorder);
        assertEquals(List.of("granted"), recorder.events);
    }

    @Test
    public void aDenialEndsTheRequestAndAPermanentOneGoesToTheCustomAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO};
        Recorder first = new Recorder();
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, first);
        // The user denies the first one ("don't ask again": no rationale is to be shown) and grants
        // the second: only the denial is told.
        PermissionsManager.getInstance().notifyPermissionsChange(activity, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("denied " + Manifest.permission.READ_CONTACTS), first.events);

        Recorder second = new Recorder();
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
                new String[]{Manifest.permission.READ_CONTACTS}, second);
        assertEquals(List.of("custom 1"), second.events);
    }
}
