/*
 * Stand-in for the zoomable image view of com.ortiz.touchview, which no registry here serves: a
 * plain image view, without zoom.
 */
package com.ortiz.touchview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }
}
