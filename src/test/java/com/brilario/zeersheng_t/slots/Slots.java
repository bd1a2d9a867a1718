package com.brilario.zeersheng_t.slots;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStandIn;

/** Small helpers for the slot screens' tests. */
final class Slots {

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Chooses hh:mm in the time picker that is showing and confirms. */
    static void pick(int hour, int minute) {
        // The picker must be the latest dialog. The assert gives a clear message instead of a
        // NullPointerException on setValue.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker h = dialog.findViewById(R.id.np_hour);
        assertNotNull("no time picker showing", h);
        h.setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_minute)).setValue(minute);
        // The wheel values only take effect when submit is tapped.
        Backend.tap(dialog.findViewById(R.id.btn_picker_submit));
    }

    /** Whether a showing dialog has a TextView with this text. */
    static boolean dialogSays(String text) {
        // The shown dialogs can include dismissed ones, so only those still showing are searched.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && has(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    private static boolean has(View v, String text) {
        // contentEquals compares the displayed CharSequence without converting it to a String
        // first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        // Searches depth-first through every descendant.
        return false;
    }

    /** A field of the screen, read to know when its answer has arrived. */
    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so a field declared in a
            // superclass fails with an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject slots(BackendStandIn s) {
        return s.state.getAsJsonObject("slots");
    }

    /** The stand-in's record of teacher 1's reservation date with this id. */
    static JsonObject dateRecord(BackendStandIn s, String id) {
        // Returns null when no date has this id. Every element must carry a string "id".
        for (JsonElement d : slots(s).getAsJsonArray("dates"))
            if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
        return null;
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
