package com.bytedance.alliance.push;

import android.content.Context;

import com.bytedance.alliance.component.api.IAllianceConfig;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.strategy.ConservativeStrategy;
import com.bytedance.alliance.wakeup.Partner;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wakes the partner apps from the push process (AllianceLauncher). The partners are the installed
 * apps of the alliance's SDK list that carry the alliance SDK (AllianceUtils.getSdksByPkgList); the
 * conservative strategy wakes them one after another, the least recently woken first.
 */
public class PartnerWakeUpStrategy {
    /** Hears each partner once it was woken. */
    public interface PartnerUpdateListener {
        void onPartnerUpdate(Partner partner);
    }

    private final Context context;
    private ConservativeStrategy strategy;

    public PartnerWakeUpStrategy(Context context) {
        this.context = context;
    }

    public void doWakeUp() {
        JSONObject sdks = AllianceUtils.getSdksByPkgList(context, null, 0);
        if (sdks == null) {
            AllianceLog.logDebug("BDAlliance", "PartnerWakeUpStrategy no partner app installed");
            return;
        }
        List<Partner> partners = new ArrayList<>();
        Iterator<String> packages = sdks.keys();
        while (packages.hasNext()) {
            Partner partner = new Partner();
            partner.packageName = packages.next();
            partners.add(partner);
        }
        IAllianceConfig config = AllianceManager.getInstance().getBasicConfigService();
        strategy = new ConservativeStrategy(context, config.getSelfAid(), "push", config.getDeviceId(), new PartnerUpdateListener() {
            @Override
            public void onPartnerUpdate(Partner partner) {
                AllianceLog.logDebug("BDAlliance", "PartnerWakeUpStrategy woke " + partner.packageName + " at " + partner.lastWakeUpTime);
            }
        });
        strategy.setPartners(partners);
        strategy.start();
    }
}
