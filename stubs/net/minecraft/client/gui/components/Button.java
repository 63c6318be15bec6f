// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * A button built without bounds is zero-sized here and can never be clicked, whereas Minecraft's
 * builder defaults to 150 by 20.
 */
public class Button extends AbstractWidget
{
    private final OnPress onPress;

    private Button(Component message, OnPress onPress)
    {
        super(0, 0, 0, 0, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress)
    {
        return new Builder(new Button(message, onPress));
    }

    @Override
    public void m_5716_(double mouseX, double mouseY)
    {
        onPress.m_93750_(this);
    }

    public interface OnPress
    {
        void m_93750_(Button button);
    }

    public static class Builder
    {
        private final Button button;

        private Builder(Button button)
        {
            this.button = button;
        }

        public Builder m_252987_(int x, int y, int width, int height)
        {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Builder m_257505_(Tooltip tooltip)
        {
            button.m_257544_(tooltip);
            return this;
        }

        public Button m_253136_()
        {
            return button;
        }
    }
}
