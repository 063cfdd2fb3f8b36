/*
 * A plain class with no annotations or members, so it adds no behavior.
 */
package com.galtara.minesettlements.mixin;

public class ServerWorldMixin {
}
