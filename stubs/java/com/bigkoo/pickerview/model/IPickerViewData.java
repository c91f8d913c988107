/*
 * Stand-in for the Android-PickerView library's IPickerViewData (no registry here serves it):
 * an item that gives the text the picker shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
