// Stand-in for a library view that ships only as an AAR: a plain view that lets layouts inflate.
package com.pnikosis.materialishprogress;

import android.content.Context;
import android.view.View;

public class ProgressWheel extends View {
    public ProgressWheel(Context context) {
        super(context);
    }
}
