/*
 * User and settings tab. initViews sets the title, makes the fragment the click listener of its
 * rows, and loads a banner through TTBannerUtils when ADutils.isshowbanner is 1. onClick sends
 * each row to an activity. Feed and collection taps go to LoginActivity while
 * RetrofitHelper.userid is empty, and the agreement, privacy, instructions and contact rows open
 * pages whose content is picked by intent extras. The private chain bannerAD, bindAdListener and
 * bindDislike requests express banner ads from the ad SDK, binds render, download and dislike
 * listeners, and swaps the rendered view into mExpressContainer. The generated view binder fills
 * the view fields.
 */
package com.qualatro.moequest.module.user;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.MoeQuestApp;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.module.toutiao.dialog.DislikeDialog;
import com.qualatro.moequest.network.RetrofitHelper;
import com.msc.light.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserFragment extends RxBaseFragment implements View.OnClickListener {

    /**
     * These fields are package-visible so the generated binder can assign them. They are null
     * until binding.
     */
    CircleImageView mHeaderImg;
    TextView mNameTv;
    RelativeLayout feedRl;
    RelativeLayout collectRl;
    RelativeLayout messageRl;
    RelativeLayout feedbackRl;
    RelativeLayout contactRl;
    RelativeLayout settingRl;
    TextView titleTv;
    RelativeLayout relativezc;
    FrameLayout mExpressContainer;//banner容器
    //表示当前的广告的一些状态
    private boolean mHasShowDownloadActive = false;//是否已处理过下载中状态
    private TTAdNative mTTAdNative;//广告位创建者
    /**
     * First ad of the most recent banner load, replaced on each successful load.
     */
    private TTNativeExpressAd mTTAd;//banner
    private TTRewardVideoAd mttRewardVideoAd;//激励广告
    private TTFullScreenVideoAd mttFullVideoAd;//全屏广告





    @Override
    public int getLayoutId() {

        return R.layout.fragment_user;
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    /**
     * Runs after binding, since every field used here comes from the binder. The banner call
     * passes a 600 by 90 size, the same expected size that bannerAD requests.
     */
    @Override
    public void initViews() {

        titleTv.setText("设置");
        mHeaderImg.setOnClickListener(this);
        mNameTv.setOnClickListener(this);
        feedRl.setOnClickListener(this);
        collectRl.setOnClickListener(this);
        messageRl.setOnClickListener(this);
        feedbackRl.setOnClickListener(this);
        contactRl.setOnClickListener(this);
        settingRl.setOnClickListener(this);
        relativezc.setOnClickListener(this);



        //是否显示banner？
        if (ADutils.isshowbanner == 1){
            //banner广告代码位ID
            TTBannerUtils.initBannerAd(getActivity(),mExpressContainer,MoeQuestApp.TOUTIAO_APP_BANNERAD90,600,90);
        }

    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // Head image and name taps are registered in initViews but fall through to no action.
            case R.id.iv_head:
            case R.id.tv_name:
                break;
            case R.id.relative_feed:
                // An empty userid is taken as not logged in, so the tap opens LoginActivity
                // instead of the feed list. userid must be non-null for equals to work.
                startActivity(!RetrofitHelper.userid.equals("")?new Intent(getActivity(), MyFeedActivity.class):new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.relative_collect:
                startActivity(!RetrofitHelper.userid.equals("")?new Intent(getActivity(), MyCollectActivity.class):new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.relative_message:
                // ContactActivity shows different content depending on its type extra:
                // instructions here, contact in the contact row.
                Intent instructionsIntent = new Intent(getActivity(), ContactActivity.class);
                instructionsIntent.putExtra("type","instructions");
                startActivity(instructionsIntent);
                break;
            case R.id.relative_feedback:
                // WebActivity reads a title extra and a url extra; the privacy row below uses the
                // same pair.
                Intent agreementIntent = new Intent(getActivity(), WebActivity.class);
                agreementIntent.putExtra("title","用户协议");
                agreementIntent.putExtra("url","http://203.0.113.9/mscxy.html");
                startActivity(agreementIntent);
                break;
            case R.id.relative_contact:
                Intent contactIntent = new Intent(getActivity(), ContactActivity.class);
                contactIntent.putExtra("type","contact");
                startActivity(contactIntent);
                break;
            case R.id.relative_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.relative_zc:
                Intent privacyIntent = new Intent(getActivity(), WebActivity.class);
                privacyIntent.putExtra("title","隐私政策");
                privacyIntent.putExtra("url","http://203.0.113.9/msclighthwzc.html");
                startActivity(privacyIntent);

                break;

            default:
                break;
        }

    }

    /*
    banner广告
     */
    private void bannerAD(String code_id){

        // Requests up to three express banner ads at an expected size of 600 by 90, using the
        // application context. Only the first returned ad is used.
        TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext())
                .loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(code_id)
                        .setAdCount(3)//请求广告数量
                        .setExpressViewAcceptedSize(600f,90f)//模板广告期望尺寸
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    // On load failure the container is emptied, so no stale banner remains.
                    @Override
                    public void onError(int code, String message) {
                        //广告加载失败，清空容器

                        mExpressContainer.removeAllViews();


                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                        // A null or empty list leaves the container as it is.
                        if (ads == null || ads.size() == 0){
                            return;
                        }

                        mTTAd = ads.get(0);
                        // 30*1000 = 30000 ms between carousel slides.
                        mTTAd.setSlideIntervalTime(30*1000);//广告刷新时间

                        // Listeners are attached before render(), so the onRenderSuccess callback
                        // is in place to add the view.
                        bindAdListener(mTTAd);

                        if (mTTAd != null){
                            //开始广告渲染
                            mTTAd.render();
                        }

                    }
                });
    }

    /*
广告样式渲染绑定
*/
    private void bindAdListener(TTNativeExpressAd ad){

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                //广告被点击回调

            }

            @Override
            public void onAdShow(View view, int type) {

                //广告显示

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {


            }

            // Removing the existing views first keeps a single banner in the container when a
            // refreshed ad renders again.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //渲染成功

                //通知移除某个View
                mExpressContainer.removeAllViews();
                //将新的View添加到容器中
                mExpressContainer.addView(view);

            }
        });

        // Passing false takes the SDK dislike-callback branch rather than the custom dialog.
        bindDislike(ad,false);//控制广告关闭后相关的点击事务

        // As the comment below says, only interaction type 4 needs the download listener; other
        // ads return here.
        if (ad.getInteractionType() != 4){

            return;//仅针对广告种类为“下载”的广告进行下面设置

        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mHasShowDownloadActive){
                    mHasShowDownloadActive = true;
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {


            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {


            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                //当前应用下载成功

            }

        });
    }
    //设置广告关闭事务
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle){

        //设置广告关闭事务
        if (customStyle){
            //自定义dialog 举例

            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom dialog needs at least one filter word. Otherwise the method returns
            // without attaching any dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(),dislikeInfo);

            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });

            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {


                }
            });
            ad.setDislikeDialog(dislikeDialog);

        }else {

            // Default branch: the SDK shows its own dislike UI tied to the activity. Only a
            // selection removes the banner; show and cancel do nothing.
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();

                }

                @Override
                public void onCancel() {

                }
            });
        }

    }
}
