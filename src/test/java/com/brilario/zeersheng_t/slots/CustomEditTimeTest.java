/*
 * Checks CustomEditTimeActivity, which lists teacher 1's template slots and marks those offered
 * for customers' own times. open builds the activity and waits for its three rows; chosen reads a
 * row's checkbox selection, and template reads a stored template by id through Slots. Tests tap
 * rows and price buttons, sync, verify the stored custom flag and price, and reopen to see the
 * saved state read back.
 */
package com.brilario.zeersheng_t.slots;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.slots.Slots.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.CustomEditTimeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** The template slots offered for customers' own times (J73-J76), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomEditTimeTest {

    private BackendStandIn server;
    /**
     * Reassigned by every open, so the helpers always read the latest activity's list.
     */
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

    /** Teacher 1 has three template slots; 301 is offered (seeded custom). */
    private CustomEditTimeActivity open() throws Exception {
        CustomEditTimeActivity activity = Robolectric.buildActivity(CustomEditTimeActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        return activity;
    }

    private boolean chosen(int position) {
        return row(rv, position).findViewById(R.id.iv_checkbox).isSelected();
    }

    private JsonObject template(String id) {
        return Slots.byId(Slots.slots(server).getAsJsonArray("templates"), id);
    }

    @Test
    public void opensAllTemplateSlotsWithTheOfferedOnesChosen() throws Exception {
        open();
        assertTrue(chosen(0));
        assertEquals("19:00", text(row(rv, 0), R.id.tv_time1));
        assertFalse(chosen(1));
        // The unchosen second row shows the lowest price, ¥100.0.
        assertEquals("¥100.0", text(row(rv, 1), R.id.tv_price));
    }

    @Test
    public void tapTogglesAndOnlyChosenRowsStepTheirPriceWithin100And500() throws Exception {
        open();
        // Tapping + on an unchosen row leaves the price at 100: only chosen rows step their price.
        tap(row(rv, 1).findViewById(R.id.tv_add));
        assertEquals("¥100.0", text(row(rv, 1), R.id.tv_price));
        tap(row(rv, 1));
        assertTrue(chosen(1));
        // Reducing at 100 has no effect, so 100 is the floor.
        tap(row(rv, 1).findViewById(R.id.tv_reduce));
        assertEquals("¥100.0", text(row(rv, 1), R.id.tv_price));
        // From 100, 45 steps of 10 would reach 550, so the price stops at the 500 cap.
        for (int i = 0; i < 45; i++) tap(row(rv, 1).findViewById(R.id.tv_add));
        assertEquals("¥500.0", text(row(rv, 1), R.id.tv_price));
        tap(row(rv, 0));
        assertFalse(chosen(0));
    }

    @Test
    public void syncOffersExactlyTheChosenSlots() throws Exception {
        CustomEditTimeActivity activity = open();
        tap(row(rv, 0));
        tap(row(rv, 1));
        // Raises the newly chosen row from 100 to 110 before syncing.
        tap(row(rv, 1).findViewById(R.id.tv_add));
        tap(activity.findViewById(R.id.tv_sync));
        Backend.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Slot 301 was unchosen, so its custom flag is now false; 302 is chosen and stored at 110.
        assertFalse(template("301").get("custom").getAsBoolean());
        assertTrue(template("302").get("custom").getAsBoolean());
        assertEquals(110, template("302").get("price").getAsInt());

        // Reopening reloads from the backend, so the saved choice and price must come back.
        open();
        assertFalse(chosen(0));
        assertTrue(chosen(1));
        assertEquals("¥110.0", text(row(rv, 1), R.id.tv_price));
    }
}
