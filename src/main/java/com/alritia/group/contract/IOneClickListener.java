/*
 * Generic one-method callback that passes a single value of type T to the listener.
 */
package com.alritia.group.contract;

public interface IOneClickListener<T> {
    void onClick(T t);
}
