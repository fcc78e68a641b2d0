/*
 * Holds this mod's per-player variables as a Forge capability, saves them with the player and
 * mirrors them to that player's client. RegisterCapabilitiesEvent registers the PlayerVariables
 * type, and the provider attaches one instance to each real Player. writeNBT and readNBT serialize
 * it both for saving and inside PlayerVariablesSyncMessage. The login, respawn and
 * dimension-change handlers push the server copy to the client, which copies every field into its
 * own instance. When a player is cloned, the values move from the old entity to the new one.
 */
package net.mcreator.rise.network;

import java.util.function.Supplier;

import net.mcreator.rise.RiseMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RiseModVariables {
	/**
	 * Registers the sync message with its encoder (buffer), decoder (the FriendlyByteBuf
	 * constructor) and handler. A client can only decode the packets that syncPlayerVariables
	 * sends once this registration has run.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		RiseMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering the class here makes PlayerVariables a capability type that
	 * PLAYER_VARIABLES_CAPABILITY can resolve to and that providers can expose.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Unlike the outer class, this class has no bus argument, so its handlers subscribe to the
	 * game event bus rather than the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Sends the full variable set to the joining player. If the capability is missing, orElse
		 * supplies a fresh PlayerVariables, so the client receives the defaults instead of
		 * nothing.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * A respawn creates a new player entity whose values clonePlayer has already copied. This
		 * handler pushes those values to the client so its copy matches the new entity.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Resends the variables after a dimension change, using the same guard and the same
		 * default fallback as the login handler.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies every variable from the old player entity to its replacement. Motivation is the
		 * one exception and is copied only when the clone is not caused by death. A new field
		 * added to PlayerVariables also needs a line here, in writeNBT, in readNBT and in the sync
		 * handler, or it will be lost on clone, save or sync.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// revive is called on the original before its capability is read. If the lookup below
			// still comes back empty, orElse gives a default object, and the clone receives
			// default values.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// The assignments below write into the clone's attached instance. If that instance is
			// missing, they go into a temporary object and are discarded.
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.Ability2 = original.Ability2;
			clone.ArmorBonus = original.ArmorBonus;
			// String fields are shared by reference between the two objects. This is harmless
			// because Java strings are immutable.
			clone.BlacklistedMobs = original.BlacklistedMobs;
			clone.Buygress = original.Buygress;
			clone.CD = original.CD;
			clone.Charge = original.Charge;
			clone.Cost_Multiplier = original.Cost_Multiplier;
			clone.CurrentPerk = original.CurrentPerk;
			clone.Daaaamaaageeee = original.Daaaamaaageeee;
			clone.Dragy = original.Dragy;
			clone.Duchess = original.Duchess;
			clone.ExCost = original.ExCost;
			clone.flying = original.flying;
			clone.FT = original.FT;
			clone.Gra = original.Gra;
			clone.Gravityboost = original.Gravityboost;
			clone.GravityCharging = original.GravityCharging;
			clone.IslandXOffset = original.IslandXOffset;
			clone.IsMorphed = original.IsMorphed;
			clone.KnockbackResBonus = original.KnockbackResBonus;
			clone.Lvl = original.Lvl;
			clone.Mana = original.Mana;
			clone.Mana_Regen = original.Mana_Regen;
			clone.Marked = original.Marked;
			clone.Master = original.Master;
			clone.MasterOf = original.MasterOf;
			clone.Max_Mana = original.Max_Mana;
			clone.Mode = original.Mode;
			clone.no_gravity = original.no_gravity;
			clone.Parrying = original.Parrying;
			clone.Perception = original.Perception;
			clone.Perk1 = original.Perk1;
			clone.Perk1Num = original.Perk1Num;
			clone.Perk2 = original.Perk2;
			clone.Perk2num = original.Perk2num;
			clone.Perk3 = original.Perk3;
			clone.Perk3num = original.Perk3num;
			clone.Perk4 = original.Perk4;
			clone.Perk5 = original.Perk5;
			clone.POWER = original.POWER;
			clone.Progress = original.Progress;
			clone.Resistance = original.Resistance;
			clone.Revenant = original.Revenant;
			clone.Role = original.Role;
			clone.saved_dim = original.saved_dim;
			clone.saved_X = original.saved_X;
			clone.saved_Y = original.saved_Y;
			clone.saved_Z = original.saved_Z;
			clone.SelectedMob = original.SelectedMob;
			clone.SelectedMobIndex = original.SelectedMobIndex;
			clone.Servant_of = original.Servant_of;
			clone.Skill = original.Skill;
			clone.SkillCost = original.SkillCost;
			clone.SkillName = original.SkillName;
			clone.snapshot_saved = original.snapshot_saved;
			clone.snapshotMode = original.snapshotMode;
			clone.Speed = original.Speed;
			clone.Stopped = original.Stopped;
			clone.Stored_Damage = original.Stored_Damage;
			clone.StoredMobs = original.StoredMobs;
			clone.Str = original.Str;
			clone.Summoned = original.Summoned;
			clone.SummonedAlly = original.SummonedAlly;
			clone.SummonedBy = original.SummonedBy;
			clone.ToughnessBonus = original.ToughnessBonus;
			clone.TW = original.TW;
			clone.WF = original.WF;
			clone.WI = original.WI;
			clone.Withy = original.Withy;
			clone.WS = original.WS;
			clone.x_velocity = original.x_velocity;
			clone.XP = original.XP;
			clone.y_velocity = original.y_velocity;
			clone.z_velocity = original.z_velocity;
			clone.Speed_Boost = original.Speed_Boost;
			clone.PerBoost = original.PerBoost;
			clone.MPBOOST = original.MPBOOST;
			clone.MRBOOST = original.MRBOOST;
			clone.First_Skill = original.First_Skill;
			clone.Second_Skill = original.Second_Skill;
			clone.Third_Skill = original.Third_Skill;
			clone.LockedOn = original.LockedOn;
			clone.LockedOnTo = original.LockedOnTo;
			clone.LockedYaw = original.LockedYaw;
			clone.Available_points = original.Available_points;
			// Motivation is left out after a death, so the clone keeps its own value. For a newly
			// attached capability that value is the default of 100. For example, a player at
			// Motivation 35 who dies comes back with 100, but one cloned for another reason keeps
			// 35.
			if (!event.isWasDeath()) {
				clone.Motivation = original.Motivation;
			}
		}
	}

	/**
	 * The handle used in every lookup in this file. The anonymous CapabilityToken subclass
	 * captures the generic type PlayerVariables, so CapabilityManager can match this handle to the
	 * type registered in the second init.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Each attached provider owns exactly one PlayerVariables object for its entity. It serves
	 * that object to capability lookups and reads or writes it as NBT when the entity is saved or
	 * loaded.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		/**
		 * Attaches under the key rise:player_variables, and only to Player entities that are not
		 * FakePlayer, so other entities never carry these variables. Changing the key would stop
		 * values saved under the old key from being loaded back.
		 */
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("rise", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * This object is final and never replaced. Both the sync handler and clonePlayer therefore
		 * overwrite its fields rather than swapping in a new instance.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields the single playerVariables object above, so every lookup
		 * on this entity sees the same mutable state.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		/**
		 * Returns the instance only for PLAYER_VARIABLES_CAPABILITY and an empty optional for any
		 * other capability. The side argument is ignored, so the result does not depend on the
		 * direction asked for.
		 */
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saving delegates to writeNBT, so the saved layout and the network layout are the same
		 * compound.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		/**
		 * Loading delegates to readNBT, which overwrites the fields of the existing object in
		 * place.
		 */
		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * A plain mutable holder with public fields and no validation or bounds. Its field
	 * initializers are the values a newly attached player starts with until saved data or a sync
	 * message replaces them.
	 */
	public static class PlayerVariables {
		public String Ability2 = "";
		public double ArmorBonus = 0.0;
		public String BlacklistedMobs = "";
		public double Buygress = 0.0;
		public double CD = 0.0;
		public double Charge = 0.0;
		/**
		 * Cost_Multiplier starts at 1 instead of 0. Lvl, Max_Mana (100), Motivation (100),
		 * Perception and Progress likewise start at non-zero values.
		 */
		public double Cost_Multiplier = 1;
		public double CurrentPerk = 0.0;
		public String Daaaamaaageeee = "";
		public boolean Dragy = false;
		public boolean Duchess = false;
		public double ExCost = 0.0;
		public boolean flying = false;
		public double FT = 0.0;
		public boolean Gra = false;
		public boolean Gravityboost = false;
		public boolean GravityCharging = false;
		public double IslandXOffset = 0.0;
		public boolean IsMorphed = false;
		public double KnockbackResBonus = 0.0;
		public double Lvl = 1;
		public double Mana = 0.0;
		public double Mana_Regen = 0.0;
		/**
		 * The default here is a two-character string made of two double-quote characters, not an
		 * empty string. MasterOf, Perk4, Perk5, saved_dim, Servant_of, SummonedBy and LockedOnTo
		 * share this default.
		 */
		public String Marked = "\"\"";
		public boolean Master = false;
		public String MasterOf = "\"\"";
		public double Max_Mana = 100;
		public double Mode = 0.0;
		public double Motivation = 100;
		public boolean no_gravity = false;
		public boolean Parrying = false;
		public double Perception = 1.0;
		public String Perk1 = "";
		public double Perk1Num = 0.0;
		public String Perk2 = "";
		public double Perk2num = 0.0;
		public String Perk3 = "";
		public double Perk3num = 0.0;
		public String Perk4 = "\"\"";
		public String Perk5 = "\"\"";
		public double POWER = 0.0;
		public double Progress = 1.0;
		public double Resistance = 0.0;
		public boolean Revenant = false;
		public double Role = 0.0;
		public String saved_dim = "\"\"";
		public double saved_X = 0.0;
		public double saved_Y = 0.0;
		public double saved_Z = 0.0;
		public String SelectedMob = "";
		public double SelectedMobIndex = 0.0;
		public String Servant_of = "\"\"";
		public double Skill = 0.0;
		public double SkillCost = 0.0;
		public String SkillName = "";
		public boolean snapshot_saved = false;
		public boolean snapshotMode = false;
		public double Speed = 0;
		public boolean Stopped = false;
		public double Stored_Damage = 0.0;
		public String StoredMobs = "";
		public double Str = 0;
		public boolean Summoned = false;
		public boolean SummonedAlly = false;
		public String SummonedBy = "\"\"";
		public double ToughnessBonus = 0.0;
		public boolean TW = false;
		public boolean WF = false;
		public boolean WI = false;
		public boolean Withy = false;
		public boolean WS = false;
		public double x_velocity = 0.0;
		public double XP = 0.0;
		public double y_velocity = 0.0;
		public double z_velocity = 0.0;
		public double Speed_Boost = 0.0;
		public double PerBoost = 0.0;
		public double MPBOOST = 0.0;
		public double MRBOOST = 0.0;
		public double First_Skill = 0.0;
		public double Second_Skill = 0.0;
		public double Third_Skill = 0.0;
		public boolean LockedOn = false;
		public String LockedOnTo = "\"\"";
		public boolean LockedYaw = false;
		public double Available_points = 0.0;
		/**
		 * Sends only to the ServerPlayer it is given, as a message that wraps this object itself.
		 * Any other entity type produces no packet.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				RiseMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds a new compound with one entry per field, stored under a key spelled exactly like
		 * the field name. The typed call is chosen by the field's type: one for String fields, one
		 * for double fields and one for boolean fields.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("Ability2", Ability2);
			nbt.m_128347_("ArmorBonus", ArmorBonus);
			nbt.m_128359_("BlacklistedMobs", BlacklistedMobs);
			nbt.m_128347_("Buygress", Buygress);
			nbt.m_128347_("CD", CD);
			nbt.m_128347_("Charge", Charge);
			nbt.m_128347_("Cost_Multiplier", Cost_Multiplier);
			nbt.m_128347_("CurrentPerk", CurrentPerk);
			nbt.m_128359_("Daaaamaaageeee", Daaaamaaageeee);
			nbt.m_128379_("Dragy", Dragy);
			nbt.m_128379_("Duchess", Duchess);
			nbt.m_128347_("ExCost", ExCost);
			nbt.m_128379_("flying", flying);
			nbt.m_128347_("FT", FT);
			nbt.m_128379_("Gra", Gra);
			nbt.m_128379_("Gravityboost", Gravityboost);
			nbt.m_128379_("GravityCharging", GravityCharging);
			nbt.m_128347_("IslandXOffset", IslandXOffset);
			nbt.m_128379_("IsMorphed", IsMorphed);
			nbt.m_128347_("KnockbackResBonus", KnockbackResBonus);
			nbt.m_128347_("Lvl", Lvl);
			nbt.m_128347_("Mana", Mana);
			nbt.m_128347_("Mana_Regen", Mana_Regen);
			nbt.m_128359_("Marked", Marked);
			nbt.m_128379_("Master", Master);
			nbt.m_128359_("MasterOf", MasterOf);
			nbt.m_128347_("Max_Mana", Max_Mana);
			nbt.m_128347_("Mode", Mode);
			nbt.m_128347_("Motivation", Motivation);
			nbt.m_128379_("no_gravity", no_gravity);
			nbt.m_128379_("Parrying", Parrying);
			nbt.m_128347_("Perception", Perception);
			nbt.m_128359_("Perk1", Perk1);
			nbt.m_128347_("Perk1Num", Perk1Num);
			nbt.m_128359_("Perk2", Perk2);
			nbt.m_128347_("Perk2num", Perk2num);
			nbt.m_128359_("Perk3", Perk3);
			nbt.m_128347_("Perk3num", Perk3num);
			nbt.m_128359_("Perk4", Perk4);
			nbt.m_128359_("Perk5", Perk5);
			nbt.m_128347_("POWER", POWER);
			nbt.m_128347_("Progress", Progress);
			nbt.m_128347_("Resistance", Resistance);
			nbt.m_128379_("Revenant", Revenant);
			nbt.m_128347_("Role", Role);
			nbt.m_128359_("saved_dim", saved_dim);
			nbt.m_128347_("saved_X", saved_X);
			nbt.m_128347_("saved_Y", saved_Y);
			nbt.m_128347_("saved_Z", saved_Z);
			nbt.m_128359_("SelectedMob", SelectedMob);
			nbt.m_128347_("SelectedMobIndex", SelectedMobIndex);
			nbt.m_128359_("Servant_of", Servant_of);
			nbt.m_128347_("Skill", Skill);
			nbt.m_128347_("SkillCost", SkillCost);
			nbt.m_128359_("SkillName", SkillName);
			nbt.m_128379_("snapshot_saved", snapshot_saved);
			nbt.m_128379_("snapshotMode", snapshotMode);
			nbt.m_128347_("Speed", Speed);
			nbt.m_128379_("Stopped", Stopped);
			nbt.m_128347_("Stored_Damage", Stored_Damage);
			nbt.m_128359_("StoredMobs", StoredMobs);
			nbt.m_128347_("Str", Str);
			nbt.m_128379_("Summoned", Summoned);
			nbt.m_128379_("SummonedAlly", SummonedAlly);
			nbt.m_128359_("SummonedBy", SummonedBy);
			nbt.m_128347_("ToughnessBonus", ToughnessBonus);
			nbt.m_128379_("TW", TW);
			nbt.m_128379_("WF", WF);
			nbt.m_128379_("WI", WI);
			nbt.m_128379_("Withy", Withy);
			nbt.m_128379_("WS", WS);
			nbt.m_128347_("x_velocity", x_velocity);
			nbt.m_128347_("XP", XP);
			nbt.m_128347_("y_velocity", y_velocity);
			nbt.m_128347_("z_velocity", z_velocity);
			nbt.m_128347_("Speed_Boost", Speed_Boost);
			nbt.m_128347_("PerBoost", PerBoost);
			nbt.m_128347_("MPBOOST", MPBOOST);
			nbt.m_128347_("MRBOOST", MRBOOST);
			nbt.m_128347_("First_Skill", First_Skill);
			nbt.m_128347_("Second_Skill", Second_Skill);
			nbt.m_128347_("Third_Skill", Third_Skill);
			nbt.m_128379_("LockedOn", LockedOn);
			nbt.m_128359_("LockedOnTo", LockedOnTo);
			nbt.m_128379_("LockedYaw", LockedYaw);
			nbt.m_128347_("Available_points", Available_points);
			// The result is declared as Tag but is always a CompoundTag. Both readNBT and the
			// message encoder cast it back to that type.
			return nbt;
		}

		/**
		 * Requires a CompoundTag. Any other Tag type fails the cast with a ClassCastException
		 * before any field changes. Each field is read back under the key writeNBT used and with
		 * the getter that matches its type, so a renamed key on one side only would break the
		 * round trip.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			Ability2 = nbt.m_128461_("Ability2");
			ArmorBonus = nbt.m_128459_("ArmorBonus");
			BlacklistedMobs = nbt.m_128461_("BlacklistedMobs");
			Buygress = nbt.m_128459_("Buygress");
			CD = nbt.m_128459_("CD");
			Charge = nbt.m_128459_("Charge");
			Cost_Multiplier = nbt.m_128459_("Cost_Multiplier");
			CurrentPerk = nbt.m_128459_("CurrentPerk");
			Daaaamaaageeee = nbt.m_128461_("Daaaamaaageeee");
			Dragy = nbt.m_128471_("Dragy");
			Duchess = nbt.m_128471_("Duchess");
			ExCost = nbt.m_128459_("ExCost");
			flying = nbt.m_128471_("flying");
			FT = nbt.m_128459_("FT");
			Gra = nbt.m_128471_("Gra");
			Gravityboost = nbt.m_128471_("Gravityboost");
			GravityCharging = nbt.m_128471_("GravityCharging");
			IslandXOffset = nbt.m_128459_("IslandXOffset");
			IsMorphed = nbt.m_128471_("IsMorphed");
			KnockbackResBonus = nbt.m_128459_("KnockbackResBonus");
			// Lvl is overwritten from the stored tag, so the field initializer only matters for a
			// player whose data has never been read.
			Lvl = nbt.m_128459_("Lvl");
			Mana = nbt.m_128459_("Mana");
			Mana_Regen = nbt.m_128459_("Mana_Regen");
			Marked = nbt.m_128461_("Marked");
			Master = nbt.m_128471_("Master");
			MasterOf = nbt.m_128461_("MasterOf");
			Max_Mana = nbt.m_128459_("Max_Mana");
			Mode = nbt.m_128459_("Mode");
			Motivation = nbt.m_128459_("Motivation");
			no_gravity = nbt.m_128471_("no_gravity");
			Parrying = nbt.m_128471_("Parrying");
			Perception = nbt.m_128459_("Perception");
			Perk1 = nbt.m_128461_("Perk1");
			Perk1Num = nbt.m_128459_("Perk1Num");
			Perk2 = nbt.m_128461_("Perk2");
			Perk2num = nbt.m_128459_("Perk2num");
			Perk3 = nbt.m_128461_("Perk3");
			Perk3num = nbt.m_128459_("Perk3num");
			Perk4 = nbt.m_128461_("Perk4");
			Perk5 = nbt.m_128461_("Perk5");
			POWER = nbt.m_128459_("POWER");
			Progress = nbt.m_128459_("Progress");
			Resistance = nbt.m_128459_("Resistance");
			Revenant = nbt.m_128471_("Revenant");
			Role = nbt.m_128459_("Role");
			saved_dim = nbt.m_128461_("saved_dim");
			saved_X = nbt.m_128459_("saved_X");
			saved_Y = nbt.m_128459_("saved_Y");
			saved_Z = nbt.m_128459_("saved_Z");
			SelectedMob = nbt.m_128461_("SelectedMob");
			SelectedMobIndex = nbt.m_128459_("SelectedMobIndex");
			Servant_of = nbt.m_128461_("Servant_of");
			Skill = nbt.m_128459_("Skill");
			SkillCost = nbt.m_128459_("SkillCost");
			SkillName = nbt.m_128461_("SkillName");
			snapshot_saved = nbt.m_128471_("snapshot_saved");
			snapshotMode = nbt.m_128471_("snapshotMode");
			Speed = nbt.m_128459_("Speed");
			Stopped = nbt.m_128471_("Stopped");
			Stored_Damage = nbt.m_128459_("Stored_Damage");
			StoredMobs = nbt.m_128461_("StoredMobs");
			Str = nbt.m_128459_("Str");
			Summoned = nbt.m_128471_("Summoned");
			SummonedAlly = nbt.m_128471_("SummonedAlly");
			SummonedBy = nbt.m_128461_("SummonedBy");
			ToughnessBonus = nbt.m_128459_("ToughnessBonus");
			TW = nbt.m_128471_("TW");
			WF = nbt.m_128471_("WF");
			WI = nbt.m_128471_("WI");
			Withy = nbt.m_128471_("Withy");
			WS = nbt.m_128471_("WS");
			x_velocity = nbt.m_128459_("x_velocity");
			XP = nbt.m_128459_("XP");
			y_velocity = nbt.m_128459_("y_velocity");
			z_velocity = nbt.m_128459_("z_velocity");
			Speed_Boost = nbt.m_128459_("Speed_Boost");
			PerBoost = nbt.m_128459_("PerBoost");
			MPBOOST = nbt.m_128459_("MPBOOST");
			MRBOOST = nbt.m_128459_("MRBOOST");
			First_Skill = nbt.m_128459_("First_Skill");
			Second_Skill = nbt.m_128459_("Second_Skill");
			Third_Skill = nbt.m_128459_("Third_Skill");
			LockedOn = nbt.m_128471_("LockedOn");
			LockedOnTo = nbt.m_128461_("LockedOnTo");
			LockedYaw = nbt.m_128471_("LockedYaw");
			Available_points = nbt.m_128459_("Available_points");
		}

	}

	/**
	 * Carries one complete PlayerVariables snapshot from server to client as a single NBT
	 * compound. It has two constructors: one wraps a live object for sending, and the other
	 * rebuilds a separate object from the buffer on receipt.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * The decoder allocates a fresh PlayerVariables and fills it with readNBT from the
		 * compound in the buffer. The received data therefore never shares an object with the
		 * receiver's capability.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new RiseModVariables.PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		/**
		 * Used when sending. The message keeps a reference to the live object rather than a copy,
		 * so encoding reads whatever the fields hold at that moment.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * The encoder writes the whole writeNBT compound. The payload therefore grows with every
		 * field added to PlayerVariables, and the decoder reads it back using the same keys.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * Applies a received snapshot on the client. The work is queued through enqueueWork, so
		 * the capability is changed inside the queued task, not directly in this call.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the non-server reception side applies the values. If this message arrives
				// at the server, the queued task does nothing.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Fetches the capability of the entity reached through
					// Minecraft.m_91087_().f_91074_. If it is absent, the values are copied into a
					// temporary object and dropped.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					// Each field is assigned one by one into the existing instance rather than
					// replacing it, because the provider's instance is final. Unlike clonePlayer,
					// this copy includes Motivation unconditionally.
					variables.Ability2 = message.data.Ability2;
					variables.ArmorBonus = message.data.ArmorBonus;
					variables.BlacklistedMobs = message.data.BlacklistedMobs;
					variables.Buygress = message.data.Buygress;
					variables.CD = message.data.CD;
					variables.Charge = message.data.Charge;
					variables.Cost_Multiplier = message.data.Cost_Multiplier;
					variables.CurrentPerk = message.data.CurrentPerk;
					variables.Daaaamaaageeee = message.data.Daaaamaaageeee;
					variables.Dragy = message.data.Dragy;
					variables.Duchess = message.data.Duchess;
					variables.ExCost = message.data.ExCost;
					variables.flying = message.data.flying;
					variables.FT = message.data.FT;
					variables.Gra = message.data.Gra;
					variables.Gravityboost = message.data.Gravityboost;
					variables.GravityCharging = message.data.GravityCharging;
					variables.IslandXOffset = message.data.IslandXOffset;
					variables.IsMorphed = message.data.IsMorphed;
					variables.KnockbackResBonus = message.data.KnockbackResBonus;
					variables.Lvl = message.data.Lvl;
					variables.Mana = message.data.Mana;
					variables.Mana_Regen = message.data.Mana_Regen;
					variables.Marked = message.data.Marked;
					variables.Master = message.data.Master;
					variables.MasterOf = message.data.MasterOf;
					variables.Max_Mana = message.data.Max_Mana;
					variables.Mode = message.data.Mode;
					variables.Motivation = message.data.Motivation;
					variables.no_gravity = message.data.no_gravity;
					variables.Parrying = message.data.Parrying;
					variables.Perception = message.data.Perception;
					variables.Perk1 = message.data.Perk1;
					variables.Perk1Num = message.data.Perk1Num;
					variables.Perk2 = message.data.Perk2;
					variables.Perk2num = message.data.Perk2num;
					variables.Perk3 = message.data.Perk3;
					variables.Perk3num = message.data.Perk3num;
					variables.Perk4 = message.data.Perk4;
					variables.Perk5 = message.data.Perk5;
					variables.POWER = message.data.POWER;
					variables.Progress = message.data.Progress;
					variables.Resistance = message.data.Resistance;
					variables.Revenant = message.data.Revenant;
					variables.Role = message.data.Role;
					variables.saved_dim = message.data.saved_dim;
					variables.saved_X = message.data.saved_X;
					variables.saved_Y = message.data.saved_Y;
					variables.saved_Z = message.data.saved_Z;
					variables.SelectedMob = message.data.SelectedMob;
					variables.SelectedMobIndex = message.data.SelectedMobIndex;
					variables.Servant_of = message.data.Servant_of;
					variables.Skill = message.data.Skill;
					variables.SkillCost = message.data.SkillCost;
					variables.SkillName = message.data.SkillName;
					variables.snapshot_saved = message.data.snapshot_saved;
					variables.snapshotMode = message.data.snapshotMode;
					variables.Speed = message.data.Speed;
					variables.Stopped = message.data.Stopped;
					variables.Stored_Damage = message.data.Stored_Damage;
					variables.StoredMobs = message.data.StoredMobs;
					variables.Str = message.data.Str;
					variables.Summoned = message.data.Summoned;
					variables.SummonedAlly = message.data.SummonedAlly;
					variables.SummonedBy = message.data.SummonedBy;
					variables.ToughnessBonus = message.data.ToughnessBonus;
					variables.TW = message.data.TW;
					variables.WF = message.data.WF;
					variables.WI = message.data.WI;
					variables.Withy = message.data.Withy;
					variables.WS = message.data.WS;
					variables.x_velocity = message.data.x_velocity;
					variables.XP = message.data.XP;
					variables.y_velocity = message.data.y_velocity;
					variables.z_velocity = message.data.z_velocity;
					variables.Speed_Boost = message.data.Speed_Boost;
					variables.PerBoost = message.data.PerBoost;
					variables.MPBOOST = message.data.MPBOOST;
					variables.MRBOOST = message.data.MRBOOST;
					variables.First_Skill = message.data.First_Skill;
					variables.Second_Skill = message.data.Second_Skill;
					variables.Third_Skill = message.data.Third_Skill;
					variables.LockedOn = message.data.LockedOn;
					variables.LockedOnTo = message.data.LockedOnTo;
					variables.LockedYaw = message.data.LockedYaw;
					variables.Available_points = message.data.Available_points;
				}
			});
			// The packet is marked handled right away, outside the queued task, so the flag is set
			// whether or not the queued copy has run yet.
			context.setPacketHandled(true);
		}
	}
}
