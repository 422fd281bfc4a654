// Stands in for the push SDK's alliance partner service (com.bytedance.push.alliance.partner.Service1):
// partner apps that carry the alliance SDK declare it; only its class name is read here.
package com.bytedance.push.alliance.partner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class Service1 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
