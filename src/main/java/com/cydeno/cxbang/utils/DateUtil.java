/*
 * Formats and compares date strings. parse tries each entry of PATTERNS strictly until one
 * consumes the whole string, and getStringByFormat and isEndTimeOfDay both build on it. A
 * time-only string becomes that time today. An unparseable string makes parse return null, which
 * the callers turn into the original string or false.
 */
package com.cydeno.cxbang.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 服务器时间可能的格式，按从长到短依次尝试
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};

    /**
     * 当前时间戳（毫秒）
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * 按格式返回当前日期，如 getCurrentDate("yyyy-MM-dd")
     */
    public static String getCurrentDate(String format) {
        // Creates a fresh formatter on each call; SimpleDateFormat is not thread-safe, so it
        // should not become a shared static.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 把服务器返回的时间串转成指定格式，无法解析时原样返回
     */
    public static String getStringByFormat(String date, String format) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        // For example, ("08:30", "HH:mm:ss") gives "08:30:00".
        return new SimpleDateFormat(format, Locale.getDefault()).format(d);
    }

    /**
     * 截止时间是否已过；只有时分的时间按今天算，无法解析时视为未截止
     */
    public static boolean isEndTimeOfDay(String endTime) {
        Date d = parse(endTime);
        if (d == null) {
            return false;
        }
        // The deadline counts as passed only when it is strictly earlier than now; "18:00" becomes
        // today at 18:00:00.000, so it is passed only after that instant.
        return d.getTime() < System.currentTimeMillis();
    }

    /**
     * 依次尝试PATTERNS，不带日期的时间补上今天的日期
     */
    private static Date parse(String date) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        String s = date.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict mode rejects out-of-range fields such as minute 75 instead of rolling them
            // into the next hour.
            sdf.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = sdf.parse(s, pos);
            // 整串都要被格式吃掉，否则换下一个格式
            if (d == null || pos.getIndex() != s.length()) {
                continue;
            }
            // A pattern without a year parses to a time on the epoch day, so only the hour, minute
            // and second are copied onto today's calendar, and milliseconds are cleared.
            if (!pattern.startsWith("yyyy")) {
                Calendar time = Calendar.getInstance();
                time.setTime(d);
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                today.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                today.set(Calendar.SECOND, time.get(Calendar.SECOND));
                today.set(Calendar.MILLISECOND, 0);
                return today.getTime();
            }
            return d;
        }
        return null;
    }
}
