// Stand-in for the account SDK (outside code, no registry serves it); the event log the app lends the SDK.
package com.bytedance.sdk.account.utils;

public interface IMonitor {
}
