// Stands in for the WeChat OpenSDK's base request (com.tencent.mm.opensdk.modelbase.BaseReq);
// WeChat is an outside app that can't be reached here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
