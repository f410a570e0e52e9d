/*
 * Callback that passes a set of unique category strings to its implementer.
 */
package com.syretro.android.Adapter;

import java.util.HashSet;

public interface DataInterface {
    void category(HashSet<String> list);
}
