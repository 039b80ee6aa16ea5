/*
 * Single-method generic callback through which asynchronous lookups deliver one result.
 */
package com.zaltaza.busfinder;

public interface ResultCallback<T> {
	void accept(T result);
}
