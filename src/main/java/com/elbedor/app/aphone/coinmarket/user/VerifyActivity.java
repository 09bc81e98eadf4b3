/*
 * Runs a face capture screen: the camera preview runs between onResume and onPause with the window
 * at full brightness, while a scan line sweeps over it. A tap takes one picture and disables the
 * button. The picture bytes are decoded on a new thread, cropped to the centre square, scaled to
 * 300 by 300 and uploaded as "avatar". Success opens the certification result screen and finishes
 * this one; a decode or upload failure re-enables the button.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.blankj.utilcode.util.ImageUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.AvatarApi;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;

public class VerifyActivity extends ZZTitleActivity {


    @BindView(R.id.camera_view)
    CameraView mCameraView;
    Handler mBackgroundHandler;
    AvatarApi avatarApi;
    /**
     * System brightness read in onCreate, before any override, so onPause can give the window back
     * that level.
     */
    int brightness;

    @BindView(R.id.scan_line_imageView)
    ImageView scanLine;
    /**
     * Built only after layout, in the Runnable posted from onCreate, so onStart and onStop check
     * it for null.
     */
    TranslateAnimation translateAnimation;

    @BindView(R.id.start_camera)
    TextView takeTextView;


    @Override
    protected String getTitleText() {
        return "人脸识别";
    }

    boolean isResume = false;//正在执行吗

    long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        avatarApi = new AvatarApi();
        // Posting defers the animation until layout has run, when the camera view and scan line
        // have real heights; read earlier, both could be 0.
        scanLine.post(new Runnable() {
            @Override
            public void run() {
                // The line moves down by the camera height minus its own height, so its bottom
                // stops at the preview's bottom: with a 1200 px preview and a 20 px line it
                // travels 1180 px over 3 seconds, then restarts from the top.
                translateAnimation = new TranslateAnimation(0, 0, 0, mCameraView
                        .getHeight() - scanLine.getMeasuredHeight());
                translateAnimation.setDuration(3000);
                translateAnimation.setFillAfter(false);
                translateAnimation.setFillBefore(true);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setRepeatCount(Animation.INFINITE);
                scanLine.startAnimation(translateAnimation);
            }
        });


        init();
        brightness = getBrightness();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the scan line that onStop cancelled; on the first start it is not built yet.
        if (translateAnimation != null) {
            scanLine.startAnimation(translateAnimation);
        }
    }

    private void init() {
        // Registered in onCreate, so the callback is in place before onResume first starts the
        // camera.
        mCameraView.addCallback(mCallback);

    }

    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    private CameraView.Callback mCallback
            = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Decoding, cropping and scaling run on a new plain thread, keeping this work off the
            // thread that delivered the picture.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImageUtils.bytes2Bitmap(data);
                    // Bytes that do not decode end this attempt: a toast is shown and the button
                    // re-enabled on the UI thread, since views may only be touched there.
                    if (bitmap == null) {
                        VerifyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZZUtil.showToast("认证失败，请重新认证");
                                takeTextView.setEnabled(true);
                            }
                        });
                    } else {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Crops the largest centred square: a 480 x 640 portrait picture gives
                        // offY 80 and a 480 x 480 square from row 80; a 640 x 480 landscape one
                        // gives offX 80 instead. A square picture takes the else branch with
                        // offset 0.
                        if (height > width) {
                            int offY = (height - width) / 2;
                            bitmap = ImageUtils.clip(bitmap, 0, offY, width, width);
                        } else {
                            int offX = (width - height) / 2;
                            bitmap = ImageUtils.clip(bitmap, offX, 0, height, height);
                        }
                        bitmap = ImageUtils.compressByScale(bitmap, 300, 300);
                        final Bitmap avatar = bitmap;
                        // The upload starts on the UI thread too, since a failure (no network) is
                        // reported at once, on the calling thread.
                        VerifyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                netController.uploadBitmap(avatarApi, null, "avatar", avatar, new NetController.OnSuccessListener() {
                                    @Override
                                    public void succeed(String message, ZZData data) throws JSONException {
                                        // The success callback's thread is not assumed, so
                                        // starting the next screen and finishing this one are
                                        // posted to the UI thread.
                                        VerifyActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(new Intent(VerifyActivity.this, CertificationOkActivity.class));
                                                VerifyActivity.this.finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void failed(int code, String errMsg, ZZData data) {
                                        // The capture button is enabled again, so the user can retry.
                                        takeTextView.setEnabled(true);
                                    }
                                });
                            }
                        });
                    }
                }
            }).start();

        }

    };

    private File getPicture(byte[] data) {
        File file = new File(VerifyActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                ZZDate.getDateName() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
            os.close();
        } catch (IOException e) {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                }
            }
            return file;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return file;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 255 becomes window brightness 1.0 through setBrightness; the system setting itself is
        // left unchanged.
        setBrightness(255);
        mCameraView.start();
        isResume = true;
    }

    @Override
    protected void onPause() {
        // The camera is released before the base pause runs; brightness then goes back to the
        // value saved in onCreate.
        mCameraView.stop();
        super.onPause();
        setBrightness(brightness);
    }


    /**
     * 获得当前系统屏幕亮度（0-255）
     *
     * @return 读取失败时返回0
     */
    private int getBrightness() {
        // Starts at 0, so an unreadable setting yields 0, which setBrightness treats as no
        // override.
        int brightValue = 0;
        ContentResolver cr = getContentResolver();
        try {
            brightValue = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightValue;
    }

    /**
     * 设置当前亮度
     */
    private void setBrightness(int brightValue) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Maps 1..255 to a window fraction, for example 128 gives about 0.502 and 255 gives 1.0; 0
        // or less gives -1, which hands brightness back to the system setting.
        lp.screenBrightness = brightValue > 0 ? brightValue / 255f : -1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
    }

    @OnClick(R.id.start_camera)
    public void onViewClicked() {
        // A picture is taken only once onResume has run and the camera reports it is open;
        // otherwise the tap is ignored and the button stays enabled.
        if (isResume) {
            if (mCameraView.isCameraOpened()) {
                // Disabling the button blocks a second capture while this one is in progress; the
                // decode and upload failure paths enable it again.
                takeTextView.setEnabled(false);
                mCameraView.takePicture();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen first, then the default handling finishes this screen.
        HomeActivity.goHome(this);
        super.onBackPressed();
    }
}
