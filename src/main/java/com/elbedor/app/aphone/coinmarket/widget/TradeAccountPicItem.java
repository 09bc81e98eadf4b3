/*
 * An upload tile holding an upload prompt, a rounded image view for a QR code picture and a retry
 * label. Callers attach click handlers to the prompt and the retry label. loadQrCodePic shows the
 * image view and, once the loader reports end, hides the prompt and shows the retry label, so the
 * tile turns from first upload into upload again.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbedor.ui.view.RoundedImageView;
import cn.elbedor.zzkit.ZZWebImage;

import com.elbedor.app.aphone.coinmarket.R;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 图片上传 入口
 */
public class TradeAccountPicItem extends AutoFrameLayout {
    public TradeAccountPicItem(Context context) {
        this(context, null);
    }

    public TradeAccountPicItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.iv_qr_code)
    RoundedImageView mIvQrCode;
    @BindView(R.id.tv_again)
    TextView mTvAgain;

    /**
     * The border styling has to follow ButterKnife.bind, since mIvQrCode is null until then; it
     * gives a 2 dp grey border and 3 dp rounded corners.
     */
    public TradeAccountPicItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setBackgroundResource(R.drawable.shape_trade_account_upload_bg);
        inflate(context, R.layout.view_trade_account_pic, this);
        ButterKnife.bind(this);
        mIvQrCode.setBorderColor(Color.parseColor("#6b6b6b"));
        mIvQrCode.setBorderWidthDP(2);
        mIvQrCode.setCornerRadiiDP(3,3,3,3);
    }

    public void setUploadTitle(String title) {
        mTvUpload.setText(title);
    }

    public void setOnUploadClick(View.OnClickListener listener) {
        mTvUpload.setOnClickListener(listener);
    }

    public void setOnAgainUploadClick(View.OnClickListener listener) {
        mTvAgain.setOnClickListener(listener);
    }

    /**
     * The image view is shown before loading starts; only end swaps the labels, and start does
     * nothing.
     */
    public void loadQrCodePic(String picFile) {
        mIvQrCode.setVisibility(VISIBLE);
        ZZWebImage.display(picFile, mIvQrCode, new ZZWebImage.ImageLoadingListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                mTvUpload.setVisibility(GONE);
                mTvAgain.setVisibility(VISIBLE);
            }
        });
    }
}
