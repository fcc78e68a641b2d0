// Stand-in for the host's class net.minecraftforge.common.ForgeMod.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
	/**
	 * Bound at once here; Forge fills it through registration.
	 */
	public static final RegistryObject<Attribute> ENTITY_GRAVITY = RegistryObject.present(new ResourceLocation("forge", "entity_gravity"), new RangedAttribute("forge.entity_gravity", 0.08, -8.0, 8.0));
}
