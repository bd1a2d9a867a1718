/*
 * Exercises PartTimeAdapter outside its home screen. setUp adds a Tuesday record with one free
 * slot to the backend, fetches appointmentTime through ApiGo, and hands the week to an adapter in
 * a plain RecyclerView inside a bare Activity. row and slot reach into the rv_time list nested in
 * each day row, while selected reads the adapter's data rather than the views. Tests check the
 * seven-day layout, a single selection across the week, and that edit starts
 * EditAppointmentTimeActivity with the date and weekday extras.
 */
package com.brilario.zeersheng_t.slots;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.slots.Slots.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiGo;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.EditAppointmentTimeActivity;
import com.brilario.zeersheng_t.ui.main.adapter.PartTimeAdapter;
import com.brilario.zeersheng_t.ui.main.bean.PartTimeBean;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendStandIn;

/**
 * The home tab's week grid (J21, J22): PartTimeAdapter filled from appointmentTime, hosted in a
 * bare activity because the home tab itself belongs to another issue.
 */
@RunWith(RobolectricTestRunner.class)
public class PartTimeTest {

    private BackendStandIn server;
    private Activity activity;
    private RecyclerView rv;
    private PartTimeAdapter adapter;
    private String monday;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
        // The Monday date comes from record 401, so the tests follow whatever week the backend
        // holds.
        monday = Slots.dateRecord(server, "401").get("date").getAsString();
        // a second free slot, on Tuesday
        Slots.slots(server).getAsJsonArray("dates").add(JsonParser.parseString("{\"id\":\"499\",\"teacherId\":\"1\",\"date\":\""
                + LocalDate.parse(monday).plusDays(1) + "\",\"list\":[{\"id\":\"498\",\"start\":\"10:00\",\"end\":\"10:20\",\"price\":100,\"status\":0}]}"));
        AtomicReference<List<PartTimeBean>> week = new AtomicReference<>();
        ApiGo.api(ApiStore.createApi(ApiService.class).appointmentTime(Config.TOKEN, 1, 1), new OnResponse<BaseBean<List<PartTimeBean>>>() {
            @Override
            public void onNext(BaseBean<List<PartTimeBean>> bean) {
                week.set(bean.getData());
            }
        });
        // The adapter is built only after the answer arrives, so it is filled once with the
        // complete week.
        Backend.idleUntil(() -> week.get() != null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PartTimeAdapter(activity);
        rv.setAdapter(adapter);
        // The list becomes the whole content view, so its rows can be laid out and found.
        activity.setContentView(rv);
        adapter.addDataList(week.get());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private View slot(int day, int position) {
        return row(row(rv, day).findViewById(R.id.rv_time), position);
    }

    private RecyclerView dayList(int day) {
        return row(rv, day).findViewById(R.id.rv_time);
    }

    /**
     * Takes a View because findViewById returns one here, then casts it and delegates to
     * Backend.row.
     */
    private static View row(View list, int position) {
        return Backend.row((RecyclerView) list, position);
    }

    /**
     * Reads isSelect from the data, so the check does not depend on a row being rebound.
     */
    private boolean selected(int day, int position) {
        return adapter.getData(day).getItemVOList().get(position).isSelect();
    }

    @Test
    public void weekShowsEachDayWithItsSlots() {
        assertEquals(7, adapter.getItemCount());
        assertEquals(monday + "星期一", text(row(rv, 0), R.id.tv_time));
        assertEquals(2, dayList(0).getAdapter().getItemCount());
        // Monday's second slot is the booked 19:35-19:55, marked by iv_img; the free first slot
        // hides it.
        assertEquals("19:35-19:55", text(slot(0, 1), R.id.tv_time));
        assertEquals(View.VISIBLE, slot(0, 1).findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.GONE, slot(0, 0).findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void oneFreeSlotIsSelectedAcrossTheWeekAndBookedOnesNever() {
        // Selecting Tuesday clears Monday, so one slot is selected across the week; tapping the
        // booked slot changes nothing and Tuesday stays selected.
        tap(slot(0, 0).findViewById(R.id.ll_item));
        assertTrue(selected(0, 0));
        tap(slot(1, 0).findViewById(R.id.ll_item));
        assertTrue(selected(1, 0));
        assertFalse(selected(0, 0));
        tap(slot(0, 1).findViewById(R.id.ll_item));
        assertFalse(selected(0, 1));
        assertTrue(selected(1, 0));
    }

    @Test
    public void editOpensTheDayInTheSlotEditor() {
        // Editing Tuesday's row must pass Monday plus one as "time" and 2 as "week".
        tap(row(rv, 1).findViewById(R.id.tv_edit));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAppointmentTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LocalDate.parse(monday).plusDays(1).toString(), next.getStringExtra("time"));
        assertEquals(2, next.getIntExtra("week", 0));
    }
}
