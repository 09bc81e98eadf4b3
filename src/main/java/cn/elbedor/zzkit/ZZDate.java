package cn.elbedor.zzkit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具，服务器时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class ZZDate {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A time stamp usable as a file name, e.g. 20240131235959123.
     */
    public static String getDateName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * "2024-01-31 23:59:59" gives "01-31".
     */
    public static String getMonthAndDay(String time) {
        return format(time, "MM-dd");
    }

    /**
     * "2024-01-31 23:59:59" gives "2024-01-31 23:59".
     */
    public static String getDateYearToMinute(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Returns the input unchanged when it is not a server time.
     */
    private static String format(String time, String pattern) {
        if (ZZValidator.isEmpty(time)) {
            return time;
        }
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(time);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
