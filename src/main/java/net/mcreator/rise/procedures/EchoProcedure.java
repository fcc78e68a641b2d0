/*
 * Holds one stored entity as an id, a registry entity type, its NBT data and a text label, and
 * converts it to and from a CompoundTag under the keys Id, Type, Data and Label.
 */
package net.mcreator.rise.procedures;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class EchoProcedure {
    private final UUID echoId;
    private final ResourceLocation entityType;
    private final CompoundTag storedData;
    private final String label;

    public EchoProcedure(UUID echoId, ResourceLocation entityType, CompoundTag storedData, String label) {
        this.echoId = echoId;
        this.entityType = entityType;
        this.storedData = storedData;
        this.label = label;
    }

    public UUID id() {
        return echoId;
    }

    public ResourceLocation typeId() {
        return entityType;
    }

    public CompoundTag data() {
        return storedData;
    }

    public String label() {
        return label;
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("Id", echoId);
        tag.m_128359_("Type", entityType.toString());
        tag.m_128365_("Data", storedData.m_6426_());
        tag.m_128359_("Label", label);
        return tag;
    }

    /**
     * Mirror of toTag: Type is parsed back from its string form, and renaming a key in one method
     * needs the same change in the other.
     */
    public static EchoProcedure fromTag(CompoundTag tag) {
        return new EchoProcedure(
                tag.m_128342_("Id"),
                new ResourceLocation(tag.m_128461_("Type")),
                tag.m_128469_("Data").m_6426_(),
                tag.m_128461_("Label"));
    }

    /**
     * Looks the stored type id up in the Forge entity registry each time it is called.
     */
    public EntityType<?> resolveType() {
        return ForgeRegistries.ENTITY_TYPES.getValue(entityType);
    }
}
