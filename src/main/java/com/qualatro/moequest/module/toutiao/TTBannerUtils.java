/*
 * Asks the ad SDK for one express banner of the given size and puts it into the container only
 * once it has rendered. Control runs from the load callback to the setting of the interaction and
 * dislike listeners, then to render(). The render-success callback is the only place a view is
 * added, so a failed render leaves the container's old content in place.
 */
package com.qualatro.moequest.module.toutiao;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;

import java.util.List;

/**
 * Loads one banner ad into a container. A load error or a dislike empties the container.
 */
public class TTBannerUtils {

    public static void initBannerAd(final Activity activity, final FrameLayout container,
            String codeId, int width, int height) {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error clears whatever the container held before.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty answer returns without touching the container, so its old
                // content stays.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The banner rotates every 30 seconds (30 * 1000 ms).
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        // Clearing first keeps at most one view in the container, even if this
                        // callback runs more than once.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Any chosen dislike reason removes the banner at once.
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Both listeners are set before render(), because the render's outcome arrives
                // through them.
                ad.render();
            }
        });
    }
}
