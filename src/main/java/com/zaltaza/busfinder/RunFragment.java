/*
 * Shows the stops of one run as a list, with the selected stop in bold and scrolled into view only
 * on first creation. onCreate reads the stop list, run id and selected stop id from the arguments
 * and loads favourite stop ids from the database. onResume attaches the adapter, whose getView
 * renders each row's time, an offset from the selected stop and a favourite star. Tapping a row
 * reopens the map activity on that stop.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import routes.EmptyUtils;
import routes.SpanUtils;

public class RunFragment extends ListFragment {
    private List<IStop> stops;
    private String runId;
    private IStop selectedStop;
    /**
     * True only when onCreate had no saved state, and cleared after the first onResume, so a
     * rotation or return does not scroll the list again.
     */
    private boolean freshStart;
    private com.androidquery.AQuery pageViewHolder;
    private Set<String> favouriteStopIds;

    /**
     * Built lazily by getDurationFormatter and reused on every later call.
     */
    private org.joda.time.format.PeriodFormatter durationFormatter;

    /**
     * Prints hours, a colon and minutes padded to two digits; seconds are dropped, so a period of
     * 1 h 5 min 30 s gives 1:05.
     */
    private org.joda.time.format.PeriodFormatter getDurationFormatter() {
        if (durationFormatter != null)
            return durationFormatter;
        org.joda.time.format.PeriodFormatterBuilder dfb = new org.joda.time.format.PeriodFormatterBuilder();
        dfb.appendHours();
        dfb.appendSeparator(":");
        dfb.minimumPrintedDigits(2);
        dfb.appendMinutes();
        durationFormatter = dfb.toFormatter();
        return durationFormatter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created only once; later resumes reuse it.
        if (getListAdapter() == null) {
            StopListAdapter adapter = new StopListAdapter(stops, runId);
            setListAdapter(adapter);
        }
        // only jump to the selected stop when the fragment was newly created
        if (freshStart)
            getListView().setSelection(((StopListAdapter) getListAdapter()).selectedPosition);
        freshStart = false;

    }

    /**
     * Returns the time from scheduledMillis to updatedMillis as text, or an empty string when
     * updated is earlier or within one second of scheduled. Up to an hour it rounds to whole
     * minutes: 80 s gives +1 minute, 120 s gives +2 minutes, and exactly 60 min gives +60 minutes.
     * Beyond an hour it uses the hours:minutes formatter, so 65 min gives +1:05.
     */
    public String formatDelay(long scheduledMillis, long updatedMillis) {
        if (scheduledMillis > updatedMillis || Math.abs(updatedMillis - scheduledMillis) <= 1000L)
            return "";
        org.joda.time.base.BaseDuration delay = new org.joda.time.Duration(scheduledMillis, updatedMillis);
        float minutes = delay.getMillis() / 60000f;
        if (delay.getMillis() > 3600000L)
            return "+" + getDurationFormatter().print(delay.toPeriod());
        else
            return String.format("+%.0f minute%s", minutes, minutes >= 1.5f ? "s" : "");
    }
    
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // getView reuses this AQuery for every row, retargeting it with recycle.
        this.pageViewHolder = new com.androidquery.AQuery(v);
    }

    /**
     * Reopens the map activity on the tapped stop. CLEAR_TOP with SINGLE_TOP delivers the intent
     * to an existing map activity in the task instead of stacking a new one.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        IStop selected = (IStop) l.getItemAtPosition(position);
        if (selected != null) {
            Intent intent = new Intent(getActivity(), MapActivity.class);
            intent.setAction("com.zaltaza.dips.busfinder.MapActivity.action_show_stop");
            intent.putExtra("MapActivity.stopid", selected.getId());
            intent.putExtra("MapActivity.stopmode", selected.getMode());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        freshStart = savedInstanceState == null;
        // ARG_STOPS must hold a serializable ArrayList of IStop, since the value is cast straight
        // to it.
        stops = (ArrayList<IStop>) getArguments().getSerializable(ARG_STOPS);
        runId = getArguments().getString(ARG_RUNID);
        String selectedStopId = getArguments().getString(ARG_SELECT_STOP_ID);
        // Linear search by id. selectedStop stays null when no stop matches, which later makes
        // selectedPosition -1.
        if (selectedStopId != null) {
            Iterator<IStop> it = stops.iterator();
            while (it.hasNext()) {
                IStop stop = it.next();
                if (selectedStopId.equals(stop.getId())) {
                    selectedStop = stop;
                    break;
                }
            }
        }
        // Favourite ids are read synchronously and kept in a set, so each row's star check in
        // getView is a hash lookup.
        BusFinderDBAdapter dbHelper = new BusFinderDBAdapter(getActivity());
        dbHelper.open();
        List<String> stopIds = dbHelper.fetchStopIdsOfFavourites();
        dbHelper.close();
        favouriteStopIds = new HashSet<String>(stopIds);
    }

    /**
     * Its stops and runId fields shadow the fragment's own, while selectedStop is read from the
     * fragment.
     */
    class StopListAdapter extends BaseAdapter {
        private List<IStop> stops;
        private StopService selectedService;
        private int selectedPosition;
        private String runId;

        public StopListAdapter(List<IStop> stops, String runId) {
            super();
            this.runId = runId;

            updateStops(stops);
        }

        /**
         * Replaces the list and recomputes selectedPosition with indexOf, which uses equals. The
         * selected stop's service for this run is kept only when that stop is in the list;
         * otherwise it is null.
         */
        void updateStops(List<IStop> stops) {
            this.stops = stops;

            selectedPosition = this.stops.indexOf(selectedStop);
            selectedService = selectedPosition >= 0 ? selectedStop.findServiceByRunId(runId) : null;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return stops.size();
        }

        @Override
        public IStop getItem(int position) {
            return stops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView;
            // The shadow is hidden once at inflation, and recycled rows keep that state.
            if (item == null) {
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_list_item, parent, false);
                View shadow = item.findViewById(R.id.stop_list_shadow);
                shadow.setVisibility(View.INVISIBLE);
            }
            pageViewHolder.recycle(item);

            final IStop stop = getItem(position);
            final StopService service = stop.findServiceByRunId(runId);
            final Typeface font = position == selectedPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;

            pageViewHolder.id(R.id.stop_list_name).text(stop.getName()).typeface(font);
            String details = stop.getDetails();
            long curTime = System.currentTimeMillis();
            Date updatedTime = null;

            final Date displayTime;
            boolean isRealtime = false;

            // When the selected stop's service has no realtime time, every row shows its scheduled
            // time and offsets count from the selected stop's scheduled time. Otherwise, including
            // when there is no selected service, rows prefer their own realtime time and offsets
            // count from the selected stop's realtime time.
            if (selectedService != null && selectedService.getRealtime() == null) {
                updatedTime = selectedService.getTime();
                displayTime = service.getTime();
                isRealtime = false;
            } else {
                if (selectedService != null)
                    updatedTime = selectedService.getRealtime();

                isRealtime = service.getRealtime() != null;
                displayTime = isRealtime ? service.getRealtime() : service.getTime();
            }

            // Realtime rows add the scheduled time to the details, after a dash separator when
            // details already has text.
            if (isRealtime)
                details = (EmptyUtils.isEmpty(details) ? "" : details + " - ") + "Scheduled "
                        + EmptyUtils.formatTime(service.getTime().getTime(), curTime);

            pageViewHolder.id(R.id.stop_list_details).text(details);
            SpannableStringBuilder timeString = new SpannableStringBuilder(
                    EmptyUtils.formatTime(displayTime.getTime(), curTime));
            if (isRealtime) {
                // The delay colour is used while the realtime time is still ahead or less than one
                // minute past; after that the row uses the plain realtime colour.
                int realTimeColor = curTime - service.getRealtime().getTime() < 60000L ? SpanUtils
                        .getDelayColour(service.getTime(), service.getRealtime()) : getResources().getColor(R.color.realtime);

                timeString.setSpan(new ForegroundColorSpan(realTimeColor), 0, timeString.length(), 0);
            }
            // The size depends only on the time text, measured before any offset line is appended:
            // more than six characters gives 12, otherwise 18.
            float primaryTimeSize = timeString.length() > 6 ? 12f : 18f;

            // Only rows after the selected one get an offset. With the selected stop at 10:00 and
            // this row at 10:12, formatDelay yields +12 minutes, shown on a second line at 12dp.
            if (updatedTime != null && position > selectedPosition) {
                String delay = formatDelay(updatedTime.getTime(), displayTime.getTime());
                if (delay.length() > 0) {
                    EmptyUtils.appendSpanned(timeString, "\n" + delay, new AbsoluteSizeSpan(12, true));
                }
            }
            pageViewHolder.id(R.id.stop_list_time).text(timeString).textSize(primaryTimeSize).typeface(font);
            // Stops of mode 4 get a different starred icon.
            if (favouriteStopIds.contains(stop.getId())) {
                pageViewHolder.id(R.id.stop_list_favourite).image(
                        stop.getMode() == 4 ? R.drawable.ic_action_ftr_starred
                                : R.drawable.ic_action_fav_starred).visible();
            } else {
                pageViewHolder.id(R.id.stop_list_favourite).gone();
            }
            return item;
        }
    }

    public static final String ARG_STOPS = "RunFragment.Stops";
    public static final String ARG_RUNID = "RunFragment.RunID";
    public static final String ARG_SELECT_STOP_ID = "RunFragment.SelectedStopID";

}
