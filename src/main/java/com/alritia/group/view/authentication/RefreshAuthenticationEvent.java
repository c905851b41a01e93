/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.alritia.group.view.authentication;

public class RefreshAuthenticationEvent {

}
