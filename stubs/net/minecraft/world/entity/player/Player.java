// Stand-in for Minecraft's Player: prints the messages it is shown, and is no spectator.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Player
{
    public void m_5661_(Component message, boolean actionBar)
    {
        System.out.println("[message] " + message);
    }

    public boolean m_5833_()
    {
        return false;
    }
}
