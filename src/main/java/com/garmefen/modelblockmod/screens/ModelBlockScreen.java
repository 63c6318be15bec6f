/*
 * Lets the player type a name and press a button to export the blocks near the model block. The
 * constructor fixes the scan origin, and a press hands the name to writeModel. writeModel walks a
 * box of Config.xRange by yRange by zRange blocks and writes eight vertices for each non-air,
 * non-model block as it goes. It keeps that block's face lines in an array, then appends texture
 * coordinates, normals and the faces after the scan. nameBox is not a registered widget, so the
 * render, mouse, key and character handlers pass input to it themselves.
 */
package com.garmefen.modelblockmod.screens;

import com.garmefen.modelblockmod.Config;
import com.garmefen.modelblockmod.blocks.ModelBlock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Panel that exports the scanned blocks as a Wavefront .obj file named by the text in nameBox.
 */
public class ModelBlockScreen extends Screen implements Button.OnPress
{

    public static final Component TITLE = Component.m_237115_("gui.modelblockmod.model_block_screen");
    public static final Component FILE_BUTTON = Component.m_237115_("gui.modelblockmod.model_block_screen.button.file_button");
    public static final Component TOOLTIP = Component.m_237115_("gui.modelblockmod.model_block_screen.tooltip");

    /**
     * Panel size in pixels; it matches the region of TEXTURE drawn in m_88315_, and m_7856_
     * centres the panel with it.
     */
    int imageWidth = 176;
    int imageHeight = 146;

    int leftPos;
    int topPos;

    /**
     * Already shifted by the constructor; writeModel adds each (x, y, z) scan offset and the
     * neighbour offsets to it.
     */
    final BlockPos pos;

    static final ResourceLocation TEXTURE = new ResourceLocation("modelblockmod", "textures/gui/model_block_screen.png");

    // Widget stuff
    Button button;
    /**
     * Rebuilt on each run of m_7856_; the input and render handlers dereference it, so they rely
     * on m_7856_ having run first.
     */
    EditBox nameBox;

    public ModelBlockScreen(BlockPos pos)
    {
        super(TITLE);
        // scan origin is offset by one block on X and Z from the model block
        this.pos = pos.m_7918_(1, 0, 1);
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();

        // Centres the panel: with f_96543_ = 320 and f_96544_ = 240, leftPos = (320 - 176) / 2 =
        // 72 and topPos = (240 - 146) / 2 = 47.
        leftPos = (this.f_96543_ - this.imageWidth) / 2;
        topPos = (this.f_96544_ - this.imageHeight) / 2;

        // Only the button is registered as a child. nameBox is drawn and given input by hand in
        // the methods below.
        button = this.m_142416_(Button.m_253074_(FILE_BUTTON, this)
                .m_252987_(leftPos + imageWidth / 2, topPos + imageHeight / 2, 60, 20)
                .m_257505_(Tooltip.m_257550_(TOOLTIP)).m_253136_());


        // Name box, keeping its text when init runs again
        String s = this.nameBox != null ? this.nameBox.m_94155_() : "model";
        // A new box is made at the current leftPos and topPos each time, so it follows the panel
        // when it is recentred; only the text is carried over through s.
        this.nameBox = new EditBox(this.f_96541_.f_91062_, this.leftPos + 25, this.topPos + 13, 81, 14, Component.m_237115_("itemGroup.search"));
        this.nameBox.m_94199_(50);
        this.nameBox.m_94194_(true);
        this.nameBox.m_94202_(16777215);
        // Initialize name box
        this.nameBox.m_94144_(s);
    }

    @Override
    public void m_93750_(Button pButton)
    {
        // Runs as the button's press handler, since this screen is passed as its OnPress. An empty
        // name writes nothing; any other text goes to writeModel as typed, with .obj appended
        // there.
        if (!nameBox.m_94155_().isEmpty())
        {
            writeModel(nameBox.m_94155_());
        }
    }

    /**
     * Writes the whole export on the calling thread and reports the outcome as a text Component. A
     * relative name is resolved against the process's working directory. Exceptions outside the
     * inner try, such as from the File calls or the first message, are caught and dropped without
     * any message.
     */
    public void writeModel(String fileName)
    {
        try
        {
            File model = new File(fileName + ".obj");
            // This check must come before the FileWriter is opened, because opening it would
            // truncate an existing file.
            if (model.exists())
            {
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_("The file " + fileName + " already exists!"), false);
                return;
            }

            try (FileWriter fw = new FileWriter(model))
            {
                ClientLevel world = Minecraft.m_91087_().f_91073_;
                // face lines, written after the vertices
                String[] faces = new String[12 * Config.xRange * Config.yRange * Config.zRange];

                // initialize
                fw.write("mtllib model.mtl\n");
                // 1 because of wavefront
                int vt = 1;
                // i is the next free slot in faces. One non-air block can take up to 12 slots
                // (four side pairs, one top pair, one bottom pair), so faces has 12 for each
                // scanned block.
                int i = 0;

                // The texture is split into this many equal-width strips, and colour c picks strip
                // c, so c must stay below 8.
                int textures = 8;

                // scan y
                for (int y = 0; y < Config.yRange; y++)
                {
                    // scan z
                    for (int z = 0; z < Config.zRange; z++)
                    {
                        // flags to ensure we don't repeat sides of the cube
                        boolean rightBlockSidePlaced = false;
                        boolean leftBlockSidePlaced = false;
                        boolean backBlockSidePlaced = false;

                        // scan x
                        for (int x = 0; x < Config.xRange; x++)
                        {

                            // block at the current position
                            Block b = world.m_8055_(pos.m_121955_(new Vec3i(x, y, z))).m_60734_();

                            // check the block to the right, and the below and above blocks
                            Block rightBlock = world.m_8055_(pos.m_121955_(new Vec3i(x+1, y, z))).m_60734_();
                            // Neighbour reads go one block past the scan: y-1 when y = 0, and x+1
                            // at the last x.
                            Block belowBlock = world.m_8055_(pos.m_121955_(new Vec3i(x, y-1, z))).m_60734_();
                            Block aboveBlock = world.m_8055_(pos.m_121955_(new Vec3i(x, y+1, z))).m_60734_();

                            // block color
                            int c = 0;
                            // if not air or a model block
                            if (!(b instanceof ModelBlock) && b != Blocks.f_50016_)
                            {
                                // Seven specific block types get colours 1 to 7; every other block
                                // keeps c = 0 and so uses the first strip.
                                if (b == Blocks.f_50109_)
                                {
                                    c = 1;
                                }
                                else if (b == Blocks.f_50101_)
                                {
                                    c = 2;
                                }
                                else if (b == Blocks.f_50107_)
                                {
                                    c = 3;
                                }
                                else if (b == Blocks.f_50098_)
                                {
                                    c = 4;
                                }
                                else if (b == Blocks.f_50108_)
                                {
                                    c = 5;
                                }
                                else if (b == Blocks.f_50105_)
                                {
                                    c = 6;
                                }
                                else if (b == Blocks.f_50106_)
                                {
                                    c = 7;
                                }

                                // For each block, its vertices are written at the end of this
                                // branch in v order, so if vt is called base at the start, indices
                                // base to base + 7 name v[0] to v[7].
                                fw.write("#x: " + x + " z: " + z + "\n");

                                // vertices for this face
                                String[] v = new String[8];

                                // if we are caught up on the right side of each column
                                if (rightBlock == Blocks.f_50016_)
                                {
                                    rightBlockSidePlaced = false;
                                }
                                // This branch stores v[0] and v[1] but raises vt by 4, reserving
                                // the indices of v[2] and v[3] so later faces can reach v[0] to
                                // v[3] as vt-4 to vt-1.
                                if (!rightBlockSidePlaced)
                                {
                                    // write vertices
                                    v[0] = "v " + (x-4) + " " + (y+1) + " " + (z-4);
                                    v[1] = "v " + (x-4) + " " + (y) + " " + (z-4);

                                    // write faces
                                    faces[i] = "f " + vt + "/" + ((4*c)+1) + "/2 " + (vt+2) + "/" + ((4*c)+2) + "/2 " + (vt+3) + "/" + ((4*c)+3) + "/2 " + (vt+1) + "/" + ((4*c)+4) + "/2\n";
                                    // The face joins v0, v2, v3, v1 on the z-4 plane with normal
                                    // 2; each face is stored twice in opposite vertex order, so it
                                    // shows from both sides.
                                    i++;
                                    faces[i] = "f " + (vt+1) + "/" + ((4*c)+1) + "/2 " + (vt+3) + "/" + ((4*c)+2) + "/2 " + (vt+2) + "/" + ((4*c)+3) + "/2 " + (vt) + "/" + ((4*c)+4) + "/2\n";
                                    // Texture indices run from 4c+1 to 4c+4: for c = 3 they are 13
                                    // to 16, the texture coordinates with u from 3/8 to 4/8.
                                    i++;
                                    vt += 4;
                                }

                                // write vertices
                                v[2] = "v " + (x-3) + " " + (y+1) + " " + (z-4);
                                v[3] = "v " + (x-3) + " " + (y) + " " + (z-4);

                                if (rightBlockSidePlaced)
                                {
                                    // write faces
                                    faces[i] = "f " + (vt-6) + "/" + ((4*c)+1) + "/2 " + (vt) + "/" + ((4*c)+2) + "/2 " + (vt+1) + "/" + ((4*c)+3) + "/2 " + (vt-5) + "/" + ((4*c)+4) + "/2\n";
                                    i++;
                                    faces[i] = "f " + (vt-5) + "/" + ((4*c)+1) + "/2 " + (vt+1) + "/" + ((4*c)+2) + "/2 " + (vt) + "/" + ((4*c)+3) + "/2 " + (vt-6) + "/" + ((4*c)+4) + "/2\n";
                                    i++;
                                    vt += 2;
                                }


                                // write vertices
                                v[4] = "v " + (x-4) + " " + (y+1) + " " + (z-3);
                                v[5] = "v " + (x-4) + " " + (y) + " " + (z-3);

                                // write faces
                                faces[i] = "f " + (vt-4) + "/" + ((4*c)+1) + "/4 " + (vt) + "/" + ((4*c)+2) + "/4 " + (vt+1) + "/" + ((4*c)+3) + "/4 " + (vt-3) + "/" + ((4*c)+4) + "/4\n";
                                // With vt = base + 4 here, this pair joins v0, v4, v5, v1, the x-4
                                // side, with normal 4.
                                i++;
                                faces[i] = "f " + (vt-3) + "/" + ((4*c)+1) + "/4 " + (vt+1) + "/" + ((4*c)+2) + "/4 " + (vt) + "/" + ((4*c)+3) + "/4 " + (vt-4) + "/" + ((4*c)+4) + "/4\n";
                                i++;
                                // vt is now base + 6, so vt-4 and vt-3 name v2 and v3 for the
                                // opposite x-3 side, which uses normal 3.
                                vt += 2;

                                leftBlockSidePlaced = true;

                                // write vertices
                                v[6] = "v " + (x-3) + " " + (y+1) + " " + (z-3);
                                v[7] = "v " + (x-3) + " " + (y) + " " + (z-3);

                                // write faces
                                faces[i] = "f " + (vt-4) + "/" + ((4*c)+1) + "/3 " + (vt) + "/" + ((4*c)+2) + "/3 " + (vt+1) + "/" + ((4*c)+3) + "/3 " + (vt-3) + "/" + ((4*c)+4) + "/3\n";
                                i++;
                                faces[i] = "f " + (vt-3) + "/" + ((4*c)+1) + "/3 " + (vt+1) + "/" + ((4*c)+2) + "/3 " + (vt) + "/" + ((4*c)+3) + "/3 " + (vt-4) + "/" + ((4*c)+4) + "/3\n";
                                i++;

                                // check for the above parts of this face
                                faces[i] = "f " + (vt-2) + "/" + ((4*c)+1) + "/1 " + (vt) + "/" + ((4*c)+2) + "/1 " + (vt+1) + "/" + ((4*c)+3) + "/1 " + (vt-1) + "/" + ((4*c)+4) + "/1 \n";
                                // This pair joins v4, v6, v7, v5 on the z-3 plane with normal 1.
                                i++;
                                faces[i] = "f " + (vt-1) + "/" + ((4*c)+1) + "/1 " + (vt+1) + "/" + ((4*c)+2) + "/1 " + (vt) + "/" + ((4*c)+3) + "/1 " + (vt-2) + "/" + ((4*c)+4) + "/1 \n";
                                i++;
                                // vt is now base + 8, the first index of the next block's
                                // vertices, which matches the eight v entries written below.
                                vt += 2;

                                backBlockSidePlaced = true;

                                // A top face is added only when the block above is air; any other
                                // block above leaves the top open.
                                if (aboveBlock == Blocks.f_50016_)
                                {
                                    // top of face
                                    int f = 4;
                                    // Both flags were set true just above, so f is 8 and vt-f is
                                    // v0: the top joins v0, v2, v6, v4, all at y+1, with normal 5.
                                    if (leftBlockSidePlaced || backBlockSidePlaced)
                                    {
                                        f += 4;
                                    }
                                    if (!rightBlockSidePlaced)
                                    {
                                        faces[i] = "f " + (vt-f) + "/" + ((4*c)+1) + "/5 " + (vt-f+2) + "/" + ((4*c)+2) + "/5 " + (vt-f+6) + "/" + ((4*c)+3) + "/5 " + (vt-f+4) + "/" + ((4*c)+4) + "/5 \n";
                                        i++;
                                        faces[i] = "f " + (vt-f+4) + "/" + ((4*c)+1) + "/5 " + (vt-f+6) + "/" + ((4*c)+2) + "/5 " + (vt-f+2) + "/" + ((4*c)+3) + "/5 " + (vt-f) + "/" + ((4*c)+4) + "/5 \n";
                                    }

                                    // The second top line was stored at i without its own
                                    // increment, so this step moves past it and the pair takes two
                                    // slots.
                                    i++;
                                }

                                if (belowBlock == Blocks.f_50016_)
                                {
                                    // bottom of face
                                    int f = 3;
                                    // f ends at 7, one less than for the top, so the bottom joins
                                    // v1, v3, v7, v5 at height y with normal 6.
                                    if (leftBlockSidePlaced || backBlockSidePlaced)
                                    {
                                        f += 4;
                                    }

                                    if (!rightBlockSidePlaced)
                                    {
                                        faces[i] = "f " + (vt-f) + "/" + ((4*c)+1) + "/6 " + (vt-f+2) + "/" + ((4*c)+2) + "/6 " + (vt-f+6) + "/" + ((4*c)+3) + "/6 " + (vt-f+4) + "/" + ((4*c)+4) + "/6 \n";
                                        i++;
                                        faces[i] = "f " + (vt-f+4) + "/" + ((4*c)+1) + "/6 " + (vt-f+6) + "/" + ((4*c)+2) + "/6 " + (vt-f+2) + "/" + ((4*c)+3) + "/6 " + (vt-f) + "/" + ((4*c)+4) + "/6 \n";
                                    }
                                    i++;
                                }
                                // Null entries are skipped; when the branch at the start of the
                                // block ran, all eight are set.
                                for (int j = 0; j < v.length; j++)
                                {
                                    if (v[j] != null)
                                    {
                                        fw.write(v[j] + '\n');
                                    }
                                }
                            }
                        }
                    }
                }

                // write texture vector points
                for (double j = 0; j < textures; j++)
                {
                    // Strip j spans u from j/8 to (j+1)/8 over the full v range; j is a double so
                    // the division is not truncated to 0, as with j = 3 giving 0.375 to 0.5.
                    fw.write("vt " + (j/textures) + " 0\n");
                    fw.write("vt " + ((j+1)/textures) + " 0\n");
                    fw.write("vt " + ((j+1)/textures) + " 1\n");
                    fw.write("vt " + (j/textures) + " 1\n");
                }

                // write normal vector points
                fw.write("vn 0 0 1\n");
                // Face lines refer to normals by position, so this order must stay: 1 is +z, 2 is
                // -z, 3 is +x, 4 is -x, 5 is +y and 6 is -y.
                fw.write("vn 0 0 -1\n");
                fw.write("vn 1 0 0\n");
                fw.write("vn -1 0 0\n");
                fw.write("vn 0 1 0\n");
                fw.write("vn 0 -1 0\n");

                // write which texture/material to use
                fw.write("usemtl texture\n");

                // write faces
                for (String s : faces)
                {
                    // Null slots come from faces past the last block and from top or bottom pairs
                    // that were not stored.
                    if (s != null)
                    {
                        fw.write(s);
                    }
                }

                fw.close();

                // Sent only after every line was written without an exception.
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_("Sucessfully created .obj file."), false);
            }
            catch (IOException | RuntimeException ignored)
            {
                // Any failure in opening or writing, once the writer is closed, removes the
                // partial file and is reported as an invalid name.
                model.delete();
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_(fileName + " is not valid!"), false);
            }
        }
        catch (Exception ignored){}
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
        // The background is drawn first, then the widgets, the title and the hand-drawn nameBox
        // on top.
        graphics.m_280218_(TEXTURE, leftPos, topPos,0, 0, imageWidth, imageHeight);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Drawn after super so the title lies over the background and the widgets.
        graphics.m_280430_(f_96547_, TITLE, leftPos, topPos, 4210752);

        // Without this call nameBox would not appear, since super draws only registered children.
        nameBox.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        // Clicks reach the widgets only when this check on f_96541_.f_91074_ is false; otherwise
        // the click is reported unhandled.
        if (!this.f_96541_.f_91074_.m_5833_())
        {
            if (this.nameBox.m_6375_(mouseX, mouseY, button))
            {
                this.nameBox.m_93692_(true);
                return true;
            }
            // Any click outside nameBox drops its focus before the button is tried; a click that
            // hits neither returns false without reaching super.
            this.nameBox.m_93692_(false);
            if (this.button.m_6375_(mouseX, mouseY, button))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers)
    {
        if (!this.f_96541_.f_91074_.m_5833_())
        {
            // Keys go to nameBox first, so typing and editing keys are handled there before any
            // other checks.
            if (this.nameBox.m_7933_(pKeyCode, pScanCode, pModifiers))
            {
                return true;
            }
            else if (this.nameBox.m_93696_() && this.nameBox.m_94213_() && pKeyCode != 256)
            {
                // Reached when nameBox did not use the key but is focused and m_94213_ holds; the
                // key is still consumed so super never sees it, except code 256, which falls
                // through.
                return true;
            }
            else if (this.f_96541_.f_91066_.f_92098_.m_90832_(pKeyCode, pScanCode) && !this.nameBox.m_93696_())
            {
                // A key that matches f_92098_ focuses nameBox when it is not focused and is
                // consumed, so it does not also act through super.
                this.nameBox.m_93692_(true);
                return true;
            }
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean m_5534_(char pCodePoint, int pModifiers)
    {
        // Typed characters go to nameBox under the same check as the other handlers; only
        // characters it rejects reach super.
        if (!this.f_96541_.f_91074_.m_5833_() && this.nameBox.m_5534_(pCodePoint, pModifiers))
        {
            return true;
        }
        else
        {
            return super.m_5534_(pCodePoint, pModifiers);
        }
    }

    @Override
    public boolean m_7043_()
    {
        return true;
    }
}
