/*
 * An event type with no fields; receivers can act only on its type.
 */
package com.mirero.jade.core.event;

public class LogOutEvent {
}
