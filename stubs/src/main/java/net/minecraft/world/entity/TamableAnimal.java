// Stand-in for the host's class net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob {
	/**
	 * Unlike the real class, owner and sitting order are never saved.
	 */
	private boolean tame, orderedToSit, inSittingPose;
	@Nullable
	private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21816_(@Nullable UUID owner) {
		this.owner = owner;
	}

	public void m_21839_(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	public void m_21837_(boolean inSittingPose) {
		this.inSittingPose = inSittingPose;
	}
}
