// Stand-in for the account SDK (outside code, no registry serves it); what a phone + SMS code login answered.
package com.bytedance.sdk.account.mobile.query;

public class QuickLoginQueryObj extends MobileQueryObj {
}
