package com.alvabex.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.account.LogParams;
import com.alvabex.account.OnLoginFinishCallback;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.AppContext;
import com.ss.android.common.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.LocalServer;
import localserver.Reply;
import localserver.ServerTest;

/**
 * From the app's start, after a login with phone and code: the user-info refresh the app's own
 * code builds (UserInfoThread, through RetrofitUtils) reaches the local server with the app's
 * common parameters (the registered device and install ids, aid, channel, version) and the session
 * cookie the server set in its login answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class RequestParamsCookiesJobTest extends ServerTest {

    @Test
    public void theUserInfoRequestCarriesTheCommonParametersAndTheLoginCookie() throws Exception {
        List<Exchange> seen = record();
        SplashActivity activity = FeedLaunch.toFeed();
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("like"),
                new OnLoginFinishCallback() {
                    @Override
                    public void onFinish(boolean success) {
                    }
                });
        FeedLaunch.await("the login panel", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        SpipeData session = SpipeData.instance();
        FeedLaunch.await("logged in", session::isLogin);

        session.refreshUserInfo(activity);
        FeedLaunch.await("the user info request", () -> find(seen, "/2/user/info/") != null);
        Exchange request = find(seen, "/2/user/info/");
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertEquals("api.account.example", request.host());
        assertEquals(AppLog.getServerDeviceId(), request.param("device_id"));
        assertEquals(AppLog.getInstallId(), request.param("install_id"));
        assertEquals(String.valueOf(app.getAid()), request.param("aid"));
        assertEquals(app.getTweakedChannel(), request.param("channel"));
        assertEquals(String.valueOf(app.getVersionCode()), request.param("version_code"));
        assertFalse(session.getSessionKey().isEmpty());
        assertEquals(session.getSessionKey(), request.cookie("sessionid"));
    }

    /** The user-info answer carries the session key; the app's log of that answer leaves it out. */
    @Test
    public void theLoggedUserInfoAnswerLeavesOutTheSessionKey() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("like"), success -> {
        });
        FeedLaunch.await("the login panel", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        SpipeData session = SpipeData.instance();
        FeedLaunch.await("logged in", session::isLogin);
        AppLog.clearEvents();

        session.refreshUserInfo(activity);
        FeedLaunch.await("the user info answer logged", () -> userInfoLog() != null);
        assertFalse(session.getSessionKey().isEmpty());
        assertFalse(userInfoLog().contains(session.getSessionKey()));
    }

    private static String userInfoLog() {
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("account_check_user_response".equals(event.tag)) {
                return event.params.optString("log");
            }
        }
        return null;
    }

    private static Exchange find(List<Exchange> seen, String path) {
        for (Exchange exchange : seen) {
            if (exchange.path().equals(path)) {
                return exchange;
            }
        }
        return null;
    }

    /** Every request the running local server answers from now on, as its endpoints see it. */
    @SuppressWarnings("unchecked")
    private static List<Exchange> record() throws ReflectiveOperationException {
        Field running = LocalServer.class.getDeclaredField("sRunning");
        Field field = LocalServer.class.getDeclaredField("endpoints");
        running.setAccessible(true);
        field.setAccessible(true);
        List<Endpoint> endpoints = (List<Endpoint>) field.get(running.get(null));
        List<Exchange> seen = new CopyOnWriteArrayList<>();
        for (int i = 0; i < endpoints.size(); i++) {
            Endpoint endpoint = endpoints.get(i);
            endpoints.set(i, new Endpoint() {
                @Override
                public String path() {
                    return endpoint.path();
                }

                @Override
                public Reply handle(Exchange exchange) throws Exception {
                    seen.add(exchange);
                    return endpoint.handle(exchange);
                }
            });
        }
        return seen;
    }
}
