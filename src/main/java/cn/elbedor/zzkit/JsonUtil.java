package cn.elbedor.zzkit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Json 转列表
 */
public class JsonUtil {

    /**
     * A JSON array to a list of clazz; anything else (null, "{}", bad json) gives an empty list.
     */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        return toList(parse(json), clazz);
    }

    /**
     * The array under key of a JSON object to a list of clazz; empty when missing.
     */
    public static <T> List<T> jsonToArrayListByKey(String json, String key, Class<T> clazz) {
        JsonElement element = parse(json);
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            return toList(object.get(key), clazz);
        }
        return new ArrayList<>();
    }

    private static JsonElement parse(String json) {
        if (ZZValidator.isEmpty(json)) {
            return null;
        }
        try {
            return new JsonParser().parse(json);
        } catch (JsonSyntaxException e) {
            ZZUtil.log("json error: " + e.getMessage());
            return null;
        }
    }

    private static <T> List<T> toList(JsonElement element, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(gson.fromJson(item, clazz));
            }
        }
        return list;
    }
}
