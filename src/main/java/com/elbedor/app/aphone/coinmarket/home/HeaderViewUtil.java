/*
 * Shows the signed-in user's summary in the home top header: mobile number, invitation code,
 * verification status and two balances, plus a button that opens certification. init binds the
 * views, registers on the default EventBus and fills the views from the saved user. Later UserBean
 * posts, such as the one in HomeActivity.refreshUser, arrive in refresh and redraw the views. The
 * last user drawn is kept for isVerifyAndAlert, and the owner must call onDestroy to drop the
 * EventBus registration.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.user.CertificationActivity;
import com.elbedor.app.aphone.coinmarket.util.NumberUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeaderViewUtil {
    @BindView(R.id.username_textView)
    TextView usernameTextView;
    @BindView(R.id.invitation_textView)
    TextView invitationTextView;
    @BindView(R.id.verify_status_textView)
    TextView verifyStatusTextView;
    @BindView(R.id.verify_textView)
    TextView verifyTextView;
    @BindView(R.id.coin_number_textView)
    TextView coinNumberTextView;
    @BindView(R.id.price_number_textView)
    TextView priceNumberTextView;

    private View head;
    /**
     * Last user passed to setUserInfo; null until a user has been read or posted.
     */
    private UserBean user;

    public View getHead() {
        return head;
    }

    public HeaderViewUtil(Context context, ViewGroup container) {
        head = LayoutInflater.from(context).inflate(
                R.layout.layout_home_top, container, false);
        init();
    }

    public HeaderViewUtil(View head) {
        this.head = head;
        init();
    }

    private void init(){
        ButterKnife.bind(this, head);
        // Registration comes after binding because a posted UserBean calls refresh, which writes
        // into the bound views.
        EventBus.getDefault().register(this);

        // A null argument means the saved user is read instead; if none is saved, the views keep
        // their layout text.
        refresh(null);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(UserBean userBean) {
        if (userBean == null) {
            userBean = ZZUserHelper.read(UserBean.class);
        }
        if (userBean != null) {
            setUserInfo(userBean);
        }
    }

    @OnClick(R.id.verify_textView)
    public void onViewClicked() {
        Context context = head.getContext();
        context.startActivity(new Intent(context, CertificationActivity.class));
    }

    private void setUserInfo(UserBean userInfo) {
        user = userInfo;
        //账户名称等基本信息
        usernameTextView.setText(String.format("欢迎您 %s", userInfo.getMobile()));
        invitationTextView.setText(String.format("我的邀请码： %s", userInfo.getInvitationCode()));

        //实名认证
        int status = userInfo.getVerifyStatus();
        verifyStatusTextView.setText(getVerifyStatusText(status));
        // Status -1 or 2 shows the verify button and 0 or 1 hides it; any other value leaves its
        // visibility as it was.
        switch (status) {
            case -1: //	未认证
            case 2: //	已提交未通过
                verifyTextView.setVisibility(View.VISIBLE);
                break;
            case 0: //	审核中
            case 1: //	审核通过
                verifyTextView.setVisibility(View.GONE);
                break;
        }
        //账户资金
        coinNumberTextView.setText(NumberUtil.formatTosepara3(userInfo.getBalance()));
        priceNumberTextView.setText(NumberUtil.formatTosepara2(userInfo.getTransMoney()));
    }

    /**
     * 是否已经通过实名认证，未通过时提示认证状态
     */
    public boolean isVerifyAndAlert() {
        // Returns false with no toast while no user has been drawn; only status 1 counts as
        // verified, and any other status shows its status text as a toast.
        boolean isVerify = false;
        if (user != null) {
            int status = user.getVerifyStatus();
            if (status == 1) {
                isVerify = true;
            } else {
                ZZUtil.showToast(getVerifyStatusText(status));
            }
        }
        return isVerify;
    }

    private String getVerifyStatusText(int status) {
        //认证状态：-1、未认证，0、审核中，1、审核通过，2、已提交未通过
        String str;
        switch (status) {

            case -1: //	未认证
                str = "请先完成实名认证";
                break;
            case 0: //	审核中
                str = "实名认证审核中";
                break;
            case 2: //	已提交未通过
                str = "实名认证未通过";
                break;
            case 1: //	审核通过
                str = "实名认证已通过";
                break;
            // Unknown statuses get the same prompt as -1.
            default:
                str = "请先完成实名认证";
                break;

        }
        return str;
    }
}
