/*
 * Checks NativeJSBundleUtil.toBundle, which turns a React Native map into an Android Bundle. Each
 * value keeps its own type, nested maps become Bundles, lists of maps become lists of Bundles, and
 * null gives null. A value of any other type makes it throw IllegalArgumentException naming the
 * key.
 */
package com.elbedor.app.aphone.coinmarket.RN.util;

import android.os.Bundle;

import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NativeJSBundleUtilTest {

    /** A JS map with extra values the stand-in map has no putter for. */
    private static WritableNativeMap js(Object... extra) {
        // The extras are added only to the HashMap that toHashMap returns, as key and value pairs.
        // This lets the test feed a Float, lists and a Long that the map's own putters cannot add.
        return new WritableNativeMap() {
            @Override
            public HashMap<String, Object> toHashMap() {
                HashMap<String, Object> map = super.toHashMap();
                for (int i = 0; i < extra.length; i += 2) {
                    map.put((String) extra[i], extra[i + 1]);
                }
                return map;
            }
        };
    }

    @Test
    public void eachValueKeepsItsTypeNestedMapsAndListsBecomeBundles() {
        // A null map gives a null Bundle.
        assertNull(NativeJSBundleUtil.toBundle(null));
        HashMap<String, Object> item = new HashMap<>();
        item.put("id", 7);
        // rate stays a float, and items is a list holding one map with id 7. none is an empty
        // list, which still comes back as an empty list, not as null.
        WritableNativeMap map = js("rate", 1.5f, "items", new ArrayList<>(List.of(item)), "none", new ArrayList<>());
        map.putInt("type", 2);
        map.putString("mobile", "13800138000");
        map.putDouble("price", 10.25);
        map.putBoolean("buy", true);
        WritableNativeMap order = new WritableNativeMap();
        order.putString("no", "A1");
        map.putMap("order", order);

        Bundle bundle = NativeJSBundleUtil.toBundle(map);
        assertEquals(2, bundle.getInt("type"));
        assertEquals("13800138000", bundle.getString("mobile"));
        assertEquals(1.5f, bundle.getFloat("rate"), 0);
        assertEquals(10.25, bundle.getDouble("price"), 0);
        assertTrue(bundle.getBoolean("buy"));
        assertEquals("A1", bundle.getBundle("order").getString("no"));
        ArrayList<Bundle> items = bundle.getParcelableArrayList("items");
        assertEquals(7, items.get(0).getInt("id"));
        assertTrue(bundle.<Bundle>getParcelableArrayList("none").isEmpty());

        try {
            // A Long is not among the accepted types, so the call throws, and the message names
            // the key time.
            NativeJSBundleUtil.toBundle(js("time", 5L));
            fail("other types are refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("time"));
        }
    }
}
