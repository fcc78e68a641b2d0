// Stand-in for the host's class net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Remembers a destination (a point or an entity) and moves the mob straight toward it. */
public class PathNavigation {
	private final Mob mob;
	@Nullable
	private Vec3 destination;
	@Nullable
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_5624_(Entity entity, double speed) {
		this.targetEntity = entity;
		this.destination = null;
		this.speedModifier = speed;
		// Always true here, while the real method returns false when no path is found.
		return true;
	}

	public void m_26573_() {
		destination = null;
		targetEntity = null;
	}

	public boolean m_26571_() {
		return destination == null && targetEntity == null;
	}

	public boolean m_26572_() {
		return !m_26571_();
	}

	@Nullable
	public Vec3 destination() {
		return targetEntity != null ? targetEntity.m_20182_() : destination;
	}

	public void m_7638_() {
		if (targetEntity != null && !targetEntity.m_6084_())
			m_26573_();
		Vec3 to = destination();
		if (to == null)
			return;
		Vec3 offset = to.m_82546_(mob.m_20182_());
		double step = mob.m_21133_(Attributes.f_22279_) * speedModifier;
		if (offset.m_82553_() <= Math.max(step, 1.0)) {
			if (targetEntity == null)
				mob.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
			m_26573_();
			return;
		}
		Vec3 next = mob.m_20182_().m_82549_(offset.m_82541_().m_82490_(step));
		// The position is set directly, ignoring blocks, while the real navigation steers along a
		// computed path.
		mob.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
	}
}
