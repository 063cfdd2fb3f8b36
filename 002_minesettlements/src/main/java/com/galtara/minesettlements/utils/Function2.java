/*
 * Functional shape that takes two arguments and returns a result.
 */
package com.galtara.minesettlements.utils;

public interface Function2<T,U,R> {
    R apply(T t, U u);
}
