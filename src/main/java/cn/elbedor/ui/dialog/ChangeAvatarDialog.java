/*
 * Three-button picker dialog that shows a title and lets the user choose an existing photo, take a
 * new one, or cancel. Texts passed to the constructor or to setTitle are kept in fields and
 * applied in onCreate, so changes made after the dialog is first shown do not reach the screen.
 * Each button calls the matching GetPhoto method and then dismisses the dialog.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.cn.directseller.R;

public class ChangeAvatarDialog extends Dialog implements View.OnClickListener {

    private GetPhoto getPhoto;
    /**
     * Default title, used when neither a constructor argument nor a setTitle call replaces it.
     */
    private String name = "设置头像";
    private String chooseText, cameraText;

    public ChangeAvatarDialog(Context context, int theme) {
        super(context, theme);
    }

    public ChangeAvatarDialog(Context context, String name) {
        super(context);
        this.name = name;
    }

    public ChangeAvatarDialog(Context context, String name, String chooseText, String cameraText) {
        super(context);
        this.name = name;
        this.chooseText = chooseText;
        this.cameraText = cameraText;
    }

    public ChangeAvatarDialog(Context context, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setGetPhoto(GetPhoto getPhoto) {
        this.getPhoto = getPhoto;
    }

    /**
     * This String overload only stores the text, which is read later in onCreate.
     */
    public void setTitle(String name) {
        this.name = name;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_me_avatar);
        final TextView choose = findViewById(R.id.choose);
        TextView camera = findViewById(R.id.camera);
        TextView cancel = findViewById(R.id.cancel);
        final TextView title = findViewById(R.id.title);
        choose.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);
        title.setText(name);
        // The button labels from the layout stay unless a non-empty replacement was supplied.
        if (ZZValidator.isNotEmpty(chooseText)) {
            choose.setText(chooseText);
        }
        if (ZZValidator.isNotEmpty(cameraText)) {
            camera.setText(cameraText);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose) {
            // setGetPhoto must have been called before any button is clicked.
            getPhoto.select();
        } else if (id == R.id.camera) {
            getPhoto.take();
        } else if (id == R.id.cancel) {
            getPhoto.cancel();
        }
        // Runs after every click, including clicks on ids that none of the branches above match.
        dismiss();
    }

    public interface GetPhoto {
        void select();

        void take();

        void cancel();

    }

}
