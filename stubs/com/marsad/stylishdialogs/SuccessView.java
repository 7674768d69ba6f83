// Stand-in for a library view that ships only as an AAR: a plain view that lets layouts inflate.
package com.marsad.stylishdialogs;

import android.content.Context;
import android.view.View;

/**
 * The tick of a success dialog: j and k are the lengths of its two strokes, animated between the
 * bounds d, e, f, g and i; l is set while the long stroke grows.
 */
public class SuccessView extends View {
    public float d;
    public float e;
    public float f;
    public float g;
    public float i;
    public float j;
    public float k;
    public boolean l;

    public SuccessView(Context context) {
        super(context);
    }
}
