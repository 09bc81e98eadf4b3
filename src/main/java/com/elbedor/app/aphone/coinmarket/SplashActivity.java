package com.elbedor.app.aphone.coinmarket;

import android.Manifest;

import cn.elbedor.ui.activity.ZZSplashActivity;

/**
 * The launcher: asks for storage and the camera, then goes on to login or home.
 */
public class SplashActivity extends ZZSplashActivity {

    @Override
    public String[] getNeedPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }
}
