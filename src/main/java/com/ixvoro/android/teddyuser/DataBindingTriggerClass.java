/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvoro.android.teddyuser;

public class DataBindingTriggerClass {
}
