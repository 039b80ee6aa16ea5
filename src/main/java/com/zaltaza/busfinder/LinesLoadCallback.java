package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.models.DtoLine;

import java.util.List;

import lookup.LookupCallback;
import lookup.LookupResult;

class LinesLoadCallback extends LookupCallback<List<DtoLine>> {
    final RouteSearchDialogFragment fragment;

    LinesLoadCallback(RouteSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String provider, List<DtoLine> result, LookupResult lookupResult) {
        fragment.lines = result;
        if (result != null) {

            fragment.views.id(R.id.spinnerLine);
            fragment.views.textRes(R.string.search_line).enabled(true);
        }
    }
}
