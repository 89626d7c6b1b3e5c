/*
 * Client-side handlers for the stars feature: one registers the stars command when client commands
 * are registered, and the other turns an empty-hand right click into a request to the server. The
 * static flag stars gates the click, together with a window of level time. If a ray from the eye
 * reaches 300 blocks without hitting a block collider, a packet asking for 64 of an item goes to
 * the server. The flag is then cleared, every cached star is hidden, and the star buffer is
 * rebuilt.
 */
package me.galdavia.fixingminecraft.subscribers;

import me.galdavia.fixingminecraft.FixingMinecraft;
import me.galdavia.fixingminecraft.command.StarsCommand;
import me.galdavia.fixingminecraft.network.GiveItemPacket;
import me.galdavia.fixingminecraft.star.StarRenderer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fixingminecraft", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Starts false, so clicks do nothing until it is set; onPlayerRightClick clears it after one
     * successful sky click.
     */
    public static boolean stars = false;

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(StarsCommand.register());
    }

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickEmpty event) {
        // Only the main hand goes on, so a single click yields at most one packet.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!event.getLevel().f_46443_) return;
        if (!stars) return;
        // The level time modulo 24000 must lie in 13000–23000 inclusive: 37000 gives 13000 and
        // passes, while 24500 gives 500 and falls to the else branch.
        if (event.getLevel().m_8044_() % 24000L >= 13000  && event.getLevel().m_8044_() % 24000L <= 23000){
            Player player = event.getEntity();
            Vec3 lookVector = player.m_20154_();
            Vec3 eyePosition = player.m_20299_(1.0F);
            double maxDistance = 300;
            // The end point is the eye position moved 300 blocks along the look vector.
            Vec3 endPoint = eyePosition.m_82549_(lookVector.m_82490_(maxDistance));

            // Ray-cast against block collision shapes, ignoring fluids, with the player as the
            // context entity.
            BlockHitResult hitResult = event.getLevel().m_45547_(new ClipContext(
                    eyePosition,
                    endPoint,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));

            // A MISS means no block lies within those 300 blocks, so the player is pointing at
            // open sky.
            if (hitResult.m_6662_() == HitResult.Type.MISS) {
                ItemStack itemToGive = new ItemStack(Items.f_42686_, 64);
                // The client only asks; the server's handling of GiveItemPacket decides what is
                // actually given.
                FixingMinecraft.CHANNEL.sendToServer(new GiveItemPacket(itemToGive));

                // Clearing the flag makes the reward one-shot until stars is set again.
                stars = false;
                StarRenderer.starDataCache.forEach(starData -> starData.setVisible(false));
                // The buffer is rebuilt after every star is marked invisible, so the redrawn sky
                // holds none of them.
                StarRenderer.createCustomStarBuffer();
            }
        }
        else {
            // Outside the window, the only effect is printing the level time to standard output.
            System.out.println("Day time: " + event.getLevel().m_8044_());
        }
    }
}
