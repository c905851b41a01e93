/*
 * Event type with no fields; receivers learn only that one was posted.
 */
package com.alritia.group.event;

public class MessageEvent {
}
