// Stand-in for Minecraft's Options: only the chat key, T.
package net.minecraft.client;

public class Options
{
    public final KeyMapping f_92098_ = new KeyMapping("key.chat", 84, "key.categories.multiplayer");
}
