// Stand-in for Minecraft's Vec3i.
package net.minecraft.core;

public class Vec3i
{
    final int x;
    final int y;
    final int z;

    public Vec3i(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    /**
     * Minecraft's hash mixes y, z and then x, so hash order differs here.
     */
    @Override
    public int hashCode()
    {
        return (x * 31 + y) * 31 + z;
    }
}
