/*
 * Shows one mining boat's details and lets the user buy a number of them. onCreate binds the
 * views, reads the boat id from the launching Intent in initView, and then requests the boat's
 * details; only when that request succeeds is minerBoatBean set and the screen filled. Until then,
 * the quantity watcher and the buy button do nothing that depends on the boat. Typing a quantity
 * updates the total price live. Buying sends the id and quantity to the server, saves the returned
 * user, and hands the returned order to BoatOkActivity.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.ZZWebImage;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.blankj.utilcode.util.SpanUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.ShipBuyApi;
import com.elbedor.app.aphone.coinmarket.api.ShipInfoApi;
import com.elbedor.app.aphone.coinmarket.bean.MinerBoatBean;
import com.elbedor.app.aphone.coinmarket.bean.OrderShipBean;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BoatDetailActivity extends ZZTitleActivity {
    @BindView(R.id.inventory_textView)
    TextView inventoryTextView;
    @BindView(R.id.logo_imageView)
    ImageView logoImageView;
    @BindView(R.id.name_textView)
    TextView nameTextView;
    @BindView(R.id.price_textView)
    TextView priceTextView;
    @BindView(R.id.rate_textView)
    TextView rateTextView;
    @BindView(R.id.productivityPerMonth_textView)
    TextView productivityPerMonthTextView;
    @BindView(R.id.lifeCycle_textView)
    TextView lifeCycleTextView;
    @BindView(R.id.buy_textView)
    TextView buyTextView;
    @BindView(R.id.buy_number_textView)
    EditText buyNumberTextView;
    @BindView(R.id.total_price_textView)
    TextView totalPriceTextView;
    /**
     * Set from the "boatId" Intent extra in initView, defaulting to 0 when the extra is absent;
     * that value is sent unchanged as "shipId" in both requests.
     */
    int boatId;
    private ShipBuyApi shipBuyApi;
    /**
     * Stays null until the details request succeeds, so price updates and buying are skipped
     * before then.
     */
    MinerBoatBean minerBoatBean;

    /**
     * Starts this screen for the given boat; the id travels as the "boatId" extra that initView
     * reads back.
     */
    public static void intentActivity(Context context, int boatId) {
        Intent intent = new Intent();
        intent.putExtra("boatId", boatId);
        intent.setClass(context, BoatDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "购买详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boat_detail);
        // Binding must come before initView, which touches the bound views; initView must come
        // before getShipInfo, which reads the boatId that initView sets.
        ButterKnife.bind(this);
        initView();
        getShipInfo();
    }

    /**
     * Asks the server for the boat's details; on success the parsed bean fills the screen and
     * enables pricing and buying.
     */
    private void getShipInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("shipId", String.valueOf(boatId));
        netController.getData(new ShipInfoApi(), params, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String msg, ZZData data) throws JSONException {
                MinerBoatBean minerBoatDetail = data.getDataObject(MinerBoatBean.class);
                setMinerBoatDetail(minerBoatDetail);
            }
        });
    }

    private void initView() {
        boatId = getIntent().getIntExtra("boatId", 0);
        shipBuyApi = new ShipBuyApi();
        // Hidden here, and nothing in this class shows it again.
        buyTextView.setVisibility(View.GONE);
        // setFocusableInTouchMode(true) also makes the view focusable again, so after both calls
        // the field can take focus when touched.
        buyNumberTextView.setFocusable(false);//无法请求焦点
        buyNumberTextView.setFocusableInTouchMode(true);//获取焦点
        buyNumberTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    // Puts the cursor after the last character whenever the field gains focus.
                    buyNumberTextView.setSelection(buyNumberTextView.getText().length());
                }
            }
        });
        buyNumberTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String buyCount = s.toString();
                // setText fires this watcher again, so leading characters are stripped one per
                // call until none is left: "007" becomes "07" and then "7", and "0" alone becomes
                // empty.
                if (buyCount.startsWith("0") || buyCount.startsWith("+") || buyCount.startsWith("-")) {
                    buyNumberTextView.setText(buyCount.substring(1));
                }
                // Runs on each nested call as well, so the total always matches the final text.
                if (minerBoatBean != null) {
                    setPriceText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setMinerBoatDetail(MinerBoatBean minerBoatDetail) {
        // Stored before setPriceText runs, because that method reads the price from this field.
        minerBoatBean = minerBoatDetail;
        setPriceText();
        // Only the "库存 " label is greyed; the count appended after it keeps the view's default
        // colour, e.g. inventory 5 gives "库存 5台".
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("库存 ");
        spanUtils.setForegroundColor(Color.parseColor("#888888"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spanUtils.create());
        spannableStringBuilder.append(String.format("%d台", minerBoatDetail.getInventory()));
        inventoryTextView.setText(spannableStringBuilder);
        ZZWebImage.display(minerBoatDetail.getLogo(), logoImageView);
        nameTextView.setText(minerBoatDetail.getName());
        // Both price and rate are shown with three decimals, e.g. 1.5 becomes "1.500枚/台".
        priceTextView.setText(String.format("%.3f枚/台", minerBoatDetail.getPrice()));
        rateTextView.setText(String.format("%.3f枚/时", minerBoatDetail.getRate()));
        // Filled from the daily production value, inserted as text with %s, so no number
        // formatting is applied.
        productivityPerMonthTextView.setText(String.format("约%s枚", minerBoatDetail.getDailyProduction()));
        lifeCycleTextView.setText(String.format("%d天", minerBoatDetail.getLifeCycle()));
    }

    private void setPriceText() {
        try {
            String buyCount = buyNumberTextView.getText().toString();
            // An empty field shows a total of "0枚" rather than failing to parse.
            if (ZZValidator.isEmpty(buyCount)) {
                totalPriceTextView.setText("0枚");
            } else {
                int count = Integer.parseInt(buyCount);
                // Example: price 2.5 and count 4 give 10.0, shown as "10.000枚". If the text is too
                // large for an int, the exception is swallowed and the previous total stays on
                // screen.
                double totalPrice = minerBoatBean.getPrice() * count;
                totalPriceTextView.setText(String.format("%.3f枚", totalPrice));
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.buy_now_textView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_now_textView:
                // Clicks made before the details have loaded are ignored.
                if (minerBoatBean != null) {
                    buyShip();
                }
                break;
        }
    }

    private void buyShip() {
        String buyCount = buyNumberTextView.getText().toString();
        if (ZZValidator.isEmpty(buyCount)) {
            ZZUtil.showToast("请输入购买数量");
        } else {
            // Stays 0 when parsing fails, for example on a number beyond int range, so that input
            // gets the same "invalid quantity" toast as a zero.
            int count = 0;
            try {
                count = Integer.parseInt(buyCount);
            } catch (Exception e) {
            }
            if (count == 0) {
                ZZUtil.showToast("请输入有效的购买数量");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("shipId", String.valueOf(boatId));
                params.put("number", String.valueOf(count));
                // Reuses the ShipBuyApi instance created in initView.
                netController.getData(shipBuyApi, params, new NetController.OnSuccessListener() {
                    @Override
                    public void succeed(String msg, ZZData data) throws JSONException {
                        ZZUtil.showToast(msg);
                        // The server's "user" object replaces the stored user, and "shipOrder"
                        // becomes the order passed to the success screen.
                        UserBean userBean = data.getDataObject("user", UserBean.class);
                        ZZUserHelper.save(userBean);
                        OrderShipBean shipBuyBean = data.getDataObject("shipOrder", OrderShipBean.class);
                        BoatOkActivity.intentActivity(BoatDetailActivity.this, shipBuyBean);
                        // Closes this screen, so going back from the success screen does not
                        // return to the purchase form.
                        finish();
                    }
                });
            }
        }
    }
}
