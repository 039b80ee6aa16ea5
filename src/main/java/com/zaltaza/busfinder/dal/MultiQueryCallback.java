package com.zaltaza.busfinder.dal;

import lookup.LookupResult;

/**
 * Receives lookup results per key, for a parent item and for its children.
 */
public interface MultiQueryCallback<P, C> {
	public void callbackParent(String key, P parentItem, LookupResult parentResult, int totalTodo);

	public void callbackChild(String key, C childItems, LookupResult childrenResult, int totalTodo);

}
