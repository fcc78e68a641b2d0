// Stand-in for the host's class net.minecraftforge.event.entity.living.LivingChangeTargetEvent.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
	/**
	 * Forge also offers a setter for the target.
	 */
	@Nullable
	private LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity newTarget) {
		super(entity);
		this.newTarget = newTarget;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Nullable
	public LivingEntity getNewTarget() {
		return newTarget;
	}
}
