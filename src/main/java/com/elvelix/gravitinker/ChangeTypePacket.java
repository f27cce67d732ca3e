/*
 * Carries a work-mode index from client to server as a single int, written and read in the same
 * order. On receipt it finds the sending player's open container and, when that is a
 * TinkerContainer, sets its tile's mode to the WorkMode constant at that index.
 */
package com.elvelix.gravitinker;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class ChangeTypePacket implements IMessage, IMessageHandler<ChangeTypePacket, IMessage> {
    int newType;

    @Override
    public void fromBytes(ByteBuf buf) {
        this.newType = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(newType);
    }

    @Override
    public IMessage onMessage(ChangeTypePacket message, MessageContext ctx) {
        // The player comes from the server-side handler of the connection that delivered the
        // message, so this handler expects to run on server receipt.
        EntityPlayerMP pl = ctx.getServerHandler().field_147369_b;
        // only act when the sender has the machine GUI open
        if(pl != null && pl.field_71070_bA instanceof TinkerContainer) {
            ((TinkerContainer) pl.field_71070_bA).getTile().setWork(WorkMode.values()[message.getNewType()]);
        }
        // Returning null sends no reply message.
        return null;
    }
}
