/*
 * Carries one departure: its platform, its run, and its scheduled and real-time UTC times, with
 * the stored flags string handed out as an array.
 */
package com.zaltaza.busfinder.ptv.models;

import java.util.Date;

import routes.EmptyUtils;

public class DtoDeparturesValues {
    private String flags;
    private DtoPlatform platform;
    private DtoRun run;
    private Date time_realtime_utc;
    private Date time_timetable_utc;

    /**
     * Splits the flags on hyphens, so "A-B" gives [A, B]. When EmptyUtils reports the string as
     * empty, it returns a zero-length array instead.
     */
    public String[] getFlags() {
        if (EmptyUtils.isEmpty(flags))
            return new String[0];
        return flags.split("-");
    }

    public DtoPlatform getPlatform() {
        return platform;
    }

    public DtoRun getRun() {
        return run;
    }

    public Date getTime_realtime_utc() {
        return time_realtime_utc;
    }

    public Date getTime_timetable_utc() {
        return time_timetable_utc;
    }

}
