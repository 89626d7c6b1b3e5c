// Stand-in for the host's Game.
package harness;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part: loads the mod into one client as Forge would (once), then starts single-player games
 * (a server with its level and player, joined to the client's level and player) and ticks them, and does
 * for a player what the game does on input.
 */
public final class Game {
    public static Game current;
    public static final IEventBus modBus = new EventBus();
    public static final IEventBus forgeBus = MinecraftForge.EVENT_BUS;
    public static Minecraft minecraft;
    public static final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    public static Object mod;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel serverLevel;
    public final ServerPlayer serverPlayer;
    public final ClientLevel clientLevel;
    public final LocalPlayer localPlayer;
    public final CommandDispatcher<CommandSourceStack> serverCommands = new CommandDispatcher<>();

    /** Starts a new single-player game (loading the mod first, once per run). */
    public static Game start() {
        if (mod == null) load();
        return current = new Game();
    }

    private Game() {
        server.m_129894_().load(Resources.find("data", "recipes"));
        serverLevel = new ServerLevel(server);
        serverPlayer = new ServerPlayer(serverLevel);
        serverLevel.m_7967_(serverPlayer);
        server.m_6846_().m_11314_().add(serverPlayer);
        forgeBus.post(new RegisterCommandsEvent(serverCommands));
        RecipeManager clientRecipes = new RecipeManager();
        clientRecipes.m_44024_(server.m_129894_().m_44051_().stream().map(Game::overTheWire).toList());
        clientLevel = new ClientLevel(clientRecipes);
        serverLevel.blockUpdatesTo = clientLevel;
        localPlayer = new LocalPlayer(clientLevel);
        localPlayer.m_20084_(serverPlayer.m_20148_());
        clientLevel.m_7967_(localPlayer);
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = localPlayer;
        minecraft.m_91152_(null);
        minecraft.f_91077_ = BlockHitResult.m_82426_(localPlayer.m_146892_(), net.minecraft.core.Direction.UP, localPlayer.m_20183_());
    }

    /** A recipe as the client gets it: written by its serializer, read back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Recipe<?> overTheWire(Recipe<?> recipe) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        ((RecipeSerializer) recipe.m_7707_()).m_6178_(buf, recipe);
        return recipe.m_7707_().m_8005_(recipe.m_6423_(), buf);
    }

    private static void load() {
        // The game's bootstrap: vanilla's own entries are registered before any mod's.
        for (Class<?> vanilla : new Class<?>[]{Blocks.class, net.minecraft.world.item.Items.class, net.minecraft.world.entity.EntityType.class}) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        minecraft = new Minecraft();
        List<ClassNode> classes = modClasses();
        for (ClassNode node : classes) {
            if (annotation(node, "Lnet/minecraftforge/fml/common/Mod;") == null) continue;
            new FMLJavaModLoadingContext(modBus);
            try {
                mod = Class.forName(Type.getObjectType(node.name).getClassName()).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct the mod", e);
            }
        }
        for (ClassNode node : classes) {
            AnnotationNode subscriber = annotation(node, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
            if (subscriber == null) continue;
            boolean modBusSide = false;
            for (int i = 0; subscriber.values != null && i < subscriber.values.size(); i += 2) {
                // Only bus is read. Forge also reads value and modid, and skips a subscriber whose
                // sides exclude the running side or whose mod id differs. Here every annotated
                // class is registered.
                if (subscriber.values.get(i).equals("bus")) modBusSide = ((String[]) subscriber.values.get(i + 1))[1].equals("MOD");
            }
            try {
                (modBusSide ? modBus : forgeBus).register(Class.forName(Type.getObjectType(node.name).getClassName()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        List<IForgeRegistry<?>> order = new ArrayList<>(List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS));
        ForgeRegistries.all().forEach(r -> { if (!order.contains(r)) order.add(r); });
        order.forEach(r -> modBus.post(new RegisterEvent(r)));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.m_91290_()));
        modBus.post(new RegisterColorHandlersEvent.Block(minecraft.m_91298_()));
        modBus.post(new RegisterRecipeBookCategoriesEvent());
        forgeBus.post(new RegisterClientCommandsEvent(clientCommands));
        PlayerAnimationRegistry.reload();
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        return node.visibleAnnotations == null ? null : node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    /** The classes of the mod file (the class path entry holding META-INF/mods.toml), read without loading them. */
    private static List<ClassNode> modClasses() {
        List<ClassNode> nodes = new ArrayList<>();
        try {
            URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
            if (toml.getProtocol().equals("jar")) {
                try (JarFile jar = new JarFile(toml.getPath().substring(5, toml.getPath().indexOf("!/")))) {
                    for (var entry : jar.stream().filter(e -> e.getName().endsWith(".class")).toList()) {
                        try (InputStream in = jar.getInputStream(entry)) { nodes.add(node(in.readAllBytes())); }
                    }
                }
            } else {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) nodes.add(node(Files.readAllBytes(file)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return nodes;
    }

    private static ClassNode node(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        return node;
    }

    /** One game tick: the server level (with its tick events), the open menu's sync, then the client. */
    public void tick() {
        forgeBus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, serverLevel));
        serverLevel.tick();
        forgeBus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, serverLevel));
        AbstractContainerMenu from = serverPlayer.f_36096_, to = localPlayer.f_36096_;
        if (from != null && to != null && from.f_38840_ == to.f_38840_) {
            for (int i = 0; i < from.dataSlots.size(); i++)
                for (int j = 0; j < from.dataSlots.get(i).m_6499_(); j++) to.dataSlots.get(i).m_8050_(j, from.dataSlots.get(i).m_6413_(j));
            for (int i = 0; i < from.f_38839_.size(); i++) to.f_38839_.get(i).m_5852_(from.f_38839_.get(i).m_7993_().m_41777_());
        }
        clientLevel.tick();
        minecraft.m_18699_();
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) tick();
    }

    /** The player uses the item in hand (right-click in the air); the hand then holds what the use left. */
    public InteractionResult useItem(Player player, InteractionHand hand) {
        // The game's use path first checks the item's cooldown and posts Forge's RightClickItem
        // event, and either can stop the use; here the item's use always runs.
        InteractionResultHolder<ItemStack> result = player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand);
        player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** The player right-clicks a block: the block's use first, then the item's use on it. */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        BlockState state = player.m_9236_().m_8055_(hit.m_82425_());
        // The game posts RightClickBlock first and skips the block's use when the player sneaks
        // with an item in either hand; here the block's use always comes first.
        InteractionResult result = state.m_60734_().m_6227_(state, player.m_9236_(), hit.m_82425_(), player, hand, hit);
        if (result.m_19077_()) return result;
        return player.m_21120_(hand).m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    public InteractionResult interact(Player player, Entity entity, InteractionHand hand) {
        return entity.m_6096_(player, hand);
    }

    /** The player eats (uses and finishes using) the item in hand. */
    public void finishEating(Player player, InteractionHand hand) {
        useItem(player, hand);
        // The game finishes only after the item's use duration has ticked down; here it finishes
        // at once, in the same call.
        player.m_8095_();
    }

    /** The player breaks the block: it is removed, then the block's playerDestroy runs. */
    public void breakBlock(Player player, BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        // The game's break path also posts Forge's BreakEvent, runs playerWillDestroy, checks that
        // the held tool can harvest the block and wears the tool. Here only the removal and
        // playerDestroy run, the latter with a copy of the main-hand stack.
        if (level.m_46597_(pos, Blocks.f_50016_.m_49966_()))
            state.m_60734_().m_6240_(level, player, pos, state, blockEntity, player.m_21205_().m_41777_());
    }

    public void rightClickEmpty(InteractionHand hand) {
        forgeBus.post(new PlayerInteractEvent.RightClickEmpty(localPlayer, hand));
    }

    public void pressMouse(int button) {
        forgeBus.post(new InputEvent.MouseButton.Pre(button, 1, 0));
    }

    /** Runs a command line (no leading slash) on the server's dispatcher; returns the source with its feedback. */
    public CommandSourceStack command(String line) throws CommandSyntaxException {
        CommandSourceStack source = new CommandSourceStack();
        // In the game, a syntax error is caught and sent to the source as failure feedback; here
        // it propagates to the caller.
        serverCommands.execute(line, source);
        return source;
    }

    public CommandSourceStack clientCommand(String line) throws CommandSyntaxException {
        CommandSourceStack source = new CommandSourceStack();
        clientCommands.execute(line, source);
        return source;
    }
}
