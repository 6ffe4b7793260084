// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
