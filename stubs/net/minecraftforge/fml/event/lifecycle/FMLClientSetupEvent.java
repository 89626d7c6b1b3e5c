// Stand-in for the host's FMLClientSetupEvent (plain, for running the mod outside the game).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
