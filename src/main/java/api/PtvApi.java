/*
 * Wraps calls to the PTV v3 departures, stopping-pattern, stops-on-route, routes, disruptions and
 * search APIs as methods that take an AjaxCallback. Each public fetch builds a Runnable and
 * submits it to the network executor. The Runnable converts the API models into the app's
 * DtoStopOutlet, StopService and DtoLine types, then posts the callback to the main executor.
 * Departures and stops-for-route answer route type 200 from FerryRepo instead of the API. The only
 * shared state is the static utcFormat, which turns millisecond times into query text.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.Context;
import android.util.Log;

import com.zaltaza.busfinder.AppExecutors;
import com.zaltaza.busfinder.BusFinderApplication;
import com.zaltaza.busfinder.dal.FerryRepo;
import com.zaltaza.busfinder.dal.FerryStop;
import com.zaltaza.busfinder.dal.GsonTransformer;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.dal.UTCDateTypeAdapter;
import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinder.ptv.models.DtoLine;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3Departure;
import com.zaltaza.busfinder.ptv.v3.model.V3DeparturesResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3DisruptionsResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3ResultStop;
import com.zaltaza.busfinder.ptv.v3.model.V3Run;
import com.zaltaza.busfinder.ptv.v3.model.V3SearchResult;
import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;
import com.zaltaza.busfinder.ptv.v3.model.V3StoppingPattern;
import com.zaltaza.busfinder.ptv.v3.model.V3StopsOnRouteResponse;
import com.zaltaza.busfinder.ptv.v3.model.V3VehicleDescriptor;
import com.zaltaza.busfinder.ptv.v3.model.V3VehiclePosition;
import com.zaltaza.busfinderapi.models.DisruptionNotificationListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ptv.api.DeparturesApi;
import ptv.api.DisruptionsApi;
import ptv.api.StopsOnRouteApi;
import ptv.api.RoutesApi;
import ptv.api.SearchApi;
import ptv.api.StoppingPatternApi;

import routes.CollectionUtils;
import routes.EmptyUtils;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Every fetch runs its work on the network executor and hands the result to the callback on the
 * main executor. On any exception the callback gets a null result and a status of AjaxStatus.NETWORK_ERROR with the message.
 */
public class PtvApi {


    /**
     * Shared by the tasks on the network executor to render epoch milliseconds as UTC text; for
     * example, 0 becomes 1970-01-01T00:00:00Z. The static block sets the UTC zone once, so the
     * device's local zone does not shift query times.
     */
    final static SimpleDateFormat utcFormat;

    static {
        utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Unit of work for callAsync; it runs on the network thread and may throw, and callAsync turns
     * that into an error callback.
     */
    public interface CallTask<T> {
        T call() throws Exception;
    }

    /**
     * Builds the task through createDeparturesTask and queues it at once on the network executor;
     * how max_results 0 and max_date_time 0 are treated is decided there.
     */
    public void fetchDepartures(int route_type, String stop_id, String route_id, AjaxCallback<IStop> callback, int max_results, long max_date_time) {
        Runnable task = createDeparturesTask(route_type, stop_id, route_id, callback, max_results, max_date_time);

        AppExecutors.getInstance().getNetworkExecutor().execute(task);
 }

    /**
     * These values are read from stopService on the calling thread before anything is queued, so
     * getRun() and getDirection().getRoute() must be non-null or this throws to the caller with no
     * callback.
     */
    public void fetchStopsForRoute(StopService stopService, AjaxCallback<List<IStop>> callback, long utcTime) {
        final String stopId = stopService.getStopId();
        final String run_id = stopService.getRun().getRun_id();
        final String route_id = "" + stopService.getDirection().getRoute().getRouteId();
        final int route_type = stopService.getDirection().getRoute().getRouteType();

    final Runnable task = () -> {
    try {
        // Route type 200 is answered by FerryRepo for the single run, and the stopping-pattern API
        // is not called.
        if (route_type == 200) {
            FerryRepo ferryRepo = new FerryRepo();

            final List<IStop> ferryStops = ferryRepo.getSingleRunForStop(stopService, utcTime);
            AppExecutors.getInstance().getMainExecutor().execute(() -> {
                callback.callback("stopsStopsForRouteFerry", ferryStops, new AjaxStatus());
            });
            return;
        }
            StoppingPatternApi stoppingPatternApi = new StoppingPatternApi();
            // Requests the run's stopping pattern with stops expanded, anchored at stopId and at
            // utcTime formatted through utcFormat.
            final V3StoppingPattern v3StoppingPattern = stoppingPatternApi.getStoppingPattern(run_id, route_type, CollectionUtils.toArrayList(new String[] { "stop" }), stopId,  utcFormat.format(new Date(utcTime)), null, null, null);
            // The unchecked raw cast lets the pattern's stop map be used as IStop values keyed by
            // stop id text.
            Map<String, IStop> stopsWithServicesMap = (Map) v3StoppingPattern.getStops();
            // When the pattern carries no stop details, every stop on the route is fetched and
            // keyed by id, so the departure loop below can still resolve each departure's stop.
            if (EmptyUtils.isEmpty(stopsWithServicesMap)) {
                Log.d("PTV_v3", "patternsGetPatternByRun returned empty stops list, using fallback api");
                final V3StopsOnRouteResponse allStopsByRoute = new StopsOnRouteApi().getStopsOnRoute(route_id, route_type, null, null, null);
                stopsWithServicesMap = new HashMap<>();
                for (V3StopOnRoute v3StopOnRoute : allStopsByRoute.getStops()) {
                    stopsWithServicesMap.put(v3StopOnRoute.getId(), v3StopOnRoute);
                }
            }


            List<IStop> stopsToShow = new ArrayList<>();

            // Each departure becomes one copied stop carrying a single service. Order is 1-based,
            // so the third departure gets order 3. The service keeps the original stopId,
            // direction and run, not the departure's own stop.
            for (int s = 0; s < v3StoppingPattern.getDepartures().size(); s++) {
                V3Departure departure = v3StoppingPattern.getDepartures().get(s);
                // Concatenation turns the departure's stop id into the string form used as the map
                // key.
                IStop stopWithServices = stopsWithServicesMap.get("" + departure.getStopId());
                DtoStopOutlet stopToAdd = DtoStopOutlet.copy(stopWithServices);
                StopService patternService = new StopService();
                patternService.setStopId(stopId);
                patternService.setDirection(stopService.getDirection());
                patternService.setRun(stopService.getRun());
                patternService.setTime(departure.getScheduledDepartureUtc());
                patternService.setRealtime(departure.getEstimatedDepartureUtc());
                patternService.setOrder(s + 1);
                stopToAdd.setServices(CollectionUtils.toArrayList(new StopService[]{patternService}));
                stopsToShow.add(stopToAdd);
            }
            AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("stopsStopsForRoute", stopsToShow, new AjaxStatus()));
            } catch (final Exception e) {
                AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("stopsStopsForRoute", null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage())));
                e.printStackTrace();
            }
        };
        AppExecutors.getInstance().getNetworkExecutor().execute(task);
    }

    /**
     * Generic form of the other fetches. The CallTask result, or null on failure, is delivered on
     * the main executor, and callTask.toString() is passed as the callback's url argument.
     */
    public <T> void callAsync(CallTask<T> callTask, AjaxCallback<T> callback) {

         final Runnable task = () -> {
        try {

         final T lookup = callTask.call();
             AppExecutors.getInstance().getMainExecutor().execute(() -> {
                callback.callback(callTask.toString(), lookup, new AjaxStatus());
             });
             } catch (final Exception e) {
                 AppExecutors.getInstance().getMainExecutor().execute(() -> {callback.callback(callTask.toString(), null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage()));});
                 e.printStackTrace();
             }
         };

        AppExecutors.getInstance().getNetworkExecutor().execute(task);
    }

    public void fetchRoutes(boolean ignoreCombined, AjaxCallback<List<DtoLine>> callback) {

   final Runnable task = () -> {
   try {
       RoutesApi routesApi = new RoutesApi();
       // Fetches routes for route types 2 and 4 and copies each one into a DtoLine.
       List<DtoLine> lines = CollectionUtils.map(routesApi.getRoutes(CollectionUtils.toIntegerList(new int[]{2, 4}), null, null, null, null).getRoutes(), DtoLine::copy);
       // With ignoreCombined false every line passes; with true, lines whose isCombinedLine is set
       // are dropped.
       lines = CollectionUtils.filter(lines, dtoLine -> !ignoreCombined || !dtoLine.isCombinedLine());

       // lines numbered 150 and above first, sorted numerically, then the rest sorted by line number text
       List<DtoLine> linesFrom150 = new ArrayList<>();
       List<DtoLine> linesBelow150 = new ArrayList<>();

       for (DtoLine line : lines) {
           // Example: line ints 905, 150 and 86 put 150 and 905 in the first group, sorted as 150
           // then 905, and 86 in the second group. The result is 150, 905, then 86 with the other
           // lower lines.
           if (line.getLine_number_int() >= 150) {
               linesFrom150.add(line);
           } else {
               linesBelow150.add(line);
           }
       }
       final List<DtoLine> sortedLines = CollectionUtils.sortBy(linesFrom150, DtoLine::getLine_number_int);
       // The lower group is appended after the numeric group and is ordered by getLine_number
       // rather than by its integer form.
       sortedLines.addAll(CollectionUtils.sortBy(linesBelow150, DtoLine::getLine_number));
       AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("routesOneOrMoreRoutes", sortedLines, new AjaxStatus()));
              } catch (final Exception e) {
       AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("routesOneOrMoreRoutes", null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage())));
       e.printStackTrace();
                      }
          };
       AppExecutors.getInstance().getNetworkExecutor().execute(task);
    }


     public void fetchDisruptions(final int[] routeTypes, AjaxCallback<V3DisruptionsResponse> callback) {

    final Runnable task = () -> {
    try {
        DisruptionsApi disruptionsApi = new DisruptionsApi();
        // The PTV disruptions are fetched first; a failure here reaches the outer catch, and the
        // callback then gets null.
        final V3DisruptionsResponse disruptionsResponse = disruptionsApi.getDisruptions(CollectionUtils.toIntegerList(routeTypes), null, null, null, null);

        // Four hours in milliseconds: 1000*60*60*4 = 14,400,000, which fits the int arithmetic
        // done before widening to long.
        long maxTwitterDisruptionAge = 1000 * 60 * 60 * 4;

        // The provider and max_age_ms values are sent in the query string.
        final String uriPath = BusFinderApplication.getAppContext().getString(com.zaltaza.busfinder.R.string.base_url) +
                "/busfinderapi/fetchcurrentdisruptions?provider=Twitter&max_age_ms=" + maxTwitterDisruptionAge;

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // dates are read as UTC
        gsonBuilder.registerTypeAdapter(Date.class, new UTCDateTypeAdapter());
        final Gson gson = gsonBuilder.create();

        final AbstractAQuery<AQuery> aQuery = new AQuery(BusFinderApplication.getAppContext());

        // Set up for a blocking request. The URL, the Gson-backed transformer with the UTC date
        // adapter, and the target type are set before aQuery.sync runs it on this network thread.
        final AjaxCallback<DisruptionNotificationListResponse> notificationListResponseLookupCallback = new AjaxCallback<>();
        notificationListResponseLookupCallback.url(uriPath);
        notificationListResponseLookupCallback.transformer(new GsonTransformer(gson));
        notificationListResponseLookupCallback.type(DisruptionNotificationListResponse.class);

        // This inner try keeps the secondary lookup optional. If it throws or yields null, the PTV
        // response is still delivered, just without metroTwitter set.
        try {
            aQuery.sync(notificationListResponseLookupCallback);
            final DisruptionNotificationListResponse resp = notificationListResponseLookupCallback.getResult();

            if (resp != null) {
                // Each notification is converted with V3Disruption.fromDisruptionNotification and
                // attached to the PTV disruptions object as its metroTwitter list.
                disruptionsResponse.getDisruptions().setMetroTwitter(
                        CollectionUtils.map(resp.disruptions, V3Disruption::fromDisruptionNotification));
            }
        } catch (Exception e) {
            Log.e("PTV_v3", "Ignored error fetching twitter disruptions", e);
        }


        AppExecutors.getInstance().getMainExecutor().execute(() -> {
            callback.callback("disruptionsGetAllDisruptions", disruptionsResponse, new AjaxStatus());
        });
    } catch (final Exception e) {
        AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("disruptionsGetAllDisruptions", null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage())));
        e.printStackTrace();
    }
        };
        AppExecutors.getInstance().getNetworkExecutor().execute(task);
    }

    /**
     * Builds the departures Runnable but does not queue it; the caller picks the executor, and
     * fetchDepartures uses the network executor.
     */
    public Runnable createDeparturesTask(int route_type, String stop_id, String route_id, AjaxCallback<IStop> callback, int max_results, long max_date_time) {
         final Runnable task = () -> {
             try {
                 if (route_type == 200) {
                     FerryRepo ferryRepo = new FerryRepo();

                     final FerryStop ferryStop = ferryRepo.queryServicesForStop(stop_id, route_id, max_results, max_date_time, false);
                     AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("departuresGetForStopFerry", ferryStop, new AjaxStatus()));
                     return;
                 }
                 // A max_date_time of 0 sends null for the date. Otherwise the time is formatted
                 // as UTC; for example, 86400000 is sent as 1970-01-02T00:00:00Z.
                 final String utcTime = max_date_time == 0 ? null : utcFormat.format(new Date(max_date_time));

                 DeparturesApi departuresApi = new DeparturesApi();
                 // A max_results of 0 is sent as null rather than as a zero limit.
                 final V3DeparturesResponse departuresResponse = departuresApi.getDeparturesForStop(route_type, stop_id, null, route_id, false, false, utcTime, max_results == 0 ? null : max_results, true, CollectionUtils.toArrayList(new String[]{"all"}), null, null, null);

                 final V3Departure[] departures = departuresResponse.getDepartures().toArray(new V3Departure[0]);
                 // The stop is taken from the response's stop map under the requested stop_id.
                 final DtoStopOutlet stopOutlet = DtoStopOutlet.copy(departuresResponse.getStops().get(stop_id));
                 String vehicleFixInfo = null;
                 V3VehicleDescriptor vehicleDescriptor = null;
                 V3VehiclePosition vehiclePosition = null;
                 // Caches DtoDirection objects so that departures sharing a route and direction
                 // can reuse one instance within this response.
                 Map<String, DtoDirection> directions = new HashMap<>();

                 List<StopService> stopServices = new ArrayList<>();
                 for (V3Departure departure : departures) {
                     StopService stopService = new StopService();
                     stopService.setStopId(stop_id);
                     stopService.setTime(departure.getScheduledDepartureUtc());
                     stopService.setRealtime(departure.getEstimatedDepartureUtc());
                     // The lookup key is the route id and direction id joined by an underscore,
                     // for example 5_12. Entries are stored under getLinedir_id, so a direction is
                     // reused only when those two strings match.
                     DtoDirection direction = directions.get(departure.getRouteId() + "_" + departure.getDirectionId());
                     if (direction == null) {
                         direction = new DtoDirection(departuresResponse.getDirections().get(departure.getDirectionId().toString()), departuresResponse.getRoutes().get(departure.getRouteId().toString()));
                         directions.put(direction.getLinedir_id(), direction);
                     } else {
                         Log.d("PTV_v3", "reuse direction for " + direction.getLinedir_id());
                     }
                     stopService.setDirection(direction);
                     // Runs are found by the departure's run ref. A missing entry leaves run null;
                     // the next line then throws into the outer catch, which gives the error
                     // callback.
                     final V3Run run = departuresResponse.getRuns().get(departure.getRunRef());
                     // Only the first run with a descriptor, and the first run with a position,
                     // are kept; later runs do not replace them.
                     if (run.getVehicleDescriptor() != null && vehicleDescriptor == null) {
                         vehicleDescriptor = run.getVehicleDescriptor();
                     }

                     if (run.getVehiclePosition() != null && vehiclePosition == null) {
                         vehiclePosition = run.getVehiclePosition();
                     }
                     stopService.setRun(run);
                     stopServices.add(stopService);
                 }

                 stopOutlet.setServices(stopServices);
                 stopOutlet.setHasCompleteServices(true);
                 // The services count as covering the full day only when no result limit was
                 // requested.
                 stopOutlet.setHasFullDayCompleteServices(max_results == 0);
                 StringBuilder adhocBuilder = new StringBuilder();
                 // A vehicle position takes precedence over a descriptor; with neither,
                 // vehicleInfo falls back to vehicleFixInfo.
                 if (vehiclePosition != null) {
                     adhocBuilder.append(vehiclePosition.toString());
                 } else if (vehicleDescriptor != null) {
                     adhocBuilder.append(vehicleDescriptor.toString());
                 }

                 final String vehicleInfo = adhocBuilder.length() > 0 ? adhocBuilder.toString() : vehicleFixInfo;

                 AppExecutors.getInstance().getMainExecutor().execute(() -> {
                     callback.callback("departuresGetForStop", stopOutlet, new AjaxStatus());
                 });
                 } catch (final Exception e) {
                 AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("departuresGetForStop", null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage())));
                 e.printStackTrace();
                 }
             };

        return task;
    }

    public PtvApi() {}

    /**
     * The context is not kept, so this behaves like the no-argument constructor.
     */
    public PtvApi(Context context) {

    }

    public void searchStops(String term, AjaxCallback<List<IStop>> callback) {

   final Runnable task = () -> {
   try {
       SearchApi searchApi = new SearchApi();
       // Searches for term across route types 2 and 4; each stop found is copied into a
       // DtoStopOutlet, in the order the search returns them.
       final V3SearchResult result = searchApi.search(term, CollectionUtils.toIntegerList(new int[]{2, 4}), null, null, null,
                       false, false, false, true, null, null, null);

       List<IStop> stopsToShow = new ArrayList<>();
       for (V3ResultStop stop : result.getStops()) {
           stopsToShow.add(DtoStopOutlet.copy(stop));
       }
       AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("searchSearch", stopsToShow, new AjaxStatus()));
              } catch (final Exception e) {
       AppExecutors.getInstance().getMainExecutor().execute(() -> callback.callback("searchSearch", null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, e.getMessage())));
       e.printStackTrace();
                      }
          };
AppExecutors.getInstance().getNetworkExecutor().execute(task);
    }
}
