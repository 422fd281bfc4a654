// Stands in for the alliance SDK's compose-data requester interface (outside code that the alliance files call).
package com.bytedance.alliance.component.api;

import android.util.Pair;

import com.bytedance.alliance.wakeup.PassData;

/** Asks the alliance server for the compose data (local push, red badge, icon change) and hands it on. */
public interface IComposeDataRequester {
    void tryRequestComposeData();

    void setCurPassData(PassData passData);

    void setPartnerAidAndDidOnce(String partnerAid, String partnerDid);

    void setUseComposeData(boolean use);

    Pair<String, String> getPartnerAidAndDidPair();
}
