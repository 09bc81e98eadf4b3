/*
 * Abstract splash screen. On each resume it asks for the subclass's permissions, waits
 * KEEPING_TIME (2000 ms) once they are granted, then opens the login or home screen by implicit
 * action and closes itself. questCount counts the attempts, including the one made by onResume.
 * permissionFail asks again only while that count is below 2, so after the first onResume a second
 * denial finishes the screen. Back is ignored so the wait cannot be skipped.
 */
package cn.elbedor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.cn.directseller.R;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public abstract class ZZSplashActivity extends ZZMainActivity {
    private static final int KEEPING_TIME = 2000;

    int questCount = 0;
    /**
     * Declares its own handler field, hiding the inherited one. onCreate fills it after
     * super.onCreate.
     */
    AsyncMessageHandler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new AsyncMessageHandler(this);
    }

    private void requestPermission() {
        questCount++;
        String[] needPermissions = getNeedPermissions();
        // A null or empty array means there is nothing to ask for; the splash still waits the full
        // delay.
        if (needPermissions == null || needPermissions.length == 0) {
            permissionOk();
            return;
        }
        if (hasPermissions(needPermissions)) {
            ZZUtil.log("已经有权限了");
            permissionOk();
            return;
        }
        Acp.getInstance(this)
                .request(new AcpOptions.Builder().setPermissions(needPermissions).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                permissionOk();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                permissionFail();
                            }
                        });


    }

    private boolean hasPermissions(String[] needPermissions) {
        for (String needPermission : needPermissions) {
            if (!ZZUtil.hasPermission(this, needPermission)) {
                return false;
            }
        }
        return true;

    }

    public abstract String[] getNeedPermissions();


    //权限通过后
    public final void permissionOk() {
        // 702 is the code that parserMessage turns into navigation once the delay has passed.
        handler.sendEmptyMessageDelayed(702, KEEPING_TIME);
    }

    public final void permissionFail() {
        // For example, the first onResume sets the count to 1, a denial asks again at 2, and a
        // second denial finishes the screen.
        if (questCount < 2) {
            requestPermission();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * This empty override blocks Back, so the splash cannot be left during the delay.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void parserMessage(Message message) {
        switch (message.what) {
            case 702:
                Intent intent = new Intent();
                // isFirst() is checked first and clears its flag on that call. The first launch
                // therefore always goes to login; later launches go to login only when isLogin()
                // is false. The manifest must declare activities for "<package>.user.login" and
                // ".user.home" that accept the DEFAULT category.
                if (isFirst() || !isLogin()) {
                    intent.setAction(getPackageName() + ".user.login");
                } else {
                    intent.setAction(getPackageName() + ".user.home");
                    // Extras from the intent that started the splash are passed on only to the
                    // home screen.
                    Intent pushIntent = getIntent();
                    if (pushIntent != null) {
                        Bundle bundle = pushIntent.getExtras();
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                    }
                }
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Subclasses may override this to use a different login check.
     */
    protected boolean isLogin() {
        return ZZUserHelper.isLogin();
    }

    private boolean isFirst() {
        String key = "first";
        return isFirst(key);
    }

    /**
     * Reads the flag from the "start" preferences, defaulting to true. On that first read it
     * stores false with commit, which writes synchronously, so every later call returns false.
     */
    private boolean isFirst(String key) {
        SharedPreferences preferences = getSharedPreferences("start", Context.MODE_PRIVATE);
        boolean result = preferences.getBoolean(key, true);
        if (result) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, false);
            editor.commit();
        }
        return result;
    }

}
