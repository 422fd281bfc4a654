package com.alvabex.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.state.StateQuery;
import com.ss.android.article.video.landscape.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The base activities' rules the screens rest on: monitors and state follow the lifecycle, the
 * saved state (and the key the screen is kept under in the activity stack) survives a recreation,
 * the task's last screen brings back the launcher when it finishes, orientation callbacks, and
 * sliding a screen away to close it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbsActivityTest {

    public static class Screen extends AbsActivity {
        @Override
        protected void onCreate(Bundle bundle) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(bundle);
            EditText text = new EditText(this);
            text.setId(View.generateViewId());
            setContentView(text);
        }

        // The image library is not part of these rules.
        @Override
        public boolean enableFrescoDoubleCheck() {
            return false;
        }

        String key() {
            return getActivityDelegate().getRecorderKey();
        }

        void keepNoState() {
            requestDisableSaveInstanceState();
        }
    }

    /** As the splash and main screens: finishing them ends the app. */
    public static class MainScreen extends Screen implements StateQuery {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isActive2() {
            return true;
        }
    }

    public static class SlideScreen extends SlideActivity {
        View content;

        @Override
        protected void onCreate(Bundle bundle) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(bundle);
            content = new View(this);
            setContentView(content);
        }

        @Override
        public boolean enableFrescoDoubleCheck() {
            return false;
        }
    }

    private final List<ActivityController<? extends AbsActivity>> controllers = new ArrayList<>();
    private final List<ActivityStack.ActivityWrapper> savedStack = new ArrayList<>();
    private final ActivityStack.BaseActivityCallbacks stackKeeper = new ActivityStack.BaseActivityCallbacks(false);
    private ActivityHooks.TrackerHolder savedTracker;
    private ActivityHooks.ActivityHookListener savedHook;

    @Before
    public void noAppHooks() {
        savedTracker = ActivityHooks.getTrackerHolder();
        savedHook = ActivityHooks.getHookListener();
        ActivityHooks.init(null);
        ActivityHooks.registerHook(null);
        // The stack the app's start keeps (AppHooksTask), on its own for these screens.
        synchronized (ActivityStack.sActivityStack) {
            savedStack.addAll(ActivityStack.sActivityStack);
            ActivityStack.sActivityStack.clear();
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stackKeeper);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends AbsActivity> controller : controllers) {
            if (!controller.get().isDestroyed2()) {
                controller.pause().stop().destroy();
            }
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(stackKeeper);
        synchronized (ActivityStack.sActivityStack) {
            ActivityStack.sActivityStack.clear();
            ActivityStack.sActivityStack.addAll(savedStack);
        }
        ActivityHooks.init(savedTracker);
        ActivityHooks.registerHook(savedHook);
    }

    private <T extends AbsActivity> ActivityController<T> build(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        controllers.add(controller);
        return controller;
    }

    @Test
    public void monitorsAndTheStateReadsFollowTheActivity() {
        ActivityController<Screen> controller = build(Screen.class).create();
        Screen screen = controller.get();
        List<String> events = new ArrayList<>();
        screen.registerLifeCycleMonitor(new LifeCycleMonitor.Stub() {
            @Override
            public void onResume() {
                events.add("resume:" + screen.isActive());
            }

            @Override
            public void onPause() {
                events.add("pause:" + screen.isActive());
            }

            @Override
            public void onDestroy() {
                events.add("destroy:" + screen.isViewValid());
            }
        });
        controller.start().resume();
        assertTrue(screen.isActive());
        controller.pause();
        assertFalse(screen.isAlive());
        assertTrue(screen.isViewValid());
        controller.stop().destroy();
        assertTrue(screen.isDestroyed2());
        assertEquals(List.of("resume:true", "pause:false", "destroy:false"), events);
    }

    @Test
    public void aRecreatedScreenKeepsItsKeyAndATurnedOffStateKeepsNothingElse() {
        ActivityController<Screen> first = build(Screen.class).setup();
        Bundle state = new Bundle();
        first.saveInstanceState(state);
        assertTrue(state.containsKey("android:viewHierarchyState"));
        ActivityController<Screen> again = build(Screen.class).setup(state);
        assertNotNull(first.get().key());
        assertEquals(first.get().key(), again.get().key());

        ActivityController<Screen> stateless = build(Screen.class).setup();
        stateless.get().keepNoState();
        Bundle empty = new Bundle();
        stateless.saveInstanceState(empty);
        assertEquals(Set.of("abs_Activity_Key", "WORKAROUND_FOR_BUG_19917_KEY"), new HashSet<>(empty.keySet()));
        assertEquals(stateless.get().key(), empty.getString("abs_Activity_Key"));
    }

    @Test
    public void theTasksLastScreenBringsBackTheLauncherUnlessItIsTheMainOne() {
        Screen screen = build(Screen.class).setup().get();
        shadowOf(screen).setIsTaskRoot(true);
        screen.finish();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ss.android.article.video.activity.SplashActivity", next.getComponent().getClassName());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));

        Screen main = build(MainScreen.class).setup().get();
        shadowOf(main).setIsTaskRoot(true);
        main.finish();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOrientationCallbackHearsEachChangeOnceUntilRemoved() {
        Screen screen = build(Screen.class).setup().get();
        List<Integer> heard = new ArrayList<>();
        com.alvabex.commonui.view.dialog.IOrientationChangedCallBack callback = heard::add;
        screen.addOrientationCallBack(callback);
        screen.addOrientationCallBack(callback);
        Configuration config = new Configuration(screen.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.onConfigurationChanged(config);
        screen.onConfigurationChanged(config);
        screen.removeOrientationCallBack(callback);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        screen.onConfigurationChanged(config);
        assertEquals(List.of(Configuration.ORIENTATION_LANDSCAPE), heard);
    }

    @Test
    public void theOnlyScreenDoesNotSlideAScreenOverAnotherClosesOnlyWhenSlidOut() {
        ActivityController<SlideScreen> only = build(SlideScreen.class).setup();
        assertFalse(only.get().isSlideable());
        assertNull(only.get().getSlideFrameLayout());
        only.pause().stop().destroy();

        Screen below = build(Screen.class).setup().get();
        SlideScreen page = build(SlideScreen.class).setup().get();
        assertTrue(page.isSlideable());
        assertEquals(page.getSlideFrameLayout(), page.content.getParent());
        page.onPanelSlide(page.content, 0.5f);
        page.finish();
        assertFalse("a finish in the middle of the slide is ignored", page.isFinishing());
        page.onPanelSlide(page.content, 1.0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertFalse(below.isFinishing());
    }
}
