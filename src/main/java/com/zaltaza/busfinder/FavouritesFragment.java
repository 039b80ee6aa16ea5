/*
 * Lists the user's favourite stops inside the hosting activity, which must be a MapActivity
 * because clicks, removals and the initial list all go through it. The adapter is created once in
 * onCreate and outlives the view. listLoaded is reset when the view is destroyed, so the next
 * onViewCreated fetches the favourites again. A long-press context menu offers three actions:
 * removing a favourite, starting a test alert in the geofence service, and pinning a shortcut,
 * which needs a donation or upgrade purchase.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.iab.PurchaseStore;
import com.zaltaza.busfinder.service.GeofenceIntentService;
import com.zaltaza.busfinder.service.ShortcutHelper;

import java.util.ArrayList;
import java.util.List;

import com.androidquery.AQuery;

public class FavouritesFragment extends ListFragment {
    private FavouritesAdapter adapter;
    /**
     * True once setFavourites has filled the adapter for the current view.
     */
    private boolean listLoaded = false;
    private AQuery viewHolder;

    /**
     * Either purchase unlocks pinning; purchases are read from the store afresh on each call.
     */
    private boolean isPurchased() {
        PurchaseStore store = new PurchaseStore(getContext());
        boolean hasDonated = store.isPurchased("donate1");
        boolean hasUpgraded = store.isPurchased("upgrade1");
        return (hasDonated || hasUpgraded);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped along with the view so no stale view reference is kept, and the reset flag
        // forces a reload for the next view.
        viewHolder = null;
        listLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favourites_fragment, container, false);
        viewHolder = new AQuery(view);
        return view;
    }

    @Override
    public void onViewCreated(View button, Bundle savedInstanceState) {
        super.onViewCreated(button, savedInstanceState);
        registerForContextMenu(getListView());

        // Attaches only when the list has no adapter, so an adapter that is already set is not
        // replaced.
        if (getListAdapter() == null)
            setListAdapter(adapter);// initial call, restore
        if (!listLoaded)
            setFavourites(((MapActivity) getActivity()).getFavourites());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        FavouriteStop favourite = (FavouriteStop) l.getItemAtPosition(position);
        if (favourite != null)
            ((MapActivity) getActivity()).showFavourite(favourite);
    }

    public void setFavourites(List<FavouriteStop> arrayList) {
        // Does nothing before onCreate has built the adapter; listLoaded is set only when the
        // stops were actually handed over.
        if (adapter != null) {
            adapter.setStops(arrayList);
            listLoaded = true;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        FavouriteStop favourite = (FavouriteStop) getListView().getItemAtPosition(info.position);
        // Unknown item ids fall through to return false so other handlers can process them.
        switch (item.getItemId()) {
            case R.id.favourites_remove:
                ((MapActivity) getActivity()).removeFavourite(favourite);
                return true;
            case R.id.favourites_test_alerts:
                Intent intent = new Intent(getActivity(), GeofenceIntentService.class);
                // The same string serves as the action and the base of the data URI, which carries
                // the id, e.g. "com.zaltaza.busfinder.ACTION_TEST?favouriteid=12".
                intent.setAction("com.zaltaza.busfinder.ACTION_TEST");
                Uri uri = Uri.parse("com.zaltaza.busfinder.ACTION_TEST").
                        buildUpon().appendQueryParameter("favouriteid", "" + favourite.getFavouriteId()).build();
                intent.setData(uri);
                getActivity().startService(intent);
                return true;
            case R.id.favourites_pin:
                // Without a purchase a dialog is shown instead: its negative button carries the
                // locked message and only dismisses, while "More" runs PurchaseClickListener.
                if (isPurchased()) {
                    ShortcutHelper helper = new ShortcutHelper(getContext(), true);
                    helper.pinFavourite(favourite);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.donate_title);
                    builder.setNegativeButton(R.string.shortcut_locked_message, null);
                    builder.setPositiveButton("More", new PurchaseClickListener(this));
                    builder.show();
                }
                return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty; setFavourites fills in the favourites later.
        adapter = new FavouritesAdapter(new ArrayList<FavouriteStop>());
        listLoaded = false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Menus are built only for the favourites list, and the header shows the pressed stop's
        // name.
        if (v == getListView()) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            FavouriteStop stop = (FavouriteStop) getListView().getItemAtPosition(info.position);
            getActivity().getMenuInflater().inflate(R.menu.favourites_context, menu);
            menu.setHeaderTitle(stop.getName());
        }
    }
}
