/*
 * Adapters' setItemClickListener takes this type; since it has a single method, a lambda is
 * enough.
 */
package com.zenvetia.diibear.view;

import android.view.View;

/**
 * Told of a click on a list row, with the row's position. The screen showing the list implements it.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
