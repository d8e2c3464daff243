/*
 * Checks that each index from the tree constant to the black constant returns the drawable at that
 * position in the picker list, and that index 7 falls back to the tree.
 */
package com.belmerex.giantclock.backgroundpicker;

import static org.junit.Assert.assertEquals;

import com.belmerex.giantclock.MySettings;
import com.belmerex.giantclock.R;

import org.junit.Test;

public class BackgroundsTest {

    @Test
    public void eachConstantShowsItsListEntryAndOthersTheTree() {
        for (int i = Backgrounds.BACKGROUND_TREE; i <= Backgrounds.BACKGROUND_BLACK; i++) {
            MySettings.Background = i;
            assertEquals(Backgrounds.mThumbIds().get(i).drawable, Backgrounds.getBackground());
        }
        MySettings.Background = 7;
        assertEquals(R.drawable.background_tree, Backgrounds.getBackground());
    }
}
