// Stand-in for the host's enum net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, PLAYERS
}
