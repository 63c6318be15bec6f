// Stand-in for Minecraft's EditBox: a text box that takes typed characters and Backspace while
// visible and focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Text has no cursor here: typing appends, Backspace (259) drops the last character and every
 * other key is refused. The text colour is ignored, unlike Minecraft's box, which has cursor
 * movement, selection and more keys.
 */
public class EditBox extends AbstractWidget
{
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message)
    {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength)
    {
        this.maxLength = maxLength;
    }

    public void m_94194_(boolean visible)
    {
        f_93624_ = visible;
    }

    public boolean m_94213_()
    {
        return f_93624_;
    }

    public void m_94202_(int color)
    {
    }

    public String m_94155_()
    {
        return value;
    }

    public void m_94144_(String value)
    {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public boolean m_5534_(char codePoint, int modifiers)
    {
        if (!f_93624_ || !m_93696_() || codePoint < ' ' || codePoint == 127)
        {
            return false;
        }
        m_94144_(value + codePoint);
        return true;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers)
    {
        if (!f_93624_ || !m_93696_() || keyCode != 259)
        {
            return false;
        }
        value = value.isEmpty() ? value : value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public Component m_6035_()
    {
        return Component.m_237113_(value);
    }
}
