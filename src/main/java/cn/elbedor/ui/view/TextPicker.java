/*
 * Wraps an OptionPicker dialog over a string array, which defaults to six duration labels, and
 * passes the picked index and text to an OnComplete callback. init builds a fresh picker from the
 * current options. setOptions calls init again and replaces the picker, so an index set earlier
 * through setSelect does not carry over.
 */
package cn.elbedor.ui.view;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

import com.elbedor.app.aphone.cn.directseller.R;

public class TextPicker {

    OptionPicker picker;
    String[]  options =  new String[]{
            "30分钟", "60分钟", "90分钟", "120分钟", "150分钟", "180分钟"};
    OnComplete onComplete;
    Activity activity;

    public TextPicker(Activity activity) {
        this.activity = activity;
        init(activity);

    }
    public TextPicker(Activity activity,String[] options) {
        this.activity = activity;
        this.options = options;
        init(activity);
    }
    public void setOnComplete(OnComplete onComplete) {
        this.onComplete = onComplete;
    }
    /**
     * Applies only to the current picker, so call it after any setOptions.
     */
    public void setSelect(int   position){
        picker.setSelectedIndex(position);
    }
    private void init(Activity activity){
        picker = new OptionPicker(activity, options);
        picker.setOffset(3);
        picker.setTextSize(18);
        picker.setHalfScreen(false);
        picker.setTopLineColor(activity.getResources().getColor(R.color.divider));
        picker.setTopLineHeight(1);
        picker.setTopLineVisible(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // onComplete is read when an option is picked, so it may be set after
                // construction.
                if (onComplete != null){
                    onComplete.onComplete(index,item);
                }
            }
        });
    }
    public void setOptions(String[] options) {
        this.options = options;
        // Replaces the picker, so isShowing, show and dismiss act on the new one from here on.
        init(activity);
    }

    public boolean isShowing(){
        return picker.isShowing();
    }
    public void show(){
        // With null or empty options, show does nothing.
        if (options == null || options.length == 0)return;
        picker.show();
    }
    public void dismiss(){
        picker.dismiss();
    }

    public interface OnComplete{
        void onComplete(int index, String item);
    }
}
