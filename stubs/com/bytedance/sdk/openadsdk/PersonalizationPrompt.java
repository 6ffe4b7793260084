// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;

    PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
