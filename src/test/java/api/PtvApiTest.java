/*
 * Exercises PtvApi against the server started once for the class. Each request's answer lands in
 * an Answer callback, which waits by idling the main looper until a status arrives. The tests
 * cover disruptions split into metro and regional bus lists, and a request refused after the
 * signing key is changed. They also cover a request for an unknown stop, and a departure time that
 * keeps its fraction of a second however many digits carry it.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.gson.ApiClient;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zaltaza.busfinder.MapScreenTest;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoLine;
import com.zaltaza.busfinder.ptv.v3.model.V3Departure;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PtvApi's rules under the jobs' tests: disruptions sorted by region, a refused or failed request, and the times its answers give. */
@RunWith(RobolectricTestRunner.class)
public class PtvApiTest {

    /**
     * Runs once, before any test sends a request.
     */
    @BeforeClass
    public static void startServer() {
        standin.StandInServer.start();
    }

    /** Records the one answer; await() idles the main looper, where Volley and the executors deliver. */
    static class Answer<T> extends AjaxCallback<T> {
        T result;
        /**
         * Set on success and on failure alike, while result stays null on failure, so await()
         * waits on this field rather than on result.
         */
        AjaxStatus status;

        @Override
        public void callback(String tag, T result, AjaxStatus status) {
            this.result = result;
            this.status = status;
        }

        /**
         * Polls through MapScreenTest.settle with a bound of 200, then fails with "no answer" if
         * the callback never ran.
         */
        Answer<T> await() {
            MapScreenTest.settle(() -> status != null, 200);
            assertNotNull("no answer", status);
            return this;
        }

        /**
         * For requests expected to succeed: the status message becomes the failure text, so a
         * failed fetch reports its reason.
         */
        T ok() {
            assertNotNull(await().status.getMessage(), result);
            return result;
        }
    }

    @Test
    public void disruptionsAreSortedIntoRegions() throws Exception {
        Answer<V3DisruptionsResponse> answer = new Answer<>();
        new PtvApi().fetchDisruptions(new int[] { 2, 4 }, answer);
        V3DisruptionsResponse response = answer.ok();
        List<String> metro = new ArrayList<>();
        for (V3Disruption d : response.getDisruptions().getMetroBus()) metro.add(d.getTitle());
        // contains rather than an index, because the order within the metro list is not asserted.
        assertTrue(metro.toString(), metro.contains("Route 220: delays of up to 10 minutes in Flemington Road"));
        assertEquals("Route 10: diversion in Sturt Street", response.getDisruptions().getRegionalBus().get(0).getTitle());
    }

    @Test
    public void refusedSignatureAndUnknownStopGiveNullWithErrorStatus() throws Exception {
        // Kept so the finally block can restore it; otherwise every later request in the run would
        // carry a bad signature.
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
        // Both failures here must report the same code, -101, with a null result.
        assertEquals(-101, refused.status.getCode());

        Answer<IStop> unknown = new Answer<>();
        new PtvApi().fetchDepartures(2, "99999", null, unknown, 2, 0);
        assertNull(unknown.await().result);
        assertEquals(-101, unknown.status.getCode());
    }

    @Test
    public void departureTimesKeepTheirFractionOfASecond() throws Exception {
        // One, three and six digits for the same half second; each must parse to an instant ending
        // in 500 ms.
        for (String fraction : new String[] { ".5", ".500", ".500000" }) {
            V3Departure departure = (V3Departure) ApiClient.deserialize(
                    "{\"scheduled_departure_utc\":\"2026-12-16T03:00:00" + fraction + "Z\"}", "", V3Departure.class);
            // The fraction is the failure message, naming the spelling that broke.
            assertEquals(fraction, 1797390000500L, departure.getScheduledDepartureUtc().getTime());
        }
    }
}
