/*
 * Cycles a player's active Skill through the First_Skill, Second_Skill and Third_Skill values held
 * in the player-variables capability, moving one step per call. Each branch reads the current
 * Skill, picks the next value, writes it back and then calls syncPlayerVariables. The checks run
 * in a fixed order and the first match wins. A Third_Skill of 0 counts as an empty slot and is
 * skipped. If the capability is absent, the reads fall back to a fresh PlayerVariables and the
 * ifPresent writes do nothing.
 */
package net.mcreator.rise.procedures;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.world.entity.Entity;

public class ScrollAbilityOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Skill 0 means no skill is selected, so the cycle starts at First_Skill. This is checked
		// before any slot comparison, so if First_Skill is also 0 the call leaves Skill at 0.
		if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RiseModVariables.PlayerVariables())).Skill == 0) {
			{
				// The new value is read before the write; inside ifPresent it is assigned and then
				// followed by syncPlayerVariables on the same capability.
				final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).First_Skill;
				entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Skill = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// First_Skill is tested before either Second_Skill check. If First_Skill and
			// Second_Skill hold the same value, Skill is set to Second_Skill, which is that same
			// value, so it never moves on.
			if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RiseModVariables.PlayerVariables())).Skill == (entity
							.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).First_Skill) {
				{
					final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).Second_Skill;
					entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Skill = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// From Second_Skill the cycle goes on to Third_Skill only when that slot is
				// non-zero. With First 105, Second 205 and Third 310, a Skill of 205 becomes 310.
				if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RiseModVariables.PlayerVariables())).Skill == (entity
								.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Second_Skill
						&& (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Third_Skill != 0) {
					{
						final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Third_Skill;
						entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// When Third_Skill is 0, the cycle wraps from Second_Skill straight back to
					// First_Skill, so two filled slots alternate 105, 205, 105.
					if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new RiseModVariables.PlayerVariables())).Skill == (entity
									.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new RiseModVariables.PlayerVariables())).Second_Skill
							&& (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new RiseModVariables.PlayerVariables())).Third_Skill == 0) {
						{
							final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new RiseModVariables.PlayerVariables())).First_Skill;
							entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Skill = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						// The last step wraps Third_Skill back to First_Skill. A Skill that is not
						// 0 and matches none of the three slots falls through every branch and is
						// left unchanged, with no sync.
						if ((entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RiseModVariables.PlayerVariables())).Skill == (entity
										.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new RiseModVariables.PlayerVariables())).Third_Skill) {
							{
								final double _setval = (entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new RiseModVariables.PlayerVariables())).First_Skill;
								entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.Skill = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
						}
					}
				}
			}
		}
	}
}
