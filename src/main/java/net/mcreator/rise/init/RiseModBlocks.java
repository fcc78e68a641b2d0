/*
 * Declares the mod's block registry under the "rise" namespace with two entries. Each is built by
 * a supplier, so the block object is created only when the register runs, and other code reaches
 * it through the RegistryObject fields.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.block.BalanceOreBlock;
import net.mcreator.rise.block.WorkingCoreBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RiseModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "rise");
	public static final RegistryObject<Block> BALANCE_ORE = REGISTRY.register("balance_ore", () -> new BalanceOreBlock());
	public static final RegistryObject<Block> WORKING_CORE = REGISTRY.register("working_core", () -> new WorkingCoreBlock());

}
