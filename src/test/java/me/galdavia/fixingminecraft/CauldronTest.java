/*
 * Game tests for the mod's cauldron block entity, its menu, screen and recipes. Each test builds
 * the cauldron through cauldron, which places a chosen heat block below it. The block entity's
 * item handler is reached through items, and the cauldron is opened or used by clicking its top.
 * Ticks are counted exactly against the 78-tick boil. Slot contents, saved tags and client state
 * are read back to confirm the input-only slot, progress resets, save and load, drops and recipe
 * sync.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import harness.Drawing;
import me.galdavia.fixingminecraft.block.entity.LayeredCauldronBlockEntity;
import me.galdavia.fixingminecraft.menu.CauldronMenu;
import me.galdavia.fixingminecraft.recipe.CauldronRecipe;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import me.galdavia.fixingminecraft.screen.CauldronScreen;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class CauldronTest extends GameTest {
    /**
     * The cauldron's position; the heat source always goes in the block below it.
     */
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Places the heat block first, then f_152476_ at pos, and returns its block entity. The cast
     * fails if that entity is not a LayeredCauldronBlockEntity.
     */
    private LayeredCauldronBlockEntity cauldron(Block heat) {
        set(pos.m_7495_(), heat);
        set(pos, Blocks.f_152476_);
        return (LayeredCauldronBlockEntity) level.m_7702_(pos);
    }

    private static IItemHandler items(LayeredCauldronBlockEntity cauldron) {
        // Throws when the capability is absent, as it is before onLoad.
        return cauldron.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
    }

    /**
     * Right-clicks the cauldron's top face with whatever is in the main hand.
     */
    private InteractionResult click() {
        return game.useItemOn(player, InteractionHand.MAIN_HAND, top(pos));
    }

    @Test
    void heatedCauldronOpensItsMenuOnBothSides() {
        // Over f_50683_ the click succeeds, both players get a CauldronMenu and the client shows a
        // CauldronScreen. After the screen closes, f_50083_ below also works.
        cauldron(Blocks.f_50683_);
        assertEquals(InteractionResult.SUCCESS, click());
        assertInstanceOf(CauldronMenu.class, player.f_36096_);
        assertInstanceOf(CauldronMenu.class, game.localPlayer.f_36096_);
        assertInstanceOf(CauldronScreen.class, game.minecraft.f_91080_);
        game.minecraft.m_91152_(null);
        set(pos.m_7495_(), Blocks.f_50083_);
        assertEquals(InteractionResult.SUCCESS, click());
    }

    @Test
    void menuMovesStacksBetweenInventoryAndCauldronWhileNear() {
        IItemHandler items = items(cauldron(Blocks.f_50683_));
        // Two blocks away along z, within the menu's 8-block reach.
        stand(0.5, 65, 2.5, 0, 0);
        click();
        CauldronMenu menu = (CauldronMenu) player.f_36096_;
        // Five items in inventory index 0, the hotbar, which is menu slot 27. Quick-moving them
        // fills the input. Quick-moving menu slot 36 sends them to menu slot 0, which is inventory
        // index 9.
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42521_, 5));
        menu.m_7648_(player, 27);
        assertEquals(5, items.getStackInSlot(0).m_41613_());
        menu.m_7648_(player, 36);
        assertTrue(items.getStackInSlot(0).m_41619_());
        assertEquals(5, player.m_150109_().m_8020_(9).m_41613_());
        assertTrue(menu.m_6875_(player));
        // At z 20 the player is well beyond 8 blocks from the centre, so the menu becomes invalid.
        player.m_6034_(0.5, 65, 20);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void bucketUnlitCampfireOrNoFireOpensNothing() {
        cauldron(Blocks.f_50683_);
        // The same block with f_51227_ set to false opens nothing, and neither does f_50069_
        // below.
        level.m_46597_(pos.m_7495_(), Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, false));
        assertEquals(InteractionResult.PASS, click());
        set(pos.m_7495_(), Blocks.f_50069_);
        assertEquals(InteractionResult.PASS, click());
        // The cauldron's own uses still work: a bottle fills from the unheated one, a bucket from the heated one
        hold(InteractionHand.MAIN_HAND, Items.f_42590_, 1);
        assertEquals(InteractionResult.CONSUME, click());
        assertTrue(player.m_21205_().m_150930_(Items.f_42589_));
        // Rebuilding over heat and using a bucket also returns CONSUME. The hand gets f_42447_,
        // the block becomes f_50256_, and no menu or screen opens.
        cauldron(Blocks.f_50683_);
        hold(InteractionHand.MAIN_HAND, Items.f_42446_, 1);
        assertEquals(InteractionResult.CONSUME, click());
        assertTrue(player.m_21205_().m_150930_(Items.f_42447_));
        assertEquals(Blocks.f_50256_, level.m_8055_(pos).m_60734_());
        assertNull(player.f_36096_);
        assertNull(game.minecraft.f_91080_);
    }

    @Test
    void boilsAnEggIn78TicksAndResetsWhenTheInputGoes() {
        IItemHandler items = items(cauldron(Blocks.f_50683_));
        // With three eggs in, the output is still empty after 77 ticks. Tick 78 yields one
        // soft-boiled egg and leaves 2 inputs, and 78 more ticks make a second.
        items.insertItem(0, new ItemStack(Items.f_42521_, 3), false);
        game.tick(77);
        assertTrue(items.getStackInSlot(1).m_41619_());
        game.tick(1);
        assertTrue(items.getStackInSlot(1).m_150930_(ItemRegistry.SOFT_BOILED_EGG.get()));
        assertEquals(2, items.getStackInSlot(0).m_41613_());
        game.tick(78);
        assertEquals(2, items.getStackInSlot(1).m_41613_());
        // Forty ticks into the third egg, the input is removed for one tick and then returned.
        // Progress restarts, so the egg needs a full 78 ticks rather than the remaining 38.
        game.tick(40);
        ItemStack taken = items.extractItem(0, 1, false);
        game.tick(1);
        items.insertItem(0, taken, false);
        game.tick(77);
        assertEquals(2, items.getStackInSlot(1).m_41613_());
        game.tick(1);
        assertEquals(3, items.getStackInSlot(1).m_41613_());
    }

    @Test
    void eachBoiledEggBoilsHarder() {
        // A HARDER_BOILED_EGG input comes out as HARDEST_BOILED_EGG after 78 ticks.
        IItemHandler items = items(cauldron(Blocks.f_50683_));
        items.insertItem(0, new ItemStack(ItemRegistry.HARDER_BOILED_EGG.get()), false);
        game.tick(78);
        assertTrue(items.getStackInSlot(1).m_150930_(ItemRegistry.HARDEST_BOILED_EGG.get()));
    }

    @Test
    void differentOrFullOutputStopsProgress() {
        LayeredCauldronBlockEntity cauldron = cauldron(Blocks.f_50683_);
        IItemHandler items = items(cauldron);
        // A loaded HARD_BOILED_EGG output, or a full 64 of SOFT_BOILED_EGG, blocks progress. The
        // single input surviving 100 ticks shows nothing was consumed.
        cauldron.m_142466_(saved(Items.f_42521_, 1, ItemRegistry.HARD_BOILED_EGG.get(), 1));
        game.tick(100);
        assertEquals(1, items.getStackInSlot(0).m_41613_());
        cauldron.m_142466_(saved(Items.f_42521_, 1, ItemRegistry.SOFT_BOILED_EGG.get(), 64));
        game.tick(100);
        assertEquals(1, items.getStackInSlot(0).m_41613_());
    }

    /**
     * Builds the tag m_142466_ reads: a two-slot handler serialised under "Items".
     */
    private static CompoundTag saved(net.minecraft.world.item.Item input, int inputs, net.minecraft.world.item.Item output, int outputs) {
        net.minecraftforge.items.ItemStackHandler handler = new net.minecraftforge.items.ItemStackHandler(2);
        handler.setStackInSlot(0, new ItemStack(input, inputs));
        handler.setStackInSlot(1, new ItemStack(output, outputs));
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", handler.serializeNBT());
        return tag;
    }

    @Test
    void screenDrawsTheProgressStripAtTheMenusScaledWidth() {
        IItemHandler items = items(cauldron(Blocks.f_50683_));
        click();
        // One egg and 39 ticks make half of 78, so the scaled width is 12. Screen blit 1, the
        // strip, is 12 wide at texture v 170.
        items.insertItem(0, new ItemStack(Items.f_42521_), false);
        game.tick(39);
        CauldronMenu menu = (CauldronMenu) game.localPlayer.f_36096_;
        assertEquals(12, menu.getScaledProgress());
        var strip = Drawing.renderScreen().blits.get(1);
        assertEquals(12, strip.width());
        assertEquals(170, strip.v());
    }

    @Test
    void keepsProgressAndItemsThroughSaveAndLoad() {
        LayeredCauldronBlockEntity cauldron = cauldron(Blocks.f_50683_);
        items(cauldron).insertItem(0, new ItemStack(Items.f_42521_, 5), false);
        game.tick(30);
        // After 30 ticks the saved tag holds Progress 30, and a block entity loaded from that tag
        // saves an equal one.
        CompoundTag tag = cauldron.m_187482_();
        LayeredCauldronBlockEntity loaded = new LayeredCauldronBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(tag);
        assertEquals(tag, loaded.m_187482_());
        assertEquals(30, tag.m_128451_("Progress"));
    }

    @Test
    void itemHandlerIsOfferedOnceLoadedAndTakesInputOnly() {
        // A block entity built directly offers no item handler until onLoad. After that, output
        // slot 1 refuses an egg and returns it whole, while input slot 0 takes it.
        LayeredCauldronBlockEntity fresh = new LayeredCauldronBlockEntity(pos, Blocks.f_152476_.m_49966_());
        assertFalse(fresh.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent());
        fresh.onLoad();
        IItemHandler items = items(fresh);
        assertEquals(1, items.insertItem(1, new ItemStack(Items.f_42521_), false).m_41613_());
        assertTrue(items.insertItem(0, new ItemStack(Items.f_42521_), false).m_41619_());
    }

    @Test
    void dropsItsContentsWhenReplacedByAnotherBlock() {
        IItemHandler items = items(cauldron(Blocks.f_50683_));
        // Replacing the cauldron with f_50069_ drops all four eggs as a single item entity near
        // it.
        items.insertItem(0, new ItemStack(Items.f_42521_, 4), false);
        set(pos, Blocks.f_50069_);
        var drops = level.m_45976_(ItemEntity.class, new AABB(-2, 62, -2, 3, 67, 3));
        assertEquals(1, drops.size());
        assertEquals(4, drops.get(0).m_32055_().m_41613_());
    }

    @Test
    void recipesReachTheClientIntactAndSitInTheCampfireCategory() {
        // The server's soft_boiled_egg recipe is found by the same id on the client, where it
        // yields a soft-boiled egg. It matches an egg in slot 0 but not f_42415_, and the recipe
        // book puts it in CAMPFIRE.
        Recipe<?> sent = level.m_7465_().m_44043_(new ResourceLocation("fixingminecraft", "soft_boiled_egg")).orElseThrow();
        CauldronRecipe received = (CauldronRecipe) game.clientLevel.m_7465_().m_44043_(sent.m_6423_()).orElseThrow();
        assertTrue(received.m_8043_(null).m_150930_(ItemRegistry.SOFT_BOILED_EGG.get()));
        SimpleContainer egg = new SimpleContainer(2);
        egg.m_6836_(0, new ItemStack(Items.f_42521_));
        assertTrue(received.m_5818_(egg, level));
        egg.m_6836_(0, new ItemStack(Items.f_42415_));
        assertFalse(received.m_5818_(egg, level));
        assertEquals(RecipeBookCategories.CAMPFIRE, RecipeBookManager.findCategories(CauldronRecipe.Type.INSTANCE, received));
    }
}
