// Stand-in for the host's interface net.minecraft.world.level.storage.LevelData (a class here).
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameRules;

public class LevelData {
	private final GameRules gameRules;
	private final BlockPos spawn;
	/** Ticks the level has run, counted by its tick. */
	public long gameTime;

	public LevelData(GameRules gameRules, BlockPos spawn) {
		this.gameRules = gameRules;
		this.spawn = spawn;
	}

	public GameRules m_5470_() {
		return gameRules;
	}

	public long m_6793_() {
		return gameTime;
	}

	public BlockPos spawn() {
		return spawn;
	}
}
