/*
 * Callback that receives a chosen message with its country code and flag name.
 */
package com.syretro.android.Adapter;

public interface DataInterfaceMessage {
    void selected(String message, String countryCode, String flagName);
}
