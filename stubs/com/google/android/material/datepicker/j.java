package com.google.android.material.datepicker;

/** Stand-in for Material's date picker: r0 is its input mode (1 calendar, 2 text), O switches it. */
public class j {
    public int r0 = 1;

    public void O(int inputMode) {
        r0 = inputMode;
    }
}
