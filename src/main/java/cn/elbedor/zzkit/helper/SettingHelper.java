/*
 * Stores two on/off settings, reminders and location, as booleans in the private "settings"
 * preferences file. Both read as true until something writes them.
 */
package cn.elbedor.zzkit.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingHelper {
    private static final String SHARE_KEY = "settings";
    private static final String REMIND_KEY = "remind";
    private static final String LOCATION_KEY = "location";

    private static SharedPreferences getSharePreference(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static void writeRemind(Context context, boolean isRemind)
    {
        SharedPreferences.Editor editor = getSharePreference(context).edit();
        editor.putBoolean(REMIND_KEY, isRemind);
        // commit writes to disk synchronously on the calling thread. Its success flag is ignored
        // here and in writeLocation.
        editor.commit();
    }

    public static void writeLocation(Context context, boolean isLocate)
    {
        SharedPreferences.Editor editor = getSharePreference(context).edit();
        editor.putBoolean(LOCATION_KEY, isLocate);
        editor.commit();
    }

    public static boolean readRemind(Context context)
    {
        return getSharePreference(context).getBoolean(REMIND_KEY, true);
    }

    public static boolean readLocation(Context context)
    {
        return getSharePreference(context).getBoolean(LOCATION_KEY, true);
    }
}
