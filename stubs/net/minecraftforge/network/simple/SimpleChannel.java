// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import harness.Game;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Message<?>> byIndex = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAcceptedVersions,
            Predicate<String> serverAcceptedVersions) {
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> IndexedMessageBuilder<MSG> registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Message<MSG> message = new Message<>(index, encoder, decoder, handler);
        byIndex.put(index, message);
        byClass.put(type, message);
        return new IndexedMessageBuilder<>();
    }

    /**
     * The target is ignored and the message always reaches the client handler, whereas Forge sends
     * only to the players the target picks.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Game.current.serverPlayer);
    }

    // Through a buffer as on the wire: index, then the message; read back and handed to the handler.
    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        Message<MSG> out = (Message<MSG>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(out.index());
        out.encoder().accept(message, buf);
        Message<Object> in = (Message<Object>) byIndex.get(buf.readInt());
        Object decoded = in.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the calling thread, whereas Forge calls it on a network
        // thread.
        in.handler().accept(decoded, () -> context);
    }

    public Set<Integer> messageIndices() {
        return byIndex.keySet();
    }

    // The server's check of a connecting client's version.
    public boolean acceptsClientVersion(String clientVersion) {
        return serverAcceptedVersions.test(clientVersion);
    }

    // The client's check of the server's version.
    public boolean acceptsServerVersion(String serverVersion) {
        return clientAcceptedVersions.test(serverVersion);
    }
}
