/*
 * Declares only the constructor that takes a context and attributes, so the view is built by
 * layout inflation rather than in code.
 */
package com.zenvetia.diibear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, as layouts inflate it.
 */
public class CustomerTextView extends TextView {

    public CustomerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
