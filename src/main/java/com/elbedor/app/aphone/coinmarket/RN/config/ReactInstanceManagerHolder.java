/*
 * Lazily creates and caches one ReactInstanceManagerBuilder. It loads the bundled
 * "index.android.bundle" asset with the core, app, device-info and picker packages, with developer
 * support off and an initial RESUMED state. Every caller gets that same builder and calls build on
 * it; ReactFragment first sets the application and current activity. Extra packages passed in are
 * merged into this shared builder.
 */
package com.elbedor.app.aphone.coinmarket.RN.config;

import com.beefe.picker.PickerViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReactInstanceManagerHolder {

    /**
     * Supplies extra packages; the returned list may be null, which adds nothing.
     */
    public interface ConfigReactPackage {
        List<ReactPackage> getPackageList();
    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    private static ReactInstanceManagerHolder reactInstanceManagerHolder = null;
    private ReactInstanceManagerBuilder reactInstanceManagerBuilder;
    /**
     * Records only classes, so a second instance of an already added class is skipped even if it
     * is configured differently.
     */
    private final Set<Class<?>> extraPackages = new HashSet<>();

    private ReactInstanceManagerHolder() {
    }

    public static ReactInstanceManagerBuilder getReactInstanceManagerBuilder() {
        // With no extras, this returns the shared builder unchanged.
        return getReactInstanceManagerBuilder(null);

    }

    public static ReactInstanceManagerBuilder getReactInstanceManagerBuilder(ConfigReactPackage configReactPackage) {
        // The four base packages are added only while the holder is first created, so later calls
        // never add them twice.
        if (reactInstanceManagerHolder == null) {
            reactInstanceManagerHolder = new ReactInstanceManagerHolder();
            reactInstanceManagerHolder.reactInstanceManagerBuilder =
                    ReactInstanceManager.builder().setBundleAssetName("index.android.bundle")
                            .addPackage(new MainReactPackage())
                            .addPackage(new BaseRectPackage())
                            .addPackage(new RNDeviceInfo())
                            .addPackage(new PickerViewPackage())
                            .setUseDeveloperSupport(false)
                            .setInitialLifecycleState(LifecycleState.RESUMED);

        }

        ReactInstanceManagerBuilder builder = reactInstanceManagerHolder.reactInstanceManagerBuilder;
        // Extra packages go into the shared builder itself, so they stay for every later build;
        // a package of a class added before is not added again, so no module is registered twice.
        if (configReactPackage != null) {

            List<ReactPackage> packageList = configReactPackage.getPackageList();

            if (packageList != null) {
                for (ReactPackage reactPackage : packageList) {
                    // Set.add returns false for a class already present, which skips the duplicate
                    // package.
                    if (reactInstanceManagerHolder.extraPackages.add(reactPackage.getClass())) {
                        builder.addPackage(reactPackage);
                    }
                }

            }
        }
        return builder;

    }

}
