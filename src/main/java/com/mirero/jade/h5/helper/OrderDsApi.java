/*
 * Declares an empty class with no fields or methods.
 */
package com.mirero.jade.h5.helper;

public class OrderDsApi {}
