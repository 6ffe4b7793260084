// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private int adCount = 1;
    private float width;
    private float height;

    int getAdCount() {
        return adCount;
    }

    float getWidth() {
        return width;
    }

    float getHeight() {
        return height;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /** Every slot gets the same placeholder, so the code id is not kept. */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
