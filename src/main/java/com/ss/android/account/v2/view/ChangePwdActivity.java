/*
 * Hosts the change-password flow in a sliding drawer panel. onCreate reads launch extras and fills
 * in defaults, installs a keyboard-height listener, builds the views and drawer, and shows
 * AccountChangePasswordFragment in container R.id.o_. Small-screen or half-screen mode uses a
 * panel PANEL_HEIGHT tall, which the keyboard listener slides above the keyboard; other modes open
 * the drawer after 150 ms. Closing goes through close(), and the drawer-closed listener then
 * finishes the activity. AccountFinishEvent arrives through the message bus between the register
 * in onCreate and the unregister in onDestroy, and each method first defers to the static IFixer
 * when it returns a result.
 */
package com.ss.android.account.v2.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.account.LogParams;
import com.alvabex.account.PanelModel;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.accountquality.KeyboardHeightProvider;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.ui.SuperSlidingDrawer;
import com.alvabex.base.utils.KeyboardUtils;
import com.alvabex.ad.log.NavigationBarUtils2;
import com.alvabex.base.utils.VUIUtils;
import com.alvabex.commonui.utils.AccessibilityUtils;
import com.alvabex.commonui.utils.ScaleUtils;
import com.alvabex.commonui.view.XGProgressBar;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.TransAnimActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.bus.event.AccountFinishEvent;
import com.ss.android.account.mvp.MvpFragment;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.List;

public class ChangePwdActivity extends TransAnimActivity implements WeakHandler.IHandler {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Computed once when the class loads, from the application context; 422 dp at a density of 3.0
     * is 1266 px.
     */
    public static final int PANEL_HEIGHT = (int) UIUtils.dip2Px(AbsApplication.getAppContext(), 422.0f);
    /**
     * Assigned in initWidgets; the keyboard listener, back handling and fragment-visibility
     * helpers all read it.
     */
    FragmentManager fragmentManager;
    /**
     * Set by onFinishEvent; while it is true, the drawer-closed listener no longer clears the
     * current fragment's visibility hint before finishing.
     */
    boolean finished;
    RelativeLayout contentLayout;
    ImageView backButton;
    private AccountAction accountAction;
    private boolean promptedByLaunch;
    LoginParams.Source source;
    private LoginParams.Position position;
    private PanelModel panelModel;
    private LogParams logParams;
    private LoginParams.SubEnterSource subEnterSource;
    private TextView textView;
    SuperSlidingDrawer slidingDrawer;
    WeakHandler handler;
    private KeyboardHeightProvider keyboardWatcher;
    /**
     * Lets openDelayed act once; close() resets it so a later open can run again.
     */
    private boolean delayedOpened = false;
    private ImageView imageView;
    /**
     * Stays 0 outside small or half-screen mode. Inside those modes it is screen height minus
     * panel minus navigation bar, e.g. 2340 - 1266 - 126 = 948 px, and it becomes the drawer's
     * expanded offset.
     */
    private int extHeight = 0;
    /**
     * hideProgress hides progressBar2 in small or half-screen mode and this bar otherwise;
     * progressBar2 is looked up only in the small/half layout.
     */
    XGProgressBar progressBar;
    private XGProgressBar progressBar2;
    /**
     * Read from the launch extra; it separates the first full-screen video launch from a repeated
     * one in the mode checks.
     */
    private boolean repeatLaunch = false;
    boolean finishPending;

    @Override
    public void handleMsg(Message message) {
    }

    public enum AccountAction {
        /**
         * Only one action exists, and onCreate falls back to it when the extra is missing, so
         * accountAction is CHANGE_PASSWORD after onCreate.
         */
        CHANGE_PASSWORD;
        
        private static volatile IFixer __fixer_ly06__;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            this.mActivityAnimType = 1;
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            this.accountAction = (AccountAction) SafeIntentUtils.getSerializableExtraSafe(intent, "extra_account_type");
            if (this.accountAction == null) {
                this.accountAction = AccountAction.CHANGE_PASSWORD;
            }
            this.promptedByLaunch = SafeIntentUtils.getBooleanExtraSafe(intent, "extra_prompted_by_launch", false);
            this.source = (LoginParams.Source) SafeIntentUtils.getSerializableExtraSafe(intent, "source");
            this.position = (LoginParams.Position) SafeIntentUtils.getSerializableExtraSafe(intent, "position");
            this.panelModel = (PanelModel) SafeIntentUtils.getParcelableExtraSafe(intent, "login_model");
            this.logParams = (LogParams) SafeIntentUtils.getSerializableExtraSafe(intent, "login_params");
            this.subEnterSource = (LoginParams.SubEnterSource) SafeIntentUtils.getSerializableExtraSafe(intent, "sub_enter_source");
            this.repeatLaunch = SafeIntentUtils.getBooleanExtraSafe(intent, "repeat_launch", false);
            // Checked against the raw extra, before a missing source is replaced by OTHERS below.
            if (LoginParams.isFullScreenPortrait(this.source)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            ImmersedStatusBarUtils.setStatusBarTransparentAdjustTextColorWithDefaultBaseColor(this);
            ImmersedStatusBarUtils.disableLayoutFullscreen(this);
            // Defaults replace missing extras so the mode checks, logging models and listeners
            // never see null; e.g. no "source" extra gives Source.OTHERS.
            if (this.source == null) {
                this.source = LoginParams.Source.OTHERS;
            }
            if (this.position == null) {
                this.position = LoginParams.Position.OTHERS;
            }
            if (this.subEnterSource == null) {
                this.subEnterSource = LoginParams.SubEnterSource.UNDEFINED;
            }
            if (this.panelModel == null) {
                this.panelModel = new PanelModel();
            }
            if (this.logParams == null) {
                this.logParams = new LogParams();
            }
            // Bound to the main looper; the close-image touch handler posts its delayed keyboard
            // hide through it.
            this.handler = new WeakHandler(Looper.getMainLooper(), this);
            // initWidgetsActions must follow initWidgets because it attaches listeners to the
            // drawer and image views that initWidgets looks up.
            addKeyBoardListener();
            initWidgets();
            initWidgetsActions();
            BusProvider.register(this);
        }
    }

    private void addKeyBoardListener() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addKeyBoardListener", "()V", this, new Object[0]) == null) {
            this.keyboardWatcher = new KeyboardHeightProvider(this).init().setHeightListener(new KeyboardHeightProvider.HeightListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onHeightChanged(int height) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onHeightChanged", "(I)V", this, new Object[]{Integer.valueOf(height)}) == null) {
                        // Outside full-screen portrait, a visible keyboard (nonzero height) locks
                        // the drawer so it cannot be dragged, and height 0 unlocks it.
                        if (!LoginParams.isFullScreenPortrait(ChangePwdActivity.this.source)) {
                            if (height != 0) {
                                ChangePwdActivity.this.slidingDrawer.lock();
                            } else {
                                ChangePwdActivity.this.slidingDrawer.unlock();
                            }
                        }
                        String message = "onHeightChanged: " + height;
                        List<Fragment> fragmentList = ChangePwdActivity.this.fragmentManager.getFragments();
                        // The last entry of getFragments is treated as the top page; an
                        // MvpFragment may report a deviation that is subtracted from the distance
                        // the panel moves.
                        if (fragmentList != null && fragmentList.size() != 0) {
                            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                            int keyBoardDeviation = 0;
                            if (fragment instanceof MvpFragment) {
                                keyBoardDeviation = ((MvpFragment) fragment).getDeviation();
                            }
                            if (ChangePwdActivity.this.isSmallScreenMode() || ChangePwdActivity.this.isHalfScreenMode()) {
                                // Lift the panel above the keyboard, but no further than the screen allows
                                float translation = 0.0f;
                                ViewPropertyAnimator animate = ChangePwdActivity.this.slidingDrawer.animate();
                                int shouldHeight = height;
                                // Cancelling first stops an earlier keyboard animation, so
                                // getTranslationY below reads wherever that animation stopped.
                                animate.cancel();
                                // The panel should rise by keyboard height minus the fragment's
                                // deviation. If panel, navigation bar and raised amount would
                                // exceed the screen, the overflow is trimmed off. E.g. keyboard
                                // 1100, deviation 100, panel 1266, navigation bar 126, screen
                                // 2340: distance 1000, extHeight 2392, overflow 52, so distance
                                // becomes 948.
                                int distance = (shouldHeight - keyBoardDeviation) - 0;
                                int extHeight = ChangePwdActivity.PANEL_HEIGHT + ChangePwdActivity.this.getNavigationBarHeight() - keyBoardDeviation + shouldHeight;
                                int overflow = extHeight - UIUtils.getScreenHeight(AbsApplication.getAppContext());
                                if (overflow > 0) {
                                    distance -= overflow;
                                }
                                // Adding the current translation before negating makes the end
                                // position -distance absolute, whatever offset an interrupted
                                // animation left. With height 0, the panel returns to translation
                                // 0.
                                if (shouldHeight == 0) {
                                    translation = ChangePwdActivity.this.slidingDrawer.getTranslationY();
                                } else {
                                    translation = ((float) distance) + ChangePwdActivity.this.slidingDrawer.getTranslationY();
                                }
                                animate.translationYBy(-translation);
                            }
                        }
                    }
                }
            });
        }
    }

    private void initWidgets() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initWidgets", "()V", this, new Object[0]) == null) {
            if (isSmallScreenMode() || isHalfScreenMode()) {
                // In small and half-screen mode the panel has a fixed height. The space above it,
                // from screen height minus panel and navigation bar, becomes the drawer's expanded
                // offset.
                this.extHeight = UIUtils.getScreenHeight(this) - PANEL_HEIGHT - getNavigationBarHeight();
                // The window must not resize for the keyboard, because the height listener moves
                // the panel itself.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                setContentView(R.layout.ay);
                this.progressBar2 = (XGProgressBar) findViewById(R.id.a0v);
                this.progressBar2.bindProgressBarColor(R.color.i);
            } else {
                setContentView(R.layout.aj);
            }
            if (!(getWindow() == null || getWindow().getAttributes() == null)) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            this.slidingDrawer = (SuperSlidingDrawer) findViewById(R.id.rt);
            this.backButton = (ImageView) findViewById(R.id.av);
            this.imageView = (ImageView) findViewById(R.id.ww);
            this.contentLayout = (RelativeLayout) findViewById(R.id.vq);
            this.textView = (TextView) findView(R.id.amt);
            // The collapsed offset is 158 dp. The expanded offset is extHeight, which stays 0
            // outside small and half-screen mode.
            this.slidingDrawer.setCollapsedOffset(VUIUtils.dp2px(158.0f));
            this.slidingDrawer.setExpandedOffset(this.extHeight);
            this.progressBar = (XGProgressBar) findViewById(R.id.a0u);
            this.progressBar.bindProgressBarColor(R.color.e);
            final View view = findViewById(R.id.o_);
            // Posting runs after layout, so both heights are measured. The progress bar's top
            // margin centres it in the space the content leaves, minus 20 dp; e.g. container 1200
            // px, content 400 px, density 3: (1200 - 400) / 2 - 60 = 340.
            this.slidingDrawer.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        UIUtils.updateLayoutMargin(ChangePwdActivity.this.progressBar, -3, ((view.getHeight() - ChangePwdActivity.this.contentLayout.getHeight()) / 2) - ((int) UIUtils.dip2Px(ChangePwdActivity.this, 20.0f)), -3, -3);
                    }
                }
            });
            this.fragmentManager = getSupportFragmentManager();
            // Because accountAction is always CHANGE_PASSWORD here, an empty container always gets
            // a new change-password page. When the container already holds a fragment, that
            // fragment stays, the progress bar is hidden, and small and half-screen mode open at
            // once.
            if (this.fragmentManager.findFragmentById(R.id.o_) == null && this.accountAction == AccountAction.CHANGE_PASSWORD) {
                showFragment(AccountChangePasswordFragment.getInstance(new Bundle()));
            } else if (this.fragmentManager.findFragmentById(R.id.o_) != null) {
                hideProgress();
                if (isSmallScreenMode() || isHalfScreenMode()) {
                    openDelayed(0);
                }
            }
            // Full-screen portrait keeps the drawer locked for the whole session; the keyboard
            // listener also skips lock changes for that source.
            if (LoginParams.isFullScreenPortrait(this.source)) {
                this.slidingDrawer.lock();
            }
            // Modes other than small and half-screen open after 150 ms here. Small and half-screen
            // mode open when a fragment is shown, through showFragment.
            if (!isSmallScreenMode() && !isHalfScreenMode()) {
                openDelayed(150);
            }
            if (this.accountAction == AccountAction.CHANGE_PASSWORD) {
                // Runs before the committed fragment builds its views;
                // AccountChangePasswordFragment.initViews later calls setTitleContent with its own
                // title.
                setTitleContent(getString(R.string.st));
            }
            // The close image becomes focusable only while accessibility is enabled, so it is not
            // a focus stop otherwise.
            if (AccessibilityUtils.isAccessibilityEnabled(this)) {
                this.imageView.setFocusable(true);
                this.imageView.setFocusableInTouchMode(true);
            }
            AccessibilityUtils.setContentDescription(this.imageView, getString(R.string.at));
            AccessibilityUtils.setContentDescription(this.backButton, getString(R.string.ap));
            // Under scale compatibility the title is limited to one line with a trailing ellipsis.
            if (ScaleUtils.isCompatEnable()) {
                this.textView.setMaxLines(1);
                this.textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    private void hideProgress() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hideProgress", "()V", this, new Object[0]) == null) {
            UIUtils.setViewVisibility(isSmallScreenMode() || isHalfScreenMode() ? this.progressBar2 : this.progressBar, View.GONE);
        }
    }

    private void showFragment(Fragment fragment) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("generateFragment", "(Landroidx/fragment/app/Fragment;)V", this, new Object[]{fragment}) == null) {
            // A single-argument call shows the page with isBack true, so it joins the back stack
            // whenever another fragment is already present.
            showFragment(fragment, true);
        }
    }

    private void showFragment(Fragment fragment, boolean isBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("generateFragment", "(Landroidx/fragment/app/Fragment;Z)V", this, new Object[]{fragment, Boolean.valueOf(isBack)}) == null) {
            // On the first launch from the full-screen video player, no page is shown: the
            // activity returns RESULT_OK with return_type "not_over" and finishes. Since
            // initWidgets calls showFragment during onCreate, that launch ends there.
            if (isVideoFullScreenModeFirstLaunch()) {
                Intent intent = new Intent();
                SafeIntentUtils.putStringExtra(intent, "return_type", "not_over");
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            hideProgress();
            // The tag is the MvpFragment page name, or the simple class name otherwise. A fragment
            // already registered under that tag is reused instead of the passed instance.
            String name = fragment instanceof MvpFragment ? ((MvpFragment) fragment).getPageName() : fragment.getClass().getSimpleName();
            Fragment f = this.fragmentManager.findFragmentByTag(name);
            if (f != null) {
                fragment = f;
            }
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            // hasPreFragment is checked before the commit. So the first page shown into an empty
            // manager is not put on the back stack, and a back press with an empty stack closes
            // the drawer.
            if (hasPreFragment() && isBack) {
                this.backButton.setVisibility(View.VISIBLE);
                ft.setCustomAnimations(R.anim.e, R.anim.h, R.anim.f, R.anim.g);
                ft.addToBackStack(name);
            }
            fragment.setUserVisibleHint(true);
            ft.replace(R.id.o_, fragment, name);
            // Commits even after state has been saved; the transaction may then be missing after a
            // restore.
            ft.commitAllowingStateLoss();
            if (isSmallScreenMode() || isHalfScreenMode()) {
                openDelayed(0);
            }
        }
    }

    public void openDelayed(int delay) {
        IFixer iFixer = __fixer_ly06__;
        // Returns without setting delayedOpened when the drawer is not yet looked up, so a later
        // call can still open it.
        if ((iFixer == null || iFixer.fix("openDelayed", "(I)V", this, new Object[]{Integer.valueOf(delay)}) == null) && !this.delayedOpened) {
            if (this.slidingDrawer == null) {
                return;
            }
            this.delayedOpened = true;
            // Full-screen portrait opens immediately and without animation, and the delay is
            // ignored.
            if (LoginParams.isFullScreenPortrait(this.source)) {
                this.slidingDrawer.open();
            } else {
                this.slidingDrawer.postDelayed(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            ChangePwdActivity.this.slidingDrawer.animateOpen();
                        }
                    }
                }, (long) delay);
            }
        }
    }

    public void setTitleContent(String content) {
        IFixer iFixer = __fixer_ly06__;
        // Null or empty content and calls made before the title view exists are ignored, leaving
        // the previous title.
        if ((iFixer == null || iFixer.fix("setTitleContent", "(Ljava/lang/String;)V", this, new Object[]{content}) == null) && this.textView != null && !TextUtils.isEmpty(content)) {
            this.textView.setText(content);
        }
    }

    @Subscriber
    public void onFinishEvent(AccountFinishEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onFinishEvent", "(Lcom/ss/android/account/bus/event/AccountFinishEvent;)V", this, new Object[]{event}) != null) {
            return;
        }
        // Events for other activities are ignored. finishDirectly finishes at once. animateClose
        // closes the drawer, and the drawer-closed listener finishes. Otherwise a transition
        // finish runs on API 21 and later. finished is set in all three cases.
        if (this == event.activity) {
            if (!event.finishDirectly) {
                if (event.animateClose) {
                    this.finishPending = true;
                    close();
                } else if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            this.finished = true;
        }
    }

    void saveChangeCurrentFragmentUserVisibleHint(boolean hint) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("saveChangeCurrentFragmentUserVisibleHint", "(Z)V", this, new Object[]{Boolean.valueOf(hint)}) == null) {
            // Targets whatever fragment the container currently shows, and does nothing when the
            // container is empty.
            Fragment fragment = this.fragmentManager.findFragmentById(R.id.o_);
            if (fragment != null) {
                fragment.setUserVisibleHint(hint);
            }
        }
    }

    public boolean hasPreFragment() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hasPreFragment", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (fragmentManager2 == null) {
            return false;
        }
        // True as soon as any fragment is registered, including the one currently shown; this is
        // not a back-stack count.
        List<Fragment> fragment = fragmentManager2.getFragments();
        if (fragment == null || fragment.size() == 0) {
            return false;
        }
        return true;
    }

    int getNavigationBarHeight() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getNavigationBarHeight", "()I", this, new Object[0])) == null) ? NavigationBarUtils2.getNavigationBarHeight(this) : ((Integer) fix.value).intValue();
    }

    public boolean isPortraitSmallScreenMode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // All three small-screen checks need mSmallLoginPanelEnabled. The two full-screen video
        // checks differ only in repeatLaunch, so for a given video source at most one of them
        // holds.
        return (iFixer == null || (fix = iFixer.fix("isPortraitSmallScreenMode", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mSmallLoginPanelEnabled.enable() && LoginParams.isSmallScreenSource(this.source) : ((Boolean) fix.value).booleanValue();
    }

    public boolean isVideoFullScreenModeFirstLaunch() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isVideoFullScreenModeFirstLaunch", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mSmallLoginPanelEnabled.enable() && LoginParams.isFullScreenVideoPlayerSource(this.source) && !this.repeatLaunch : ((Boolean) fix.value).booleanValue();
    }

    public boolean isFullScreenSecondLaunchMode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isFullScreenSecondLaunchMode", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mSmallLoginPanelEnabled.enable() && LoginParams.isFullScreenVideoPlayerSource(this.source) && this.repeatLaunch : ((Boolean) fix.value).booleanValue();
    }

    public boolean isSmallScreenMode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // True when any of the three small-screen cases holds. Half-screen mode is checked
        // separately and depends only on the source.
        return (iFixer == null || (fix = iFixer.fix("isSmallScreenMode", "()Z", this, new Object[0])) == null) ? isPortraitSmallScreenMode() || isVideoFullScreenModeFirstLaunch() || isFullScreenSecondLaunchMode() : ((Boolean) fix.value).booleanValue();
    }

    public boolean isHalfScreenMode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isHalfScreenMode", "()Z", this, new Object[0])) == null) ? LoginParams.isHalfScreenSource(this.source) : ((Boolean) fix.value).booleanValue();
    }

    void close() {
        IFixer iFixer = __fixer_ly06__;
        // Does nothing before the drawer is looked up. Otherwise delayedOpened is reset so
        // openDelayed can reopen the drawer later.
        if ((iFixer == null || iFixer.fix("close", "()V", this, new Object[0]) == null) && this.slidingDrawer != null) {
            this.delayedOpened = false;
            if (LoginParams.isFullScreenPortrait(this.source)) {
                this.slidingDrawer.close();
            } else if (this.slidingDrawer.isOpened()) {
                this.slidingDrawer.animateClose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            // Unregistering stops bus delivery of finish events to this destroyed instance.
            // Dismissing the keyboard provider releases the watcher created in
            // addKeyBoardListener.
            BusProvider.unregister(this);
            KeyboardHeightProvider keyboardHeightProvider = this.keyboardWatcher;
            if (keyboardHeightProvider != null) {
                keyboardHeightProvider.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBackPressed", "()V", this, new Object[0]) == null) {
            // With one entry left, the pop reaches the root page and the back button is hidden.
            // popBackStackImmediate throws IllegalStateException once state is saved;
            // that exception is dropped here.
            int backStackCount = this.fragmentManager.getBackStackEntryCount();
            // E.g. two entries: the button stays visible and one page is popped. One entry: the
            // button is hidden. Zero entries: the drawer is closed instead.
            if (backStackCount != 0) {
                ImageView backButton = this.backButton;
                int visibility = View.VISIBLE;
                if (backStackCount <= 1) {
                    visibility = View.GONE;
                }
                backButton.setVisibility(visibility);
                try {
                    this.fragmentManager.popBackStackImmediate();
                } catch (IllegalStateException e) {
                }
                // After the pop, the page now in the container is marked visible again.
                saveChangeCurrentFragmentUserVisibleHint(true);
                return;
            }
            close();
        }
    }

    private void initWidgetsActions() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initWidgetsActions", "()V", this, new Object[0]) == null) {
            this.slidingDrawer.setOnDrawerCloseListener(new SuperSlidingDrawer.OnDrawerCloseListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onDrawerClosed() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onDrawerClosed", "()V", this, new Object[0]) == null) {
                        // When onFinishEvent already ran, the fragment's hint is left untouched.
                        // Either way the activity finishes once the drawer has closed.
                        if (!ChangePwdActivity.this.finished) {
                            ChangePwdActivity.this.saveChangeCurrentFragmentUserVisibleHint(false);
                        }
                        if (Build.VERSION.SDK_INT >= 21) {
                            ChangePwdActivity.this.finishAfterTransition();
                        } else {
                            ChangePwdActivity.this.finish();
                        }
                    }
                }
            });
            this.slidingDrawer.setOnDrawerScrollListener(new SuperSlidingDrawer.OnDrawerScrollListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onScrollStart() {
                }

                @Override
                public void onScroll(int top, float precent) {
                    IFixer iFixer = __fixer_ly06__;
                    // Once the drawer reports exactly 100% open, touching outside closes it.
                    // Nothing here turns that back off.
                    if ((iFixer == null || iFixer.fix("onScroll", "(IF)V", this, new Object[]{Integer.valueOf(top), Float.valueOf(precent)}) == null) && Float.compare(precent, 1.0f) == 0) {
                        ChangePwdActivity.this.slidingDrawer.setClosedOnTouchOutside(true);
                    }
                }

                @Override
                public void onScrollEnd() {
                }
            });
            this.backButton.setOnTouchListener(new View.OnTouchListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("onTouch", "(Landroid/view/View;Landroid/view/MotionEvent;)Z", this, new Object[]{v, event});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // Acts on ACTION_DOWN and consumes it. Later events of the same gesture
                    // return false.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    ChangePwdActivity.this.onBackPressed();
                    return true;
                }
            });
            this.imageView.setOnTouchListener(new View.OnTouchListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("onTouch", "(Landroid/view/View;Landroid/view/MotionEvent;)Z", this, new Object[]{v, event});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // Only ACTION_DOWN acts. The drawer closes first, and the keyboard is hidden
                    // 300 ms later through the weak handler, not during the close animation's
                    // start.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    ChangePwdActivity.this.close();
                    ChangePwdActivity.this.handler.postDelayed(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                KeyboardUtils.hideKeyboard(ChangePwdActivity.this);
                            }
                        }
                    }, 300);
                    return true;
                }
            });
        }
    }
}
