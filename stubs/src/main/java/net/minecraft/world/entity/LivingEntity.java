// Stand-in for the host's class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Health, attributes, effects, held items and the hurt and death path with Forge's events.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public float f_20885_, f_20886_;
	@Nullable
	private LivingEntity lastHurtByMob, lastHurtMob;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
				.m_22266_(ForgeMod.ENTITY_GRAVITY.get());
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22146_(attribute).m_22135_();
	}

	public double m_21172_(Attribute attribute) {
		return attributes.m_22146_(attribute).m_22115_();
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	/**
	 * A source made on the client changes nothing. LivingAttackEvent (cancelled: nothing), then
	 * LivingHurtEvent whose amount is taken (cancelled: nothing); at 0 health the entity dies.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.clientSide() || m_20147_() || m_213877_() || health <= 0)
			return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt))
			return false;
		if (source.m_7639_() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			attacker.lastHurtMob = this;
		}
		// Damage comes straight off health in this stub, while the real class also applies armor,
		// absorption, invulnerability ticks and knockback, and posts LivingDamageEvent.
		m_21153_(health - Math.max(0, hurt.getAmount()));
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	/** Posts LivingDeathEvent; unless it is cancelled, the entity is removed. */
	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		// Removal is immediate and nothing drops, while a real living entity drops loot and is
		// removed only after a 20-tick death animation.
		m_146870_();
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	@Nullable
	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance existing = activeEffects.get(instance.m_19544_());
		if (existing == null) {
			// No Forge effect events are posted here, unlike the real class, which posts
			// MobEffectEvent.Applicable and Added.
			activeEffects.put(instance.m_19544_(), instance);
			return true;
		}
		return existing.m_19558_(instance);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		return activeEffects.remove(effect) != null;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.f_41583_);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public InteractionHand m_7655_() {
		return InteractionHand.MAIN_HAND;
	}

	public void m_5616_(float yHeadRot) {
		this.f_20885_ = yHeadRot;
	}

	/** The living part of a tick: LivingTickEvent (cancelled: no tick), effects, AI, then motion. */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)) || m_213877_())
			return;
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values()))
			if (!effect.m_19552_(this, () -> {
			}))
				activeEffects.remove(effect.m_19544_());
		m_8107_();
		super.m_8119_();
	}

	protected void m_8107_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Only health is saved, while the real class also saves active effects and attributes.
		tag.m_128350_("Health", health);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
	}
}
