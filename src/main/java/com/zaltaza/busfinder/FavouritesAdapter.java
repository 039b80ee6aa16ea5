/*
 * Backs a list of favourite stops. Each row shows the stop name, coloured by favourite type, and
 * below it the stop details with any custom name added on a new line. setStops replaces the data
 * and triggers a redraw.
 */
package com.zaltaza.busfinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltaza.busfinder.dal.FavouriteStop;

import java.util.List;

import routes.EmptyUtils;

public class FavouritesAdapter extends BaseAdapter {


    /**
     * Held by reference, not copied; changes made to the same list appear only after another
     * notify.
     */
    private List<FavouriteStop> stops;

    public FavouritesAdapter(List<FavouriteStop> stops) {
        setStops(stops);
    }



    /**
     * Swaps in a new list and notifies observers so attached list views redraw with the new rows.
     */
    void setStops(List<FavouriteStop> stops) {
        this.stops = stops;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public FavouriteStop getItem(int position) {
        return stops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a stop's id changes whenever its place in the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; a recycled row is refilled
        // below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.stop_item, parent, false);
        }
        FavouriteStop stop = getItem(position);
        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(stop.getName());
        // Favourite type 2 gets the tram colour and every other type gets the bus colour.
        textView.setTextColor(stop.getFavouriteType() == 2 ? parent.getContext().getResources().getColor(R.color.tram) : parent.getContext().getResources().getColor(R.color.bus));
        String details = stop.getDetails();
        // The custom name is appended on its own line. For example, details "Stop 12" with custom
        // name "Home" give "Stop 12\nHome"; with empty details the text is just "Home".
        if (!EmptyUtils.isEmpty(stop.getCustomName())) {
            if (!EmptyUtils.isEmpty(details))
                details += "\n";
            else
                details = "";
            details += stop.getCustomName();
        }
        ((TextView) convertView.findViewById(R.id.text_custom_details)).setText(details);
        return convertView;
    }
}
