// Stand-in for the host's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) {
        super(true, recipeManager);
    }
}
