// Stand-in for the account SDK (outside code, no registry serves it); a callback told the whole answer.
package com.bytedance.sdk.account.api.model;

public abstract class ApiCallback<T> extends com.bytedance.sdk.account.api.call.AbsApiCall<T> {
}
