/*
 * Shows lines in the route search picker, colouring each row's text by the line's transport type.
 * The filterable parent adapter builds the rows.
 */
package com.zaltaza.busfinder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltaza.busfinder.ptv.models.DtoLine;

import java.util.List;

class LineArrayAdapter extends ListPicker.FilterableArrayAdapter<DtoLine> {
    final RouteSearchDialogFragment fragment;

    LineArrayAdapter(RouteSearchDialogFragment fragment,Context context, int textViewResourceId, List<DtoLine> objects) {
        super(context, textViewResourceId, objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds the row and its text, and this override only recolours it, so the row
        // layout must contain android.R.id.text1.
        View rowView = super.getView(position, convertView, parent);
        // transport type 4 is shown in the tram colour, everything else in the bus colour
        boolean tram = getItem(position).getTransport_type_int() == 4;
        // Colours are read through the fragment's resources, so the fragment must be attached when
        // rows are drawn.
        int colour = tram ? fragment.getResources().getColor(R.color.tram) : fragment.getResources().getColor(R.color.bus);
        TextView textView = rowView.findViewById(android.R.id.text1);
        textView.setTextColor(colour);
        return rowView;
    }
}
