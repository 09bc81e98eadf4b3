/*
 * Application subclass that runs setup when the process starts: it initialises the utility
 * library, screen-size-based layout scaling and the OkGo HTTP client before any activity opens.
 */
package cn.elbedor.ui;

import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Subclasses that override this should call super.init(), or these three libraries stay
     * uninitialised.
     */
    protected void init() {
        Utils.init(this);
        AutoLayoutConifg.getInstance().useDeviceSize();
        OkGo.getInstance().init(this);
    }

}
