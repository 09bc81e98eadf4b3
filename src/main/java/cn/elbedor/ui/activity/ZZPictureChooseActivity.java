/*
 * Screen that sets no layout of its own; it lets the user pick or shoot an image and posts the
 * result on EventBus. Callers fill an ImagePickerConfig through builder(...) and start(), which
 * passes it as the "config" extra. onCreate reads that extra back and, once storage permission is
 * granted, opens ChangeAvatarDialog. The dialog's select, take and cancel callbacks open the
 * gallery or the camera through PictureSelector with the same options, or close the screen.
 * onActivityResult turns the chosen media into a TResult carrying the caller's type and position,
 * posts it, and finishes in every case, so each launch posts at most one result.
 */
package cn.elbedor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import cn.elbedor.ui.dialog.ChangeAvatarDialog;
import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.cn.directseller.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZZPictureChooseActivity extends ZZMainActivity implements ChangeAvatarDialog.GetPhoto, DialogInterface.OnKeyListener {

    ChangeAvatarDialog dialog;
    ImagePickerConfig pickerConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is null if the screen is started without the Builder. start and onActivityResult
        // both read it, so launch only through builder(...).start().
        pickerConfig = (ImagePickerConfig) getIntent().getSerializableExtra("config");
        showAvatarSelector();
    }

    protected void showAvatarSelector() {
        // If storage permission is denied, a toast is shown and the screen stays open without the
        // chooser dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    // Calls itself again after the grant, which now takes the else branch and
                    // shows the dialog.
                    showAvatarSelector();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ZZUtil.showToast("请给予用户存储权限");
                }
            });
        } else {
            // The dialog is created once and then reused. Touches outside it are ignored, and Back
            // is caught by onKey.
            if (dialog == null) {
                dialog = new ChangeAvatarDialog(this, R.style.Translucent_HALF);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(this);
            }
            dialog.setGetPhoto(this);
            dialog.setTitle("设置图片");
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void dismissAllDialog() {
        super.dismissAllDialog();
        // Also closes the chooser, so any code that clears all dialogs clears this one too.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void select() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(ZZPictureChooseActivity.this).openGallery(PictureMimeType.ofImage());
        start(pictureSelectionModel);

    }

    /**
     * imageCount caps the selection and stays 1 unless Builder.imageCount is called. width and
     * height give both the crop size and the aspect ratio; with the defaults, 150 by 150 is 1:1.
     * compressSize is in KB.
     */
    private void start(PictureSelectionModel pictureSelectionModel) {
        // Gallery and camera share these options. Because minSelectNum is 0 the user may confirm
        // with nothing chosen, and onActivityResult then posts no event because the list is empty.
        pictureSelectionModel
                .maxSelectNum(pickerConfig.imageCount)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropWH(pickerConfig.width, pickerConfig.height)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                .withAspectRatio(pickerConfig.width, pickerConfig.height)
                .compress(pickerConfig.needCompress)// 是否压缩 true or false
                .compressMaxKB(pickerConfig.compressSize)//压缩最大值kb compressGrade()为Luban.CUSTOM_GEAR有效 int
                .compressMode(1)// 压缩模式
                .enableCrop(pickerConfig.needCrop)// 是否裁剪 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void take() {
        // If the camera is refused, doFailSomething offers a dialog whose positive button calls
        // take() again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    takePhoto();

                }

                @Override
                public void onDenied(List<String> permissions) {
                    doFailSomething();
                }
            });
        } else {
            takePhoto();
        }
    }

    @Override
    public void cancel() {
        // Cancel closes the screen without posting any result.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST is read; any other outcome skips to finish.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!ZZValidator.isEmpty(selectList)) {
                        TResult tResult = new TResult();
                        List<String> imagePaths = new ArrayList<>();
                        // Each media item adds exactly one path, so imagePaths keeps the size and
                        // order of selectList.
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed())
                                imagePaths.add(media.getCompressPath());
                            else if (media.isCut())
                                imagePaths.add(media.getCutPath());
                            else
                                imagePaths.add(media.getPath());
                        }
                        // type and position are copied from the Builder so that subscribers can
                        // tell which request the images answer.
                        tResult.setType(pickerConfig.type);
                        tResult.setPosition(pickerConfig.position);
                        tResult.setImagePaths(imagePaths);
                        EventBus.getDefault().post(tResult);
                    }
                    break;
            }
        }
        // Runs for every result, successful or not, so the screen never stays open after the
        // picker returns.
        finish();
    }

    public void takePhoto() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(ZZPictureChooseActivity.this).openCamera(PictureMimeType.ofImage());
        //PictureMimeType.ofAll()图片或视频,ofImage()图片,ofVideo()视频,ofAudio()音频
        start(pictureSelectionModel);
    }

    public void doFailSomething() {
        ZZDialog dialog = new ZZDialog(this);
        // The positive button re-runs the permission request through take(). The negative button
        // has no handler and leaves the chooser screen as it is.
        dialog.setTitle("提示：").setMessage("Sorry，没有相关权限，无法进行拍照")
                .setPositive("获取", new ZZDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        take();
                    }
                })
                .setNegative("退出", null);
        dialog.show();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back released on the chooser dialog closes this screen. Returning false lets the dialog
        // handle the key as well.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Event posted on EventBus that carries the chosen paths together with the caller's type and
     * position.
     */
    public static class TResult {
        int position;
        int type;
        List<String> imagePaths;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getImagePaths() {
            return imagePaths;
        }

        public void setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
        }
    }

    /**
     * position defaults to 0 in this overload.
     */
    public static Builder builder(Context context, int type) {
        return new Builder(context, type);
    }

    public static Builder builder(Context context, int type, int position) {
        return new Builder(context, type, position);
    }

    /**
     * Collects options into a fresh ImagePickerConfig, and start() launches the screen with it.
     * The setters may be called in any order before start().
     */
    public static class Builder {
        ImagePickerConfig pickerConfig;
        Context context;

        private Builder(Context context, int type) {
            this(context, type, 0);
        }

        private Builder(Context context, int type, int position) {
            this.context = context;
            pickerConfig = new ImagePickerConfig();
            pickerConfig.type = type;
            pickerConfig.position = position;
        }

        /**
         * Replaces the default crop size of 150 by 150, which also sets the aspect ratio.
         */
        public Builder needCrop(boolean crop, int width, int height) {
            pickerConfig.needCrop = crop;
            pickerConfig.width = width;
            pickerConfig.height = height;
            return this;
        }

        public Builder needCompress(boolean compress, int compressSize) {
            pickerConfig.needCompress = compress;
            pickerConfig.compressSize = compressSize;
            return this;
        }

        public Builder imageCount(int count) {
            pickerConfig.imageCount = count;
            return this;
        }

        /**
         * The config travels as a Serializable extra under "config", the same key onCreate reads.
         */
        public void start() {
            Intent intent = new Intent(context, ZZPictureChooseActivity.class);
            intent.putExtra("config", pickerConfig);
            context.startActivity(intent);
        }
    }

    /**
     * Serializable so it can be carried in the Intent. Defaults are no crop, no compression, 150
     * by 150, one image and position 0.
     */
    private static class ImagePickerConfig implements Serializable {
        boolean needCrop = false;
        boolean needCompress = false;
        int width = 150;
        int height = 150;
        int compressSize;
        int position;
        int type;
        int imageCount = 1;
    }

}
