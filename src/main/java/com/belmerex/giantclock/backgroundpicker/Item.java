package com.belmerex.giantclock.backgroundpicker;

/**
 * A background that the picker offers: its name and its drawable.
 */
public class Item {

    public final String name;
    public final int drawable;

    public Item(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
