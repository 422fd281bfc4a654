/*
 * Asks the server whether third-party login should be hidden and caches the verdict in AppSettings
 * together with the app version code it was stored under; isThirdLoginVisible reads that cache.
 * init runs the request on an async thread and applies the result on the main thread. While the
 * mThirdLoginInvisible switch is off, init sends nothing and visibility is true. With the switch
 * on, isThirdLoginVisible can return true only after a successful response has been stored under
 * the current version code.
 */
package com.ss.android.account.thirdlogin;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.AppUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Schedulers;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.veldavia.builddependencies.log.StackTraces;

import org.json.JSONObject;

/**
 * 用于从服务器请求第三方登录无效信息
 */
public class ThirdLoginInvalidateHelper {
    public static void init() {
        if (!AppSettings.inst().mThirdLoginInvisible.enable()) {
            return;
        }
        Logger.d("ThirdLoginInvalidateHelper", "send request");
        Observable.create(new Observable.OnSubscribe<ThirdLoginInvalidateModel>() {
            @Override
            public void call(Subscriber<? super ThirdLoginInvalidateModel> subscriber) {
                try {
                    // Blocking GET with type=1 and dimension=1 on the async thread; any exception
                    // from the network call or JSON parsing goes to onError.
                    String response = RetrofitUtils.createSsService("https://api.service.example", IThirdLogin.class).getThirdLoginInvalidateInfo(1, 1).execute().body();
                    subscriber.onNext(ThirdLoginInvalidateModel.fromJson(new JSONObject(response)));
                } catch (Throwable t) {
                    subscriber.onError(t);
                }
            }
        }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ThirdLoginInvalidateModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the cached result and version code stay as they
                // were.
                Logger.d("ThirdLoginInvalidateHelper", StackTraces.getStackTrace(e));
            }

            @Override
            public void onNext(ThirdLoginInvalidateModel thirdLoginInvalidateModel) {
                // Nothing is stored when the model is null or reports itself invalid.
                if (thirdLoginInvalidateModel != null && thirdLoginInvalidateModel.isValid()) {
                    Context context = AbsApplication.getInst();
                    Logger.d("ThirdLoginInvalidateHelper", "versionCode:" + AppUtils.getVersionCode(context, context.getPackageName()));
                    Logger.d("ThirdLoginInvalidateHelper", "count:" + thirdLoginInvalidateModel.count + "reach:" + thirdLoginInvalidateModel.reach);
                    // reach stores 0 and no reach stores 1; isThirdLoginVisible returns the
                    // negation of this setting's enable().
                    if (thirdLoginInvalidateModel.reach) {
                        AppSettings.inst().mThirdLoginInvisibleResult.set(0);
                    } else {
                        AppSettings.inst().mThirdLoginInvisibleResult.set(1);
                    }
                    // Stamping the version code binds the verdict to this build; after an upgrade
                    // the stored code no longer matches until a new response is saved.
                    AppSettings.inst().mThirdLoginInvisibleResultVersionCode.set(AppUtils.getVersionCode(context, context.getPackageName()));
                }
            }
        });
    }

    public static boolean isThirdLoginVisible() {
        if (!AppSettings.inst().mThirdLoginInvisible.enable()) {
            return true;
        }
        Context context = AbsApplication.getInst();
        // With a stored code of 120 and installed code 120 the stored verdict decides; with
        // installed code 121 the method falls through and returns false.
        if (AppUtils.getVersionCode(context, context.getPackageName()) == AppSettings.inst().mThirdLoginInvisibleResultVersionCode.get()) {
            return !AppSettings.inst().mThirdLoginInvisibleResult.enable();
        }
        return false;
    }

    /**
     * The response is read as a raw String and parsed by hand in init.
     */
    public interface IThirdLogin {
        @GET("/vapp/count/incr/v1/")
        Call<String> getThirdLoginInvalidateInfo(@Query("type") int type, @Query("dimension") int dimension);
    }
}
