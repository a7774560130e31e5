// Stand-in for Minecraft 1.21's ClientLevel: the world the client has joined.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
