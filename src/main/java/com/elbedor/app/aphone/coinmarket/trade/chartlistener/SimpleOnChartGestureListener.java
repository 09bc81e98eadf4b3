/*
 * Gives all eight OnChartGestureListener callbacks empty bodies, so an instance on its own reacts
 * to no chart gesture at all.
 */
package com.elbedor.app.aphone.coinmarket.trade.chartlistener;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * No-op adapter for the chart gesture listener, so subclasses override only the callbacks they
 * need.
 */
public class SimpleOnChartGestureListener implements OnChartGestureListener {
    /**
     * Start and end bracket one touch sequence; lastPerformedGesture reports the gesture the chart
     * recognised.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Long press, double tap and single tap each receive only the triggering event.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    /**
     * me1 is the event the fling started with, me2 the one that ended it; the velocities are in
     * pixels per second.
     */
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    /**
     * scaleX and scaleY are the zoom factors for this step of a pinch.
     */
    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    /**
     * dX and dY give how far this drag step moved the chart.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
