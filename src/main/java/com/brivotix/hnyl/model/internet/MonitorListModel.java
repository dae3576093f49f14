/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.brivotix.hnyl.model.internet;

public class MonitorListModel {
}
