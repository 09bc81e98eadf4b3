/*
 * Collects a user's payout details (WeChat ID, optional Alipay account, bank name, branch and card
 * number, and a trade password entered twice) plus QR code images, and uploads them in one
 * multipart request. The bank label is filled from a picker over a fixed list, and each upload
 * widget opens a single-image gallery whose result is routed back by the slot remembered in mType.
 * Saving runs the checks, asks for confirmation in a dialog, then submits. On success the returned
 * user is stored, an ImproveOk event is posted and the screen closes.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.ui.view.TextPicker;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.helper.AppHelper;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.UpdateTradeInfoApi;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.widget.TradeAccountInputItem;
import com.elbedor.app.aphone.coinmarket.widget.TradeAccountPicItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ImproveTradeAccountActivity extends ZZTitleActivity {

    /**
     * Starts the screen with no extras, because all state is built up inside the activity.
     */
    public static void navi(Context context) {
        Intent intent = new Intent(context, ImproveTradeAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "完善交易账户";
    }

    /**
     * Slot codes for the two QR uploads: index 0 is the WeChat slot and index 1 is the Alipay
     * slot, compared against mType when a picked image comes back.
     */
    public static final int[] QR_TYPE = {0, 1};
    @BindView(R.id.account_wx)
    TradeAccountInputItem mAccountWx;
    @BindView(R.id.account_ali)
    TradeAccountInputItem mAccountAli;
    @BindView(R.id.trade_pwd)
    TradeAccountInputItem mTradePwd;
    @BindView(R.id.trade_again_pwd)
    TradeAccountInputItem mTradeAgainPwd;
    @BindView(R.id.upload_wx)
    TradeAccountPicItem mUploadWx;
    @BindView(R.id.upload_ali)
    TradeAccountPicItem mUploadAli;
    @BindView(R.id.bank_deposit)
    TradeAccountInputItem mBankDeposite;
    @BindView(R.id.bank_code)
    TradeAccountInputItem mBankCode;
    @BindView(R.id.bank_code_again)
    TradeAccountInputItem mBankCodeAgain;
    private TextPicker mTextPicker;
    /**
     * Splitting on the ideographic comma in onCreate gives the bank picker its 23 options, in this
     * order.
     */
    String banks = "上海浦发银行、深圳发展银行、招商银行、中信银行、华夏银行、中国工商银行、中国农业银行、中国银行、中国建设银行、交通银行、国家开发银行、中国进出口银行、中国农业发展银行、光大银行、兴业银行、广发银行、渤海银行、上海银行、广州银行、华融银行、华润银行、徽商银行、昆仑银行";
    private String[] sOptions;
    private ZZDialog mDialog;
    /**
     * Local paths of the compressed QR images. Both are null until a picture is picked. The WeChat
     * path must be set before submitting, while the Alipay path is optional.
     */
    private String mWxPath, mALiPath;

    /**
     * Starts at -1, so no slot matches until selectPhoto records the slot that opened the gallery.
     */
    private int mType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_trade_account);
        ButterKnife.bind(this);
        init();
        // This split runs after init() but before any click can open the picker, so sOptions is
        // always ready when it is used.
        sOptions = banks.split("、");
    }

    private void init() {
        mAccountWx.setTitleText("微信号");
        mAccountWx.setInputMagHint("输入微信号（必填）");

        mAccountAli.setTitleText("支付宝账户");
        mAccountAli.setInputMagHint("输入支付宝账户");

        mBankDeposite.setTitleText("开户支行");
        mBankDeposite.setInputMagHint("输入开户支行");

        mBankCode.setTitleText("银行卡号");
        mBankCode.setInputMagHint("输入银行卡号");

        mBankCodeAgain.setTitleText("确认银行卡号");
        mBankCodeAgain.setInputMagHint("再次输入银行卡号");

        mTradePwd.setTitleText("设置交易密码");
        mTradePwd.setInputMagHint("交易密码为六位数数字（必填）");
        // Both password rows get the same input type and length 6. The save check, however, only
        // rejects values shorter than 6.
        mTradePwd.setPassWordInputType(6);

        mTradeAgainPwd.setTitleText("确认交易密码");
        mTradeAgainPwd.setInputMagHint("确认要输入的交易密码（必填）");
        mTradeAgainPwd.setPassWordInputType(6);

        mUploadWx.setUploadTitle("上传微信二维码");
        // The first-upload and re-upload buttons of each picture row both open the same gallery
        // for the same slot, so picking again simply replaces the earlier image.
        mUploadWx.setOnUploadClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(QR_TYPE[0]);
            }
        });
        mUploadWx.setOnAgainUploadClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(QR_TYPE[0]);
            }
        });

        mUploadAli.setUploadTitle("上传支付宝二维码");
        mUploadAli.setOnUploadClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(QR_TYPE[1]);
            }
        });
        mUploadAli.setOnAgainUploadClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(QR_TYPE[1]);
            }
        });
    }

    @OnClick({R.id.tv_save_account_info, R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_account_info:
                checkInputContent();
                break;
            case R.id.tv_bank:
                // The picker is created once and reused. Its options and completion listener are
                // set again each time it opens, and the chosen option is written into tvBank,
                // where checkInputContent reads it.
                if (mTextPicker == null) {
                    mTextPicker = new TextPicker(this);
                }
                mTextPicker.setOptions(sOptions);
                mTextPicker.setOnComplete(new TextPicker.OnComplete() {
                    @Override
                    public void onComplete(int index, String option) {
                        tvBank.setText(option);
                    }
                });
                mTextPicker.show();
                break;
        }
    }

    @BindView(R.id.tv_bank)
    TextView tvBank;

    /**
     * Checks run in order: WeChat ID, password length, password match, bank card number match,
     * WeChat QR image. The first failure shows a toast and stops. Only the dialog's confirm button
     * submits; cancel leaves the form as it is.
     */
    private void checkInputContent() {
        final String wx = mAccountWx.getInputMsg();
        if (TextUtils.isEmpty(wx)) {
            ZZUtil.showToast("请输入微信号");
        } else {
            String aliPay = mAccountAli.getInputMsg();

            // If the label still reads 请选择, no bank was picked, and the bank name is sent as an
            // empty string.
            String temp = tvBank.getText().toString();
            String bank = "";
            if (!temp.equals("请选择")) {
                bank = temp;
            }

            String bankDeposite = mBankDeposite.getInputMsg();
            String bankCode = mBankCode.getInputMsg();
            String bankCodeAgain = mBankCodeAgain.getInputMsg();

            String tradePwd = mTradePwd.getInputMsg();
            // The password only has to be non-empty and at least 6 characters long. Its content is
            // not checked here.
            if (TextUtils.isEmpty(tradePwd) || tradePwd.length() < 6) {
                ZZUtil.showToast("交易密码为六位数字");
                return;
            }
            String tradeAgainPwd = mTradeAgainPwd.getInputMsg();
            if (!tradePwd.equals(tradeAgainPwd)) {
                ZZUtil.showToast("两次输入的密码不一致");
            } else if (!TextUtils.equals(bankCode, bankCodeAgain)) {
                ZZUtil.showToast("两次输入的银行卡号不一致");
            } else if (TextUtils.isEmpty(mWxPath)) {
                ZZUtil.showToast("请上传微信二维码");
            } else {
                //提交数据 并返回
                final String finalAliPay = aliPay;
                final String finalBank = bank;
                final String finalBankCode = bankCode;
                final String finalBankDeposite = bankDeposite;
                // The confirmation value is the one that gets sent. It is equal to tradePwd,
                // because the check above has already passed.
                final String tradePwdAgain = tradeAgainPwd;
                mDialog = new ZZDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("请确认交易信息，一旦提交不可更改")
                        .setNegative("取消", null)
                        .setPositive("确认", new ZZDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitAccountInfo(wx, finalAliPay, tradePwdAgain, finalBank, finalBankCode, finalBankDeposite);
                            }
                        })
                        .build();
                mDialog.show();
            }
        }
    }

    /**
     * Adds the six text fields to the base parameters and sends them together with the image files
     * in a single upload through netController.
     */
    private void submitAccountInfo(String wx, String aliPay, String tradePwdAgain, String bank, String bankCode, String bankDeposite) {
        UpdateTradeInfoApi tradeInfoApi = new UpdateTradeInfoApi();
        Map<String, String> params = AppHelper.baseParams();
        params.put("wxAccount", wx);
        params.put("alipayAccount", aliPay);
        params.put("tradePassword", tradePwdAgain);
        params.put("bankName", bank);
        params.put("bankNo", bankCode);
        params.put("branchBankName", bankDeposite);

        Map<String, File> fileMap = new HashMap<>();
        // The Alipay picture is attached only if one was picked. The WeChat picture is always
        // attached, because checkInputContent refuses to submit without mWxPath.
        if (null != mALiPath) {
            File aliPath = new File(mALiPath);
            fileMap.put("alipayPicture", aliPath);
        }
        File wxPath = new File(mWxPath);
        fileMap.put("wxPicture", wxPath);

        netController.uploadFile(tradeInfoApi, params, fileMap, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String message, ZZData data) throws JSONException {
                ZZUtil.showToast(message);
                // The "user" object in the response replaces the stored user before the event is
                // posted, so subscribers that react to ImproveOk can read the updated account.
                ZZUserHelper.save(data.getDataObject("user", UserBean.class));
                EventBus.getDefault().post(new ImproveOk());
                finish();
            }

            @Override
            public void failed(int reason, String message, ZZData data) {
                // On failure only the server message is shown and the screen stays open, so the
                // user can confirm and submit again.
                ZZUtil.showToast(message);
            }
        });
    }

    private void selectPhoto(int i) {
        // The slot must be recorded before the gallery opens, because onActivityResult has nothing
        // else to tell which upload row asked for the image.
        mType = i;

        // Opens an image-only gallery that allows at most one pick and has no camera option, and
        // it returns compressed copies capped at 100 KB under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .circleDimmedLayer(false)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .hideBottomControls(false)
                .rotateEnabled(false)
                .previewEggs(true)
                .compress(true)
                .compressMaxKB(100)
                .compressMode(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, so the earlier image
        // and path stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!ZZValidator.isEmpty(selectList)) {
                    LocalMedia localMedia = selectList.get(0);
                    // The compressed copy is used rather than the original. It is only accepted if
                    // that file exists on disk.
                    String path = localMedia.getCompressPath();
                    ZZUtil.log(path);
                    if (new File(path).exists()) {
                        //赋值
                        if (mType == QR_TYPE[0]) {
                            mUploadWx.loadQrCodePic(path);
                            mWxPath = path;

                        } else {
                            mUploadAli.loadQrCodePic(path);
                            mALiPath = path;
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty event class, posted on the default EventBus after a successful save so that other
     * screens can react.
     */
    public static class ImproveOk {
    }
}
