package com.selrilio.pro.diamond;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    public static void putLong(Context context, String key, long value) {
        if (value == getLong(context, key))
            return;

        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        if (value == getBoolean(context, key))
            return;

        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

}
