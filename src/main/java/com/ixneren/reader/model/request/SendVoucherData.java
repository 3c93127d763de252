/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.ixneren.reader.model.request;

public class SendVoucherData {
}
