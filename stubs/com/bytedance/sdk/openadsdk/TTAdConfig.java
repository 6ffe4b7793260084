// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        /** Nothing is sent anywhere, so the app id is not kept. */
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
