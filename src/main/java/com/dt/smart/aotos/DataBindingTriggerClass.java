/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.dt.smart.aotos;

public class DataBindingTriggerClass {
}
