// Stand-in for a library view that ships only as an AAR: a plain view that lets layouts inflate.
package com.maxkeppeler.sheets.core.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of toggle buttons: d is the row, c the views it holds, l this group's view.
 */
public class SheetButtonToggleGroup extends LinearLayout {
    public static int m;
    public final List<View> c = new ArrayList<>();
    public SheetButtonToggleGroup d;
    public View l;

    public SheetButtonToggleGroup(Context context) {
        super(context);
    }
}
