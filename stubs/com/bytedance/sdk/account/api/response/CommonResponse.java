// Stand-in for the account SDK (outside code, no registry serves it); the answer of a plain POST.
package com.bytedance.sdk.account.api.response;

public class CommonResponse extends com.bytedance.sdk.account.api.model.ApiBase {
}
