/*
 * Describes a tree as lists of log and leaf positions, filled by the two search methods and
 * storable through serialization.
 */
package com.galtara.minesettlements.client.selection.tree;

import com.galtara.minesettlements.utils.INBTSerializable;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface ITree extends INBTSerializable {
    void findLeaves(class_2338 currentPos, class_1937 world);
    void findLogs(class_2338 currentPos, class_1937 world);
    List<class_2338> getLogs();
    List<class_2338> getLeaves();
}
