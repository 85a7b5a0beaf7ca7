/*
 * Wraps View.findViewById, which also matches parent itself when parent's own id equals id.
 */
package com.zenvetia.diibear.util;

import android.view.View;

public class ViewUtil {

    /**
     * The view below parent with the given id, or null.
     */
    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
