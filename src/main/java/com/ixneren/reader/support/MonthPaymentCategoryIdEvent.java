/*
 * Carries a key, a value and a list of MonthPaymentBookStoreData.ChildNode. The constructor stores
 * the list reference as given rather than copying it.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.model.MonthPaymentBookStoreData;

import java.util.List;

public class MonthPaymentCategoryIdEvent {

    public String key;
    public String value;
    public List<MonthPaymentBookStoreData.ChildNode> child_node;

    public MonthPaymentCategoryIdEvent(String key, String value, List<MonthPaymentBookStoreData.ChildNode> child_node) {
        this.key = key;
        this.value = value;
        this.child_node = child_node;
    }
}
