/*
 * Declares an abstract comparator for transaction history items; subclasses must supply compare.
 */
package com.prirerio.b2c.utils;

import com.prirerio.b2c.nlp_module.bean.TrasectionHistoryItem;

import java.util.Comparator;

public abstract class EmployeeAgeComparator implements Comparator<TrasectionHistoryItem> {
}
