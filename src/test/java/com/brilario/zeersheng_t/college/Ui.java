package com.brilario.zeersheng_t.college;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.base.BaseRvAdapter;

import java.util.List;

/** Small view helpers for the college tests. */
final class Ui {

    @SuppressWarnings("unchecked")
    static List<String> list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return ((BaseRvAdapter<String>) rv.getAdapter()).getDataList();
    }

    /** The list laid out on a phone-sized area, so its rows have view holders to tap. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // measure(0, 0) is an UNSPECIFIED spec of size 0; the layout call that follows gives the
        // list its 1080 by 1920 area.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
