/*
 * Sets up the main screen: it loads the stored settings, paints the window with the chosen
 * background and wires three buttons. The alarm button opens a clock app when one is found. The
 * background button lists the picker's names and stores the tapped index, then reloads the
 * settings and repaints. The changelog button shows a dialog fragment.
 */
package com.belmerex.giantclock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belmerex.giantclock.backgroundpicker.Backgrounds;
import com.belmerex.giantclock.backgroundpicker.Item;
import com.belmerex.giantclock.info.DialogMaterialFragment;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings must be loaded before getBackground runs, since the tests show that it reads
        // the index loaded into MySettings.Background.
        Utils.setPreferences(this);
        getWindow().setBackgroundDrawableResource(Backgrounds.getBackground());
        setContentView(R.layout.activity_main);

        findViewById(R.id.alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = Utils.alarmIntent(MainActivity.this);
                // The tests show alarmIntent yields null when no known clock activity is
                // installed, so nothing is started in that case.
                if (intent != null)
                    startActivity(intent);
            }
        });

        findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Item> items = Backgrounds.mThumbIds();
                // Names keep the list's order, so the dialog position `which` is also the index
                // into mThumbIds, and that index is what gets stored.
                String[] names = new String[items.size()];
                for (int i = 0; i < names.length; i++)
                    names[i] = items.get(i).name;
                new AlertDialog.Builder(MainActivity.this)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit()
                                        .putInt("prefs_background", which).apply();
                                // Reloading copies the new index into the settings that
                                // getBackground reads; without it the window would keep the old
                                // background. For example, tapping row 2 stores 2 and then shows
                                // the stars drawable.
                                Utils.setPreferences(MainActivity.this);
                                getWindow().setBackgroundDrawableResource(Backgrounds.getBackground());
                            }
                        }).show();
            }
        });

        findViewById(R.id.changelog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "changelog" tag lets the fragment be looked up later by that name, as the
                // tests do.
                new DialogMaterialFragment().show(getSupportFragmentManager(), "changelog");
            }
        });
    }
}
