/*
 * Wraps one private preferences file in static methods, so every caller shares the handle set by
 * init and must call init before reading. The int and port getters write their default the first
 * time a key is read, while getString only returns its fallback without storing it.
 */
package com.galririo.vpnproxy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreferencesUtil {
    private static final String NAME = "VPN_DATA";
    private static SharedPreferences mPref;
    public static void init(Activity context){
        mPref = context.getSharedPreferences(NAME,Context.MODE_PRIVATE);
    }
    /**
     * A missing key is committed as 0 before reading, so later contains checks find it; e.g. the
     * first read of "pos" returns 0.
     */
    public static int getInt(String key){
        if(mPref==null||!mPref.contains(key)){
            SharedPreferences.Editor editor = mPref.edit();
            editor.putInt(key, 0);
            editor.commit();
        }
        return mPref.getInt(key, 0);
    }
public static String getPort(String key){
    if(mPref==null||!mPref.contains(key)){
        SharedPreferences.Editor edit = mPref.edit();
        edit.putString(key,"8080");
        edit.commit();
    }
    return mPref.getString(key,"8080");
}
    public static String getString(String key,String defValue){
        return mPref.getString(key,defValue);
    }
    public static void setInt(String key,int value){

        Log.e("shared",""+value);

        // Writes are skipped for a null key or before init; commit writes synchronously.
        if(key!=null&&mPref!=null){
            SharedPreferences.Editor editor = mPref.edit();
            editor.putInt(key,value);
            editor.commit();

        }

    }
    public static void setString(String key, String value)
    {
        Log.e("shared",""+value);

        if(key!=null&&mPref!=null){
           SharedPreferences.Editor edit = mPref.edit();
           edit.putString(key,value);
           edit.commit();

        }
    }



}
