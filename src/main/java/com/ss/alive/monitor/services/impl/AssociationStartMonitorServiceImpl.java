package com.ss.alive.monitor.services.impl;

import android.content.Context;
import android.os.Message;

import com.ss.alive.monitor.ActivityThreadHandler;
import com.ss.alive.monitor.hook.ActivityThreadHookHelper;
import com.ss.alive.monitor.services.interfaze.IAssociationStartMonitorService;
import com.ss.alive.monitor.util.ProcessUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * An association start is one of the app's services, receivers or providers being started (an
 * ActivityThread H message creating it) while the screen is off or locked, that is by another
 * app and not by the user. start() hooks H once; each such start is kept, with the process and the
 * screen state, until the event service reports them.
 */
public class AssociationStartMonitorServiceImpl implements IAssociationStartMonitorService {
    // ActivityThread.H message codes of component starts.
    static final int CREATE_SERVICE = 114;
    static final int BIND_SERVICE = 121;
    static final int RECEIVER = 113;
    static final int INSTALL_PROVIDER = 145;
    private static final List<String> STARTS = new ArrayList<>();
    private final Context context;
    private boolean started;

    public AssociationStartMonitorServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void start() {
        if (started || context == null) {
            return;
        }
        started = true;
        ActivityThreadHookHelper.getInstance(context).hook(new ActivityThreadHandler() {
            @Override
            public void onHandleMessage(Message message) {
                record(message);
            }
        });
    }

    void record(Message message) {
        if (message == null) {
            return;
        }
        String kind;
        switch (message.what) {
            case CREATE_SERVICE:
                kind = "service";
                break;
            case BIND_SERVICE:
                kind = "bind_service";
                break;
            case RECEIVER:
                kind = "receiver";
                break;
            case INSTALL_PROVIDER:
                kind = "provider";
                break;
            default:
                return;
        }
        int screenState = ProcessUtils2.getScreenState(context);
        // 3: screen on and unlocked, the user may have caused the start.
        if (screenState == 3) {
            return;
        }
        synchronized (STARTS) {
            STARTS.add(kind + "|" + ProcessUtils2.getCurProcessName(context) + "|" + screenState + "|"
                    + System.currentTimeMillis());
        }
    }

    /** The starts recorded since the last call ("kind|process|screen state|time"). */
    static List<String> drainStarts() {
        synchronized (STARTS) {
            List<String> starts = new ArrayList<>(STARTS);
            STARTS.clear();
            return starts;
        }
    }
}
