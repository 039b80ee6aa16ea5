/*
 * Exercises RouteOperatorFactory.getRouteOperator, which maps a stop and one of its services to an
 * operator read from the shipped operator files. stopAt and service build minimal V3 model objects
 * holding just the fields these tests vary: stop coordinates, route type, id and number, and
 * optionally a vehicle operator name. operatorName turns a missing operator into null so that
 * absence can be asserted. Cases cover a ferry stop from FerryRepo, metro buses by operator name
 * or route number, regional buses resolved by where the stop lies, and trams.
 */
package com.zaltaza.busfinder.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinder.ptv.v3.model.V3Route;
import com.zaltaza.busfinder.ptv.v3.model.V3Run;
import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;
import com.zaltaza.busfinder.ptv.v3.model.V3VehicleDescriptor;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteOperatorFactoryTest {

    private static IStop stopAt(double latitude, double longitude) {
        V3StopOnRoute stop = new V3StopOnRoute();
        // The setters take float, so coordinates keep about seven significant digits, which is
        // enough to place a stop near one centre or another.
        stop.setStopLatitude((float) latitude);
        stop.setStopLongitude((float) longitude);
        return stop;
    }

    private static StopService service(int routeType, String routeId, String routeNumber, String operator) {
        V3Route route = new V3Route();
        route.setRouteType(routeType);
        route.setRouteId(routeId);
        route.setRouteNumber(routeNumber);
        StopService service = new StopService();
        // Every built service shares the same direction, so only the route and the operator vary
        // between cases.
        service.setDirection(new DtoDirection(new Direction("1", "Out", new ArrayList<>()), route));
        service.setRun(new V3Run());
        // Passing null leaves the run without a vehicle descriptor, so the lookup must rely on the
        // route alone.
        if (operator != null) {
            V3VehicleDescriptor descriptor = new V3VehicleDescriptor();
            descriptor.setOperator(operator);
            service.getRun().setVehicleDescriptor(descriptor);
        }
        return service;
    }

    private static String operatorName(IStop stop, StopService service) {
        RouteOperator operator = RouteOperatorFactory.getInstance().getRouteOperator(stop, service);
        return operator == null ? null : operator.getName();
    }

    // J15's lookup: the operator of a stop's service from the shipped operator files
    @Test
    public void findsTheOperatorByRouteIdNameOrRouteNumberAndPlace() {
        // A query time of 0 is enough here because only the first service's route matters, not its
        // departure.
        FerryStop ferry = new FerryRepo().queryServicesForStop("F1", null, 1, 0, false);
        assertEquals("Port Phillip Ferries", operatorName(ferry, ferry.getServices().get(0)));

        IStop city = stopAt(-37.8136, 144.9631);
        // the vehicle's operator name (an alternative name here) wins over the route number
        assertEquals("Ventura Bus Lines", operatorName(city, service(2, "5", "200", "Ventura")));
        // Both calls carry the same route id and number, and dropping the operator name changes
        // the result, so the name is consulted before the route number.
        assertEquals("Transdev Melbourne", operatorName(city, service(2, "5", "200", null)));

        // a regional route number is looked up in the file of the centre the stop is near
        assertEquals("CDC Geelong", operatorName(stopAt(-38.15, 144.36), service(2, "7", "10", null)));
        assertEquals("CDC Ballarat", operatorName(stopAt(-37.56, 143.85), service(2, "7", "10", null)));
        // The city coordinates lie near neither regional centre, so route 10 with id 7 finds no
        // operator there.
        assertNull(operatorName(city, service(2, "7", "10", null)));
        // trams have no operator data
        assertNull(operatorName(city, service(1, "7", "96", null)));
    }
}
