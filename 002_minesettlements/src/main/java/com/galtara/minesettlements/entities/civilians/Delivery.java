/*
 * Records a bundle of items bound for one civilian, identified by its numeric id.
 */
package com.galtara.minesettlements.entities.civilians;

import com.galtara.minesettlements.utils.MultiItem;

public class Delivery {
    private final MultiItem itemStack;
    private final int civilian;

    public Delivery(MultiItem i, int civilian) {
        itemStack = i;
        this.civilian = civilian;
    }

    public int getCivilian() {
        return civilian;
    }

    public MultiItem getItemStack() {
        return itemStack;
    }

    @Override
    public boolean equals(Object obj){
        // Equality looks only at the civilian id, so two deliveries to the same civilian with
        // different items count as equal.
        if (obj instanceof Delivery delivery)
            return delivery.getCivilian() == civilian;
        return false;
    }
}
