/*
 * An empty FileProvider subclass, usable as its own provider class.
 */
package com.ixneren.reader.provider;

import android.support.v4.content.FileProvider;

public class ImgProvider extends FileProvider {
}
