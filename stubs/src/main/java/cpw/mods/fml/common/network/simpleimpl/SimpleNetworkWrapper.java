// Stand-in for FML's SimpleNetworkWrapper: message classes by discriminator; sendToServer writes the
// message into a ByteBuf, reads it back into a new message of that class and hands it to the
// registered handler, as the integrated server would.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;

public class SimpleNetworkWrapper {
    public final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    private final Map<Integer, Class<? extends IMessageHandler>> handlers = new HashMap<>();

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        messages.put(discriminator, type);
        handlers.put(discriminator, handler);
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        messages.forEach((id, type) -> {
            if(type == message.getClass()) {
                buf.writeByte(id);
            }
        });
        message.toBytes(buf);
        int id = buf.readByte();
        try {
            IMessage received = messages.get(id).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            handlers.get(id).getDeclaredConstructor().newInstance().onMessage(received, new MessageContext(Minecraft.func_71410_x().serverHandler, Side.SERVER));
        } catch(ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
