/*
 * Like the two-click listener, except that onTwoClick takes two values, both of type T.
 */
package com.alritia.group.contract;

public interface ITwoNewClickListener<T> {
    void onOneClick(T t);

    void onTwoClick(T t, T p);
}
