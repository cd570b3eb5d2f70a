/*
 * Stand-in for the StartApp SDK, which no registry we reach serves: a plain replacement with only
 * the members that the app calls. It makes no network call; what it would show, it logs.
 */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A plain banner that shows its name. */
public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        setText("StartApp banner");
        setGravity(Gravity.CENTER);
        setPadding(24, 24, 24, 24);
        setBackgroundColor(Color.rgb(0x4A, 0x14, 0x8C));
        setTextColor(Color.WHITE);
    }
}
