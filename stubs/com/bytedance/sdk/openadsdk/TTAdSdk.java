// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static boolean inited;
    static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config == null ? null : config.getAppId();
        inited = true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
