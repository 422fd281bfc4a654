/*
 * Connects the app's activity lifecycle hooks to app-wide services, and writes a feed item's like
 * and repin state back to the feed database. onActivityCreated does one-time setup on its first
 * call in the main process. On every call it prepares brightness, orientation and screen-density
 * handling for the new activity. It returns true only when a custom density was applied. A static
 * ContentObserver brings the top activity's window brightness back in line when the system
 * brightness setting changes. Each method first asks a static fixer, and a non-null fixer result
 * replaces the normal body.
 */
package com.ss.android.article.app;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alvabex.articlebase.protocol.ICommonService;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.db.DBHelper;
import com.alvabex.base.db.FeedDbUtils;
import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.base.utils.SceneStateHolder;
import com.alvabex.commonui.utils.ActivityUiHelper;
import com.alvabex.feature.ScreenBrightnessHelper;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.framework.ui.AbsActivity;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.framework.ui.IAbsBaseActivity;
import com.alvabex.framework.ui.OnScreenOrientationChangedListener;
import com.alvabex.landscape.search.protocol.ILandSearchService;
import com.alvabex.utility.BrightnessUtils;
import com.alvabex.utility.device.DeviceUtils;
import com.alvabex.utility.device.ScreenSizeMonitor;
import com.ss.android.common.density.DensityCompat;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class CommonServiceImpl implements ICommonService {
    /**
     * Read at the top of every method: when it is set and its fix call returns a non-null result,
     * the method returns that result's value (or just returns, for void methods) and skips its own
     * body; each anonymous class below keeps its own separate fixer field.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Gates the one-time setup in onActivityCreated; it is cleared before that setup runs, so the
     * setup happens once per instance.
     */
    private boolean firstLaunch = true;
    /**
     * Wall-clock milliseconds of the latest foreground event: set on the first activity creation
     * and again each time the app returns to the foreground.
     */
    long lastForegroundTime = 0;
    /**
     * Registered with ActivityStack on the first main-process activity creation; only the
     * foreground callback does any work.
     */
    private ActivityStack.OnAppBackGroundListener backgroundListener = new ActivityStack.OnAppBackGroundListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onAppBackground() {

        }

        @Override
        public void onAppForeground() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("onAppForeground", "()V", this, new Object[0]) != null) {
                return;
            }
            lastForegroundTime = System.currentTimeMillis();
        }
    };

    @Override
    public ItemActionDbHelper getDBHelper(ItemType itemType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDBHelper", "(Lcom/alvabex/framework/entity/common/ItemType;)Lcom/alvabex/base/db/SSDBHelper;", this, new Object[]{itemType});
            if (fix != null) {
                return (ItemActionDbHelper) fix.value;
            }
        }
        // The item type is not consulted: every type gets the application-wide DBHelper, which is
        // the only helper type updateItemActionExtra will write through.
        return DBHelper.getInstance(AbsApplication.getInst());
    }

    @Override
    public boolean onActivityCreated(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onActivityCreated", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fix != null) {
                return (boolean) fix.value;
            }
        }
        // Activities in secondary processes get none of the setup below and report false.
        if (!AbsApplication.getInst().isMainProcess()) {
            return false;
        } else {
            if (firstLaunch) {
                firstLaunch = false;
                lastForegroundTime = System.currentTimeMillis();
                ActivityStack.addAppBackGroundListener(backgroundListener);
                // The search status manager is driven through prepare, load and start, in that
                // order, once per instance, right after the background listener is attached.
                ServiceManager.getService(ILandSearchService.class).getSearchStatusManager().prepare();
                ServiceManager.getService(ILandSearchService.class).getSearchStatusManager().load();
                ServiceManager.getService(ILandSearchService.class).getSearchStatusManager().start();
            }
            // These two steps run for every activity created in the main process, not just the
            // first one.
            AppSettings.inst().mBrightnessHigher.enable();
            SceneStateHolder.onSecondActivityOrSceneCreated();
            final ActivityUiHelper uiHelper = ActivityUiHelper.get(activity);
            // Only AbsActivity exposes orientation callbacks; the listener captures this
            // activity's ActivityUiHelper, so each activity's helper gets its own orientation
            // changes.
            if (activity instanceof AbsActivity) {
                ((AbsActivity) activity).addOnScreenOrientationChangedListener(new OnScreenOrientationChangedListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onScreenOrientationChanged(int screenOrientation) {
                        IFixer listenerFixer = __fixer_ly06__;
                        if (listenerFixer == null || listenerFixer.fix("onScreenOrientationChanged", "(I)V", this, new Object[]{Integer.valueOf(screenOrientation)}) == null) {
                            uiHelper.onScreenOrientationChanged();
                        }
                    }
                });
            }
            // Both branches share the same density decision; foldable phones also make sure the
            // configuration-change callback of the screen size monitor is registered.
            if (!DeviceUtils.isFoldScreenPhone()) {
                if (!DensityCompat.isEnabled()) {
                    return false;
                } else {
                    // True is returned only when DensityCompat is enabled and the activity is an
                    // IAbsBaseActivity, after the custom density has been applied to it; every
                    // other path returns false.
                    if (activity instanceof IAbsBaseActivity) {
                        DensityCompat.setCustomDensity(activity, true);
                        return true;
                    }
                    return false;
                }
            } else {
                if (!ScreenSizeMonitor.INSTANCE.getCallBackRegistered()) {
                    // Guarded by getCallBackRegistered so that repeated activity creations
                    // register the callback once, using the application context rather than the
                    // activity.
                    ScreenSizeMonitor.INSTANCE.registerConfigurationChangeCallBack(AbsApplication.getAppContext());
                }
                if (!DensityCompat.isEnabled()) {
                    return false;
                } else {
                    if (activity instanceof IAbsBaseActivity) {
                        DensityCompat.setCustomDensity(activity, true);
                        return true;
                    }
                    return false;
                }
            }
        }
    }

    @Override
    public boolean onActivityDestroy(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onActivityDestroy", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fix != null) {
                return (boolean) fix.value;
            }
        }
        return false;
    }

    @Override
    public boolean onActivityResume(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onActivityResume", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fix != null) {
                return (boolean) fix.value;
            }
        }
        // A null activity is tolerated; the result is false either way.
        if (activity != null) {
            ScreenBrightnessHelper.resetBrightness(activity);
        }
        return false;
    }

    @Override // com.alvabex.articlebase.protocol.ICommonService
    public void updateItemActionExtra(int mCatetoryId, SpipeItem mEntry) {
        IFixer iFixer = __fixer_ly06__;
        // A null entry is ignored; the category id plays no part in the update.
        if ((iFixer == null || iFixer.fix("updateItemActionExtra", "(ILcom/alvabex/framework/entity/common/SpipeItem;)V", this, new Object[]{Integer.valueOf(mCatetoryId), mEntry}) == null) && mEntry != null) {
            ItemActionDbHelper dBHelper = getDBHelper(mEntry.mItemType);
            // Without a DBHelper there is no update; with the default getDBHelper this check
            // always passes.
            if (dBHelper == null || !(dBHelper instanceof DBHelper)) {
                return;
            }
            if (mEntry instanceof Article) {
                Article article = (Article) mEntry;
                // Database failures are swallowed, so the caller gets no signal and the stored row
                // may keep its old counts.
                try {
                    article.mUserRepin = mEntry.mUserRepin;
                    article.mRepinCount = mEntry.mRepinCount;
                    article.mUserDigg = mEntry.mUserDigg;
                    article.mDiggCount = mEntry.mDiggCount;
                    article.mUserSuperDigg = mEntry.mUserSuperDigg;
                    FeedDbUtils.updateArticle(AbsApplication.getInst(), (Article) mEntry);
                } catch (Exception ignored) {
                }
            } else if (mEntry instanceof ShortContentInfo) {
                try {
                    FeedDbUtils.updateShortContentInfo(AbsApplication.getInst(), (ShortContentInfo) mEntry);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A static observer whose callbacks run on the main looper, so the window brightness change
     * below happens on the UI thread.
     */
    public static ContentObserver uriObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            IFixer iFixer = __fixer_ly06__;
            if ((iFixer == null || iFixer.fix("onChange", "(ZLandroid/net/Uri;)V", this, new Object[]{Boolean.valueOf(selfChange), uri}) == null)) {
                super.onChange(selfChange, uri);
                // Only a change to the system brightness setting matters; any other notified uri
                // just runs the base handler.
                if (BrightnessUtils.isSystemBrightnessChanged(uri)) {
                    ScreenBrightnessHelper.resetActivityWindowBrightnessWithSystem(ActivityStack.getTopActivity());
                }
            }
        }
    };
}
