package cn.elbedor.vendor.view.togglebutton.facebook.rebound;

/**
 * A spring driven by a {@link BaseSpringSystem}. This copy keeps only what the other rebound files here reference:
 * the type that {@link SpringListener} reports.
 */
public class Spring {
}
