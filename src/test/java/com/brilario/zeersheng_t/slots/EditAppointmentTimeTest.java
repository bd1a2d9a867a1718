/*
 * Checks EditAppointmentTimeActivity for one reservation date, opened with the "time" and "week"
 * extras. open waits until the activity's private mEditAppointmentBean is set, read through
 * Slots.field, and then checks the row count. Helpers reach the save button, whose selected state
 * marks unsaved changes, and the screen's add button. Tests cover the existing date 401, adding
 * slots after the last one, the 20-30 minute and overlap rules applied through pick, the 100-500
 * price range, saving even when answers come back reversed, and deletion confirmed by a new
 * getMajorReservationDate call.
 */
package com.brilario.zeersheng_t.slots;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.slots.Slots.pick;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.slots.Slots.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiGo;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.EditAppointmentTimeActivity;
import com.brilario.zeersheng_t.ui.main.adapter.EditAppointmentTimeAdapter;
import com.brilario.zeersheng_t.ui.main.bean.EditAppointmentBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendStandIn;

/** One reservation date's slots (J80-J85), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditAppointmentTimeTest {

    private BackendStandIn server;
    private EditAppointmentTimeActivity activity;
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

    /** Opens the date; 401 is this week's Monday with a free (411) and a booked (412) slot. */
    private void open(String date, int week, int rows) throws Exception {
        // "time" carries the date string and "week" the weekday number, 1 for the Monday record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAppointmentTimeActivity.class)
                .putExtra("time", date).putExtra("week", week);
        activity = Robolectric.buildActivity(EditAppointmentTimeActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv_day);
        // the date's answer has arrived once the activity holds it
        Backend.idleUntil(() -> Slots.field(activity, "mEditAppointmentBean") != null);
        // Asserted right after the bean is set, so the adapter must be filled in the same step as
        // that field.
        assertEquals(rows, rv.getAdapter().getItemCount());
    }

    private String monday() {
        // The date is read from record 401 in the backend, not written into the test.
        return Slots.dateRecord(server, "401").get("date").getAsString();
    }

    private JsonArray serverList() {
        return Slots.dateRecord(server, "401").getAsJsonArray("list");
    }

    private View save() {
        return activity.findViewById(R.id.eb_tv_right);
    }

    /** The screen's own "+ 添加时段" (the rows have a tv_add of their own, for the price). */
    private View addButton() {
        // Found by position, so this relies on the add button being the last child of the list's
        // parent.
        ViewGroup root = (ViewGroup) rv.getParent();
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void opensTheDateWithFreeAndBookedSlots() throws Exception {
        open(monday(), 1, 2);
        assertEquals(monday() + " 周一", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        View free = row(rv, 0);
        assertEquals("19:00", text(free, R.id.tv_time1));
        assertEquals(View.VISIBLE, free.findViewById(R.id.ll_status0).getVisibility());
        View booked = row(rv, 1);
        assertEquals(View.VISIBLE, booked.findViewById(R.id.ll_status2).getVisibility());
        // A booked row shows its range in tv_time_nouse instead of the editable time fields.
        assertEquals("19:35-19:55", text(booked, R.id.tv_time_nouse));
        // Nothing has been edited yet, so save is not selected.
        assertFalse(save().isSelected());
    }

    @Test
    public void addedSlotFollowsTheLastUntilTheEveningIsFull() throws Exception {
        open("2030-01-01", 2, 0);
        // On an empty date the first added slot starts at 19:00, lasts 20 minutes and costs ¥100.
        tap(addButton());
        assertEquals("19:00", text(row(rv, 0), R.id.tv_time1));
        assertEquals("19:20", text(row(rv, 0), R.id.tv_time2));
        assertEquals("¥100.0", text(row(rv, 0), R.id.tv_price));
        // The next slot starts 15 minutes after the last end: 19:20 + 15 = 19:35, ending 19:55.
        tap(addButton());
        assertEquals("19:35", text(row(rv, 1), R.id.tv_time1));
        assertEquals("19:55", text(row(rv, 1), R.id.tv_time2));
        assertTrue(save().isSelected());

        tap(row(rv, 1).findViewById(R.id.tv_time1));
        // Moving row 1 to start at 22:50 makes the next added slot start at 23:25; another after
        // that would not fit in the day, so the dialog shows and the count stays 3.
        pick(22, 50);
        tap(addButton());
        assertEquals("23:25", text(row(rv, 2), R.id.tv_time1));
        tap(addButton());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(Slots.dialogSays("剩余时间不足"));
    }

    @Test
    public void pickedTimesKeepTheSlotBetween20And30Minutes() throws Exception {
        open(monday(), 1, 2);
        tap(row(rv, 0).findViewById(R.id.tv_time1));
        // A start of 18:05 carries the end to 18:25, keeping the 20-minute length.
        pick(18, 5);
        assertEquals("18:25", text(row(rv, 0), R.id.tv_time2));

        tap(row(rv, 0).findViewById(R.id.tv_time2));
        // An end of 18:15 would give 10 minutes, so it is refused and the end stays 18:25.
        pick(18, 15);
        assertEquals("18:25", text(row(rv, 0), R.id.tv_time2));
        assertEquals("每次咨询时间应为20-30分钟", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion sees a new toast, not the one left from the previous pick.
        ShadowToast.reset();
        tap(row(rv, 0).findViewById(R.id.tv_time2));
        // An end of 18:50 would give 45 minutes, so it is pulled back to 18:35, the start plus 30.
        pick(18, 50);
        assertEquals("18:35", text(row(rv, 0), R.id.tv_time2));
        assertEquals("每次咨询时间应为20-30分钟", ShadowToast.getTextOfLatestToast());

        tap(row(rv, 0).findViewById(R.id.tv_time1));
        // A start of 23:45 leaves no room for 20 minutes before the day ends, so it is refused and
        // 18:05 remains.
        pick(23, 45);
        assertEquals("18:05", text(row(rv, 0), R.id.tv_time1));
        assertEquals("时间不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceStepsStayWithin100And500() throws Exception {
        open(monday(), 1, 2);
        // Reducing at 100 changes nothing, so save stays unselected.
        tap(row(rv, 0).findViewById(R.id.tv_reduce));
        assertEquals("¥100.0", text(row(rv, 0), R.id.tv_price));
        assertFalse(save().isSelected());
        // 45 steps from 100 cap at 500; one reduce then gives 490, a real change, so save becomes
        // selected.
        for (int i = 0; i < 45; i++) tap(row(rv, 0).findViewById(R.id.tv_add));
        assertEquals("¥500.0", text(row(rv, 0), R.id.tv_price));
        tap(row(rv, 0).findViewById(R.id.tv_reduce));
        assertEquals("¥490.0", text(row(rv, 0), R.id.tv_price));
        assertTrue(save().isSelected());
    }

    @Test
    public void overlappingSlotsAreRefused() throws Exception {
        open(monday(), 1, 2);
        tap(row(rv, 0).findViewById(R.id.tv_time1));
        // A start of 19:20 overlaps the booked 19:35-19:55 slot, so save is refused before any
        // request and 411 keeps 19:00.
        pick(19, 20);
        tap(save());
        assertEquals("时间有重叠", ShadowToast.getTextOfLatestToast());
        Backend.idleFor(300);
        assertEquals("19:00", Slots.byId(serverList(), "411").get("start").getAsString());
    }

    @Test
    public void saveSendsTheNewAndTheChangedSlotsAndShowsTheirIds() throws Exception {
        open(monday(), 1, 2);
        // Raises 411 from 100 to 110, then adds a slot after the booked 19:55 end, at 20:10-20:30.
        tap(row(rv, 0).findViewById(R.id.tv_add));
        tap(addButton());
        tap(save());
        // Waits both for the third stored slot and for save to be cleared, which together mark a
        // finished save.
        Backend.idleUntil(() -> serverList().size() == 3 && !save().isSelected());
        assertEquals(110, Slots.byId(serverList(), "411").get("price").getAsInt());
        JsonObject added = serverList().get(2).getAsJsonObject();
        assertEquals("20:10", added.get("start").getAsString());
        assertEquals("20:30", added.get("end").getAsString());
        // The new slot is stored as free, status 0, like the free slot added in PartTimeTest.
        assertEquals(0, added.get("status").getAsInt());
    }

    @Test
    public void newSlotsSavedTogetherGetTheirIdsWhateverOrderTheAnswersComeIn() throws Exception {
        open(monday(), 1, 2);
        tap(addButton());
        tap(addButton());
        // The two create answers arrive in reverse order, yet each row must get its own id; the
        // loop compares ids position by position.
        Backend.answeredInReverse(() -> tap(save()));
        EditAppointmentTimeAdapter slots = (EditAppointmentTimeAdapter) rv.getAdapter();
        assertEquals(4, serverList().size());
        assertEquals(4, slots.getItemCount());
        for (int i = 0; i < 4; i++) assertEquals(serverList().get(i).getAsJsonObject().get("id").getAsString(), slots.getData(i).getId());
        assertFalse(save().isSelected());
    }

    @Test
    public void deletedSavedSlotIsGoneFromTheNextAnswer() throws Exception {
        open(monday(), 1, 2);
        tap(addButton());
        // An unsaved row is removed locally, with no request, so the count returns to 2 at once.
        tap(row(rv, 2).findViewById(R.id.iv_delete));
        assertEquals(2, rv.getAdapter().getItemCount());

        // Deleting the saved slot 411 goes to the backend, so the list shrinks only after the
        // answer.
        tap(row(rv, 0).findViewById(R.id.iv_delete));
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        AtomicReference<BaseBean<EditAppointmentBean>> next = new AtomicReference<>();
        // A new request shows what the backend now returns for the date: only the booked 412.
        ApiGo.api(ApiStore.createApi(ApiService.class).getMajorReservationDate(Config.TOKEN, monday()),
                new OnResponse<BaseBean<EditAppointmentBean>>() {
                    @Override
                    public void onNext(BaseBean<EditAppointmentBean> bean) {
                        next.set(bean);
                    }
                });
        Backend.idleUntil(() -> next.get() != null);
        assertEquals(1, next.get().getData().getList().size());
        assertEquals("412", next.get().getData().getList().get(0).getId());
        assertNull(Slots.byId(serverList(), "411"));
    }
}
