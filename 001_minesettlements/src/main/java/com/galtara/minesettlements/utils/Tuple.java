package com.galtara.minesettlements.utils;

/**
 * Immutable pair compared by value, so lists of pairs can be searched with contains.
 */
public record Tuple<A, B>(A getA, B getB) {
}
