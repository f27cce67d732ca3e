/*
 * A client-to-server message carrying one int that selects the base fluid of the machine's main
 * tank. The handler ignores it unless the sending player has a TinkerContainer open. It then
 * applies the index to that container's tile and sends no reply.
 */
package com.elvelix.gravitinker;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

/**
 * Lombok generates the getIndex accessor the handler uses; the no-argument constructor lets the
 * network layer create an empty message before fromBytes fills it.
 */
@Data
@NoArgsConstructor
public class SetBasePacket implements IMessage, IMessageHandler<SetBasePacket, IMessage> {
    int index;

    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
    }

    @Override
    public IMessage onMessage(SetBasePacket message, MessageContext ctx) {
        // The sender is taken from the server-side handler, so this acts on the player who sent
        // the message.
        EntityPlayerMP pl = ctx.getServerHandler().field_147369_b;
        if(pl == null) {
            return null;
        }
        Container container = pl.field_71070_bA;
        // only act when the sender has the machine GUI open
        if(!(container instanceof TinkerContainer)) {
            return null;
        }
        TinkerContainer serverContainer = (TinkerContainer) container;
        serverContainer.getTile().getMainTank().setBaseIndex(message.getIndex(), false);
        return null;
    }

    public SetBasePacket(int index) {
        this.index = index;
    }

}
