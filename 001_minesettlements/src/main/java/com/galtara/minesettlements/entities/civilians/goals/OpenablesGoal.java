/*
 * Opens blocks with the field_12537 property that lie at the civilian's position or on its next
 * path nodes, then toggles them back a tick later. method_6264 both tests and queues, adding the
 * first closed block it finds to toOpen. Each method_6268 call toggles the queued opens, toggles
 * the previous tick's opens back, and keeps only the new opens in toClose. method_6270 toggles
 * whatever remains in toClose.
 */
package com.galtara.minesettlements.entities.civilians.goals;

import com.galtara.minesettlements.entities.civilians.EntityCivilian;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_2183;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3481;
import net.minecraft.class_9;

public class OpenablesGoal extends class_1352 {
	private final EntityCivilian civilian;
	/**
	 * toOpen holds positions to toggle on the next tick; toClose holds positions opened on the
	 * previous tick, which method_6264 skips so they are not queued again.
	 */
	private final List<class_2338> toOpen, toClose;

	public OpenablesGoal(EntityCivilian civilian) {
		this.civilian = civilian;
		this.toOpen = new ArrayList<>();
		this.toClose = new ArrayList<>();
	}

	@Override
	public boolean method_6264() {
		class_2680 state = this.civilian.field_6002.method_8320(this.civilian.method_24515());
		if(!this.toClose.contains(this.civilian.method_24515()) && state.method_28498(class_2741.field_12537) && !state.method_11654(class_2741.field_12537)){
			this.toOpen.add(this.civilian.method_24515().method_10062());
			return true;
		}
		if(this.civilian.getNavigation().method_6357())
			return false;
		class_11 path = this.civilian.getNavigation().method_6345();
		// Scans two nodes from the current node index, capped by path length; at index 4 of a
		// five-node path, min(6, 5) leaves only node 4.
		for(int i = 0; i < Math.min(path.method_39() + 2, path.method_38()); i++){
			class_9 node = path.method_40(i);
			if(this.toClose.contains(node.method_22879()))
				continue;
			class_2680 blockState = this.civilian.field_6002.method_8320(node.method_22879());
			if(blockState.method_28498(class_2741.field_12537) && !blockState.method_11654(class_2741.field_12537)){
				this.toOpen.add(node.method_22879().method_10062());
				return true;
			}
		}
		return false;
	}

	public void toggle(class_2338 pos){
		class_2680 state = this.civilian.field_6002.method_8320(pos);
		// Blocks in the class_3481.field_15494 tag switch through their own method_10033; for
		// other blocks the civilian faces the block, swings its hand, and the state is set with
		// the property cycled.
		if(state.method_26164(class_3481.field_15494)){
			((class_2323)state.method_26204()).method_10033(this.civilian, this.civilian.field_6002, state, pos, !state.method_11654(class_2741.field_12537));
		}else{
			this.civilian.method_5702(class_2183.class_2184.field_9851, new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()));
			this.civilian.method_6104(class_1268.field_5808);
			this.civilian.field_6002.method_8501(pos, state.method_28493(class_2741.field_12537));
		}
	}

	@Override
	public boolean method_6266() {
		// Calls method_6264 again, so each continue check can queue a further position.
		return this.method_6264() && ((this.toOpen.size() > 0) || (this.toClose.size() > 0));
	}

	@Override
	public void method_6268() {
		List<class_2338> opened = new ArrayList<>();
		for(Iterator<class_2338> iter = this.toOpen.iterator(); iter.hasNext();){
			class_2338 pos = iter.next();
			// The civilian's own position is skipped here and then dropped by the clear below, so
			// it is neither toggled nor carried into toClose.
			if(!this.civilian.method_24515().equals(pos)) {
				this.toggle(pos);
				opened.add(pos);
			}
		}
		this.toOpen.clear();

		for(Iterator<class_2338> iter = this.toClose.iterator(); iter.hasNext();){
			class_2338 pos = iter.next();
			if(!this.civilian.method_24515().equals(pos)) {
				this.toggle(pos);
			}
		}
		this.toClose.clear();
		this.toClose.addAll(opened);
	}

	@Override
	public void method_6270() {
		for(Iterator<class_2338> iter = this.toClose.iterator(); iter.hasNext();){
			this.toggle(iter.next());
		}
		this.toOpen.clear();
		this.toClose.clear();

	}
}
