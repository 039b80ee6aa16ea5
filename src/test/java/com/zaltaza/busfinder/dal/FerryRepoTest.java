/*
 * Checks FerryRepo.queryServicesForStop against its shipped ferry timetables. melbourne builds the
 * instant for a day and time in the Melbourne zone, the query is made at that instant, and runIds
 * reduces the returned services to their run ids in order. The cases cover later runs on the same
 * day and the switch to the next day's full list once the day's last run has gone. They also cover
 * the weekday or weekend choice for that next day and a route with no timetable that yields a
 * single info entry.
 */
package com.zaltaza.busfinder.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FerryRepoTest {

    private static long melbourne(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Melbourne"));
        // clear() zeroes seconds and milliseconds, so the instant can be compared exactly with
        // service times to the millisecond.
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static List<String> runIds(IStop stop) {
        List<String> ids = new ArrayList<>();
        // The list keeps the order of getServices, so list assertions also check departure order.
        for (StopService service : stop.getServices())
            ids.add(service.getRun().getRun_id());
        return ids;
    }

    // J35: a ferry stop's departures from the shipped timetables, from the given minute on
    @Test
    public void todaysRunsFromTheGivenTime() {
        // Monday 14 December, 08:00: the 07:30 sailing has gone
        FerryStop stop = new FerryRepo().queryServicesForStop("F1", null, 2, melbourne(14, 8, 0), false);
        assertEquals("Docklands Ferry Terminal", stop.getName());
        assertEquals(List.of("101-wd-2", "101-wd-4"), runIds(stop));
        StopService out = stop.getServices().get(0);
        assertEquals(melbourne(14, 16, 0), out.getTime().getTime());
        assertEquals("To Portarlington", out.getDirection().getDirection_name());
        assertEquals(200, out.getDirection().getRoute().getRouteType());
        assertEquals(melbourne(14, 19, 15), stop.getServices().get(1).getTime().getTime());
        assertTrue(stop.hasCompleteServices(false));
        assertFalse(stop.hasCompleteServices(true));
    }

    @Test
    public void afterTheLastRunTheNextDaysRunsAreGivenOnce() {
        // At 20:00, after the 19:15 last sailing, the query returns all four weekday runs of the
        // following day from 07:30. None of the current day's runs are included.
        FerryStop stop = new FerryRepo().queryServicesForStop("F1", null, 2, melbourne(14, 20, 0), false);
        assertEquals(List.of("101-wd-1", "101-wd-2", "101-wd-3", "101-wd-4"), runIds(stop));
        assertEquals(melbourne(15, 7, 30), stop.getServices().get(0).getTime().getTime());
        // Friday night falls back to the weekend timetable
        stop = new FerryRepo().queryServicesForStop("F1", null, 2, melbourne(18, 20, 0), false);
        // The weekend list has two runs against four on weekdays.
        assertEquals(List.of("101-we-1", "101-we-2"), runIds(stop));
    }

    @Test
    public void aRouteWithoutTimetableGetsTheInfoPlaceholder() {
        // F3 has no shipped timetable. Instead of departures, a single service comes back whose
        // run status is info and whose run id ends in _run.
        FerryStop stop = new FerryRepo().queryServicesForStop("F3", null, 2, melbourne(14, 8, 0), false);
        assertEquals(1, stop.getServices().size());
        StopService info = stop.getServices().get(0);
        assertEquals("Tap for timetable info", info.getDirection().getDirection_name());
        assertEquals("info", info.getRun().getStatus());
        assertEquals("102_run", info.getRun().getRun_id());
        assertEquals("Punt", info.getDirection().getRoute().getRouteNumber());
    }
}
