/*
 * Carries nothing beyond BaseBean; the class body is empty.
 */
package com.ixneren.reader.model;

public class SignStatusResult extends BaseBean {
}
