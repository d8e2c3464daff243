/*
 * Robolectric tests that drive MainActivity through its real buttons. They check that stored
 * preferences reach MySettings and the window background, that the alarm button starts a clock
 * activity only when one is registered, and that the picker stores the tapped index. They also
 * check that the changelog dialog fills its list and closes on OK. Assertions on the background
 * compare the resource id the window drawable was built from.
 */
package com.belmerex.giantclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The window's background drawable is compared by the resource id it was created from, not by
     * drawable equality.
     */
    private static void assertShows(MainActivity activity, int drawable) {
        assertEquals(drawable, shadowOf(shadowOf(activity.getWindow()).getBackgroundDrawable()).getCreatedFromResId());
    }

    @Test
    public void storedSettingsAreLoadedAndTheirBackgroundShown() {
        // commit writes synchronously, so every value is stored before the activity reads it in
        // onCreate.
        prefs().edit().putString("prefs_color", "#FF0000").putBoolean("prefs_time_format", false)
                .putString("prefs_date_format", "yyyy-MM-dd").putBoolean("prefs_screenlock", false)
                .putBoolean("prefs_hour_leading_zero", true).putInt("prefs_background", 5).commit();
        MainActivity activity = start();
        assertEquals("#FF0000", MySettings.TextColor);
        assertFalse(MySettings.TimeFormat);
        assertEquals("yyyy-MM-dd", MySettings.DateFormat);
        assertFalse(MySettings.ScreenLock);
        assertTrue(MySettings.LeadingZero);
        assertEquals(5, MySettings.Background);
        // Stored index 5 maps to the London drawable.
        assertShows(activity, R.drawable.background_london);
    }

    @Test
    public void defaultsWhenNothingStoredAndAStringBackgroundKeepsThePreviousOne() {
        // Presetting 3 shows that a string under the int background key is not loaded and the
        // earlier value survives. Index 3 maps to the clock drawable, and every other setting
        // takes its default.
        MySettings.Background = 3;
        prefs().edit().putString("prefs_background", "2").commit();
        assertShows(start(), R.drawable.background_clock);
        assertEquals(3, MySettings.Background);
        assertEquals("#33B5E5", MySettings.TextColor);
        assertTrue(MySettings.TimeFormat);
        assertEquals("dd/MM/yyyy", MySettings.DateFormat);
        assertTrue(MySettings.ScreenLock);
        assertFalse(MySettings.LeadingZero);
    }

    @Test
    public void alarmStartsTheLaterInstalledClockOrNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.alarm).performClick();
        // With no clock activity registered, no intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName samsung = new ComponentName("com.sec.android.app.clockpackage",
                "com.sec.android.app.clockpackage.ClockPackage");
        // Both clock components are registered, and the assertion expects the clockpackage one to
        // be started.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(samsung);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock"));
        activity.findViewById(R.id.alarm).performClick();
        assertEquals(samsung, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void pickingABackgroundStoresItsIndexAndShowsIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.background).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stars", dialog.getListView().getItemAtPosition(2));
        // Clicking position 2 fires the picker listener with which equal to 2, which should be
        // saved and then shown.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals(2, prefs().getInt("prefs_background", -1));
        assertShows(activity, R.drawable.background_stars);
    }

    @Test
    public void changelogDialogShowsTheAppsRowsAndOkDismissesIt() throws InterruptedException {
        MainActivity activity = start();
        activity.findViewById(R.id.changelog).performClick();
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before it is fetched by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("changelog"))
                .getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.changelog_title),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        ChangeLogRecyclerView list = (ChangeLogRecyclerView) ((ViewGroup) dialog.findViewById(
                android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        // Rows arrive asynchronously, so the test polls up to 500 times with a 10 ms sleep and a
        // looper idle, about five seconds, until the adapter has items. It then expects exactly
        // four rows.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the looper, so it must be idled before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
