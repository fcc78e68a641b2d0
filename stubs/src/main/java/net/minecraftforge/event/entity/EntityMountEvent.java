// Stand-in for the host's class net.minecraftforge.event.entity.EntityMountEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMountEvent extends EntityEvent {
	private final Entity mounting;
	private final boolean isMounting;

	/**
	 * Drops the mounted entity and the level, which Forge keeps.
	 */
	public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) {
		super(mounting);
		this.mounting = mounting;
		this.isMounting = isMounting;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	public Entity getEntityMounting() {
		return mounting;
	}

	public boolean isMounting() {
		return isMounting;
	}
}
