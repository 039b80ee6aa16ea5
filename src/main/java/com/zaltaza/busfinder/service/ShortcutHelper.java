/*
 * Keeps the launcher's dynamic shortcuts in step with the stored favourite stops and pins single
 * favourites on request. Each favourite shortcut has the id "F" followed by its favourite id and
 * opens MapActivity with the same action and data as the nearby-stop notification. Users who have
 * not upgraded get only an "upgrade" shortcut. When upgraded, shortcuts for removed favourites and
 * the placeholder shortcuts are disabled before the dynamic set is replaced.
 */
package com.zaltaza.busfinder.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.iab.IabActivity;

import routes.CollectionUtils;
import routes.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

@TargetApi(25)
public class ShortcutHelper {

    private Context context;
    private boolean upgraded;

    public ShortcutHelper(Context context, boolean upgraded){
        this.context = context;
        this.upgraded = upgraded;
    }

    /**
     * The data URI includes both ids, so intents for different favourites stay distinct. The src
     * extra marks the launch as coming from a shortcut.
     */
    private Intent buildFavouriteIntent(final FavouriteStop favouriteStop){
        Intent favouriteIntent = new Intent(context, MapActivity.class);
        favouriteIntent.setAction("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite");
        favouriteIntent.setData(Uri.parse("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite/"
                                         + favouriteStop.getId() + "/" + favouriteStop.getFavouriteId()));
        favouriteIntent.putExtra("MapActivity.favouriteid", favouriteStop.getFavouriteId());
        favouriteIntent.putExtra("com.zaltaza.busfinder.src", "shortcut");
        return favouriteIntent;
    }
    /**
     * Opens the database, reads all favourites and closes it again.
     */
    private List<FavouriteStop> loadFavourites(){
        BusFinderDBAdapter adapter = new BusFinderDBAdapter(context);
        List<FavouriteStop> stopList = adapter.open().fetchFavourites();
        adapter.close();
        return stopList;
    }

    /**
     * Placeholder that opens the map when there are no favourites to show.
     */
    private ShortcutInfo.Builder buildEmptyShortcut(){
        ShortcutInfo.Builder emptyShortcut = new ShortcutInfo.Builder(context, "empty_favourites");
        emptyShortcut
                .setShortLabel(context.getString(R.string.empty_favourites))
                .setLongLabel(context.getString(R.string.empty_favourites))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_bus_icon));
        Intent mapIntent = new Intent(context, MapActivity.class);
        mapIntent.setAction(Intent.ACTION_VIEW);
        emptyShortcut.setIntent(mapIntent);
        return emptyShortcut;
    }

    /**
     * The long label adds the custom name after " - " only when one is set; otherwise both labels
     * are the stop name.
     */
    private ShortcutInfo.Builder buildFavouriteShortcut(final FavouriteStop favouriteStop){
        ShortcutInfo.Builder fsShortcut = new ShortcutInfo.Builder(context, "F"+favouriteStop.getFavouriteId());
        fsShortcut.setShortLabel(favouriteStop.getName());
        String longLabel = favouriteStop.getName();
        if (!EmptyUtils.isEmpty(favouriteStop.getCustomName())){
            longLabel += " - " + favouriteStop.getCustomName();
        }
        fsShortcut.setLongLabel(longLabel);
        fsShortcut.setIcon(Icon.createWithResource(context, R.drawable.shortcut_bus_icon));
        fsShortcut.setIntent(buildFavouriteIntent(favouriteStop));
        return fsShortcut;
    }

    /**
     * Opens the in-app purchase screen. It is the only shortcut shown to users who have not
     * upgraded.
     */
    private ShortcutInfo.Builder buildUpgradeShortcut(){
        ShortcutInfo.Builder upgradeShortcut = new ShortcutInfo.Builder(context, "upgrade");
        upgradeShortcut
                .setShortLabel(context.getString(R.string.upgrade))
                .setLongLabel(context.getString(R.string.upgrade))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_bus_icon));
        Intent upgradeIntent = new Intent(context, IabActivity.class);
        upgradeIntent.setAction(Intent.ACTION_VIEW);
        upgradeShortcut.setIntent(upgradeIntent);
        return upgradeShortcut;
    }

    @TargetApi(26)
    private void pinShortcut(FavouriteStop favouriteStop){
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            boolean pinned = false;
            if (shortcutManager.isRequestPinShortcutSupported()) {
                ShortcutInfo pinShortcutInfo = buildFavouriteShortcut(favouriteStop).build();
                pinned = shortcutManager.requestPinShortcut(pinShortcutInfo, null);
            }
            // shown when pinning is unsupported or the request was refused
            if (!pinned) {
                Toast.makeText(context, R.string.no_pinning_available, Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Reloads favourites from the database and rebuilds the shortcuts from them.
     */
    public void refreshShortcuts(){

        List<FavouriteStop> stops = loadFavourites();
        setShortcuts(stops);
    }

    @TargetApi(9)
    public void pinFavourite(FavouriteStop favouriteStop){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pinShortcut(favouriteStop);
        } else {
            Toast.makeText(context, R.string.need_orio_for_pinning, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order of stopList decides which favourites get a shortcut when there are more favourites
     * than free slots.
     */
    public void setShortcuts(List<FavouriteStop> stopList){
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (this.upgraded) {
                List<String> ids = CollectionUtils.map(stopList, new FavouriteIdMapper(this));
                List<String> disabledShortcuts = CollectionUtils.toArrayList("upgrade", "empty_favourites");
                for (ShortcutInfo shortcut:shortcutManager.getDynamicShortcuts()){
                    if (shortcut.getId().startsWith("F")){
                        // Stripping the "F" prefix turns "F12" into "12", which is compared with
                        // the ids from FavouriteIdMapper. Shortcuts whose favourite is gone are
                        // disabled.
                        if (!ids.contains(shortcut.getId().substring(1))){
                            disabledShortcuts.add(shortcut.getId());
                        }
                    }
                }
                // Disabling also affects pinned copies, which then show the not-a-favourite
                // message. The two placeholder ids are always included in this call.
                shortcutManager.disableShortcuts(disabledShortcuts, context.getString(R.string.not_a_favourite));


                // Free slots are the per-activity maximum minus the manifest shortcuts. With a
                // maximum of 5 and 1 manifest shortcut, at most 4 favourites get shortcuts.
                int pinned = shortcutManager.getMaxShortcutCountPerActivity() - shortcutManager.getManifestShortcuts().size();
                int replacements = Math.min(stopList.size(), pinned);
                List<ShortcutInfo> shortcuts = new ArrayList<>();
                for (int i = 0; i < replacements; i++) {
                    ShortcutInfo fsShortcut = buildFavouriteShortcut(stopList.get(i)).build();
                    shortcuts.add(fsShortcut);
                }

                // With no favourites, the empty placeholder is added so the dynamic list is never
                // empty.
                if (shortcuts.size() == 0) {
                    shortcuts.add(buildEmptyShortcut().build());
                }
                // This replaces the whole dynamic set, so any favourite shortcut not rebuilt above
                // is removed from it.
                shortcutManager.setDynamicShortcuts(shortcuts);
            } else {
                List<ShortcutInfo> shortcuts = new ArrayList<>();
                shortcuts.add(buildUpgradeShortcut().build());
                shortcutManager.setDynamicShortcuts(shortcuts);
            }

    }




}
