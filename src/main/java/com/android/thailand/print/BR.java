/*
 * Fixed integer ids for the binding names _all and viewModel.
 */
package com.android.thailand.print;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
