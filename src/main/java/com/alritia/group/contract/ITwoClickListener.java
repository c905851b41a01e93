/*
 * Two-action listener whose onOneClick and onTwoClick each receive one value of type T.
 */
package com.alritia.group.contract;

public interface ITwoClickListener<T> {
    void onOneClick(T t);

    void onTwoClick(T t);
}
