/*
 * Has an empty body and no parent but Object, so it holds nothing.
 */
package com.ixneren.reader.model.request;

public class WeiXinOrderBody {
}
