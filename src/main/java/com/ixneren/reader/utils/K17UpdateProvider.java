/*
 * A subclass of the support FileProvider that adds no behaviour of its own.
 */
package com.ixneren.reader.utils;

import android.support.v4.content.FileProvider;

public class K17UpdateProvider extends FileProvider {
}
