/*
 * Maps each favourite to its favourite id as a decimal string, so ShortcutHelper can match it
 * against dynamic shortcut ids once their "F" prefix is stripped.
 */
package com.zaltaza.busfinder.service;

import com.zaltaza.busfinder.dal.FavouriteStop;

import routes.CollectionUtils;

class FavouriteIdMapper implements CollectionUtils.Mapper<FavouriteStop, String> {
    final ShortcutHelper owner;

    FavouriteIdMapper(ShortcutHelper owner) {
        this.owner = owner;
    }

    @Override
    public String apply(final FavouriteStop favouriteStop) {
        return "" + favouriteStop.getFavouriteId();
    }
}
