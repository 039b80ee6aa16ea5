/*
 * Opens a popup menu for one service row of the stop summary list and hands item clicks to a
 * StopMenuItemClickListener with the resolved operator.
 */
package com.zaltaza.busfinder;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.zaltaza.busfinder.dal.RouteOperator;
import com.zaltaza.busfinder.dal.RouteOperatorFactory;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;

import routes.EmptyUtils;

class StopPopupMenuListener implements View.OnClickListener {
    final StopSummaryFragment.ServiceListAdapter adapter;
    final boolean hideFavouriteAction;
    final V3Disruption disruption;
    final StopService service;

    StopPopupMenuListener(StopSummaryFragment.ServiceListAdapter serviceListAdapter, boolean isVLine, V3Disruption disruption, StopService service) {
        this.adapter = serviceListAdapter;
        this.hideFavouriteAction = isVLine;
        this.disruption = disruption;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.inflate(R.menu.stop_menu);
        // The favourite item is hidden when the flag given as isVLine is set, and the disruption
        // item appears only when a disruption was supplied.
        popup.getMenu().findItem(R.id.route_service_stop_menu_favourite).setVisible(!hideFavouriteAction);
        popup.getMenu().findItem(R.id.route_service_stop_menu_disruption).setVisible(disruption != null);

        RouteOperator operator = RouteOperatorFactory.getInstance().getRouteOperator(adapter.fragment.stop, service);
        MenuItem websiteAction = popup.getMenu().findItem(R.id.route_service_stop_menu_website);

        // With no known operator, a name from the run's vehicle descriptor still titles the item
        // but the item is disabled; without that name the item is hidden. A known operator titles
        // an enabled item.
        if (operator == null) {
            // Each link of the chain is checked because the run or its vehicle descriptor may be
            // absent.
            if (service.getRun() != null && service.getRun().getVehicleDescriptor() != null && !EmptyUtils.isEmpty(service.getRun().getVehicleDescriptor().getOperator())) {
                websiteAction
                        .setTitle(adapter.fragment.getString(R.string.route_service_stop_menu_website_operator, service.getRun().getVehicleDescriptor().getOperator()))
                        .setEnabled(false);
            } else
                websiteAction.setVisible(false);
        } else {
            websiteAction
                    .setTitle(adapter.fragment.getString(R.string.route_service_stop_menu_website_operator, operator.getName()));
        }
        // The operator may be null here; the website item is then hidden or disabled, so only the
        // route info branch has to check it.
        popup.setOnMenuItemClickListener(new StopMenuItemClickListener(this, operator));
        popup.show();        
    }
}
