/*
 * Checks EditTimeActivity, which shows one date's slots taken from that weekday's template with
 * the date's chosen and booked ones marked. open passes the date as "time" and waits for the
 * title, which marks the answer's arrival, before checking the row count. listOf finds a date's
 * stored slot list in the backend JSON. Tests cover the open state, confirm keeping a booked slot
 * while dropping an unchosen one, and a template slot chosen for an empty date with a stepped
 * price that is stored and then shown again on reopening.
 */
package com.brilario.zeersheng_t.slots;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.slots.Slots.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.EditTimeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stub.backend.BackendStandIn;

/** Choosing one date's slots from the day's template (J77-J79), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditTimeTest {

    private BackendStandIn server;
    private EditTimeActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void open(String date, int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTimeActivity.class).putExtra("time", date);
        activity = Robolectric.buildActivity(EditTimeActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv);
        TextView title = activity.findViewById(R.id.tv_time);
        // The title is filled when the answer arrives, and the adapter is expected to be filled by
        // then.
        Backend.idleUntil(() -> title.length() > 0);
        assertEquals(rows, rv.getAdapter().getItemCount());
    }

    private String monday() {
        return Slots.dateRecord(server, "401").get("date").getAsString();
    }

    private JsonArray listOf(String date) {
        for (JsonElement d : Slots.slots(server).getAsJsonArray("dates"))
            if (d.getAsJsonObject().get("date").getAsString().equals(date)) return d.getAsJsonObject().getAsJsonArray("list");
        // null when the backend holds no record for that date.
        return null;
    }

    @Test
    public void opensTheDateWithItsChosenAndBookedSlots() throws Exception {
        open(monday(), 2);
        // The title is the date followed by its weekday label.
        assertEquals(monday() + " 周一", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(row(rv, 0).findViewById(R.id.iv_checkbox).isSelected());
        // The booked row shows its status panel and its price in tv_price2, here ¥120.0.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.ll_status2).getVisibility());
        assertEquals("¥120.0", text(row(rv, 1), R.id.tv_price2));
    }

    @Test
    public void confirmKeepsTheBookedSlotAndDropsTheUnchosenOne() throws Exception {
        open(monday(), 2);
        // Unchecks 411; confirm then stores only the chosen slots plus the booked one.
        tap(row(rv, 0));
        assertFalse(row(rv, 0).findViewById(R.id.iv_checkbox).isSelected());
        tap(activity.findViewById(R.id.tv_confirm));
        Backend.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Slots.byId(listOf(monday()), "411"));
        // Only the booked slot is left in the date's list.
        assertEquals(1, listOf(monday()).size());
    }

    @Test
    public void templateSlotChosenWithItsPriceBecomesASlotOfTheDate() throws Exception {
        // Seven days later is again a Monday, so the same two template rows show, none chosen yet.
        String nextMonday = LocalDate.parse(monday()).plusDays(7).toString();
        open(nextMonday, 2);
        assertFalse(row(rv, 0).findViewById(R.id.iv_checkbox).isSelected());
        tap(row(rv, 0));
        // Chooses the first slot and raises its price from 100 to 110.
        tap(row(rv, 0).findViewById(R.id.tv_add));
        tap(activity.findViewById(R.id.tv_confirm));
        Backend.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray list = listOf(nextMonday);
        assertEquals(1, list.size());
        JsonObject slot = list.get(0).getAsJsonObject();
        assertEquals("19:00", slot.get("start").getAsString());
        assertEquals(110, slot.get("price").getAsInt());

        // Reopening must read back the stored slot as chosen, at its new price.
        open(nextMonday, 2);
        assertTrue(row(rv, 0).findViewById(R.id.iv_checkbox).isSelected());
        assertEquals("¥110.0", text(row(rv, 0), R.id.tv_price));
    }
}
