/*
 * Shows a list of items in a dialog with a search box above it and reports the tapped item. Each
 * keystroke in the search box re-runs the adapter's filter, which narrows the visible rows to
 * items whose text contains the typed text. A tap is forwarded together with the dialog handle
 * that show() stored, so the listener can dismiss the dialog.
 */
package com.zaltaza.busfinder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListPicker<T>
{
    public interface OnItemChosenListener<T>
    {
        void onItemChosen(DialogInterface dialog, T item);
    }

    private AlertDialog.Builder      builder;
    DialogInterface                  dialog;
    FilterableArrayAdapter<T>             adapter;

    public ListPicker(Context context, List<T> items, OnItemChosenListener<T> onSelect) {
        this(context,items,onSelect,null);
    }

    public ListPicker(Context context, List<T> items, OnItemChosenListener<T> onSelect, FilterableArrayAdapter<T> adapter) {
        builder = new AlertDialog.Builder(context);
        View inflated = LayoutInflater.from(context).inflate(R.layout.fragment_list_picker, null);
        ListView list = (ListView)inflated.findViewById(R.id.ListView);
        list.setOnItemClickListener(new ItemClickForwarder(onSelect));
        // When a caller passes its own adapter, items is not used here at all.
        this.adapter = adapter!=null ? adapter : new FilterableArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items);
        list.setAdapter(this.adapter);

        EditText editText = (EditText)inflated.findViewById(R.id.editText);
        editText.addTextChangedListener(new SearchTextWatcher());

        builder.setView(inflated);
    }

    public DialogInterface show()
    {
        // The handle is kept so that item clicks can pass it on to the listener.
        dialog = builder.show();
        return dialog;
    }

    class SearchTextWatcher implements TextWatcher
    {

        @Override
        public void afterTextChanged(Editable s) {
            // nada
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nada
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Filtering runs on every change, so an emptied box matches and restores every item.
            adapter.getFilter().filter(s);
        }

    }

    class ItemClickForwarder implements AdapterView.OnItemClickListener
    {
        private OnItemChosenListener<T> onItemChosenListener;

        public ItemClickForwarder(OnItemChosenListener<T> listener)
        {
            this.onItemChosenListener = listener;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(AdapterView<?> parent, View view, int index, long id)
        {
            // The item is read through the adapter view, so the position refers to the filtered
            // rows on screen rather than to the original list.
            T safeType = (T)parent.getItemAtPosition(index);
            onItemChosenListener.onItemChosen(dialog, safeType);
        }
    }

    public static class FilterableArrayAdapter<T> extends ArrayAdapter<T>
    {

        private List<T> items;
        private ItemFilter filter;

        public FilterableArrayAdapter(Context context, int textViewResourceId, List objects)
        {
            // The adapter holds a copy that it displays and filters into, while items keeps the
            // full list. Each filter pass therefore starts from all items, and a shorter query can
            // bring back rows that a longer one hid.
            super(context, textViewResourceId, new ArrayList(objects));
            this.items = objects;
        }


        @Override
        public Filter getFilter()
        {
            if (filter == null)
                filter = new ItemFilter();
            return filter;
        }


        private class ItemFilter extends Filter
        {

            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                FilterResults result = new FilterResults();
                ArrayList<T> filtered = new ArrayList<T>();
                // Matching is a case-insensitive substring test: 'main' matches both 'Main St' and
                // 'Remain Rd'.
                final String safeConstraint = constraint.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++)
                {
                    T item = items.get(i);
                    if(item.toString().toLowerCase().contains(safeConstraint))
                        filtered.add(item);
                }
                // Filter runs this step on a background worker, and the results are applied on the
                // UI thread in publishResults.
                result.count = filtered.size();
                result.values = filtered;
                return result;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                clear();
                List<T> filtered = (List<T>) results.values;
                // ArrayAdapter has addAll only from Honeycomb on, so older systems add the items
                // one at a time.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    for(T item : filtered)
                        add(item);
                } else
                    addAll(filtered);
            }

        }
    }
}
