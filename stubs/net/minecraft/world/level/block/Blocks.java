// Stand-in for Minecraft's Blocks: air, stone and the seven blocks the export gives colour groups.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Every block here has the same default properties, so they differ only by identity, unlike the
 * game's.
 */
public class Blocks
{
    public static final Block f_50016_ = new Block(Properties.m_284310_());
    public static final Block f_50069_ = new Block(Properties.m_284310_());
    public static final Block f_50098_ = new Block(Properties.m_284310_());
    public static final Block f_50101_ = new Block(Properties.m_284310_());
    public static final Block f_50105_ = new Block(Properties.m_284310_());
    public static final Block f_50106_ = new Block(Properties.m_284310_());
    public static final Block f_50107_ = new Block(Properties.m_284310_());
    public static final Block f_50108_ = new Block(Properties.m_284310_());
    public static final Block f_50109_ = new Block(Properties.m_284310_());
}
