// Stand-in for the account SDK (outside code, no registry serves it); what one kind of mobile request answered
// (see MobileQueryObj).
package com.bytedance.sdk.account.e.a;

public class k extends com.bytedance.sdk.account.mobile.query.SendCodeQueryObj {
}
