/*
 * Converts a ReadableMap from JavaScript into an Android Bundle by first turning it into a HashMap
 * and then copying each entry according to its runtime type. Nested maps become nested Bundles
 * through recursion. Lists become ArrayLists of Bundles via toBundleList, which runs each element
 * through the same map routine. Any other value type, including a null value, stops the whole
 * conversion with IllegalArgumentException.
 */
package com.elbedor.app.aphone.coinmarket.RN.util;

import android.os.Bundle;

import cn.elbedor.zzkit.ZZValidator;

import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NativeJSBundleUtil {

    public static Bundle toBundle(ReadableMap readableMap) {
        Bundle bundle = null;
        // A null map gives a null Bundle rather than an empty one.
        if (readableMap != null) {
            HashMap<String, Object> hashMap = readableMap.toHashMap();
            bundle = toBundle(hashMap);
        }
        return bundle;
    }

    private static Bundle toBundle(HashMap<String, Object> hashMap) {
        Bundle bundle = null;
        // Only Integer, String, Float, Double, Boolean, HashMap and ArrayList values are accepted;
        // instanceof is false for null, so a null value reaches the throwing branch.
        if (hashMap != null) {
            Set<Map.Entry<String, Object>> entries = hashMap.entrySet();
            bundle = new Bundle();
            for (Map.Entry<String, Object> item : entries) {
                Object value = item.getValue();
                if (value instanceof Integer) {
                    bundle.putInt(item.getKey(), (Integer) item.getValue());
                } else if (value instanceof String) {
                    bundle.putString(item.getKey(), (String) item.getValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(item.getKey(), (Float) item.getValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(item.getKey(), (Double) item.getValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(item.getKey(), (Boolean) item.getValue());
                } else if (value instanceof HashMap) { //Bundle
                    HashMap<String, Object> childMap = (HashMap<String, Object>) item.getValue();
                    Bundle childBundle = toBundle(childMap);
                    bundle.putBundle(item.getKey(), childBundle);
                } else if (value instanceof ArrayList) {
                    // Every list is treated as a list of maps; the cast checks no elements, so a
                    // list of strings fails with ClassCastException when toBundleList iterates it.
                    ArrayList<HashMap<String, Object>> mapList = (ArrayList<HashMap<String, Object>>) value;
                    ArrayList<Bundle> bundleList = toBundleList(mapList);
                    // The list is stored as a parcelable ArrayList of Bundles, so a reader must
                    // fetch it with getParcelableArrayList.
                    bundle.putParcelableArrayList(item.getKey(), bundleList);
                } else {
                    throw new IllegalArgumentException("i don't know what you want, key = " + item.getKey() + "value" + item.getValue());
                }
            }
        }
        return bundle;
    }

    private static ArrayList<Bundle> toBundleList(ArrayList<HashMap<String, Object>> mapList) {
        ArrayList<Bundle> bundleList = new ArrayList<>();

        // When ZZValidator.isEmpty reports the list as empty, an empty list is returned and stored
        // instead of null.
        if (!ZZValidator.isEmpty(mapList)) {
            for (HashMap<String, Object> item : mapList) {
                Bundle itemBundle = toBundle(item);
                bundleList.add(itemBundle);
            }
        }
        return bundleList;
    }


}
