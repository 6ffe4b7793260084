// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    /** The application the SDK was inited in: its state lives as long as the app's process. */
    private static Context initedApp;

    public static void init(Context context, TTAdConfig config) {
        initedApp = context.getApplicationContext();
    }

    static boolean isInited(Context context) {
        return initedApp == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
