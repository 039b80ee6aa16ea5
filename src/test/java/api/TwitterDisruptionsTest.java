package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwitterDisruptionsTest {

    // J14 (Twitter part): after the PTV disruptions, the backend's recent Twitter reports come
    // from the base-URL server and join the metro bus list, typed by their author.
    @Test
    public void fetchesTheBackendsRecentTwitterReports() throws Exception {
        standin.StandInServer.start();
        List<V3DisruptionsResponse> answer = new ArrayList<>();
        new PtvApi(RuntimeEnvironment.getApplication()).fetchDisruptions(new int[]{2, 4}, new AjaxCallback<V3DisruptionsResponse>() {
            @Override
            public void callback(String url, V3DisruptionsResponse result, AjaxStatus status) {
                answer.add(result);
            }
        });
        for (int i = 0; i < 2000 && answer.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(answer.get(0));
        List<V3Disruption> twitter = answer.get(0).getDisruptions().getMetroTwitter();
        // newest first; the report older than 4 hours is left out
        assertEquals(2, twitter.size());
        assertEquals("Route 220 delayed about 15 min near Royal Melbourne Hospital", twitter.get(0).getTitle());
        assertEquals("Twitter: @MelbBusAlerts", twitter.get(0).getDisruptionType());
    }
}
