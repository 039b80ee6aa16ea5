package com.zaltaza.busfinder.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
    public void storesFindsListsAndDeletesFavourites() {
        List<FerryStop> stops = new FerryRepo().readStops();
        BusFinderDBAdapter db = new BusFinderDBAdapter(RuntimeEnvironment.getApplication()).open();

        FavouriteStop first = new FavouriteStop(stops.get(0), "Route F1");
        long firstId = db.insertUpdateFavourite(first);
        assertTrue(firstId > 0);
        assertEquals(firstId, first.getFavouriteId());
        long secondId = db.insertUpdateFavourite(new FavouriteStop(stops.get(1), "Route F1"));
        // the same stop cannot be stored twice
        assertEquals(-1, db.insertUpdateFavourite(new FavouriteStop(stops.get(0), "again")));

        FavouriteStop found = db.findFavouriteById(firstId);
        assertEquals("F1", found.getId());
        assertEquals("Docklands Ferry Terminal", found.getName());
        assertEquals("Route F1", found.getCustomName());
        assertEquals(200, found.getMode());
        assertEquals(-37.8190, found.getLatitude(), 1e-9);
        assertEquals(secondId, db.findFavouriteByStopId("F2").getFavouriteId());

        List<FavouriteStop> all = db.fetchFavourites();
        assertEquals("F2", all.get(0).getId());
        assertEquals("F1", all.get(1).getId());

        assertTrue(db.deleteRow("favourite_stop", firstId));
        assertNull(db.findFavouriteByStopId("F1"));
        assertEquals(1, db.fetchFavourites().size());
        db.close();
    }
}
