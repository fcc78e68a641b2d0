package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Toggles the lock. Locking takes the first living entity met along the look, up to 32 blocks;
 * with none, nothing changes. Unlocking clears LockedOn and LockedOnTo.
 */
public class LockOnOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean lockedOn = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables())).LockedOn;
		String target = "\"\"";
		if (!lockedOn) {
			Vec3 eye = entity.m_20299_(1f);
			Vec3 look = entity.m_20252_(1f).m_82541_();
			// Steps along the look from the eye as BeamProcedure does, 0.4 at a time.
			for (double dist = 0.0; dist <= 32 && target.equals("\"\""); dist += 0.4) {
				Vec3 point = eye.m_82549_(look.m_82490_(dist));
				for (LivingEntity e : world.m_6443_(LivingEntity.class, new AABB(point, point).m_82400_(0.7), e -> e != entity)) {
					target = e.m_20149_();
					break;
				}
			}
			if (target.equals("\"\""))
				return;
		}
		final String _setval = target;
		entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.LockedOn = !lockedOn;
			capability.LockedOnTo = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
