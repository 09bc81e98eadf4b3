/*
 * Adds page-based loading on top of ZZApi. Every request carries the current page number and page
 * size under configurable keys, and the callback is wrapped so that a page accepted by isListOk
 * advances the counter. refresh restarts at page 1 and loadMore continues from the stored page.
 * The update flag, set by whichever of the two ran last, decides how NET_FAIL is reported.
 */
package cn.elbedor.zzkit.zzapi;

import cn.elbedor.zzkit.ZZUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带列表的接口设计，处理分页等，使用需要继承
 */
public abstract class ZZListApi extends ZZApi {
    /**
     * For example, refresh sends pageNo=1, and if isListOk accepts the reply, the next loadMore
     * sends pageNo=2.
     */
    protected int page = 1;
    boolean update = true;
    /**
     * 请求数
     */
    private int pageSize = 30;
    /**
     * 请求页keyno
     */
    private String keyNo = "pageNo";
    /**
     * 请求数keysize
     */
    private String keySize = "pageSize";

    /**
     * 判断是否有列表内容，成功时页码加一，用于下次请求
     * <p/>
     * 子类重写此方法，实现自己的判断标准
     *
     * @return
     */
    protected abstract boolean isListOk(ZZData data);

    public boolean isUpdate() {
        return update;
    }

    /**
     * Holds only the wrapper made by the latest refresh or loadMore.
     */
    IApiResult process;

    /**
     * 刷新，从第一页开始
     *
     * @param map
     * @param iApiResult
     */
    public void refresh(Map<String, String> map, IApiResult iApiResult) {
        page = 1;
        update = true;
        request(map, updateProcess(iApiResult));
    }

    /**
     * 加载下一页
     *
     * @param map
     * @param iApiResult
     */
    public void loadMore(Map<String, String> map, IApiResult iApiResult) {
        // page is left unchanged here, so after a rejected page a further loadMore asks for the
        // same page again.
        update = false;
        request(map, updateProcess(iApiResult));
    }

    /**
     * 请求数据，增加分页参数，根据情况使用
     *
     * @param map
     * @param iApiResult
     */
    public void request(Map<String, String> map, IApiResult iApiResult) {
        // Writes into the caller's map, which must therefore be mutable and keeps the paging keys
        // afterwards; plain request calls get the paging keys too.
        map.put(keyNo, String.valueOf(page));
        map.put(keySize, String.valueOf(pageSize));
        ZZUtil.log(keyNo + " = " + page);
        super.request(map, iApiResult);
    }

    /**
     * 包装回调，处理分页
     */
    private IApiResult updateProcess(final IApiResult iApiResult) {
        process = new IApiResult() {
            @Override
            public void succeed(String message, ZZData data) throws JSONException {
                ZZUtil.log("succeed");
                if (isListOk(data)) {
                    ZZUtil.log("isListOk");
                    page++;
                }
                if (iApiResult != null) {
                    iApiResult.succeed(message, data);
                }
            }

            @Override
            public void failed(int reason, String message, ZZData data) {

                if (iApiResult != null) {
                    // update is read when the reply arrives. During a refresh, NET_FAIL (which
                    // JsonCallback also uses for statuses 0, 400 and 403, for a throwing succeed
                    // and for a null body) reaches succeed, possibly with null data, and page does
                    // not advance.
                    if (reason == NET_FAIL && isUpdate()) {
                        //刷新时请求失败也按成功回调
                        try {
                            iApiResult.succeed(message, data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        iApiResult.failed(reason, message, data);
                    }
                }
            }
        };
        return process;
    }

    /**
     * 设置页码参数名，默认是pageNo
     *
     * @param keyNo
     */
    public void setPageKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    /**
     * 设置请求数参数名，默认是pageSize
     *
     * @param keySize
     */
    public void setPageKeySize(String keySize) {
        this.keySize = keySize;
    }

    /**
     * 设置每次请求数据数量
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static boolean isListOk(String data, String key) {
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            // Gives true only for a JSON object whose key holds a non-empty array: {"list":[1]}
            // with key "list" gives true, while {"list":[]} or a missing key gives false.
            if (jsonArray != null && jsonArray.length() > 0) {
                flag = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

}
