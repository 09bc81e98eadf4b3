/*
 * Gives each subclass screen a shared frame with a title bar above a content area. onCreate
 * installs the frame through the real Activity.setContentView, then finds the bar views, fills the
 * title from getTitleText and applies hasTitle and autoPadding. Both setContentView overloads are
 * overridden to add into the content frame, so a subclass calls setContentView after
 * super.onCreate and its layout sits below the bar. The back button goes through onBackPressed, so
 * a subclass override of it also handles taps on the bar.
 */
package cn.elbedor.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.elbedor.app.aphone.cn.directseller.R;

/**
 * 带标题栏的 父类 activity
 */
public abstract class ZZTitleActivity extends ZZMainActivity {

    // ======================================
    //          常用标题控件
    // ======================================
    protected TextView backTextView; // 返回按钮 ，查看子类是否需要对事件进行处理
    protected LinearLayout titleLinearLayout; // 标题布局
    protected TextView titleTextView; // 标题控件
    protected TextView functionTextView; // 功能按钮

    /**
     * Frame that receives subclass content; it is only found in onCreate, so setContentView needs
     * onCreate to have run first.
     */
    private FrameLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        }
        // super is needed here: this class's own setContentView would add into rootView, which has
        // not been found yet.
        super.setContentView(R.layout.activity_zzkit_main);



        rootView = findViewById(R.id.content_view);
        initView();
    }

    private void initView() {
        titleLinearLayout = findViewById(R.id.title_bar_layout);

        backTextView = findViewById(R.id.back_textView);
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleTextView = findViewById(R.id.title_textView);
        functionTextView = findViewById(R.id.function_textView);

        // getTitleText runs inside onCreate, before a subclass's code after super.onCreate, so it
        // must not depend on state that code sets.
        titleTextView.setText(getTitleText());
        titleLinearLayout.setVisibility(hasTitle() ? View.VISIBLE : View.GONE);
        // On API 19 and later, when autoPadding allows, the bar's content is moved down by the
        // status bar height.
        if (autoPadding() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleLinearLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
    }


    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each call adds another child to the frame rather than replacing earlier content.
        rootView.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent drops the layout root's own params; the match_parent params
        // of the View overload apply instead.
        setContentView(View.inflate(this, layoutResID, null));
    }

    /**
     * 当4.4以上的时候 是否自动填充状态栏高度的 padding
     *
     * @return
     */
    protected boolean autoPadding() {
        return true;
    }

    /**
     * 是否需要标题栏
     *
     * @return true 的时候 标题栏会显示
     */
    protected boolean hasTitle() {
        return true;
    }

    protected abstract String getTitleText();

}
