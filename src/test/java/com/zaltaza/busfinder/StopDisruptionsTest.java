package com.zaltaza.busfinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopDisruptionsTest {

    // J14: for a metro stop, the backend's Twitter reports on its route are listed beside the PTV disruption.
    @Test
    public void metroStopListsTwitterReportsBesideThePtvDisruption() throws Exception {
        standin.StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MapActivity.class).setAction("com.zaltaza.dips.busfinder.MapActivity.action_show_stop")
                .putExtra("MapActivity.stopid", "18500").putExtra("MapActivity.stopmode", 2);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().visible().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !String.join("|", texts).contains("Royal Melbourne Hospital"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts.clear();
            ListView list = findList(activity.getStopSummaryFragment().getView());
            for (int row = 0; list != null && list.getAdapter() != null && row < list.getAdapter().getCount(); row++) // every row, shown on screen or not
                collectTexts(list.getAdapter().getView(row, null, list), texts);
        }
        String shown = String.join("|", texts);
        assertTrue(shown, shown.contains("Route 220: delays of up to 10 minutes in Flemington Road"));
        assertTrue(shown, shown.contains("Route 220 delayed about 15 min near Royal Melbourne Hospital"));
        // the report older than 4 hours is left out
        assertTrue(shown, shown.contains("Route 302 and 905 diverted around Carlton Gardens"));
        assertFalse(shown, shown.contains("Route 905 running to timetable again"));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (findList(((ViewGroup) view).getChildAt(i)) != null)
                return findList(((ViewGroup) view).getChildAt(i));
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
