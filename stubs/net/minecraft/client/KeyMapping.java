// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

/**
 * Matches on the key code alone and ignores the scan code, unlike Minecraft's, which can match by
 * scan code.
 */
public class KeyMapping
{
    private final int keyCode;

    public KeyMapping(String name, int keyCode, String category)
    {
        this.keyCode = keyCode;
    }

    public boolean m_90832_(int keyCode, int scanCode)
    {
        return keyCode == this.keyCode;
    }
}
