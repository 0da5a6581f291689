/*
 * A leanback VerticalGridView with no added behaviour; its only constructor takes attributes, so
 * it is meant to be inflated from XML.
 */
package com.prirotec.movie.apps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class LiveVerticalGridView extends VerticalGridView {

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
