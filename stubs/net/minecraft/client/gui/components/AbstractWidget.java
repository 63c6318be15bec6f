// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Rendering here prints the message, and any tooltip below it, as white text. A click needs only
 * visibility and button 0, with no active flag or click sound as in Minecraft.
 */
public abstract class AbstractWidget
{
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected final Component message;
    public boolean f_93624_ = true;
    private boolean focused;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        if (f_93624_)
        {
            graphics.m_280430_(Minecraft.m_91087_().f_91062_, m_6035_(), x, y, 16777215);
            if (tooltip != null)
            {
                graphics.m_280430_(Minecraft.m_91087_().f_91062_, tooltip.message, x, y + height, 16777215);
            }
        }
    }

    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (f_93624_ && button == 0 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height)
        {
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void m_5716_(double mouseX, double mouseY)
    {
    }

    public void m_93692_(boolean focused)
    {
        this.focused = focused;
    }

    public boolean m_93696_()
    {
        return focused;
    }

    public void m_257544_(Tooltip tooltip)
    {
        this.tooltip = tooltip;
    }

    public Component m_6035_()
    {
        return message;
    }
}
