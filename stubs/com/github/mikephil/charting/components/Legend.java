// Stand-in for MPAndroidChart (plain): the chart's legend component.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
