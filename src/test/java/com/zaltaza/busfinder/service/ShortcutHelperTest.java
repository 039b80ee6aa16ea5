/*
 * Runs ShortcutHelper under Robolectric and reads back what it left in the app's ShortcutManager.
 * With false as the second argument and an empty favourites list, exactly one dynamic shortcut
 * must remain, with id upgrade.
 */
package com.zaltaza.busfinder.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.iab.IabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);

    // J29: a free user gets only the upgrade shortcut, which opens the upgrade screen.
    @Test
    public void freeUserGetsTheUpgradeShortcut() {
        new ShortcutHelper(app, false).setShortcuts(Collections.<FavouriteStop>emptyList());
        List<ShortcutInfo> dynamic = shortcuts.getDynamicShortcuts();
        assertEquals(1, dynamic.size());
        assertEquals("upgrade", dynamic.get(0).getId());
        // getComponent is null for an implicit intent, so this also needs the shortcut's intent to
        // name its class explicitly.
        assertEquals(IabActivity.class.getName(), dynamic.get(0).getIntent().getComponent().getClassName());
    }
}
