package com.alvabex.framework.ui.permission;

/**
 * A result action that handles the permissions the system no longer asks the user about (denied
 * with "don't ask again") itself, through onCustomAction, instead of getting onDenied.
 */
public abstract class CustomPermissionsResultAction extends PermissionsResultAction {
    public abstract void onCustomAction(String[] permissions);
}
