/*
 * Names the selectable background images and maps the saved choice to a drawable resource. The
 * constants 0 to 6 are the values stored in MySettings.Background, and mThumbIds lists the items
 * in that same order so a list position equals its constant.
 */
package com.belmerex.giantclock.backgroundpicker;

import com.belmerex.giantclock.MySettings;
import com.belmerex.giantclock.R;

import java.util.ArrayList;
import java.util.List;

public class Backgrounds {

    public final static int BACKGROUND_TREE = 0;
    public final static int BACKGROUND_CITY = 1;
    public final static int BACKGROUND_STARS = 2;
    public final static int BACKGROUND_CLOCK = 3;
    public final static int BACKGROUND_EGYPT = 4;
    public final static int BACKGROUND_LONDON = 5;
    public final static int BACKGROUND_BLACK = 6;

    /**
     * Builds a new list on every call. The order must match the constants, e.g. position 4 is
     * "Pyramid" because BACKGROUND_EGYPT is 4.
     */
    public static List<Item> mThumbIds() {
        List<Item> mThumbIds = new ArrayList<>();
        mThumbIds.add(new Item("Tree", R.drawable.background_tree));
        mThumbIds.add(new Item("City", R.drawable.background_city));
        mThumbIds.add(new Item("Stars", R.drawable.background_stars));
        mThumbIds.add(new Item("Clock", R.drawable.background_clock));
        mThumbIds.add(new Item("Pyramid", R.drawable.background_egypt));
        mThumbIds.add(new Item("London", R.drawable.background_london));
        mThumbIds.add(new Item("Black", R.drawable.background_black));
        return mThumbIds;
    }

    /**
     * Reads MySettings.Background, so settings must be loaded first.
     */
    public static int getBackground() {
        int res = R.drawable.background_tree;
        if (MySettings.Background ==  BACKGROUND_TREE)
            res = R.drawable.background_tree;
        else if (MySettings.Background ==  BACKGROUND_STARS)
            res = R.drawable.background_stars;
        else if (MySettings.Background ==  BACKGROUND_CITY)
            res = R.drawable.background_city;
        else if (MySettings.Background ==  BACKGROUND_BLACK)
            res = R.drawable.background_black;
        else if (MySettings.Background ==  BACKGROUND_LONDON)
            res = R.drawable.background_london;
        else if (MySettings.Background ==  BACKGROUND_EGYPT)
            res = R.drawable.background_egypt;
        else if (MySettings.Background ==  BACKGROUND_CLOCK)
            res = R.drawable.background_clock;
        // Any value outside 0 to 6, such as 7, matches no branch and keeps the tree drawable set
        // above.
        return res;
    }
}
