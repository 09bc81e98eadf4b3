/*
 * Wraps a server reply parsed as a JSON object. Its status, message, error and data fields are
 * read lazily and cached in fields, and the data payload is converted with Gson or JsonUtil. The
 * constructor throws JSONException when the text is not a JSON object.
 */
package cn.elbedor.zzkit.zzapi;

import cn.elbedor.zzkit.JsonUtil;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 固定数据模版类
 */
public class ZZData extends JSONObject {
    private String data;
    /**
     * A reply without a status field leaves this NO_NEED_DO, so getStatus retries on each call.
     */
    private int status = ZZApi.NO_NEED_DO;
    private String message;
    private String error;

    public ZZData(String data) throws JSONException {
        super(data);
    }

    public String getData() {
        // Only a successful read is cached; when the reply has no data field this stays null and
        // the lookup repeats on the next call.
        if (data == null) {
            try {
                String dataStr = getString("data");
                // An empty array is replaced by "{}", so getDataObject receives an empty object; a
                // payload such as "[1]" is kept as it is.
                if ("[]".equals(dataStr)) {
                    data = "{}";
                } else {
                    data = dataStr;
                }
            } catch (JSONException e) {
                // 没有data字段时返回null
            }
        }

        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatus() {
        if (status == ZZApi.NO_NEED_DO) {
            try {
                status = getInt("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        // An empty cached value also triggers a reread, so setMessage("") is overwritten by the
        // reply's message when the reply has one.
        if (ZZValidator.isEmpty(message)) {
            try {
                message = getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        if (ZZValidator.isEmpty(error)) {
            try {
                error = getString("error");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * 获取Data字符串
     *
     * @return
     */
    public String getDataString() {
        String data = getData();
        ZZUtil.log("data = " + data);
        return data;
    }

    /**
     * 返回对应类的实例
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T> T getDataObject(Class<T> clazz) {
        T m;
        Gson gson = new Gson();
        m = gson.fromJson(getDataString(), clazz);
        return m;
    }

    /**
     * 返回对应类的实例
     *
     * @param clazz 数据类
     * @param key   目标字段
     * @param <T>
     * @return
     */
    public <T> T getDataObject(String key, Class<T> clazz) {
        T m = null;
        try {
            // Returns null when the data is not a JSON object or lacks the key; Gson's own
            // exceptions are not caught here.
            JSONObject jsonObject = new JSONObject(getDataString());
            String json = jsonObject.getString(key);
            Gson gson = new Gson();
            m = gson.fromJson(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 从对象中获取可用的列表
     *
     * @return
     */
    public <T> List<T> getDataList(Class<T> clazz) {
        return JsonUtil.jsonToArrayList(getDataString(), clazz);
    }

    /**
     * 从对象中获取可用的列表
     *
     * @return
     */
    public <T> List<T> getDataList(String key, Class<T> clazz) {
        return JsonUtil.jsonToArrayListByKey(getDataString(), key, clazz);
    }
}
