/*
 * Checks the stop summary drawer of MapActivity, opened through the show-stop intent: how
 * departures, labels, disruptions, filters, run views and row menus appear and respond. show
 * starts the StandInServer, builds the activity from showStop with a stop mode, finds the summary
 * fragment's ListView and settles until that stop is shown and activity.disruptions is set. The
 * adapter mixes StopService, SummaryRow and V3Disruption items: items, services, labels and
 * service separate them by type, while row, click and clickLabel turn an item into its view or a
 * tap at its adapter position. popup, item and select work on a service row's popup menu.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaza.busfinder.dal.Direction;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J7-J11, J14-J16, J21: a stop's departures in the summary drawer, from MapActivity's show-stop intent, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StopSummaryTest {
	/**
	 * One minute in milliseconds, used to move departure and realtime times relative to now.
	 */
	static final long MIN = 60000;
	ActivityController<MapActivity> controller;
	MapActivity activity;
	StopSummaryFragment summary;
	ListView list;

	static Intent showStop(String stopId) {
		// Stop mode 2 is the default here; show(stopId, mode) puts the extra again, and the second
		// value replaces the first.
		return new Intent("com.zaltaza.dips.busfinder.MapActivity.action_show_stop").putExtra("MapActivity.stopid", stopId)
				.putExtra("MapActivity.stopmode", 2).setClass(RuntimeEnvironment.getApplication(), MapActivity.class);
	}

	void show(String stopId) {
		show(stopId, 2);
	}

	void show(String stopId, int mode) {
		standin.StandInServer.start();
		// The location permission is granted before setup, so the activity's permission check
		// already passes while it is created.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		controller = Robolectric.buildActivity(MapActivity.class, showStop(stopId).putExtra("MapActivity.stopmode", mode)).setup();
		activity = controller.get();
		summary = activity.getStopSummaryFragment();
		list = find(summary.getView());
		// Waiting for both the stop and the disruptions means rows that depend on disruption data,
		// such as the closed-stop marks, are present before any assertion.
		assertTrue(settle(() -> shown(stopId) && activity.disruptions != null));
	}

	boolean shown(String stopId) {
		// Compares ids, so a different stop object with the same id also counts as shown.
		return summary.getStop() != null && stopId.equals(summary.getStop().getId());
	}

	/** Idles the main looper while the network threads work, until the condition holds. */
	static boolean settle(BooleanSupplier done) {
		// One hundred rounds of idle and a 100 ms sleep, about ten seconds at most.
		return MapScreenTest.settle(done, 100);
	}

	List<Object> items() {
		List<Object> items = new ArrayList<>();
		// A snapshot of the adapter's items in position order, so an item's index here is the
		// position passed to performItemClick.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			items.add(list.getAdapter().getItem(i));
		return items;
	}

	List<StopService> services() {
		List<StopService> services = new ArrayList<>();
		for (Object item : items())
			if (item instanceof StopService)
				services.add((StopService) item);
		return services;
	}

	/**
	 * Returns the first service with the route number and, unless direction is null, that
	 * direction name; null means no such row, which tests use to check that a route is hidden.
	 */
	StopService service(String routeNumber, String direction) {
		for (StopService s : services())
			if (s.getDirection().getRoute().getRouteNumber().equals(routeNumber) && (direction == null || direction.equals(s.getDirection().getDirection_name())))
				return s;
		return null;
	}

	List<String> labels() {
		List<String> labels = new ArrayList<>();
		for (Object item : items())
			if (item instanceof StopSummaryFragment.SummaryRow)
				labels.add(item.toString());
		return labels;
	}

	View row(Object item) {
		// Asks the adapter for a fresh view at the item's position without recycling, so the list
		// never has to lay the row out.
		return list.getAdapter().getView(items().indexOf(item), null, list);
	}

	void click(Object item) {
		// indexOf relies on equals, so the item must still be in the current adapter; a missing
		// item gives position -1.
		int position = items().indexOf(item);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	void clickLabel(String label) {
		// Label items are reached by offset past the services, which assumes every service comes
		// before the labels: with 8 services, "Filter services" at label index 1 is item 9.
		click(items().get(services().size() + labels().indexOf(label)));
	}

	static String text(View row, int id) {
		View v = row.findViewById(id);
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
	}

	/** Opens a service row's popup menu; the items it shows, by id. */
	ListView popup(StopService service) {
		// The popup is shown through the main looper, so the looper is idled before the latest
		// popup window is read.
		row(service).findViewById(R.id.menuButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The popup's ListView holds MenuItem objects, which item and select look up by id.
		return find((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
	}

	static ListView find(View view) {
		// Depth-first search in child order: the first ListView found is returned, or null if
		// there is none.
		if (view instanceof ListView)
			return (ListView) view;
		ListView found = null;
		for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++)
			found = find(((ViewGroup) view).getChildAt(i));
		return found;
	}

	static MenuItem item(ListView menu, int id) {
		// Returns null when no item has the id.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == id)
				return (MenuItem) menu.getAdapter().getItem(i);
		return null;
	}

	static void select(ListView menu, int id) {
		// Clicks every item carrying the id, so an absent id gives no click at all.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == id)
				menu.performItemClick(null, i, i);
	}

	// J7: services by time with their labels, the realtime countdown, "Last Stop", combined routes hidden by the preference
	@Test
	public void departuresAreListedByTimeWithTheirLabels() {
		show("18500"); // routes 220 and 905 (a SmartBus); both end here
		List<StopService> services = services();
		// Eight departures, each no earlier than the one before it.
		assertEquals(8, services.size());
		for (int i = 1; i < services.size(); i++)
			assertFalse(services.get(i).getTime().before(services.get(i - 1).getTime()));
		StopService smartBus = service("905", "Clifton Hill");
		View row = row(smartBus);
		// The route number cell carries its tag on a second line.
		assertEquals("905\nSmartBus", text(row, R.id.txtRouteNumber));
		assertEquals("Clifton Hill", text(row, R.id.txtRouteName));
		// The subtitle begins with the service time as formatTime gives it against the current
		// time, followed by both ends of the route.
		assertEquals(routes.EmptyUtils.formatTime(smartBus.getTime().getTime(), System.currentTimeMillis()) + " - City - Clifton Hill", text(row, R.id.txtRouteNameSub));
		assertEquals("220", text(row(service("220", null)), R.id.txtRouteNumber));
		// While only the next departures are shown, the labels offer the full list and the filter,
		// then Last Stop and the disruptions heading.
		assertEquals(List.of("Show all services", "Filter services", "Last Stop", "Disruptions"), labels());

		// a tracked bus 3.5 min late: the countdown to its estimate, in the colour of its delay
		long now = System.currentTimeMillis();
		// Scheduled two minutes ahead but estimated five and a half minutes ahead, so the
		// countdown shows 5 min in the colour for a 3.5-minute delay.
		smartBus.setTime(new Date(now + 2 * MIN));
		smartBus.setRealtime(new Date(now + 5 * MIN + 30000));
		// Handing the held stop back makes the adapter pick up the edited times.
		summary.updateStop(summary.getStop(), false);
		TextView countdown = row(smartBus).findViewById(R.id.txtRouteTimeRealtime);
		assertEquals("5 min", text(row(smartBus), R.id.txtRouteTimeRealtime));
		assertEquals(0xFFEF6C00, countdown.getCurrentTextColor());

		// A route named with "combined" disappears while pref_hide_combined_routes keeps its
		// default.
		smartBus.getDirection().getRoute().setRouteName("905 combined 906");
		summary.updateStop(summary.getStop(), false);
		assertNull(service("905", null));
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_hide_combined_routes", false).commit();
		// The preference is committed, then a pause and resume come before the next update, after
		// which the combined route is listed again.
		controller.pause().resume();
		summary.updateStop(summary.getStop(), false);
		assertNotNull(service("905", null));
	}

	// J8: the full-day search lists every departure of the next day, then refresh goes back to the next few
	@Test
	public void fullSearchAndRefresh() {
		show("18510");
		// The full-day search turns the refresh spinner on and ends once hasCompleteServices(true)
		// holds.
		clickLabel("Show all services");
		assertTrue(summary.refreshLayout.isRefreshing());
		assertTrue(settle(() -> summary.getStop().hasCompleteServices(true)));
		assertFalse(summary.refreshLayout.isRefreshing());
		assertEquals(24, services().size()); // each of the 24 runs of 302 and 905 once
		// After a full search the labels show Refresh in place of the full-list and filter
		// entries.
		assertEquals(List.of("Refresh", "Last Stop", "Disruptions"), labels());
		clickLabel("Refresh");
		assertTrue(summary.refreshLayout.isRefreshing());
		// Refresh clears the complete state and brings the list back to eight services.
		assertTrue(settle(() -> !summary.getStop().hasCompleteServices(true) && !summary.refreshLayout.isRefreshing()));
		assertEquals(8, services().size());
	}

	// J8: a pull to refresh with no stop shown stops its spinner
	@Test
	public void pullToRefreshWithNoStopShown() {
		standin.StandInServer.start();
		activity = Robolectric.buildActivity(MapActivity.class, new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MapActivity.class)).setup().get();
		summary = activity.getStopSummaryFragment();
		// Sets the spinner as a pull leaves it; with no stop shown, onRefresh has to turn it off
		// again.
		summary.refreshLayout.setRefreshing(true); // as the pull leaves it
		summary.onRefresh();
		assertFalse(summary.refreshLayout.isRefreshing());
	}

	// J9: several route-direction pairs are offered in a dialog, city-bound last; one pair applies at once
	@Test
	public void servicesFilter() {
		show("18500");
		clickLabel("Filter services");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<String> offered = new ArrayList<>();
		for (CharSequence item : shadowOf(dialog).getItems())
			offered.add(item.toString());
		// Four route-direction pairs are offered in this order; picking index 1, 220 to Melbourne
		// Zoo, fetches that pair's whole day.
		assertEquals(List.of("220 Flinders Street", "220 Melbourne Zoo", "905 Clifton Hill", "905 City"), offered);
		shadowOf(dialog).clickOnItem(1);
		assertTrue(settle(() -> !summary.refreshLayout.isRefreshing()));
		assertEquals(6, services().size()); // the whole day of 220 to Melbourne Zoo
		// Every one of the six services has direction id 61.
		assertEquals(services().size(), services().stream().filter(s -> s.getDirection().getDirection_id().equals("61")).count());
		// Once filtered, the labels drop Last Stop as well as the full-list and filter entries.
		assertEquals(List.of("Refresh", "Disruptions"), labels());

		clickLabel("Refresh");
		assertTrue(settle(() -> !summary.getStop().hasCompleteServices(true)));
		IStop stop = summary.getStop();
		// Only direction 61 services remain, so the stop has a single pair: the filter then
		// applies at once, opens no dialog and starts the spinner.
		stop.getServices().removeIf(s -> !s.getDirection().getDirection_id().equals("61"));
		summary.updateStop(stop, false);
		// reset clears the latest dialog, so a null result afterwards proves that no dialog was
		// opened.
		ShadowAlertDialog.reset();
		clickLabel("Filter services");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(summary.refreshLayout.isRefreshing());
		assertTrue(settle(() -> !summary.refreshLayout.isRefreshing()));
		assertEquals(6, services().size());

		// a direction the server refuses: the "no departures" toast
		DtoStopOutlet filtered = (DtoStopOutlet) summary.getStop();
		// The stop is marked incomplete and cut down to one service, given a direction with id "-"
		// and name Nowhere; the toast then names the route number and that direction.
		filtered.setHasFullDayCompleteServices(false);
		StopService lost = filtered.getServices().get(0);
		filtered.getServices().removeIf(s -> s != lost);
		lost.setDirection(new DtoDirection(new Direction("-", "Nowhere", new ArrayList<>()), lost.getDirection().getRoute()));
		summary.updateStop(filtered, false);
		clickLabel("Filter services");
		assertTrue(settle(() -> !summary.refreshLayout.isRefreshing()));
		assertEquals("No departures for route 220 to Nowhere", ShadowToast.getTextOfLatestToast());
	}

	static List<String> ids(List<IStop> stops) {
		// Stop ids in list order, for comparing a run's stops.
		return stops.stream().map(IStop::getId).collect(java.util.stream.Collectors.toList());
	}

	// J10, J12: a service's checkbox puts its run's stops and path on the map, and takes the path off again;
	// the shown stop keeps its departures
	@Test
	public void serviceCheckboxShowsItsRun() {
		show("18500");
		StopService service = service("220", "Melbourne Zoo");
		// The run id keys the map fragment's runLines.
		String runId = service.getRun().getRun_id();
		GMapFragment map = activity.getMapFragment();
		// A click on the service row ticks its checkbox and puts the run on the map.
		click(service);
		assertTrue(settle(() -> map.runLines.containsKey(runId)));
		assertTrue(((Checkable) row(service).findViewById(R.id.chkEnabled)).isChecked());
		List<IStop> runStops = map.getRunStops(runId);
		// The run has four stops, each with a marker, and its polyline has one point per stop.
		assertEquals(List.of("18500", "18501", "18502", "18503"), ids(runStops));
		for (IStop stop : runStops)
			assertNotNull(map.markers.get(stop.getId()));
		assertEquals(4, map.runLines.get(runId).getPoints().size());
		// Selecting the first stop again keeps its own eight departures in the list rather than
		// the run's.
		map.selectStop(map.findStop("18500"));
		assertEquals(8, services().size());
		// A second click removes the run's line and clears the row's checkbox.
		click(service);
		assertFalse(map.runLines.containsKey(runId));
		assertFalse(((Checkable) row(service).findViewById(R.id.chkEnabled)).isChecked());
	}

	// J35 on the map: a ferry row names where its run ends; ticked, the run shows its stops and path, as does the run view
	@Test
	public void ferryRunsEndWhereTheirTimetableEnds() {
		// Stop F1 is shown with stop mode 200, and its rows are the ferry services.
		show("F1", 200);
		StopService out = service("F1", "To Portarlington");
		assertEquals("Portarlington Pier", out.getRun().getDestinationName());
		assertEquals("F2", out.getRun().getFinalStopId());
		// Runs heading towards Docklands end at F1 itself.
		assertEquals("F1", service("F1", "To Docklands").getRun().getFinalStopId()); // the runs arriving here
		String runId = out.getRun().getRun_id();
		GMapFragment map = activity.getMapFragment();
		click(out);
		assertTrue(settle(() -> map.runLines.containsKey(runId)));
		assertEquals(List.of("F1", "F2"), ids(map.getRunStops(runId)));
		assertEquals(2, map.runLines.get(runId).getPoints().size());
		// Selecting route_service_stop_menu_favourite starts an activity; a GenericDetailActivity
		// is then built from the started intent.
		select(popup(out), R.id.route_service_stop_menu_favourite);
		assertTrue(settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
		GenericDetailActivity detail = Robolectric.buildActivity(GenericDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The RunFragment is found by the tag "Run_" followed by the run id.
		ListView stops = ((RunFragment) detail.getSupportFragmentManager().findFragmentByTag("Run_" + runId)).getListView();
		assertEquals(2, stops.getAdapter().getCount());
		// The second of the two rows is the run's last stop.
		assertEquals("Portarlington Pier", text(stops.getAdapter().getView(1, null, stops), R.id.stop_list_name));
	}

	// J11, J21: the row menu shows the run's stops in GenericDetailActivity; a tap there shows that stop on the map
	@Test
	public void runViewAndBackToTheMap() {
		show("18500");
		StopService service = service("220", "Melbourne Zoo");
		select(popup(service), R.id.route_service_stop_menu_favourite);
		assertTrue(settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent runIntent = shadowOf(activity).getNextStartedActivity();
		GenericDetailActivity detail = Robolectric.buildActivity(GenericDetailActivity.class, runIntent).setup().get();
		assertEquals("220 Melbourne Zoo", detail.getSupportActionBar().getTitle());
		// The title joins the route number and direction, and the subtitle gives the route's
		// description.
		assertEquals("Flinders Street - Melbourne Zoo via Elizabeth Street", detail.getSupportActionBar().getSubtitle());
		RunFragment run = (RunFragment) detail.getSupportFragmentManager().findFragmentByTag("Run_" + service.getRun().getRun_id());
		ListView stops = run.getListView();
		assertEquals(4, stops.getAdapter().getCount());
		View selected = stops.getAdapter().getView(0, null, stops);
		assertEquals("Flinders St/Elizabeth St", text(selected, R.id.stop_list_name));
		// The first row, the stop the run was opened from, is bold, while the last uses the
		// default face.
		assertEquals(Typeface.DEFAULT_BOLD, ((TextView) selected.findViewById(R.id.stop_list_name)).getTypeface());
		View last = stops.getAdapter().getView(3, null, stops);
		assertEquals(Typeface.DEFAULT, ((TextView) last.findViewById(R.id.stop_list_name)).getTypeface());
		// The last row's time field ends with a second line of +17 minutes.
		assertTrue(text(last, R.id.stop_list_time).endsWith("\n+17 minutes"));

		// A tap on the third stop starts an intent back to the map with CLEAR_TOP and SINGLE_TOP;
		// the controller delivers it to the existing MapActivity as a new intent.
		stops.performItemClick(stops.getAdapter().getView(2, null, stops), 2, 2);
		Intent back = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		controller.pause().newIntent(back).resume();
		assertTrue(settle(() -> shown("18502")));
		assertEquals("Royal Melbourne Hospital/Flemington Rd", ((TextView) activity.findViewById(R.id.summaryStopName)).getText().toString());
		assertEquals(4, services().size()); // its own departures, not only the run's
	}

	// J14: the closed stop's warning, its rows, the disruption dialog and its link
	@Test
	public void disruptionsOfAClosedStop() {
		show("18511"); // closed by disruption 201001
		// The closed stop has a drawable at the left of its details and a strikethrough over the
		// first character of its name.
		assertNotNull(((TextView) activity.findViewById(R.id.summaryStopDetails)).getCompoundDrawables()[0]);
		assertEquals(1, ((Spanned) ((TextView) activity.findViewById(R.id.summaryStopName)).getText()).getSpans(0, 1, StrikethroughSpan.class).length);
		StopService service = services().get(0);
		// Service rows show the closure mark in their realtime field.
		assertEquals("^ stop closed", text(row(service), R.id.txtRouteTimeRealtime));
		assertTrue(item(popup(service), R.id.route_service_stop_menu_disruption).isVisible());
		V3Disruption closure = null;
		for (Object item : items())
			if (item instanceof V3Disruption && ((V3Disruption) item).getDisruptionId() == 201001)
				closure = (V3Disruption) item;
		// The Disruptions label is disabled in the adapter, so it cannot be tapped.
		assertFalse(list.getAdapter().isEnabled(services().size() + labels().indexOf("Disruptions"))); // the heading
		assertTrue(text(row(closure), R.id.txtRouteName).endsWith("\nRoute 302 and 905: Carlton Gardens/Nicholson St stop closed"));
		// Clicking the disruption opens a dialog with its title and description; OK starts a VIEW
		// intent for the disruption's link.
		click(closure);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Planned Closure", shadowOf(dialog).getTitle().toString());
		assertEquals(closure.getDescription(), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://127.0.0.1:18089/disruptions/201001", link.getDataString());
	}

	// J14: for a metro stop, the backend's Twitter reports on its route are listed beside the PTV disruption.
	@Test
	public void metroStopListsTwitterReportsBesideThePtvDisruption() {
		// Joins the route-name text of every disruption row into one string, which both serves the
		// contains checks and is printed on failure.
		show("18500");
		List<String> texts = new ArrayList<>();
		for (Object item : items())
			if (item instanceof V3Disruption)
				texts.add(text(row(item), R.id.txtRouteName));
		String shown = String.join("|", texts);
		assertTrue(shown, shown.contains("Route 220: delays of up to 10 minutes in Flemington Road"));
		assertTrue(shown, shown.contains("Route 220 delayed about 15 min near Royal Melbourne Hospital"));
		// the report older than 4 hours is left out
		assertTrue(shown, shown.contains("Route 302 and 905 diverted around Carlton Gardens"));
		assertFalse(shown, shown.contains("Route 905 running to timetable again"));
	}

	// J15, J16: the operator's contacts and the route's page, from a service row's menu
	@Test
	public void operatorAndRouteInfo() {
		show("18500");
		// Route 220's website item carries an operator name but is disabled.
		MenuItem unknown = item(popup(service("220", null)), R.id.route_service_stop_menu_website);
		assertEquals("Kinetic Melbourne website", unknown.getTitle().toString()); // named by the run only
		assertFalse(unknown.isEnabled());
		StopService smartBus = service("905", null);
		// For the 905 service the website item opens a dialog whose first child row shows the
		// operator's domain; a click on it closes the dialog and opens the site.
		select(popup(smartBus), R.id.route_service_stop_menu_website);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Transdev Melbourne", shadowOf(dialog).getTitle().toString());
		View web = ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals("transdevmelbourne.com.au", text(web, R.id.txtRouteNameSub));
		web.performClick();
		assertFalse(dialog.isShowing());
		assertEquals("https://www.transdevmelbourne.com.au", shadowOf(activity).getNextStartedActivity().getDataString());
		// route_info starts a VIEW intent for the route's page.
		select(popup(smartBus), R.id.route_service_stop_menu_route_info);
		Intent info = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, info.getAction());
		assertEquals("https://www.ptv.vic.gov.au/route/view/7003", info.getDataString());
	}
}
