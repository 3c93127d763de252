/*
 * Adds nothing to BaseBean; only the type itself differs from its parent.
 */
package com.ixneren.reader.model;

public class NewUserStatusResult extends BaseBean {
}
