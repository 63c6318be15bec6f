// Stand-in for Minecraft's PoseStack: counts its poses.
package com.mojang.blaze3d.vertex;

public class PoseStack
{
    private int poses = 1;

    public void m_85836_()
    {
        poses++;
    }

    public void m_85849_()
    {
        poses--;
    }

    public boolean m_85851_()
    {
        return poses == 1;
    }
}
