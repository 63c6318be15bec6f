// Stand-in for Minecraft's LevelRenderer: prints the line box it would draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Prints the box bounds and draws nothing, ignoring the pose, consumer and colours.
 */
public class LevelRenderer
{
    public static void m_109621_(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
            float red, float green, float blue, float alpha, float red2, float green2, float blue2)
    {
        System.out.println("line box (" + minX + ", " + minY + ", " + minZ + ") to (" + maxX + ", " + maxY + ", " + maxZ + ")");
    }
}
