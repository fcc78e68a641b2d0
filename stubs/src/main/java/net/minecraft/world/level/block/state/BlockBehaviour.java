// Stand-in for the host's class net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final float destroyTime;

	protected BlockBehaviour(Properties properties) {
		this.destroyTime = properties.destroyTime;
	}

	public static class Properties {
		private float destroyTime;

		public static Properties m_284310_() {
			return new Properties();
		}

		/**
		 * explosionResistance is ignored here; Minecraft stores it.
		 */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}
	}
}
