/*
 * Result whose data is an empty package-private object, so only the BaseBean fields carry
 * information.
 */
package com.ixneren.reader.model;

public class BindMobileResult extends BaseBean {

    /**
     * data : {}
     */

    public Data data;

    class Data {
    }
}
