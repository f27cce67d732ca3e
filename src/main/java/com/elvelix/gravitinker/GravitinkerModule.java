/*
 * Module items implement this interface; each multiplier or limit defaults to 1 for any stack
 * size, and getModuleType selects which effect the module has.
 */
package com.elvelix.gravitinker;

public interface GravitinkerModule {
    default double getSpeedMultiplier(int stackSize) { return 1; }

    default double getDrainMultiplier(int stackSize) { return 1; }

    default double getCapacityMultiplier(int stackSize) { return 1; }

    default int getStackLimit(int stackSize) { return 1; }

    default double getSmeltMultiplier(int stackSize) { return 1; }

    ModuleType getModuleType();
}
