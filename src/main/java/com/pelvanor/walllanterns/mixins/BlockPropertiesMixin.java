package com.pelvanor.walllanterns.mixins;

import com.pelvanor.walllanterns.BlockPropertiesDuck;

import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_4970.class_2251.class)
public class BlockPropertiesMixin implements BlockPropertiesDuck {

    @Shadow private class_5321<class_52> drops;

    @Override
    public class_4970.class_2251 walllanterns$overrideLootTable(class_5321<class_52> lootTable) {
        this.drops = lootTable;
        // The cast goes via Object so it compiles; at runtime this is the target, so calls can
        // chain.
        return (class_4970.class_2251) (Object) this;
    }
}
