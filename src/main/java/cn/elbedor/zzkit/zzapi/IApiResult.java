/*
 * Callback pair: succeed for accepted replies, failed with a reason code.
 */
package cn.elbedor.zzkit.zzapi;

import org.json.JSONException;

/**
 * 请求成功或失败的回调
 */
public interface IApiResult {
    void succeed(String message, ZZData data) throws JSONException;

    void failed(int reason, String message, ZZData data);
}
