/*
 * Exposes two flags of a bucket item: holds water, empty.
 */
package com.galtara.minesettlements.interfaces;

public interface BucketItem {
    boolean isWater();

    boolean isEmpty();
}
