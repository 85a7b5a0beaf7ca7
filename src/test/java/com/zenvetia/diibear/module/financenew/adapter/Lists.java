/*
 * Every adapter test goes through here. The activity is built and PrefsUtil initialised before any
 * adapter binds. The list is then measured and laid out by hand, so rows are bound without waiting
 * for a frame, and bound rows are read back by position and view id.
 */
package com.zenvetia.diibear.module.financenew.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.diibear.util.PrefsUtil;

import org.robolectric.Robolectric;

/**
 * Puts a list on a Robolectric activity and lays it out, as a screen does.
 */
final class Lists {

    static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Adapters read date_format through PrefsUtil while binding, so this must come first.
        PrefsUtil.init(activity);
        return activity;
    }

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = activity();
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager, a RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    static void layOut(View list) {
        // The 4000-pixel height leaves room for every row these tests show; a row outside it would
        // have no holder, and row would then fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView view(View row, int id) {
        return row.findViewById(id);
    }

    static String text(View row, int id) {
        return view(row, id).getText().toString();
    }
}
