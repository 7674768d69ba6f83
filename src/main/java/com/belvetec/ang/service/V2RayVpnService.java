package com.belvetec.ang.service;

import android.net.VpnService;

/**
 * The VPN session of the app.
 */
public class V2RayVpnService extends VpnService {

    /**
     * The scheduled end of the session.
     */
    public static void runScheduled(V2RayVpnService service) {
        service.stopSelf();
    }
}
