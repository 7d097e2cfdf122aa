/*
 * Holds one binding identifier, _all, set to zero.
 */
package com.mirero.jade;

public class BR {

    public static final int _all = 0;
}
