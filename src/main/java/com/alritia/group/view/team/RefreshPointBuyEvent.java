/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.alritia.group.view.team;

public class RefreshPointBuyEvent {
}
