/*
 * Fixed integer ids for binding names: _all is 0 and viewModel is 1.
 */
package com.ixvoro.android.teddyuser;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
