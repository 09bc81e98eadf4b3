/*
 * Abstract change-password screen. Subclasses supply the endpoint and the request parameters, and
 * the layout hands three input fields to update. update checks the fields and, when all pass,
 * sends the request through the inherited netController. On success the listener posts UPDATE_OK
 * to the handler, and parserMessage shows the server message as a toast and closes the screen. api
 * is filled in onCreate, so update must not be called before then.
 */
package cn.elbedor.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.helper.HandlerHelper;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZData;

import java.util.Map;

import org.json.JSONException;

public abstract class ZZChangePasswordActivity extends ZZTitleActivity {

    private static final int UPDATE_OK = 101;
    ZZApi api;
    /**
     * Toast text for when the new password and its repeat differ; setDifferentRemindText replaces
     * it.
     */
    private String PASSWORD_DIFFERENT = "两次输入密码不相同";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = getChangeApi();
    }

    @Override
    protected void parserMessage(Message msg) {
        super.parserMessage(msg);
        switch (msg.what) {
            case UPDATE_OK:
                ZZUtil.showToast((String) msg.obj);
                finish();
                break;
            default:
                // Any code other than UPDATE_OK goes to the shared helper after the parent class
                // has seen it.
                HandlerHelper.parserOtherMessage(this, msg);
                break;
        }
    }

    protected void setDifferentRemindText(String remindText) {
        PASSWORD_DIFFERENT = remindText;
    }

    protected abstract ZZApi getChangeApi();

    NetController.OnSuccessListener onSuccessListener = new NetController.OnSuccessListener() {
        @Override
        public void succeed(String message, ZZData data) throws JSONException {
            // The server message travels as msg.obj, which parserMessage casts back to String for
            // the toast.
            HandlerHelper.handleSuccessMessage(handler, UPDATE_OK, message);
        }
    };

    /**
     * Checks run in order and only the first failure is shown, using that field's hint as the
     * toast text. For example, with the old password filled and the new one empty, the new field's
     * hint is shown. Each field therefore needs a hint. The old password is not compared with the
     * new one, and no loading dialog is opened here.
     */
    protected void update(EditText oldPassword, EditText newPassword, EditText repeatPassword) {
        String oldP = oldPassword.getText().toString();
        String newP = newPassword.getText().toString();
        String repeatP = repeatPassword.getText().toString();

        if (ZZValidator.isEmpty(oldP)) {
            ZZUtil.showToast(oldPassword.getHint().toString());
        } else if (ZZValidator.isEmpty(newP)) {
            ZZUtil.showToast(newPassword.getHint().toString());
        } else if (ZZValidator.isEmpty(repeatP)) {
            ZZUtil.showToast(repeatPassword.getHint().toString());
        } else if (!newP.equals(repeatP)) {
            ZZUtil.showToast(PASSWORD_DIFFERENT);
        } else {
            netController.getData(api, getParams(oldP, newP), onSuccessListener);
        }

    }

    protected abstract Map<String, String> getParams(String oldP, String newP);

}
