// Stand-in for the host's class net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	/**
	 * Always null here; Minecraft's returns the set owner.
	 */
	@Nullable
	public Entity m_19749_() {
		return owner;
	}
}
