/*
 * Pathfinding mob whose attribute set is the base mob set with one attribute raised to 1024.
 */
package net.mcreator.rise.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Its behaviour lives in BlackHoleOnEntityTickUpdateProcedure, which listens to every living tick.
 */
public class BlackHoleEntity extends PathfinderMob {
	public BlackHoleEntity(EntityType<BlackHoleEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * RiseModEntities builds this during attribute creation and attaches it to the black_hole
	 * type.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1024);
	}
}
