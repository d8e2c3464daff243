/*
 * Copies the saved user preferences into the static MySettings fields, and builds a launcher
 * intent for a clock app installed on the device. setPreferences must run before code that reads
 * MySettings, since until then the fields hold Java defaults (null, false, 0). alarmIntent asks
 * the PackageManager about each known clock activity and returns an explicit intent for one that
 * exists, or null.
 */
package com.belmerex.giantclock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belmerex.giantclock.backgroundpicker.Backgrounds;

public class Utils {

    /**
     * Each key falls back to the default shown beside it when it has never been saved, so a fresh
     * install gets blue-toned text, 24-hour-style flag true, day/month/year dates and screen lock
     * on.
     */
    public static void setPreferences(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        MySettings.TextColor = sharedPref.getString("prefs_color", "#33B5E5");
        MySettings.TimeFormat = sharedPref.getBoolean("prefs_time_format", true);
        MySettings.DateFormat = sharedPref.getString("prefs_date_format", "dd/MM/yyyy");
        MySettings.ScreenLock = sharedPref.getBoolean("prefs_screenlock", true);
        MySettings.LeadingZero = sharedPref.getBoolean("prefs_hour_leading_zero", false);
        // getInt throws ClassCastException when the stored value under this key has another type.
        // In that case the exception is only logged and Background keeps whatever it held before,
        // which is 0 (tree) on first load.
        try {
            MySettings.Background = sharedPref.getInt("prefs_background", Backgrounds.BACKGROUND_TREE);
        } catch (Exception e) {
            Log.v("BUG", "PREFS IS STRING! (not fixed)");
        }
    }

    /**
     * Returns null rather than an empty intent when no listed clock activity is installed, so
     * callers must check for null before starting it.
     */
    public static final Intent alarmIntent(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // The intent starts as a plain launcher intent and only becomes useful once setComponent
        // points it at a concrete activity.
        Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        boolean foundClockImpl = false;
        // Each row is label, package, activity class. Only the package and class columns are read
        // below; the label is never used.
        final String[][] clockImpls=new String[][] {
                {"HTC Alarm ClockDT", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"},
                {"Standard Alarm ClockDT", "com.android.deskclock", "com.android.deskclock.AlarmClock"},
                {"Froyo Nexus Alarm ClockDT", "com.google.android.deskclock", "com.android.deskclock.DeskClock"},
                {"Moto Blur Alarm ClockDT", "com.motorola.blur.alarmclock",  "com.motorola.blur.alarmclock.AlarmClock"},
                {"Standar Alarm Clock2", "com.google.android.deskclock", "com.android.deskclock.AlarmClock"},
                {"Samsung Galaxy S", "com.sec.android.app.clockpackage","com.sec.android.app.clockpackage.ClockPackage"},

                {"HTC alarm", "com.htc.android.worldclock", "com.htc.android.worldclock.TimerAlert"},
                {"HTC alarm", "com.htc.android.worldclock", "com.htc.android.worldclock.AlarmAlert"},
                {"Samsung alarm", "com.sec.android.app.clockpackage.alarm", "com.sec.android.app.clockpackage.alarm.AlarmAlert"},
                {"motorola alarm", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmAlert"},
                {"motorola alarm", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmTimerAlert"},
                {"stock alarm", "com.android.alarmclock", "com.android.alarmclock.AlarmClock"},
                {"Sony alarm", "com.sonyericsson.alarm", "com.sonyericsson.alarm.Alarm"},
                {"Galaxy nexus", "com.google.android.clock", "com.google.android.clock.Clock"},
                {"LG", "com.lge.alarm", "com.lge.alarm.Super_Clock"}
        };


        // The last installed clock activity in the list wins
        for (int i=0; i < clockImpls.length; i++) {
            String packageName=clockImpls[i][1];
            String className=clockImpls[i][2];

            try {
                ComponentName cn = new ComponentName(packageName, className);
                // getActivityInfo throws NameNotFoundException for an activity that is not
                // installed, and the empty catch just moves on to the next row. Example: if rows 2
                // and 6 both exist, row 2 is set first, then row 6 overwrites it.
                packageManager.getActivityInfo(cn,
                        PackageManager.GET_META_DATA);
                alarmClockIntent.setComponent(cn);
                foundClockImpl=true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        // The flag, not the intent, shows whether any row matched, because the intent object
        // exists either way.
        if (foundClockImpl) {
            return (alarmClockIntent);
        }
        else {
            return(null);
        }

    }



}
