/*
 * Any civilian AI state, identified by a readable display name.
 */
package com.galtara.minesettlements.entities.civilians.AI;

public interface AIState {
    String getName();
}
