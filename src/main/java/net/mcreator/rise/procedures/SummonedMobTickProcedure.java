/*
 * On every server-side player tick, drives the summoned allies owned by that player, matched by
 * the SummonedBy UUID in their persistent data: each keeps its current target, else takes the
 * owner's target, else the nearest non-ally in range, else returns to the owner.
 */
package net.mcreator.rise.procedures;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SummonedMobTickProcedure {
	/**
	 * Built once and reused for every search in forceMobAction. Summoned allies are never picked,
	 * as no ally may target another.
	 */
	private static final TargetingConditions TARGET_CONDITIONS = TargetingConditions.m_148352_().m_26883_(32.0D).m_148355_().m_26893_()
			.m_26888_(e -> !e.getPersistentData().m_128471_("IsSummonedAlly"));

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The tick event fires in two phases; acting only on END runs this once per player per
		// tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		Player owner = event.player;
		if (owner == null || !(owner.m_9236_() instanceof ServerLevel level))
			return;
		level.m_8583_().forEach(entity -> {
			if (entity instanceof Mob mob) {
				if (!mob.getPersistentData().m_128471_("IsSummonedAlly"))
					return;
				UUID ownerUUID = mob.getPersistentData().m_128342_("SummonedBy");
				// Equals is called on the owner's UUID, so a null ownerUUID fails the match
				// instead of throwing.
				if (!owner.m_20148_().equals(ownerUUID))
					return;
				forceMobAction(mob, owner, level);
			}
		});
	}

	private static void forceMobAction(Mob mob, Player owner, ServerLevel level) {
		// The range is at least 32 blocks: an attribute value of 16 gives 32, and one of 48 gives
		// 48.
		double followRange = Math.max(32.0D, mob.m_21133_(Attributes.f_22277_));
		double speedModifier = 1.5D;
		// Mevcut bir hedefi varsa devam et
		LivingEntity currentTarget = mob.m_5448_();
		if (currentTarget != null && currentTarget.m_6084_() && currentTarget.m_20270_(mob) <= followRange) {
			mob.m_21573_().m_5624_(currentTarget, speedModifier);
			return;
		}
		// Oyuncunun hedefini takip et
		LivingEntity priorityTarget = owner.m_21188_();
		if (priorityTarget == null || !priorityTarget.m_6084_())
			priorityTarget = owner.m_21214_();
		// The owner's target is taken only if it lies within followRange of the owner, not of the
		// mob.
		if (priorityTarget != null && priorityTarget.m_6084_() && priorityTarget.m_20270_(owner) <= followRange) {
			mob.m_6710_(priorityTarget);
			mob.m_21573_().m_5624_(priorityTarget, speedModifier);
			return;
		}
		// Sahibi dışındaki en yakın canlıyı bul
		LivingEntity anyHostile = level.m_45963_(LivingEntity.class, TARGET_CONDITIONS, mob, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
				mob.m_20191_().m_82400_(followRange));
		// The search conditions skip only allies, so the owner has to be excluded here.
		if (anyHostile != null && !anyHostile.m_20148_().equals(owner.m_20148_())) {
			mob.m_6710_(anyHostile);
			mob.m_21573_().m_5624_(anyHostile, speedModifier);
			return;
		}
		// Hiçbiri yoksa durumu yönet
		// Mesafe Kontrolü
		if (mob.m_20270_(owner) > 3.0D) {
			mob.m_21573_().m_5624_(owner, speedModifier);
		}
		// Teleport Mekanizması (sıkışma veya çok uzaklaşma durumunda)
		if (mob.m_20270_(owner) > 20.0D || (mob.m_20270_(owner) > 3.0D && mob.m_21573_().m_26571_())) {
			mob.m_6021_(owner.m_20185_(), owner.m_20186_() + 0.5D, owner.m_20189_());
		}
		// Reached only when no target was found, since every earlier branch returns.
		mob.m_21561_(true);
		mob.m_21557_(false);
		if (mob instanceof TamableAnimal tamable) {
			tamable.m_7105_(true);
			tamable.m_21816_(owner.m_20148_());
			tamable.m_21839_(false);
			tamable.m_21837_(false);
		}
	}
}
