/*
 * Lifecycle hooks named after activity stages, which BaseController turns into flags.
 */
package cn.elbedor.ui.activity.controller;

/**
 * 类似于activity的生命周期
 */

public interface IController {
    void onCreated();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
