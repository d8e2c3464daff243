/*
 * Holds the app's settings as mutable static fields, filled by Utils.setPreferences and read by
 * Backgrounds.getBackground.
 */
package com.belmerex.giantclock;

public class MySettings {

    public static String TextColor;
    public static boolean TimeFormat;
    public static String DateFormat;
    public static boolean LeadingZero;
    public static boolean ScreenLock;
    public static int Background;

}
