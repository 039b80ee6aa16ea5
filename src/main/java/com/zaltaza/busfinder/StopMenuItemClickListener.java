/*
 * Acts on the items of a stop's service popup menu and reaches the stop summary fragment through
 * the parent listener and its adapter; the operator passed in may be null. The website and
 * disruption items open dialogs, and the favourite item loads the service's stops with an
 * OpenRunCallback. Route info builds a browser intent and is the only item that reaches
 * startActivity.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zaltaza.busfinder.dal.RouteOperator;

import routes.CollectionUtils;

class StopMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final StopPopupMenuListener parent;
    final RouteOperator operator;

    StopMenuItemClickListener(StopPopupMenuListener stopPopupMenuListener, RouteOperator operator) {
        parent = stopPopupMenuListener;
        this.operator = operator;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i = null;

        switch (item.getItemId()) {
            case R.id.route_service_stop_menu_website:
                parent.adapter.fragment.showOperatorDialog(operator);
                return true;
            case R.id.route_service_stop_menu_disruption:
                parent.adapter.fragment.showDisruptionDialog(parent.disruption);
                return true;
            case R.id.route_service_stop_menu_favourite:
                parent.adapter.fragment.getServiceController().loadStopsForService(parent.service, new OpenRunCallback(this));
                return true;
            case R.id.route_service_stop_menu_route_info:

                // For stops of mode 200, the operator's website is used only when an operator
                // exists and some service on the stop has route id "st"; otherwise the fixed URL
                // resource is used.
                if (parent.adapter.fragment.stop.getMode() == 200) {

                    boolean isV3Touch = CollectionUtils.map(parent.adapter.fragment.stop.getServices(), s -> s.getDirection().getRoute().getRouteId()).contains("st");

                    Uri uri = Uri.parse(operator != null && isV3Touch
                            ? operator.getWebsite()
                            : parent.adapter.fragment.getString(R.string.ptv_ptouch_url));
                    i = new Intent(Intent.ACTION_VIEW, uri);
                } else {
                    // Other modes format the clicked service's route id into the website URL.
                    Uri uri = Uri.parse(parent.adapter.fragment.getString(R.string.ptv_website_url, "" + parent.service.getDirection().getRoute().getRouteId()));
                    i = new Intent(Intent.ACTION_VIEW, uri);
                }
                break;
        }
        if (i != null) {
            parent.adapter.fragment.startActivity(i);
            return true;
        }
        // Ids not handled above return false.
        return false;
    }
}
