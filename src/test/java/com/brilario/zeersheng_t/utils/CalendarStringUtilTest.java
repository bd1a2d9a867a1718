/*
 * Checks that stringToCalendar accepts a date without the time part but rejects a different
 * separator.
 */
package com.brilario.zeersheng_t.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Date strings turned into calendars. */
@RunWith(RobolectricTestRunner.class)
public class CalendarStringUtilTest {

    @Test
    public void aDateOfAnotherFormGivesNoCalendar() {
        CalendarStringUtil util = new CalendarStringUtil();
        // The pattern "yyyy-MM-dd HH:mm" still parses "2020-01-02" to day 2, while the slashed
        // form gives null.
        assertEquals(2, util.stringToCalendar("2020-01-02", "yyyy-MM-dd HH:mm").get(Calendar.DAY_OF_MONTH));
        assertNull(util.stringToCalendar("2020/01/02", "yyyy-MM-dd HH:mm"));
    }
}
