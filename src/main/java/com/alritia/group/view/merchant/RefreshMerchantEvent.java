/*
 * An empty class with no fields or methods; an instance carries nothing but its type.
 */
package com.alritia.group.view.merchant;

public class RefreshMerchantEvent {
}
