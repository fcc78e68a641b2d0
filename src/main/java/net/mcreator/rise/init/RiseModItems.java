/*
 * Declares the mod's items in one deferred register: four from their own item classes, two plain
 * items built from properties, and a block item for each of two RiseModBlocks entries. Only
 * suppliers are recorded here; the items are built later, when the register that RiseMod attaches
 * to the mod bus fills them in.
 */
package net.mcreator.rise.init;

import net.mcreator.rise.item.CrownOfTheDeadItem;
import net.mcreator.rise.item.DimensionalPickaxeItem;
import net.mcreator.rise.item.EngineItem;
import net.mcreator.rise.item.ExorcistItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RiseModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "rise");
	public static final RegistryObject<Item> CROWN_OF_THE_DEAD = REGISTRY.register("crown_of_the_dead", () -> new CrownOfTheDeadItem());
	public static final RegistryObject<Item> DIMENSIONAL_PICKAXE = REGISTRY.register("dimensional_pickaxe", () -> new DimensionalPickaxeItem());
	public static final RegistryObject<Item> EXORCIST = REGISTRY.register("exorcist", () -> new ExorcistItem());
	public static final RegistryObject<Item> KINGS_MARK = REGISTRY.register("kings_mark", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> ENGINE = REGISTRY.register("engine", () -> new EngineItem());
	public static final RegistryObject<Item> BROKEN_CORE = REGISTRY.register("broken_core", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BALANCE_ORE = block(RiseModBlocks.BALANCE_ORE);
	public static final RegistryObject<Item> WORKING_CORE = block(RiseModBlocks.WORKING_CORE);

	/**
	 * The item takes the block's registry path, so it shares the block's id; block.get sits inside
	 * the supplier because the block does not exist yet when these fields are initialised.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
