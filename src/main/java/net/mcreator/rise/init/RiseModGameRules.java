/*
 * Creates four game rule keys in the PLAYER category: three boolean rules that default to false
 * and one integer rule, areaSize, that defaults to 15.
 */
package net.mcreator.rise.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RiseModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> INF_MANA = GameRules.m_46189_("infMana", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> MAX_PROGRESS = GameRules.m_46189_("maxProgress", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	/**
	 * The string passed first is the rule's id. The static fields are the keys other code uses to
	 * read each rule's current value.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> AREA_SIZE = GameRules.m_46189_("areaSize", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(15));
	public static final GameRules.Key<GameRules.BooleanValue> NO_CD = GameRules.m_46189_("noCD", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));

}
