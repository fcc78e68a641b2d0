// Stand-in for the host's class net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Registry<DamageType> types;
	/** Made from a client level: the host's client takes no health, only the server does. */
	private final boolean clientSide;

	public DamageSources(RegistryAccess access, boolean clientSide) {
		this.types = access.m_175515_(Registries.f_268580_);
		this.clientSide = clientSide;
	}

	public DamageSource m_269264_() {
		// Makes a new source on each call, where the host hands out one cached source for magic
		// and freeze.
		return new DamageSource(types.m_246971_(DamageTypes.MAGIC), null, clientSide);
	}

	public DamageSource m_269425_() {
		return new DamageSource(types.m_246971_(DamageTypes.FREEZE), null, clientSide);
	}

	public DamageSource m_269075_(Player player) {
		return new DamageSource(types.m_246971_(DamageTypes.f_268464_), player, clientSide);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(types.m_246971_(DamageTypes.MOB_ATTACK), mob, clientSide);
	}
}
