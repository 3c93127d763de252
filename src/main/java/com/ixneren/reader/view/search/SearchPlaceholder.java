/*
 * Empty package-private class with no members or behaviour.
 */
package com.ixneren.reader.view.search;

class SearchPlaceholder {
}
