/*
 * Checks the weekly template editor, PersonalizedCustomizationActivity. setUp opens it and waits
 * for seven weekday rows, each with a nested rv_day slot list and its own confirm button, which is
 * selected while the day holds unconfirmed changes. The activity's sync button is found as the
 * last child of the week list's parent. Tests cover the stored template, adding, price steps, the
 * time and overlap rules, deletion, answers that arrive out of order, and sync, which is refused
 * while a day has unconfirmed changes and otherwise fills next week's dates from the template.
 */
package com.brilario.zeersheng_t.slots;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.slots.Slots.pick;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.slots.Slots.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.CustomEditTimeActivity;
import com.brilario.zeersheng_t.ui.main.PersonalizedCustomizationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import stub.backend.BackendStandIn;

/** The weekly template editor (J86-J92), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedCustomizationTest {

    private BackendStandIn server;
    private PersonalizedCustomizationActivity activity;
    private RecyclerView week;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login();
        activity = Robolectric.buildActivity(PersonalizedCustomizationActivity.class).setup().get();
        week = activity.findViewById(R.id.rv_week);
        // Seven rows, Monday to Sunday, mark a finished load.
        Backend.idleUntil(() -> week.getAdapter().getItemCount() == 7);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The slot list of a weekday row (0 = Monday). */
    private RecyclerView day(int d) {
        return row(week, d).findViewById(R.id.rv_day);
    }

    private View slot(int d, int s) {
        return row(day(d), s);
    }

    /** The activity's own sync button (each day row has an eb_tv_right too). */
    private View syncButton() {
        // Found by position, so this relies on the sync button being the last child of the week
        // list's parent.
        ViewGroup root = (ViewGroup) week.getParent();
        return root.getChildAt(root.getChildCount() - 1);
    }

    private JsonObject template(String id) {
        return Slots.byId(Slots.slots(server).getAsJsonArray("templates"), id);
    }

    @Test
    public void opensTheWeekWithTheTeachersTemplate() {
        assertEquals("周一", text(row(week, 0), R.id.tv_time));
        assertEquals(2, day(0).getAdapter().getItemCount());
        assertEquals("19:35", text(slot(0, 1), R.id.tv_time1));
        // Template prices show no decimal here, unlike the date screens' ¥120.0.
        assertEquals("¥120", text(slot(0, 1), R.id.tv_price));
        assertEquals(1, day(2).getAdapter().getItemCount());
        // Monday has slots, so its confirm button shows but is unselected; Tuesday has none, so
        // its button is gone.
        assertEquals(View.VISIBLE, row(week, 0).findViewById(R.id.eb_tv_right).getVisibility());
        assertFalse(row(week, 0).findViewById(R.id.eb_tv_right).isSelected());
        assertEquals(View.GONE, row(week, 1).findViewById(R.id.eb_tv_right).getVisibility());
    }

    @Test
    public void addedSlotIsSavedOnConfirmAndTheNextFollowsIt() throws Exception {
        // The first slot added to an empty day is 19:00-19:20, and its day's confirm becomes
        // selected.
        tap(row(week, 1).findViewById(R.id.tv_add));
        assertEquals("19:00", text(slot(1, 0), R.id.tv_time1));
        assertEquals("19:20", text(slot(1, 0), R.id.tv_time2));
        View confirm = row(week, 1).findViewById(R.id.eb_tv_right);
        assertTrue(confirm.isSelected());
        tap(confirm);
        Backend.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = null;
        // Tuesday is stored as week 2; the template is picked by that weekday and teacher 1.
        for (JsonElement t : Slots.slots(server).getAsJsonArray("templates"))
            if (t.getAsJsonObject().get("week").getAsInt() == 2 && t.getAsJsonObject().get("teacherId").getAsString().equals("1"))
                saved = t.getAsJsonObject();
        assertNotNull(saved);
        assertEquals("19:00", saved.get("start").getAsString());
        assertFalse(row(week, 1).findViewById(R.id.eb_tv_right).isSelected());

        // The next slot follows the saved one: 19:20 + 15 = 19:35, ending 19:55.
        tap(row(week, 1).findViewById(R.id.tv_add));
        assertEquals("19:35", text(slot(1, 1), R.id.tv_time1));
        assertEquals("19:55", text(slot(1, 1), R.id.tv_time2));
    }

    @Test
    public void aDayOfNewSlotsIsConfirmedWhateverOrderTheAnswersComeIn() throws Exception {
        tap(row(week, 1).findViewById(R.id.tv_add));
        tap(row(week, 1).findViewById(R.id.tv_add));
        View confirm = row(week, 1).findViewById(R.id.eb_tv_right);
        // Both create answers arrive reversed; afterwards day 1 must show no change, so sync goes
        // ahead without the confirm-first dialog.
        Backend.answeredInReverse(() -> tap(confirm));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isDataChanged(1));
        tap(syncButton());
        assertFalse(Slots.dialogSays("请先确认修改信息才能进行同步"));
        Backend.idleUntil(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTitleBarEntryOpensTheCustomerTimesEditor() {
        TextView entry = activity.findViewById(R.id.tv_title_bar_right);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals("编辑可客定制时间", entry.getText().toString());
        tap(entry);
        assertEquals(CustomEditTimeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void priceStepThenConfirmChangesTheSavedSlot() throws Exception {
        // Reducing at 100 changes nothing, so confirm stays unselected; the following + gives 110.
        tap(slot(0, 0).findViewById(R.id.tv_reduce));
        assertEquals("¥100", text(slot(0, 0), R.id.tv_price));
        assertFalse(row(week, 0).findViewById(R.id.eb_tv_right).isSelected());
        tap(slot(0, 0).findViewById(R.id.tv_add));
        assertEquals("¥110", text(slot(0, 0), R.id.tv_price));
        tap(row(week, 0).findViewById(R.id.eb_tv_right));
        Backend.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(110, template("301").get("price").getAsInt());
        // Only the edited slot changes; 302 keeps 120.
        assertEquals(120, template("302").get("price").getAsInt());
        assertFalse(row(week, 0).findViewById(R.id.eb_tv_right).isSelected());
    }

    @Test
    public void pickedEndPastThirtyMinutesIsPulledBack() {
        tap(slot(0, 0).findViewById(R.id.tv_time2));
        // An end of 19:45 is 45 minutes after 19:00, so it is pulled back to 19:30.
        pick(19, 45);
        assertEquals("19:30", text(slot(0, 0), R.id.tv_time2));
        assertEquals("每次咨询时间应为20-30分钟", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlappingSlotsAreRefused() throws Exception {
        tap(slot(0, 1).findViewById(R.id.tv_time1));
        // A start of 19:10 moves the end to 19:30 and overlaps the first slot, 19:00-19:20, so
        // confirm is refused and 302 stays at 19:35.
        pick(19, 10);
        assertEquals("19:30", text(slot(0, 1), R.id.tv_time2));
        tap(row(week, 0).findViewById(R.id.eb_tv_right));
        assertEquals("时间有重叠", ShadowToast.getTextOfLatestToast());
        Backend.idleFor(300);
        assertEquals("19:35", template("302").get("start").getAsString());
    }

    @Test
    public void deletedSavedSlotIsGoneFromTheNextList() throws Exception {
        tap(row(week, 1).findViewById(R.id.tv_add));
        // The unsaved Tuesday slot is removed locally, leaving the day empty at once.
        tap(slot(1, 0).findViewById(R.id.iv_delete));
        assertEquals(0, day(1).getAdapter().getItemCount());

        // Deleting the saved 301 goes to the backend; the template vanishes first, then the list
        // shrinks to the 19:35 slot.
        tap(slot(0, 0).findViewById(R.id.iv_delete));
        Backend.idleUntil(() -> template("301") == null);
        Backend.idleUntil(() -> day(0).getAdapter().getItemCount() == 1);
        assertEquals("19:35", text(slot(0, 0), R.id.tv_time1));
        // A new activity must load only one Monday slot, so the deletion is stored.
        activity = Robolectric.buildActivity(PersonalizedCustomizationActivity.class).setup().get();
        RecyclerView again = activity.findViewById(R.id.rv_week);
        Backend.idleUntil(() -> again.getAdapter().getItemCount() == 7);
        assertEquals(1, ((RecyclerView) row(again, 0).findViewById(R.id.rv_day)).getAdapter().getItemCount());
    }

    @Test
    public void syncWaitsForUnconfirmedDaysThenFillsTheComingDates() throws Exception {
        tap(row(week, 1).findViewById(R.id.tv_add));
        row(week, 1);
        // Tuesday holds an unconfirmed slot, so sync shows the dialog and writes no date.
        tap(syncButton());
        assertTrue(Slots.dialogSays("请先确认修改信息才能进行同步"));
        // Next Monday is this week's Monday plus seven, counted from today, as sync fills the
        // coming dates.
        String nextMonday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(7).toString();
        assertNull(dateOf(nextMonday));

        // Removing the unconfirmed slot clears Tuesday's change, so the next sync goes through.
        tap(slot(1, 0).findViewById(R.id.iv_delete));
        row(week, 1);
        tap(syncButton());
        Backend.idleUntil(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray list = dateOf(nextMonday).getAsJsonArray("list");
        // Next Monday gets Monday's two template slots in their order, 19:00 then 19:35.
        assertEquals(2, list.size());
        assertEquals("19:00", list.get(0).getAsJsonObject().get("start").getAsString());
        assertEquals("19:35", list.get(1).getAsJsonObject().get("start").getAsString());
    }

    private JsonObject dateOf(String date) {
        // Matches teacher 1 as well as the date, so another teacher's record for the same day is
        // not picked.
        for (JsonElement d : Slots.slots(server).getAsJsonArray("dates"))
            if (d.getAsJsonObject().get("date").getAsString().equals(date) && d.getAsJsonObject().get("teacherId").getAsString().equals("1"))
                return d.getAsJsonObject();
        return null;
    }
}
