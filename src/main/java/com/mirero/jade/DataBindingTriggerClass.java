/*
 * Declares an empty public class with no fields or methods.
 */
package com.mirero.jade;

public class DataBindingTriggerClass {
}
