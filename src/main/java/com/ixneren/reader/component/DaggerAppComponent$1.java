/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixneren.reader.component;

class DaggerAppComponent$1 {
}
