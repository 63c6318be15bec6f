// Stand-in for Minecraft's GuiGraphics: prints what it draws, and says when a texture is not on the classpath.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics
{
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height)
    {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println("blit " + texture + " " + width + "x" + height + " at " + x + ", " + y + (found ? "" : " (texture missing)"));
    }

    public void m_280430_(Font font, Component text, int x, int y, int color)
    {
        System.out.println("text \"" + text + "\" at " + x + ", " + y);
    }
}
