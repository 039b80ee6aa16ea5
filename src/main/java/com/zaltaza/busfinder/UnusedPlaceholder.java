/*
 * Declares an empty package-private class with no members.
 */
package com.zaltaza.busfinder;

class UnusedPlaceholder {
}
