// Stand-in for the account SDK (outside code, no registry serves it); the data of a mobile bind
// answer.
package com.bytedance.sdk.account.mobile.entity;

public class MobileBindResult extends com.bytedance.sdk.account.common.callback.ResultCallbackData {
}
