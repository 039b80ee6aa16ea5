/*
 * Drives WidgetConfigureActivity under Robolectric for a favourites widget. bindWidget registers a
 * widget id with the shadow AppWidgetManager, and configure launches the activity with that id as
 * an intent extra. Each test then inspects the started intents, the result code and the views the
 * widget manager holds for the id. The premium test seeds the premium flag and one stored
 * favourite through FavouritesJobsTest helpers, selects it and follows the widget's tap.
 * bindWidget runs before configure so the id is already bound to FavouriteWidgetProvider when the
 * activity reads it.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.iab.IabActivity;
import com.zaltaza.busfinder.widgetprovider.FavouriteWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigureActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the application's AppWidgetManager lets the tests bind ids and read back the
     * views pushed to a widget.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    // The launcher binds a widget id to the provider before it starts the configuration.
    private int bindWidget() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, FavouriteWidgetProvider.class);
        widgets.addBoundWidget(7, info);
        // The returned id is the one passed to configure and to getViewFor, so these must all
        // refer to the same widget.
        return 7;
    }

    private WidgetConfigureActivity configure(int widgetId) {
        Intent intent = new Intent(app, WidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup() drives the activity through create, start and resume, so any redirect or list
        // filling done in those callbacks has happened before get() returns.
        return Robolectric.buildActivity(WidgetConfigureActivity.class, intent).setup().get();
    }

    // J27: without a purchase the configuration sends the user to the upgrade screen and cancels.
    @Test
    public void freeUserIsSentToTheUpgradeScreen() {
        WidgetConfigureActivity activity = configure(bindWidget());
        assertEquals(IabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    // J27 + J28: a premium user picks a favourite, the widget shows its name, and a tap on the
    // widget opens that favourite in MapActivity.
    @Test
    public void premiumUserPicksAFavouriteAndTheWidgetOpensIt() throws Exception {
        FavouritesJobsTest.premium();
        FavouriteStop favourite = FavouritesJobsTest.store("1234", "Flinders St");
        int widgetId = bindWidget();
        WidgetConfigureActivity activity = configure(widgetId);
        ListView list = activity.getListView();
        // populateItems makes the ListView build its item views from the adapter, which
        // performItemClick needs; position 0 is the single favourite stored above.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Map<String, String>> hits = BusFinderApplication.getTracker().getSentHits();
        // The &ea field of a sent hit is the analytics event action, so the widget addition must
        // be the most recent event tracked.
        assertEquals("add-widget", hits.get(hits.size() - 1).get("&ea"));
        assertEquals("Flinders St", ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.fwName)).getText().toString());

        // Clicking the row inside the widget's views fires its pending intent. The started
        // activity is then read from the application's shadow because the click comes from the
        // widget, not from the configuration activity.
        widgets.getViewFor(widgetId).findViewById(R.id.fwTableRow).performClick();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite", shown.getAction());
        // A default of -1 makes the assertion fail if the extra is missing, since a stored
        // favourite id is positive.
        assertEquals(favourite.getFavouriteId(), shown.getLongExtra("MapActivity.favouriteid", -1));
    }

}
