package com.brilario.zeersheng_t.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.backend.BackendStandIn;

/** Test helper: a list's rows as laid out, and the stand-in's orders. */
public final class OrderRows {

    public static void click(RecyclerView list, int position, int id) {
        // performClick fires the listener directly. The row at that position must already be laid
        // out.
        Backend.row(list, position).findViewById(id).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        // The match must be exact, comparing the full text as a String.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the first match in layout order is returned.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static JsonObject order(BackendStandIn standIn, String orderId) {
        for (JsonElement e : standIn.state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        // Throws instead of returning null, so a missing order fails right at the lookup.
        throw new AssertionError("no order " + orderId);
    }

    /** Adds copies of an order under new ids, e.g. to fill more than one page. */
    public static void copies(BackendStandIn standIn, String orderId, int count) {
        JsonObject template = order(standIn, orderId);
        for (int i = 0; i < count; i++) {
            // deepCopy keeps changes to a copy away from the original order.
            JsonObject copy = template.deepCopy();
            // New ids start at 9100. For example, a count of 9 gives 9100 to 9108.
            copy.addProperty("orderId", "9" + (100 + i));
            standIn.state.getAsJsonArray("orders").add(copy);
        }
    }
}
