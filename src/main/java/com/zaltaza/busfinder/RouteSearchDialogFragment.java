/*
 * Dialog for choosing a route, then a direction and a stop, with every view change made through an
 * AQuery wrapper. On the first view creation without lines it starts an asynchronous route fetch,
 * handing LinesLoadCallback this fragment. The pickers opened from the buttons get
 * LineSelectListener and RouteSelectListener built with the same fragment, through which its
 * package-private fields are reachable. reset clears the per-route state and is called on every
 * view creation, before any fetch.
 */
package com.zaltaza.busfinder;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltaza.busfinder.ptv.models.DtoLine;
import com.zaltaza.busfinder.ptv.v3.model.V3Direction;
import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import java.util.List;

import api.PtvApi;
import routes.EmptyUtils;
import routes.SpanUtils;

public class RouteSearchDialogFragment extends DialogFragment {

    /**
     * Null until routes are loaded; onCreateView uses null here to decide whether to fetch.
     */
    List<DtoLine> lines;
    DtoLine selectedLine;
    V3StopOnRoute selectedStop;
    V3DirectionsResponse directionsResponse;
    V3StopsOnRouteResponse stopsResponse;
    com.androidquery.AQuery views;
    private boolean hideCombinedRoutes;

    /**
     * Builds one styled text block: each direction becomes a heading "To <name>", then its
     * description at 0.85 size on the next line when it has one. A null or empty argument hides
     * both the label and the text view.
     */
    void showDirections(V3DirectionsResponse directions) {
        if (directions == null || EmptyUtils.isEmpty(directions.getDirections())) {
            views.id(R.id.routeDirectionsLabel).gone();
            views.id(R.id.routeDirections).gone();
        } else {
            final SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder();
            List<V3Direction> dirs = directionsResponse.getDirections();
            for (int i = 0; i < dirs.size(); i++) {
                V3Direction d = dirs.get(i);
                builder.appendSpan("To " + d.getDirectionName(), SpanUtils.headingSpan());
                if (!EmptyUtils.isEmpty(d.getRouteDirectionDescription())) {
                    builder.append("\n");
                    builder.appendSpan(d.getRouteDirectionDescription(), new RelativeSizeSpan(0.85f));
                }
                // Separators go only between entries; with three directions they follow indices 0
                // and 1, leaving no trailing blank lines.
                if (i < dirs.size() -1) {
                    builder.append("\n\n");
                }
            }
            views.id(R.id.routeDirectionsLabel).visible();
            views.id(R.id.routeDirections).text(builder);
            views.visible();
        }
    }

    /**
     * Clears the direction data and the chosen stop, restores the stop and direction buttons to
     * hint text and disables them, then hides the directions text. lines and selectedLine are left
     * as they are.
     */
    final void reset() {
        directionsResponse = null;
        stopsResponse = null;
        selectedStop = null;

        views.id(R.id.selectStop).text(R.string.hint_select_stop).enabled(false);
        views.id(R.id.selectDirection).text(R.string.hint_select_direction).enabled(false);

        showDirections(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The preference is read again here and defaults to true, as onCreateView reads it before
        // routes load.
        hideCombinedRoutes = pref.getBoolean("pref_hide_combined_routes", true);
    }

    public interface SelectionListener {
        void onSelected(RouteSearchDialogFragment fragment, String title, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.route_search_dialog, container, false);
        views = new com.androidquery.AQuery(view);
        views.id(R.id.selectRoute)
                .clicked(this::onSelectRouteClicked);
        views.id(R.id.selectDirection)
                .gone();
        views.id(R.id.selectStop)
                .clicked(this::onSelectStopClicked);

        // reset must run after views is assigned because it writes through the AQuery wrapper.
        reset();

        // When lines is already set, no fetch starts and the route button keeps its state from the
        // layout.
        if(lines == null) {
            views.id(R.id.selectRoute)
                    .text(R.string.hint_loading_routes)
                    .enabled(false);

            hideCombinedRoutes = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("pref_hide_combined_routes", true);
            PtvApi api = new PtvApi(getActivity());
            api.fetchRoutes(hideCombinedRoutes,
                    new LinesLoadCallback(this));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The title is set on the dialog built by the superclass, so it shows above the inflated
        // view.
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setTitle(R.string.route_search_title);
        return d;
    }

    /**
     * The route button is disabled while the fetch is pending, since lines is null until routes
     * arrive.
     */
    public void onSelectRouteClicked(View view) {
        new ListPicker<>(getActivity(), lines,
                new LineSelectListener(this),
                new LineArrayAdapter(this, getActivity(), android.R.layout.simple_list_item_1, lines)
        ).show();
    }

    /**
     * reset nulls stopsResponse and disables the stop button together, keeping this click from
     * reaching a null response.
     */
    public void onSelectStopClicked(View view) {
        new ListPicker<>(getActivity(),
                stopsResponse.getStops(),
                new RouteSelectListener(this)
        ).show();
    }


}
