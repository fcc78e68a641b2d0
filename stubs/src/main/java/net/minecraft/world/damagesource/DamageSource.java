// Stand-in for the host's class net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	/**
	 * Keeps only a type and one entity; the host also keeps a direct entity and a position.
	 */
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	private final boolean clientSide;

	public DamageSource(Holder<DamageType> type, @Nullable Entity causingEntity) {
		this(type, causingEntity, false);
	}

	DamageSource(Holder<DamageType> type, @Nullable Entity causingEntity, boolean clientSide) {
		this.type = type;
		this.causingEntity = causingEntity;
		this.clientSide = clientSide;
	}

	/** Made on the client, where hurting changes nothing. */
	public boolean clientSide() {
		return clientSide;
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null);
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	@Override
	public String toString() {
		return "DamageSource (" + type.m_203334_().msgId() + ")";
	}
}
