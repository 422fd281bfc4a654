package com.bytedance.push.interfaces;

/**
 * What the push module reports about itself: start, sender (vendor channel) registration and
 * updates, the outer switch upload, decryption and free-form events.
 */
public interface PushMonitor {
    void init();

    void monitorStart();

    void markUpdateSenderSuccess();

    void markOuterSwitchUploadSuccess();

    void markUpdateSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult);

    void monitorRegisterSender(int senderId);

    void monitorRegisterSenderSuccess(int senderId);

    void monitorRegisterSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult);

    void monitorEvent(String head, String body);

    void monitorSenderSupport(boolean available, String reason);

    void markOuterSwitchUploadFailed(int errorCode, String errorContent);

    void monitorDecryptResult(int decryptType, int result);
}
