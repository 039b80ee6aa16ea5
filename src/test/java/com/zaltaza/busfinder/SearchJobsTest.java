/*
 * Exercises three ways of finding a stop in MapActivity after a launch from the package's launcher
 * intent: the toolbar search view with its suggestions, the stop-number dialog, and the route
 * search dialog fragment. start waits until the activity has created its searchView, dismisses
 * updateDialog, and takes the toolbar's menu, whose items each test then triggers. waitFor wraps
 * MapScreenTest.settle with 50 rounds and fails with "timed out". shownStopId and waitForShown
 * read the stop that the summary fragment currently holds.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaza.busfinder.dal.IStop;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The search jobs (J3, J4, J13) from MapActivity's own start, with the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

	MapActivity activity;
	Menu menu;

	@Before
	public void start() {
		standin.StandInServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// visible() attaches the window, so the toolbar's action views and the dialogs can be
		// shown and clicked.
		activity = Robolectric.buildActivity(MapActivity.class, launch).setup().visible().get();
		// searchView stays null until the menu has been built; updateDialog, open from the launch,
		// is then dismissed before any test opens its own dialogs.
		waitFor(() -> activity.searchView != null);
		activity.updateDialog.dismiss();
		// Menu items are performed through the Toolbar with id action_bar, the same menu a user
		// would tap.
		menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
	}

	/** Idles the main looper while the network threads work, until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		// Fifty rounds of idle plus a 100 ms sleep give about five seconds before the assertion
		// fails.
		assertTrue("timed out", MapScreenTest.settle(condition, 50));
	}

	String shownStopId() {
		IStop stop = activity.getStopSummaryFragment().getStop();
		// Returns null while no stop is shown; stopId.equals(null) is simply false, so waitFor
		// conditions need no null check.
		return stop == null ? null : stop.getId();
	}

	void waitForShown(String stopId, String name) {
		waitFor(() -> stopId.equals(shownStopId()));
		assertEquals(name, ((TextView) activity.findViewById(R.id.summaryStopName)).getText().toString());
	}

	int suggestions() {
		// An absent adapter counts as zero suggestions.
		return activity.searchView.getSuggestionsAdapter() == null ? 0 : activity.searchView.getSuggestionsAdapter().getCount();
	}

	@Test
	public void searchViewSuggestsMatchingStopsAndShowsTheTappedOne() {
		menu.findItem(R.id.menu_search).expandActionView();
		activity.searchView.setQuery("Elizabeth", false);
		// Two stops match "Elizabeth"; the first row shows the stop name in text1 and the suburb
		// in text2.
		waitFor(() -> suggestions() == 2);
		android.view.View row = activity.searchView.getSuggestionsAdapter().getView(0, null, activity.searchView);
		assertEquals("Flinders St/Elizabeth St", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("Melbourne City", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		// Two letters bring no suggestions, and repeating the text of the last search also returns
		// zero right away.
		activity.searchView.setQuery("El", false);
		assertEquals(0, suggestions());
		activity.searchView.setQuery("Elizabeth", false); // the same text as the last search
		assertEquals(0, suggestions());
		activity.searchView.setQuery("Stu", false); // three letters are enough
		waitFor(() -> suggestions() == 1);
		// The listener of the search text field is called directly at position 0, as a tap on the
		// single suggestion would call it.
		AdapterView.OnItemClickListener tap = ((android.widget.AutoCompleteTextView) activity.searchView
				.findViewById(R.id.search_src_text)).getOnItemClickListener();
		tap.onItemClick(null, null, 0, 0);
		waitForShown("29002", "Sturt St/Drummond St South");
		// Picking a suggestion also collapses the search action view.
		assertFalse(menu.findItem(R.id.menu_search).isActionViewExpanded());
		// the zone that the nearby search around the stop brings
		waitFor(() -> activity.findViewById(R.id.summaryZone).getVisibility() == android.view.View.VISIBLE);
		assertEquals("Zone Regional", ((TextView) activity.findViewById(R.id.summaryZone)).getText().toString());
	}

	AlertDialog enterStopNumber(String number) {
		// performIdentifierAction returns true only when the menu handled the item.
		assertTrue(menu.performIdentifierAction(R.id.menu_search_stop, 0));
		// The latest alert dialog is the stop-number prompt just opened; its userInput field gets
		// the number before OK is clicked.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.userInput)).setText(number);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	@Test
	public void stopNumberDialogFindsTheStopThroughItsPage() {
		// A blank number must show no toast; waitFor(() -> true) still idles the looper once, so a
		// toast posted from the click would already be visible.
		enterStopNumber(" ");
		waitFor(() -> true);
		assertNull(ShadowToast.getLatestToast());
		enterStopNumber("18502");
		waitForShown("18502", "Royal Melbourne Hospital/Flemington Rd");
		enterStopNumber("99999"); // no such page
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Invalid stop number", ShadowToast.getTextOfLatestToast());
		enterStopNumber("1071"); // a train station's page
		// Waiting for a count of two separates this toast from the earlier invalid-number toast,
		// which is still the latest until the new one arrives.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("Flinders Street Station is not a bus stop", ShadowToast.getTextOfLatestToast());
		// Neither failed number replaces the stop that was shown before.
		assertEquals("18502", shownStopId());
	}

	/** Picks the row whose text starts with the given text, in the latest list picker. */
	static void pick(String text) {
		// Rows are scanned in adapter order, and the first whose toString starts with the text is
		// clicked; a text that no row starts with fails the test.
		ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ListView);
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().startsWith(text)) {
				list.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError(text + " not listed");
	}

	@Test
	public void routeSearchListsRoutesThenDirectionsAndStopsAndShowsTheChosenStop() {
		assertTrue(menu.performIdentifierAction(R.id.menu_routeSearch, 0));
		// The dialog fragment is added through the fragment manager, so its tag is awaited before
		// the fragment is read.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("RouteSearchDialog") != null);
		RouteSearchDialogFragment dialog = (RouteSearchDialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("RouteSearchDialog");
		TextView selectRoute = dialog.getView().findViewById(R.id.selectRoute);
		TextView selectStop = dialog.getView().findViewById(R.id.selectStop);
		// selectRoute becomes enabled once the route list has arrived.
		waitFor(selectRoute::isEnabled);
		assertEquals("Select route", selectRoute.getText().toString());
		selectRoute.performClick();
		ListView routes = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ListView);
		assertEquals(4, routes.getCount()); // the combined route stays hidden, as the setting's default says
		// Only the first token of each row, the route number, is compared, which checks the order
		// of all four rows.
		assertEquals("220 302 905 10", routes.getItemAtPosition(0).toString().split(" ")[0] + " "
				+ routes.getItemAtPosition(1).toString().split(" ")[0] + " " + routes.getItemAtPosition(2).toString().split(" ")[0]
				+ " " + routes.getItemAtPosition(3).toString().split(" ")[0]);
		pick("220 ");
		assertTrue(selectRoute.getText().toString().startsWith("220 - Flinders Street - Melbourne Zoo"));
		// Choosing a route enables stop selection and fills routeDirections with a heading and a
		// description per direction, separated by a blank line.
		waitFor(selectStop::isEnabled);
		TextView directions = dialog.getView().findViewById(R.id.routeDirections);
		waitFor(() -> directions.getText().length() > 0);
		assertEquals("To Melbourne Zoo\nFrom Flinders Street to Melbourne Zoo via Elizabeth Street and Flemington Road\n\n"
				+ "To Flinders Street\nFrom Melbourne Zoo to Flinders Street via Flemington Road and Elizabeth Street",
				directions.getText().toString());
		selectStop.performClick();
		pick("Queen Victoria Market");
		// Passes when the fragment is no longer added or its dialog is no longer showing.
		assertFalse(dialog.isAdded() && dialog.getDialog().isShowing());
		waitForShown("18501", "Queen Victoria Market/Elizabeth St");
	}
}
