/*
 * Shows a profile editing screen as a sheet in a sliding drawer over a dimmed window, and closes
 * the activity when the drawer closes. onCreate finishes at once for a logged-out user; otherwise
 * it picks a style from the launch intent and the account's default avatar and name flags, writes
 * it into the intent extras and hands those extras to the fragment. The fragment talks back
 * through EditProfileViewCallback: for the three default-avatar/name styles a reported content
 * height sizes the drawer and fades it in, while every other style opens full height after 150 ms.
 * A keyboard height listener locks the drawer while the keyboard is up.
 */
package com.ss.android.account.v2.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.account.IAccountService;
import com.alvabex.account.ISpipeData;
import com.alvabex.account.LogParams;
import com.alvabex.accountquality.KeyboardHeightProvider;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.base.ui.SuperSlidingDrawer;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.TransAnimActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.profile.EditProfileTitleProvider;
import com.alvabex.profile.edit.EditProfileRootViewStyle;
import com.alvabex.profile.edit.EditProfileViewCallback;
import com.alvabex.profile.edit.SimpleEditProfileFragment;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

public class AccountProfileActivity extends TransAnimActivity implements
        EditProfileViewCallback {

    private KeyboardHeightProvider keyBoardListener;
    SuperSlidingDrawer drawer;
    ColorDrawable backgroundDrawable;
    /**
     * Caps the window dim at half opacity: at full scroll progress the alpha is 1 * 255 * 0.5,
     * cast to 127.
     */
    private final float alphaRatio = 0.5f;

    /**
     * Last height from onGetContentHeight, reused by resetOffset when an error hint changes the
     * sheet's height.
     */
    private int contentHeight;
    /**
     * Stays SIGNIN unless configEditProfileRootViewStyle finds a qualifying entry source.
     */
    private EditProfileRootViewStyle style = EditProfileRootViewStyle.SIGNIN;

    /**
     * Changes style only when enter_source is present, names a simple dialog style page, and at
     * least one default flag is set: both flags give DEFAULTAVATARNAME, avatar only gives
     * DEFAULTAVATAT, name only gives DEFAULTNAME.
     */
    private void configEditProfileRootViewStyle(Intent intent) {
        if(intent != null) {

            String enter_from =  SafeIntentUtils.getStringExtraSafe(intent, "enter_source");

            if(enter_from != null) {
                ISpipeData sp = ServiceManager.getService(IAccountService.class).getISpipeData();
                boolean defaultAvatar = sp.isDefaultAvatar();
                boolean defaultName = sp.isDefaultName();
                boolean needEdit = defaultAvatar || defaultName;
                if(EditProfileTitleProvider.INSTANCE.isSimpleDialogStylePage(enter_from) && needEdit) {
                    style = EditProfileRootViewStyle.DEFAULTAVATARNAME;
                    if(defaultAvatar && !defaultName) {
                        style = EditProfileRootViewStyle.DEFAULTAVATAT;
                    } else if(!defaultAvatar && defaultName) {
                        style = EditProfileRootViewStyle.DEFAULTNAME;
                    }
                }
            }
        }
    }

    private void addKeyBoardListener() {
        keyBoardListener = new KeyboardHeightProvider(this).init().setHeightListener(new KeyboardHeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // A nonzero height means the keyboard is showing, so the drawer is locked and a
                // drag cannot close the sheet while the user types.
                if(height != 0) {
                    drawer.lock();
                } else {
                    drawer.unlock();
                }
            }
        });
    }

    private void openDelay(int time) {
        if (drawer == null) {
            return;
        }
        drawer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the animation if the drawer is already open by the time the delay ends.
                if (!drawer.isOpened()) {
                    drawer.animateOpen();
                }
            }
        }, time);
    }

    /**
     * Adds 44 dp to the content height; for example 600 px at density 3 gives 600 + 132 = 732 px.
     */
    private int getDestHeight(int height) {
        return (int) (height + UIUtils.dip2Px(this, 44));
    }

    /**
     * Returns true after finishing the activity, so onCreate must return before any view is set
     * up.
     */
    private boolean checkNeedLogin() {
        if (!SpipeData.instance().isLogin()) {
            LogParams logParams = new LogParams();
            logParams.addSourceParams("other");
            this.finish();
            return true;
        }
        return false;
    }

    private void initViews() {
        drawer = (SuperSlidingDrawer) findView(R.id.rt);
        drawer.setClosedOnTouchOutside(true);
        drawer.setIsDragFullView(true);
        drawer.setOnDrawerCloseListener(new SuperSlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                finish();
            }
        });
        drawer.setOnDrawerScrollListener(new SuperSlidingDrawer.OnDrawerScrollListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int topPos, float scrollProgressPercent) {
                // For example, progress 0.4 gives 0.4 * 255 * 0.5 = 51.
                int alpha = (int) (scrollProgressPercent * 255 * alphaRatio);
                // mutate gives this drawable its own state, so the alpha change is not shared with
                // other drawables made from the same color.
                backgroundDrawable.mutate().setAlpha(alpha);
                getWindow().setBackgroundDrawable(backgroundDrawable);
            }

            @Override
            public void onScrollEnd() {
            }
        });
    }

    private boolean needResetAndOpenStyle() {
        return style == EditProfileRootViewStyle.DEFAULTAVATAT ||
                style == EditProfileRootViewStyle.DEFAULTNAME ||
                style == EditProfileRootViewStyle.DEFAULTAVATARNAME;
    }

    @Override
    public void onFinishPage() {
        finish();
    }

    @Override
    public void onGetContentHeight(int height) {
        this.contentHeight = height;
        int screenHeight = UIUtils.getScreenHeight(this);
        if (needResetAndOpenStyle()) {
            // Places the sheet so that exactly its height shows; with a 2400 px screen and a 732
            // px destination height the offset is 1668 px.
            drawer.setExpandedOffset(screenHeight - getDestHeight(height));
            // The drawer opens instantly but invisible, then a 200 ms animator from 0 to 1 fades
            // it in.
            drawer.setAlpha(0f);
            drawer.open();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float ratio = (float) animation.getAnimatedValue();
                    drawer.setAlpha(ratio);
                }
            });
            valueAnimator.setDuration(200);
            valueAnimator.start();
        }

    }

    @Override
    public void fullScreen() {
        // An offset of 0 lets the drawer expand to the top of the screen; requestLayout applies
        // the new offset.
        drawer.setExpandedOffset(0);
        drawer.requestLayout();
    }

    @Override
    public void resetOffset(int errorhint) {
        // Adds the error hint height to the stored content height, and clamps to 0 when the sum is
        // taller than the screen.
        int offsetFromTop = UIUtils.getScreenHeight(AbsApplication.getAppContext()) - getDestHeight(contentHeight + errorhint);
        if(offsetFromTop < 0) {
            offsetFromTop = 0;
        }
        drawer.setExpandedOffset(offsetFromTop);
        drawer.requestLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mActivityAnimType = 1;
        super.onCreate(savedInstanceState);

        if (PadDeviceUtils.isPadAdapterEnable()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImmersedStatusBarUtils.setStatusBarTransparentAdjustTextColorWithDefaultBaseColor(this);
        ImmersedStatusBarUtils.disableLayoutFullscreen(this);

        // The window starts fully transparent, and the drawer scroll listener raises its alpha as
        // the sheet moves.
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.l7));
        backgroundDrawable.mutate().setAlpha(0);
        getWindow().setBackgroundDrawable(backgroundDrawable);

        // Checked after the background is set but before setContentView, so a logged-out user
        // never builds the drawer or the keyboard listener.
        if (checkNeedLogin()) {
            return;
        }

        setContentView(R.layout.bc);

        Intent intent = getIntent();
        configEditProfileRootViewStyle(intent);
        // The style must be written into the intent before its extras are copied as the fragment's
        // arguments below.
        SafeIntentUtils.putStringExtra(intent, "fragment_style", style.toString());
        initViews();
        SimpleEditProfileFragment simpleEditProfileFragment = new SimpleEditProfileFragment();
        simpleEditProfileFragment.setEditProfileViewCallback(this);
        if (intent != null) {
            simpleEditProfileFragment.setArguments(SafeIntentUtils.getExtrasSafe(intent));
        }
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager
                .beginTransaction();
        myFragmentTransaction.replace(R.id.o_, simpleEditProfileFragment);
        simpleEditProfileFragment.setUserVisibleHint(true);
        // commitAllowingStateLoss lets the commit go through even if the activity's state has
        // already been saved.
        myFragmentTransaction.commitAllowingStateLoss();
        addKeyBoardListener();
        // The default-avatar/name styles skip this and wait for onGetContentHeight to size and
        // open the drawer.
        if (!needResetAndOpenStyle()) {
            drawer.setExpandedOffset(0);
            openDelay(150);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when the login check finished the activity early.
        if (keyBoardListener != null) {
            keyBoardListener.dismiss();
        }
    }
}
