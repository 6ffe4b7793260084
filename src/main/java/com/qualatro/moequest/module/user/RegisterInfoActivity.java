/*
 * Second registration step: collects a nickname and an avatar, then submits them with the phone
 * number and password handed over in the launching intent. Tapping the avatar rebuilds the picker
 * config and checks storage permission before opening the picker, either directly or from the
 * permission result. The picker callback stores the chosen path, decodes the image asynchronously
 * and keeps a string encoding of the bitmap in headStr. Tapping the right toolbar text checks that
 * the nickname and headStr are non-empty. register() then posts everything off the main thread
 * and, on success, saves the returned user fields and jumps to MainActivity.
 */
package com.qualatro.moequest.module.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qualatro.moequest.MyGlideImage.MyGlideImageLoader;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.CircleProgress;
import com.qualatro.moequest.utils.FileUtils;
import com.qualatro.moequest.utils.SPUtil;
import com.msc.light.R;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterInfoActivity extends RxBaseActivity implements View.OnClickListener {

    @Bind(R.id.ivHeadImg)
    CircleImageView ivHeadImg;
    @Bind(R.id.et_user_name)
    EditText userNameEt;
    @Bind(R.id.ivLeftIv)
    ImageView leftIv;
    @Bind(R.id.tool_title_tv)
    TextView titleTv;
    @Bind(R.id.ivRightTv)
    TextView rightTv;
    private GalleryConfig mGalleryConfig;
    /**
     * Encoded avatar sent by register(). It stays empty until the picked image has finished
     * decoding, and onClick treats empty as meaning no avatar has been chosen.
     */
    private String headStr = "";
    /**
     * Handed to the picker config as its record of selected paths; this class only passes it
     * along.
     */
    private List<String> mNavHeaderImgPaths = new ArrayList<>();
    /**
     * Phone and password come from the intent in initViews and are null if those extras are
     * absent. The user name is read from the text field when register() runs.
     */
    private String mTelNum,mPassword,mUserName,mHeadimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv.setText("注册（2/2）");
        leftIv.setBackgroundResource(R.mipmap.icon_back);
        leftIv.setOnClickListener(this);
        rightTv.setText("完成");
        rightTv.setOnClickListener(this);
        ivHeadImg.setOnClickListener(this);
        Intent intent = getIntent();
        mTelNum = intent.getStringExtra("telNum");
        mPassword = intent.getStringExtra("password");
    }



    /**
     * Picker callback set in initGalleryConfig. Only onSuccess acts; the other stages are ignored.
     */
    IHandlerCallBack imgTakeListener = new IHandlerCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            // Multi-select is off, so the first path is the one chosen. It is saved under the
            // header_img_path preference key before decoding starts.
            SPUtil.put(RegisterInfoActivity.this, "header_img_path", photoList.get(0));
            // Glide loads the bitmap asynchronously, so the preview and headStr change only in
            // onResourceReady. A tap on the finish text before then still sees an empty headStr
            // and is refused.
            Glide.with(RegisterInfoActivity.this).load(photoList.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivHeadImg.setImageBitmap(resource);
                    // Stores the string FileUtils returns for the bitmap; this is the avatar value
                    // register() sends.
                    headStr = FileUtils.getBase64ToBitmap(resource);
                }
            });
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }
    };

    /**
     * Builds the config before the permission check, so both ways of opening the picker, here and
     * in onRequestPermissionsResult, use a fresh config.
     */
    private void changeHeader() {
        initGalleryConfig();
        initPermissions();
    }

    private void initGalleryConfig() {
        mGalleryConfig = new GalleryConfig.Builder()
                .imageLoader(new MyGlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(imgTakeListener)        // 监听接口
                .pathList(mNavHeaderImgPaths)             // 记录已选的图片
                .multiSelect(false)                       // 是否多选
                .crop(true)                               // 开启裁剪功能
                .isShowCamera(false)                       // 是否显示相机按钮
                .filePath("/WanAn")           // 图片存放路径
                .build();
    }

    private void initPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, because the user declined before,
            // only a toast pointing to the app settings appears and no request is made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的存储权限", Toast.LENGTH_SHORT).show();
            } else {
                // Request code 8 is the value onRequestPermissionsResult checks before reopening
                // the picker.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , 8);
            }
        } else {
            GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(RegisterInfoActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the picker only when the first result is granted. A denial or an empty result
        // array does nothing.
        if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(RegisterInfoActivity.this);
            }
        }
    }

    /**
     * Shows a progress dialog and sends the registration. Every outcome below dismisses the
     * dialog, including parse failures and network errors.
     */
    public void register(){
        CircleProgress.showRoundProcessDialog(this);
        mUserName = userNameEt.getText().toString().trim();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // toasts and navigation are allowed. The third argument is a fixed value.
        RetrofitHelper.getEssayApi()
                .register(mTelNum,mPassword,"1335",mUserName,headStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    int resultCode = -1;
                    String resultDec = "";
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // Reading the body can throw IOException. The outer handler catches
                            // it, logs it and dismisses the dialog.
                            String result = responseBody.string();

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                resultCode = jsonObject.getInt("result");
                                // Result 1 or 2 counts as success and 0 means the phone number is
                                // already registered. Any other value shows a generic failure
                                // toast.
                                if (resultCode == 1 || resultCode == 2){

                                    Toast.makeText(RegisterInfoActivity.this,"注册成功",Toast.LENGTH_SHORT).show();

                                    // A missing user object or key throws JSONException here. The
                                    // inner catch then only dismisses the dialog, with no
                                    // navigation.
                                    JSONObject userJson = jsonObject.getJSONObject("user");
                                    String userName = userJson.getString("username");
                                    String headImage = userJson.getString("headimage");
                                    String position = userJson.getString("position");
                                    String userid = userJson.getString("id");

                                    // Saves the returned profile fields under their preference
                                    // keys before leaving this screen.
                                    SPUtil.put(RegisterInfoActivity.this, "sp_user_name",userName);
                                    SPUtil.put(RegisterInfoActivity.this,"sp_head_image",headImage);
                                    SPUtil.put(RegisterInfoActivity.this,"sp_user_persional_sign",position);
                                    SPUtil.put(RegisterInfoActivity.this,"sp_user_id",userid);

                                    Intent intent = new Intent(RegisterInfoActivity.this, MainActivity.class);
                                    // CLEAR_TOP finishes any activities above an existing
                                    // MainActivity in the task, and finish() removes this screen
                                    // as well.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();

                                }else if (resultCode == 0){
                                    Toast.makeText(RegisterInfoActivity.this,"手机号已存在,请更换手机号",Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(RegisterInfoActivity.this,"注册失败,请检查网络",Toast.LENGTH_SHORT).show();
                                }

                                CircleProgress.cancelRoundProcessDialog(RegisterInfoActivity.this);
                            }catch (Exception e){
                                CircleProgress.cancelRoundProcessDialog(RegisterInfoActivity.this);
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            CircleProgress.cancelRoundProcessDialog(RegisterInfoActivity.this);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(RegisterInfoActivity.this,"注册失败，请检查网络",Toast.LENGTH_SHORT).show();
                        CircleProgress.cancelRoundProcessDialog(RegisterInfoActivity.this);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivRightTv:
                // The nickname is checked before the avatar, so when both are missing only the
                // nickname prompt shows.
                if (userNameEt.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请输入昵称",Toast.LENGTH_SHORT).show();
                }else if (headStr.equals("")){
                    Toast.makeText(this,"请上传头像",Toast.LENGTH_SHORT).show();
                }else {
                    register();
                }
                break;
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.ivHeadImg:
                changeHeader();
                break;
        }
    }
}
