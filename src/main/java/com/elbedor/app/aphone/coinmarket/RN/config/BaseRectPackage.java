/*
 * Bundles the app's own native modules into one React package, so that a ReactInstanceManager can
 * expose them to JavaScript. createNativeModules builds a new list of twenty-one modules, each
 * constructed with the given application context, in a fixed order. createViewManagers contributes
 * no native views. ReactInstanceManagerHolder adds this package to the shared builder alongside
 * the core, device-info and picker packages.
 */
package com.elbedor.app.aphone.coinmarket.RN.config;

import com.elbedor.app.aphone.coinmarket.RN.module.AlertModule;
import com.elbedor.app.aphone.coinmarket.RN.module.ApiFailModule;
import com.elbedor.app.aphone.coinmarket.RN.module.BaseUserModule;
import com.elbedor.app.aphone.coinmarket.RN.module.LoadingModule;
import com.elbedor.app.aphone.coinmarket.RN.module.ToastModule;
import com.elbedor.app.aphone.coinmarket.login.module.FindPasswordModule;
import com.elbedor.app.aphone.coinmarket.login.module.RegisterModule;
import com.elbedor.app.aphone.coinmarket.order.moudle.MyOrdersModule;
import com.elbedor.app.aphone.coinmarket.order.moudle.OrderDetailModule;
import com.elbedor.app.aphone.coinmarket.order.moudle.TradeTypeModule;
import com.elbedor.app.aphone.coinmarket.setting.module.UpdateLoginModule;
import com.elbedor.app.aphone.coinmarket.setting.module.UpdateTradeModule;
import com.elbedor.app.aphone.coinmarket.trade.reactmodule.TradeDetailModule;
import com.elbedor.app.aphone.coinmarket.trade.reactmodule.TradeModule;
import com.elbedor.app.aphone.coinmarket.user.module.BankModule;
import com.elbedor.app.aphone.coinmarket.user.module.MineTradeModule;
import com.elbedor.app.aphone.coinmarket.user.module.TeamInfoModule;
import com.elbedor.app.aphone.coinmarket.user.module.TransferModule;
import com.elbedor.app.aphone.coinmarket.user.module.UserInfoModule;
import com.elbedor.app.aphone.coinmarket.user.module.VerifyModule;
import com.elbedor.app.aphone.coinmarket.user.module.VerifyOkModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseRectPackage implements ReactPackage {
    /**
     * Each call constructs new module objects from the context it is given, so modules from one
     * call are not reused by another.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> mdules = new ArrayList<>();
        // React Native rejects two modules that report the same name unless overriding is allowed.
        // A module added here therefore needs a name distinct from every other module in this list
        // and in the other packages on the builder.
        mdules.add(new ToastModule(reactContext));
        mdules.add(new LoadingModule(reactContext));
        mdules.add(new BaseUserModule(reactContext));
        mdules.add(new ApiFailModule(reactContext));
        mdules.add(new AlertModule(reactContext));
        mdules.add(new VerifyModule(reactContext));
        mdules.add(new TradeModule(reactContext));
        mdules.add(new TradeDetailModule(reactContext));
        mdules.add(new VerifyOkModule(reactContext));
        mdules.add(new MineTradeModule(reactContext));
        mdules.add(new RegisterModule(reactContext));
        mdules.add(new TradeTypeModule(reactContext));
        mdules.add(new UserInfoModule(reactContext));
        mdules.add(new TeamInfoModule(reactContext));
        mdules.add(new UpdateLoginModule(reactContext));
        mdules.add(new UpdateTradeModule(reactContext));
        mdules.add(new FindPasswordModule(reactContext));
        mdules.add(new MyOrdersModule(reactContext));
        mdules.add(new OrderDetailModule(reactContext));
        mdules.add(new BankModule(reactContext));
        mdules.add(new TransferModule(reactContext));

        // Returns a mutable ArrayList; module order follows the order of the add calls above.
        return mdules;
    }

    /**
     * Any custom native view that JavaScript should render must be returned here as a ViewManager;
     * none are at present.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Collections.emptyList is immutable, so callers cannot add view managers to the returned
        // list.
        return Collections.emptyList();
    }
}
