/*
 * Block entity for a work-area banner that holds an optional work area type, saves it in NBT as
 * the enum ordinal under the key work, and plays the wind animation through GeckoLib. The block
 * creates it, setWorkAreaType assigns the type, and the client renderer registered for this block
 * entity type draws it.
 */
package com.galtara.minesettlements.blocks.WorkArea;

import com.galtara.minesettlements.initializers.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WorkAreaBanner extends class_2586 implements IAnimatable {

    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Null means no type has been assigned; in that case nothing is written, and a loaded banner
     * without the key keeps whatever value it already had.
     */
    private WorkAreaType workAreaType = null;

    public WorkAreaBanner(class_2338 blockPos, class_2680 blockState) {
        super(ModBlockEntities.WORK_AREA_BANNER, blockPos, blockState);
    }

    public void setWorkAreaType(WorkAreaType workAreaType) {
        this.workAreaType = workAreaType;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<WorkAreaBanner>(
                this,
                "controller",
                0,
                event -> {
                    // Setting the same animation on every call of the predicate and returning
                    // CONTINUE keeps it playing while the banner exists.
                    event.getController().setAnimation(new AnimationBuilder()
                            .addAnimation("animation.model.wind"));
                    return PlayState.CONTINUE;
                }
        ));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    public WorkAreaType getWorkAreaType() {
        return workAreaType;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_10545("work")) {
            // The stored number indexes values(), so reordering or removing constants changes what
            // saved banners load as; for example, a stored 1 becomes HUNT_ANIMALS.
            workAreaType = WorkAreaType.values()[nbt.method_10550("work")];
        }
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (workAreaType != null) {
            nbt.method_10569("work", workAreaType.ordinal());
        }
    }

    public enum WorkAreaType{
        BREAK_TREES("break_tree.png"),
        HUNT_ANIMALS("hunt_animals.png");

        final String path;

        WorkAreaType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
