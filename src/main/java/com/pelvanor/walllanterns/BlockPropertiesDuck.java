package com.pelvanor.walllanterns;

import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;

/**
 * A mixin supplies this method; callers cast the target object to this type.
 */
public interface BlockPropertiesDuck {
    class_4970.class_2251 walllanterns$overrideLootTable(class_5321<class_52> lootTable);
}
