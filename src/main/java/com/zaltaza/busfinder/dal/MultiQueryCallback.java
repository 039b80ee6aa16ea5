/*
 * Callback contract for keyed multi-part queries, reporting a parent item and child items, each
 * with an AjaxStatus and totalTodo.
 */
package com.zaltaza.busfinder.dal;

import com.androidquery.callback.AjaxStatus;

public interface MultiQueryCallback<P, C> {
	public void callbackParent(String key, P parentItem, AjaxStatus parentResult, int totalTodo);

	public void callbackChild(String key, C childItems, AjaxStatus childrenResult, int totalTodo);

}
