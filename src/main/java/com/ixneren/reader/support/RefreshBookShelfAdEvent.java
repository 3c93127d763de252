/*
 * Fieldless marker; no data travels with it beyond its type.
 */
package com.ixneren.reader.support;

public class RefreshBookShelfAdEvent {
}
