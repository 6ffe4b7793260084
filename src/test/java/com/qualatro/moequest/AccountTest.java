/*
 * Drives registration and sign-in end to end against a local account server, which each test
 * starts and points RetrofitHelper at, next to one PNG written into the public pictures folder for
 * the avatar picker. The helpers walk the screens as a user would: registration builds the second
 * sign-up step, pickAvatar chooses the written photo in the gallery picker, finish confirms and
 * reads the latest toast, and signIn tries a fresh login screen. Each waits with idle so network
 * and image work can post back before the toast is read.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.idle;
import static com.qualatro.moequest.Phone.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountserver.AccountServer;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import com.msc.light.R;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.user.LoginActivity;
import com.qualatro.moequest.module.user.RegisterInfoActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import com.sun.net.httpserver.HttpServer;
import com.yancy.gallerypick.activity.GalleryPickActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AccountServer.start(0);
        // The base URL uses the port the server reports, so it matches whichever port was bound.
        RetrofitHelper.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // pickAvatar finds this file in the picker by its name, photo.png, used as content
        // description.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.png"))) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void registersOnceAPhoneAndSignsIn() throws Exception {
        // With storage granted up front, the avatar tap opens the picker at once instead of
        // requesting the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterInfoActivity register = registration("13800000000", "小明");
        pickAvatar(register);
        finish(register, "注册成功");
        // Success starts MainActivity, stores the user id under sp_user_id and finishes the
        // screen; MainActivity launched with that intent copies the id into RetrofitHelper.userid.
        Intent main = started(register, MainActivity.class);
        String id = (String) SPUtil.get(register, "sp_user_id", "");
        assertTrue(!id.isEmpty() && register.isFinishing());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals(id, RetrofitHelper.userid);

        RegisterInfoActivity again = registration("13800000000", "小红");
        pickAvatar(again);
        finish(again, "手机号已存在,请更换手机号");

        assertEquals("登录失败，手机号或密码错误", signIn("13800000000", "wrong"));
        // Both copies of the id are cleared so that only the successful sign-in below can have put
        // them back.
        SPUtil.put(register, "sp_user_id", "");
        RetrofitHelper.userid = "";
        assertEquals("登录成功", signIn("13800000000", "secret"));
        assertEquals(id, RetrofitHelper.userid);
        assertEquals(id, SPUtil.get(register, "sp_user_id", ""));
    }

    @Test
    public void signUpHandsThePhoneOnToTheSecondStep() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        // The first step only hands phone and password on as the telNum and password extras, which
        // registration reproduces.
        login.findViewById(R.id.btn_register).performClick();
        Intent next = started(login, RegisterInfoActivity.class);
        assertEquals("13800000000", next.getStringExtra("telNum"));
        assertEquals("secret", next.getStringExtra("password"));
    }

    @Test
    public void aServerThatIsDownFailsTheRegistration() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterInfoActivity register = registration("13800000000", "小明");
        pickAvatar(register);
        // Stopped after the avatar is picked, so only the registration request itself meets the
        // dead server.
        server.stop(0);
        finish(register, "注册失败，请检查网络");
    }

    @Test
    public void nicknameAndAvatarAreRequiredAndTheStorageIsAskedFor() throws Exception {
        // The empty nickname is reported before the missing avatar is.
        RegisterInfoActivity register = registration("13800000000", "");
        finish(register, "请输入昵称");
        ((EditText) register.findViewById(R.id.et_user_name)).setText("小明");
        finish(register, "请上传头像");
        // Without the permission the avatar tap requests it with code 8; delivering a grant for
        // that code opens the picker.
        register.findViewById(R.id.ivHeadImg).performClick();
        assertEquals(8, shadowOf(register).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        register.onRequestPermissionsResult(8, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        started(register, GalleryPickActivity.class);
    }

    private static RegisterInfoActivity registration(String phone, String nickname) {
        // The password is fixed to secret, which the successful sign-in in the first test relies
        // on.
        Intent intent = new Intent().putExtra("telNum", phone).putExtra("password", "secret");
        RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.et_user_name)).setText(nickname);
        return register;
    }

    private static void pickAvatar(RegisterInfoActivity register) throws Exception {
        register.findViewById(R.id.ivHeadImg).performClick();
        // Built from the intent the avatar tap started, then idled so it can list the pictures
        // folder; get(0) throws if photo.png is not shown.
        Activity picker = Robolectric.buildActivity(GalleryPickActivity.class, started(register, GalleryPickActivity.class)).setup().get();
        idle();
        ArrayList<View> photos = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(photos, "photo.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        photos.get(0).performClick();
        idle();
    }

    private static void finish(RegisterInfoActivity register, String toast) throws Exception {
        // Waiting after the tap makes the toast compared the one this confirmation produced.
        register.findViewById(R.id.ivRightTv).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String signIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
