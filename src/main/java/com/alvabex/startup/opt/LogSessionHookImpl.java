/*
 * Session hook for AppLog that forwards batch and start events to the action service's impression
 * helper, while terminate events do nothing. Each callback first offers itself to sFixer and skips
 * its own body when that returns a non-null result.
 */
package com.alvabex.startup.opt;

import com.alvabex.base.db.DBHelper;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.landscape.action.protocol.IActionService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class LogSessionHookImpl implements AppLog.ILogSessionHook {
    private static volatile IFixer sFixer;
    private static String lastSessionId;

    @Override
    public void onLogSessionBatchEvent(long sessionId, String session, JSONObject data) {
        if (sFixer == null || sFixer.fix("onLogSessionBatchEvent", "(JLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{sessionId, session, data}) == null) {
            // The latest session string goes into a static field shared by every instance, and it
            // is set before the helper call.
            lastSessionId = session;
            // The helper also receives the application's DBHelper along with the batch data.
            ServiceManager.getService(IActionService.class).getImpressionHelper().onLogSessionBatchEvent(sessionId, session, data, DBHelper.getInstance(AbsApplication.getInst()));
        }
    }

    @Override
    public void onLogSessionStart(long sessionId) {
        if (sFixer == null || sFixer.fix("onLogSessionStart", "(J)V", this, new Object[]{sessionId}) == null) {
            ServiceManager.getService(IActionService.class).getImpressionHelper().onLogSessionStart(sessionId);
        }
    }

    @Override
    public void onLogSessionTerminate(long sessionId, String session, JSONObject data) {
    }
}
