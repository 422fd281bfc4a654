package com.alvabex.framework.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions and hands the results, which the base activity and fragment pass
 * to notifyPermissionsChange, to the waiting result actions.
 */
public class PermissionsManager {
    /**
     * Bits 8 to 15 are 0, so AbsActivityDelegate forwards the result here.
     */
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private final List<Request> pending = new ArrayList<>();
    // Denied with "don't ask again" in this process; the system shows no dialog for them.
    private final Set<String> neverAskAgain = new HashSet<>();

    private static class Request {
        final Set<String> permissions = new HashSet<>();
        final PermissionsResultAction action;

        Request(String[] permissions, PermissionsResultAction action) {
            for (String permission : permissions) {
                this.permissions.add(permission);
            }
            this.action = action;
        }
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && (Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls action at once for what is granted already, and requests the rest from the user.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        String[] toRequest = missing.toArray(new String[0]);
        if (action instanceof CustomPermissionsResultAction && neverAskAgain.containsAll(missing)) {
            ((CustomPermissionsResultAction) action).onCustomAction(toRequest);
            return;
        }
        if (action != null) {
            pending.add(new Request(toRequest, action));
        }
        PermissionActivityCompat.requestPermissions(activity, toRequest, REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(Activity activity, String[] permissions, int[] results) {
        if (permissions == null || results == null) {
            return;
        }
        int size = Math.min(permissions.length, results.length);
        for (int i = 0; i < size; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED && activity != null && Build.VERSION.SDK_INT >= 23
                    && !ActivityCompatApi23.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                neverAskAgain.add(permissions[i]);
            }
        }
        Iterator<Request> it = new ArrayList<>(pending).iterator();
        while (it.hasNext()) {
            Request request = it.next();
            boolean finished = false;
            for (int i = 0; i < size && !finished; i++) {
                if (request.permissions.remove(permissions[i])) {
                    finished = request.action.onResult(permissions[i], results[i], request.permissions.isEmpty());
                }
            }
            if (finished) {
                pending.remove(request);
            }
        }
    }
}
