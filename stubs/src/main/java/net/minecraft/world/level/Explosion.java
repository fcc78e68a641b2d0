// Stand-in for the host's class net.minecraft.world.level.Explosion: recorded, nothing is destroyed.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record Explosion(@Nullable Entity source, double x, double y, double z, float radius) {
}
