/*
 * Sets up the "gravitinker" network channel and registers two messages handled on the server. The
 * channel is created in a static initializer, so it already exists when registerMessages runs.
 */
package com.elvelix.gravitinker;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class TinkerNetwork {

    public static void registerMessages(){
        // Each packet class acts as both the handler and the message. Discriminators 1 and 2 must
        // stay distinct on this channel.
        CHANNEL.registerMessage(ChangeTypePacket.class, ChangeTypePacket.class, 1, Side.SERVER);
        CHANNEL.registerMessage(SetBasePacket.class, SetBasePacket.class, 2, Side.SERVER);
    }

    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("gravitinker");
}
