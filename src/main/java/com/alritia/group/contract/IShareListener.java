/*
 * Callback with three actions, onWX, onDOWN and onPYQ, each passed one value of type T.
 */
package com.alritia.group.contract;

public interface IShareListener<T> {
    void onWX(T t);
    void onDOWN(T t);
    void onPYQ(T t);
}
