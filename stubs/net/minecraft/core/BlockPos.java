// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i
{
    public BlockPos(int x, int y, int z)
    {
        super(x, y, z);
    }

    /**
     * Even a zero offset gives a new BlockPos in this stub; Minecraft returns the same one.
     */
    public BlockPos m_7918_(int dx, int dy, int dz)
    {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_121955_(Vec3i offset)
    {
        return m_7918_(offset.x, offset.y, offset.z);
    }
}
