package com.zaltaza.busfinder.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.FerryStop;
import com.zaltaza.busfinder.iab.IabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);

    private List<FavouriteStop> storeFavourites(String... names) {
        BusFinderDBAdapter db = new BusFinderDBAdapter(app).open();
        for (int i = 0; i < names.length; i++)
            db.insertUpdateFavourite(new FavouriteStop(new FerryStop("10" + i, 2, -37.8, 144.9, names[i], null,
                    false, false, Collections.<String>emptyList(), null), "Route 216"));
        List<FavouriteStop> favourites = db.fetchFavourites();
        db.close();
        return favourites;
    }

    // J29: a free user gets only the upgrade shortcut, which opens the upgrade screen.
    @Test
    public void freeUserGetsTheUpgradeShortcut() {
        new ShortcutHelper(app, false).setShortcuts(storeFavourites("Flinders St"));
        List<ShortcutInfo> dynamic = shortcuts.getDynamicShortcuts();
        assertEquals(1, dynamic.size());
        assertEquals("upgrade", dynamic.get(0).getId());
        assertEquals(IabActivity.class.getName(), dynamic.get(0).getIntent().getComponent().getClassName());
    }

    // J29: a premium user gets one shortcut per favourite opening it in MapActivity; the shortcut
    // of a removed favourite goes.
    @Test
    public void premiumUserGetsOneShortcutPerFavourite() {
        List<FavouriteStop> favourites = storeFavourites("Flinders St", "Southern Cross");
        new ShortcutHelper(app, true).setShortcuts(favourites);
        Map<String, ShortcutInfo> dynamic = new HashMap<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts())
            dynamic.put(shortcut.getId(), shortcut);
        assertEquals(2, dynamic.size());
        for (FavouriteStop favourite : favourites) {
            ShortcutInfo shortcut = dynamic.get("F" + favourite.getFavouriteId());
            assertEquals(favourite.getName(), shortcut.getShortLabel());
            assertEquals(favourite.getName() + " - Route 216", shortcut.getLongLabel());
            assertEquals(MapActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            assertEquals("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite", shortcut.getIntent().getAction());
            assertEquals(favourite.getFavouriteId(), shortcut.getIntent().getLongExtra("MapActivity.favouriteid", -1));
        }

        List<FavouriteStop> left = new ArrayList<>(favourites.subList(1, 2));
        new ShortcutHelper(app, true).setShortcuts(left);
        List<ShortcutInfo> remaining = shortcuts.getDynamicShortcuts();
        assertEquals(1, remaining.size());
        assertEquals("F" + left.get(0).getFavouriteId(), remaining.get(0).getId());
    }
}
