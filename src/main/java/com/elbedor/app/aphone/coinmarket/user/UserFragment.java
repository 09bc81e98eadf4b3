/*
 * Shows the user tab: a header over the top layout, entries that open the user's screens, and a
 * transfer entry whose visibility the server decides. onCreateView binds the views, onViewCreated
 * builds the header helper and API object from them, and onDestroyView releases both. Settings and
 * download always proceed, while every other entry first passes the header's verification check.
 * Each onResume refetches the transfer flag.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.AppTransferApi;
import com.elbedor.app.aphone.coinmarket.home.HeaderViewUtil;
import com.elbedor.app.aphone.coinmarket.order.MineOrderActivity;
import com.elbedor.app.aphone.coinmarket.setting.SettingActivity;

import org.json.JSONException;

public class UserFragment extends MainFragment {


    /**
     * Container the HeaderViewUtil is built over; it is bound in onCreateView, so it is already
     * set when onViewCreated uses it.
     */
    @BindView(R.id.user_top_linearLayout)
    LinearLayout userTopLinearLayout;
    Unbinder unbinder;

    private HeaderViewUtil headerViewUtil;
    LinearLayout rootLinearLayout;
    AppTransferApi appTransferApi;
    /**
     * Row holding the transfer entry; onResume shows or hides it from the server flag.
     */
    @BindView(R.id.transform_linearLayout)
    LinearLayout transformLinearLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings when the view is torn
        // down.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerViewUtil = new HeaderViewUtil(userTopLinearLayout);
        rootLinearLayout = view.findViewById(R.id.root_linearLayout);
        // Only the top padding is set, to the value from getPaddingTop; the other three sides are
        // reset to zero.
        rootLinearLayout.setPadding(0, getPaddingTop(), 0, 0);
        appTransferApi=new AppTransferApi();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released here because a fragment can outlive its view; the header helper is
        // shut down along with it.
        unbinder.unbind();
        headerViewUtil.onDestroy();
    }


    @OnClick({R.id.user_info_textView, R.id.user_team_textView, R.id.user_boat_textView, R.id.user_bank_textView,
            R.id.user_guadan_textView, R.id.user_dingdan_textView, R.id.user_share_textView, R.id.user_setting_textView,
            R.id.user_download_textView, R.id.user_transform_textView})
    public void onViewClicked(View view) {
        // Settings and download are handled before the verification gate, so they work for users
        // who have not verified.
        if (view.getId() == R.id.user_setting_textView) {
            startActivity(new Intent(getContext(), SettingActivity.class));
            return;
        } else if (view.getId() == R.id.user_download_textView) {
            ZZWebActivity.startActivity(getContext(), "应用下载", "http://203.0.113.10/Index/download", "");
            return;
        }
        // Any other entry needs isVerifyAndAlert to return true; on false the click is dropped
        // here.
        if (!headerViewUtil.isVerifyAndAlert()) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_info_textView:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;

            case R.id.user_team_textView:
                startActivity(new Intent(getContext(), MinerTeamActivity.class));
                break;
            case R.id.user_share_textView:
                // The share page URL ends with the current user id from ZZUserHelper.
                ZZWebActivity.startActivity(getContext(), "推广码分享", "http://203.0.113.10/Index/share/userId/" +
                        ZZUserHelper
                                .getUserId(), "");
                break;
            case R.id.user_guadan_textView:
                MineTradeActivity.naiv(getContext());
                break;
            case R.id.user_dingdan_textView:
                startActivity(new Intent(getContext(), MineOrderActivity.class));
                break;
            case R.id.user_boat_textView:
                startActivity(new Intent(getContext(), MinerBoatActivity.class));
                break;
            case R.id.user_bank_textView:
                startActivity(new Intent(getContext(), MinerBankActivity.class));
                break;
            case R.id.user_transform_textView:
                startActivity(new Intent(getContext(), TransformActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the transfer row follows the server flag each time the tab
        // comes back into view.
        netController.getData(appTransferApi, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String message, ZZData data) throws JSONException {
                int isShowTransferCurrency=data.getJSONObject("data").getInt("isShowTransferCurrency");
                // A flag of 0 hides the row with GONE, removing its space; any other value, such
                // as 1, shows it.
                transformLinearLayout.setVisibility(isShowTransferCurrency==0?View.GONE:View.VISIBLE);
            }
        },false);
    }
}
