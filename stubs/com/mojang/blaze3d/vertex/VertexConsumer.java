// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer
{
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);
}
