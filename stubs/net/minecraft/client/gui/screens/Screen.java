// Stand-in for Minecraft's Screen: holds its widgets, renders them, and closes on Escape.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * The title is dropped, and clicks and typed characters reach no widget unless a subclass passes
 * them on, whereas Minecraft's screen forwards them to its children. Escape closes without
 * consulting m_7043_.
 */
public abstract class Screen
{
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title)
    {
    }

    public void m_6575_(Minecraft minecraft, int width, int height)
    {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_()
    {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget)
    {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        for (AbstractWidget widget : widgets)
        {
            widget.m_88315_(graphics, mouseX, mouseY, partialTicks);
        }
    }

    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers)
    {
        if (keyCode == 256)
        {
            f_96541_.m_91152_(null);
            return true;
        }
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers)
    {
        return false;
    }

    public boolean m_7043_()
    {
        return true;
    }
}
