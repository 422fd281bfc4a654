/*
 * Implements every PushMonitor method as an empty body. A caller given this monitor can make the
 * usual calls at any time, in any order and with any arguments, including nulls, and nothing is
 * recorded or reported.
 */
package com.bytedance.push.monitor;

import com.bytedance.push.interfaces.PushMonitor;

public class NoOpPushMonitor implements PushMonitor {
    @Override
    public void init() {

    }

    @Override
    public void monitorStart() {

    }

    @Override
    public void markUpdateSenderSuccess() {

    }

    @Override
    public void markOuterSwitchUploadSuccess() {

    }

    /**
     * The sender id, error code, message and recovery text are dropped, like every other argument
     * in this class.
     */
    @Override
    public void markUpdateSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult) {

    }

    @Override
    public void monitorRegisterSender(int senderId) {

    }

    @Override
    public void monitorRegisterSenderSuccess(int senderId) {

    }

    @Override
    public void monitorRegisterSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult) {

    }

    @Override
    public void monitorEvent(String head, String body) {

    }

    @Override
    public void monitorSenderSupport(boolean available, String reason) {

    }

    @Override
    public void markOuterSwitchUploadFailed(int errorCode, String errorContent) {

    }

    @Override
    public void monitorDecryptResult(int decryptType, int result) {

    }
}
