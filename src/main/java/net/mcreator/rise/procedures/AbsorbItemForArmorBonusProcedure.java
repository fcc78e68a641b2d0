/*
 * Consumes one of the player's held item to raise stored armour, toughness and knockback bonuses
 * by an amount taken from block hardness or from the item's attack-damage modifiers. The stored
 * totals are then reapplied as two attribute modifiers with fixed UUIDs, and Mana and cooldown are
 * charged.
 */
package net.mcreator.rise.procedures;

import java.util.UUID;

import net.mcreator.rise.network.RiseModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class AbsorbItemForArmorBonusProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity != null && entity instanceof Player player) {
			double skillC = entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RiseModVariables.PlayerVariables()).SkillCost;
			ItemStack heldItem = player.m_21205_();
			// Empty stacks, and stacks for which m_41768_ is true, are refused before anything is
			// charged.
			if (heldItem.m_41619_() || heldItem.m_41768_())
				return;

			double bonusAmount = 0.0;
			boolean isBlock = heldItem.m_41720_() instanceof BlockItem;
			boolean isSneaking = player.m_6144_();

			if (isBlock) {
				Block block = ((BlockItem) heldItem.m_41720_()).m_40614_();
				float hardness = block.m_49966_().m_60800_(world, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
				// Hardness is read at the player's position and scaled by 0.01, so 50 gives 0.5.
				bonusAmount = hardness * 0.01;
				if (isSneaking) {
					// Sneaking with a block puts a copy of the stack into the hand given by
					// m_7655_ and stops before any bonus, Mana or cooldown change.
					player.m_21008_(player.m_7655_(), heldItem.m_41777_());
					return;
				}
			} else {
				// Sums every attack-damage modifier amount the item gives in the main hand; an
				// item with none sums to 0.
				bonusAmount = heldItem.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream().mapToDouble(AttributeModifier::m_22218_).sum();
			}

			// Zero or negative amounts, such as from negative hardness, stop here, so nothing is
			// consumed.
			if (bonusAmount <= 0)
				return;

			player.m_21205_().m_41774_(1);

			final double finalBonusAmount = bonusAmount;
			entity.getCapability(RiseModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.ArmorBonus += finalBonusAmount;
				variables.ToughnessBonus += finalBonusAmount;
				variables.KnockbackResBonus += finalBonusAmount;
				variables.Mana -= skillC;
				variables.CD = 300;
				variables.syncPlayerVariables(entity);

				// Removing by UUID first lets each new modifier carry the running total instead of
				// stacking on the previous one.
				player.m_21051_(Attributes.f_22284_).m_22120_(UUID.fromString("d6a8e8a0-0b1a-4b1e-9b1a-0b1a4b1e9b1a"));
				player.m_21051_(Attributes.f_22285_).m_22120_(UUID.fromString("d6a8e8a0-0b1a-4b1e-9b1a-0b1a4b1e9b1b"));

				AttributeModifier armorModifier = new AttributeModifier(UUID.fromString("d6a8e8a0-0b1a-4b1e-9b1a-0b1a4b1e9b1a"), "absorb_armor_bonus", variables.ArmorBonus, AttributeModifier.Operation.ADDITION);
				AttributeModifier toughnessModifier = new AttributeModifier(UUID.fromString("d6a8e8a0-0b1a-4b1e-9b1a-0b1a4b1e9b1b"), "absorb_toughness_bonus", variables.ToughnessBonus, AttributeModifier.Operation.ADDITION);

				player.m_21051_(Attributes.f_22284_).m_22118_(armorModifier);
				player.m_21051_(Attributes.f_22285_).m_22118_(toughnessModifier);
			});

			// The message reports this item's amount, not the accumulated totals.
			player.m_5661_(Component.m_237113_(String.format("Absorbed item! +%.2f Armor, +%.2f Toughness, +%.2f Knockback Resistance", bonusAmount, bonusAmount, bonusAmount)), true);
		}
	}
}
