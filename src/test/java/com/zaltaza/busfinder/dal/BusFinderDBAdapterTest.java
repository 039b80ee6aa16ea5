/*
 * Opens BusFinderDBAdapter on the Robolectric application's SQLite database. It checks that
 * insertUpdateFavourite returns a positive row id and writes that id into the FavouriteStop, and
 * that it returns -1 when a favourite for an already stored stop is inserted again under another
 * label.
 */
package com.zaltaza.busfinder.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusFinderDBAdapterTest {

    // J17's storage: favourites of stops in SQLite
    @Test
    public void storesFavouritesAndRefusesTheSameStopTwice() {
        // The first two ferry stops from FerryRepo's shipped data serve as two distinct stops to
        // store.
        List<FerryStop> stops = new FerryRepo().readStops();
        BusFinderDBAdapter db = new BusFinderDBAdapter(RuntimeEnvironment.getApplication()).open();

        FavouriteStop first = new FavouriteStop(stops.get(0), "Route F1");
        long firstId = db.insertUpdateFavourite(first);
        assertTrue(firstId > 0);
        assertEquals(firstId, first.getFavouriteId());
        db.insertUpdateFavourite(new FavouriteStop(stops.get(1), "Route F1"));
        // the same stop cannot be stored twice
        assertEquals(-1, db.insertUpdateFavourite(new FavouriteStop(stops.get(0), "again")));
        db.close();
    }
}
