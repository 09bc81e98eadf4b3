/*
 * Abstract login screen. login checks that the account and password fields are filled, showing the
 * hint of the first empty one as a toast. It then opens the loading dialog and sends the
 * subclass's endpoint and parameters through the inherited netController. A successful response is
 * handed straight to loginSuccess, which the subclass implements.
 */
package cn.elbedor.ui.activity;

import android.widget.EditText;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZData;

import java.util.Map;

import org.json.JSONException;

public abstract class ZZLoginActivity extends ZZTitleActivity {

    NetController.OnSuccessListener onSuccessListener = new NetController.OnSuccessListener() {
        @Override
        public void succeed(String message, ZZData data) throws JSONException {
            loginSuccess(message, data);
        }
    };

    protected abstract void loginSuccess(String message, ZZData data) throws JSONException;

    protected abstract ZZApi getLoginApi();

    /**
     * The account is checked before the password, so at most one toast appears for each attempt.
     */
    protected void login(EditText account, EditText password) {
        String accountText = account.getText().toString();
        String passwordText = password.getText().toString();

        if (ZZValidator.isEmpty(accountText)) {
            ZZUtil.showToast(account.getHint().toString());
        } else if (ZZValidator.isEmpty(passwordText)) {
            ZZUtil.showToast(password.getHint().toString());
        } else {
            showLoadingDialog();
            netController.getData(getLoginApi(), getParams(accountText, passwordText), onSuccessListener);

        }
    }

    protected abstract Map<String,String> getParams(String account, String password);

}
