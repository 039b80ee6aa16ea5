package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.models.DtoLine;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3Direction;
import com.zaltaza.busfinder.ptv.v3.model.V3DirectionsResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsByDistanceResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ptv.api.DirectionsApi;
import ptv.api.PtvService;
import ptv.api.StopsOnRouteApi;

/** The PTV fetches through PtvApi (and PtvService) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PtvApiTest {

    @BeforeClass
    public static void startServer() {
        standin.StandInServer.start();
    }

    /** Records the one answer; await() idles the main looper, where Volley and the executors deliver. */
    static class Answer<T> extends AjaxCallback<T> {
        T result;
        AjaxStatus status;

        @Override
        public void callback(String tag, T result, AjaxStatus status) {
            this.result = result;
            this.status = status;
        }

        Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 2000 && status == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no answer", status);
            return this;
        }

        T ok() throws InterruptedException {
            assertNotNull(await().status.getMessage(), result);
            return result;
        }
    }

    private static List<String> names(List<? extends IStop> stops) {
        List<String> names = new ArrayList<>();
        for (IStop stop : stops) names.add(stop.getName());
        return names;
    }

    @Test
    public void searchFindsStopsByText() throws Exception {
        Answer<List<IStop>> answer = new Answer<>();
        new PtvApi().searchStops("Elizabeth", answer);
        List<IStop> stops = answer.ok();
        assertEquals(Arrays.asList("Flinders St/Elizabeth St", "Queen Victoria Market/Elizabeth St"), names(stops));
        assertEquals("Melbourne City", stops.get(0).getDetails());
    }

    @Test
    public void departuresBecomeStopServices_filteredByDirection_andRunStopsComeFromThePattern() throws Exception {
        Answer<IStop> answer = new Answer<>();
        new PtvApi().fetchDepartures(2, "18500", null, answer, 0, 0);
        DtoStopOutlet stop = (DtoStopOutlet) answer.ok();
        assertEquals("Flinders St/Elizabeth St", stop.getName());
        assertTrue(stop.hasCompleteServices(true));
        List<String> lines = new ArrayList<>();
        for (StopService s : stop.getServices()) {
            lines.add(s.getDirection().getRoute().getRouteNumber() + " " + s.getDirection().getDirection_name());
            assertNotNull(s.getTime());
            assertNotNull(s.getRun().getFinalStopId());
        }
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("220 Melbourne Zoo", "905 Clifton Hill")));

        // J9: one direction, up to a day ahead
        Answer<IStop> filtered = new Answer<>();
        new PtvApi().fetchDepartures(2, "18500", "61", filtered, 0, System.currentTimeMillis() + 86400000L);
        List<StopService> services = ((DtoStopOutlet) filtered.ok()).getServices();
        assertTrue(services.size() > 0);
        for (StopService s : services) assertEquals("61", s.getDirection().getDirection_id());

        // J10/J11: the stops of one run, in its order
        StopService service = services.get(0);
        Answer<List<IStop>> run = new Answer<>();
        new PtvApi().fetchStopsForRoute(service, run, service.getTime().getTime());
        List<IStop> runStops = run.ok();
        assertEquals(Arrays.asList("Flinders St/Elizabeth St", "Queen Victoria Market/Elizabeth St",
                "Royal Melbourne Hospital/Flemington Rd", "Melbourne Zoo/Poplar Rd"), names(runStops));
        assertEquals(4, ((DtoStopOutlet) runStops.get(3)).getServices().get(0).getOrder());
    }

    @Test
    public void routesAreSorted_andARouteHasDirectionsAndStops() throws Exception {
        Answer<List<DtoLine>> answer = new Answer<>();
        new PtvApi().fetchRoutes(false, answer);
        List<String> numbers = new ArrayList<>();
        for (DtoLine line : answer.ok()) numbers.add(line.getLine_number());
        assertEquals(Arrays.asList("220", "302", "905", "10"), numbers);

        // as LineSelectListener calls them
        Answer<V3DirectionsResponse> directions = new Answer<>();
        new PtvApi().callAsync(() -> new DirectionsApi().getDirectionsForRoute("7001", null, null, null), directions);
        List<String> directionNames = new ArrayList<>();
        for (V3Direction d : directions.ok().getDirections()) directionNames.add(d.getDirectionName());
        assertEquals(Arrays.asList("Melbourne Zoo", "Flinders Street"), directionNames);

        Answer<V3StopsOnRouteResponse> stops = new Answer<>();
        new PtvApi().callAsync(() -> new StopsOnRouteApi().getStopsOnRoute("7001", 2, null, null, null), stops);
        List<V3StopOnRoute> onRoute = stops.ok().getStops();
        assertEquals(Arrays.asList("Flinders St/Elizabeth St", "Queen Victoria Market/Elizabeth St",
                "Royal Melbourne Hospital/Flemington Rd", "Melbourne Zoo/Poplar Rd"), names(onRoute));
    }

    @Test
    public void disruptionsAreSortedIntoRegions() throws Exception {
        Answer<V3DisruptionsResponse> answer = new Answer<>();
        new PtvApi().fetchDisruptions(new int[] { 2, 4 }, answer);
        V3DisruptionsResponse response = answer.ok();
        List<String> metro = new ArrayList<>();
        for (V3Disruption d : response.getDisruptions().getMetroBus()) metro.add(d.getTitle());
        assertTrue(metro.toString(), metro.contains("Route 220: delays of up to 10 minutes in Flemington Road"));
        assertEquals("Route 10: diversion in Sturt Street", response.getDisruptions().getRegionalBus().get(0).getTitle());
    }

    @Test
    public void stopsByDistanceThroughPtvService() throws Exception {
        final V3StopsByDistanceResponse[] found = new V3StopsByDistanceResponse[1];
        final VolleyError[] failed = new VolleyError[1];
        new PtvService().stopsStopsByGeolocation(-37.8179, 144.9646, Arrays.asList(2, 4), 3, 1000.0,
                (Response.Listener<V3StopsByDistanceResponse>) r -> found[0] = r, e -> failed[0] = e);
        for (int i = 0; i < 2000 && found[0] == null && failed[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(failed[0]);
        assertEquals("Flinders St/Elizabeth St", found[0].getStops().get(0).getName());
        assertTrue(found[0].getStops().size() <= 3);
    }

    @Test
    public void refusedSignatureAndUnknownStopGiveNullWithErrorStatus() throws Exception {
        String key = UrlSigner.signingKey;
        UrlSigner.setCredentials(UrlSigner.devId, "not-the-key");
        Answer<List<DtoLine>> refused = new Answer<>();
        try {
            new PtvApi().fetchRoutes(false, refused);
            refused.await();
        } finally {
            UrlSigner.setCredentials(UrlSigner.devId, key);
        }
        assertNull(refused.result);
        assertEquals(-101, refused.status.getCode());

        Answer<IStop> unknown = new Answer<>();
        new PtvApi().fetchDepartures(2, "99999", null, unknown, 2, 0);
        assertNull(unknown.await().result);
        assertEquals(-101, unknown.status.getCode());
    }
}
