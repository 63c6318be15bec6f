/*
 * Tests the mod end to end: loading and registration, the block's block entity, opening the
 * screen, the render box, name box input and the .obj export. Before each test, a config is loaded
 * from a fresh temp folder. The shared Minecraft also gets a player that records its messages and
 * reports the spectator flag, and the model block is used to open the screen. Exports write
 * name.obj into the working directory, and export() reads the lines back grouped by their first
 * word.
 */
package com.garmefen.modelblockmod.screens;

import static org.junit.jupiter.api.Assertions.*;

import com.garmefen.modelblockmod.ModelBlockMod;
import com.garmefen.modelblockmod.blocks.ModelBlock;
import com.garmefen.modelblockmod.blocks.ModelBlockEntity;
import com.garmefen.modelblockmod.example.ModelBlockExample;
import com.garmefen.modelblockmod.render.BlockModelRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// In the screen's package, to reach its name box; each test starts with the screen open.
class ModelBlockModTest
{
    /**
     * Reading this field runs ModelBlockExample's static block, which constructs the mod and posts
     * the registry and renderer events before any test touches the registry objects.
     */
    static final Object LOADED = ModelBlockExample.RENDERERS;
    /**
     * Compared with the recorded messages to count exports that succeeded.
     */
    static final String DONE = "Sucessfully created .obj file.";

    /**
     * Minecraft is a single shared instance, so the player, level and screen set on it here are
     * what the mod code sees.
     */
    final Minecraft minecraft = Minecraft.m_91087_();
    final ClientLevel level = new ClientLevel();
    final BlockPos pos = new BlockPos(0, 64, 0);
    final List<String> messages = new ArrayList<>();
    /**
     * Read by the player override, so flipping it mid-test changes what the screen accepts.
     */
    boolean spectator;
    ModelBlockScreen screen;

    /**
     * JUnit gives each test a new empty folder.
     */
    @TempDir
    Path folder;

    @BeforeEach
    void rightClickTheModelBlock()
    {
        // Each test loads the config from its own folder, so the xRange written by one test does
        // not carry into another.
        ModLoadingContext.get().loadConfigs(folder);
        // Records each message's text instead of printing it.
        minecraft.f_91074_ = new Player()
        {
            @Override
            public void m_5661_(Component message, boolean actionBar)
            {
                messages.add(message.toString());
            }

            @Override
            public boolean m_5833_()
            {
                return spectator;
            }
        };
        minecraft.f_91073_ = level;
        screen = (ModelBlockScreen) use(level);
    }

    Object use(Level level)
    {
        var state = ModelBlockMod.MODEL_BLOCK.get().m_49966_();
        level.m_46597_(pos, state);
        // Clearing the screen first means a null result proves this use opened nothing.
        minecraft.m_91152_(null);
        assertEquals(InteractionResult.f_19068_, state.m_60734_().m_6227_(state, level, pos, minecraft.f_91074_, InteractionHand.MAIN_HAND, null));
        return minecraft.f_91080_;
    }

    void place(Block block, int x, int y, int z)
    {
        // Coordinates are relative to the first scanned cell, one past the model block on X and Z,
        // so (0, 0, 0) is that cell.
        level.m_46597_(pos.m_7918_(1 + x, y, 1 + z), block.m_49966_());
    }

    void press(String name)
    {
        // Sets the text directly, skipping the focus and spectator checks that typing goes
        // through.
        screen.nameBox.m_94144_(name);
        // With the screen at 110, 75, this point is 200, 150, which must hit the export button and
        // be reported as handled.
        assertTrue(screen.m_6375_(screen.leftPos + 90, screen.topPos + 75, 0));
    }

    // the written lines by their first word
    Map<String, List<String>> export(String name) throws IOException
    {
        // Deleting first keeps a file from an earlier run from being read as this export's output;
        // with no file written the result is an empty map.
        Path file = Path.of(name + ".obj");
        Files.deleteIfExists(file);
        press(name);
        return Files.exists(file) ? Files.readAllLines(file).stream().collect(Collectors.groupingBy(line -> line.split(" ")[0])) : Map.of();
    }

    @Test
    void loadingRegistersTheBlockItemTypeConfigAndRenderer()
    {
        var id = new ResourceLocation(ModelBlockMod.MODID, "model_block");
        assertInstanceOf(ModelBlock.class, ForgeRegistries.BLOCKS.getValue(id));
        assertSame(ForgeRegistries.BLOCKS.getValue(id), ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
        assertSame(ModelBlockMod.MODEL_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertEquals(ModConfig.Type.COMMON, ModLoadingContext.get().configs.get(0).getType());
        // A null context is enough to build the renderer.
        assertInstanceOf(BlockModelRenderer.class, ModelBlockExample.RENDERERS.providers.get(ModelBlockMod.MODEL_BLOCK_ENTITY.get()).m_173570_(null));
    }

    @Test
    void placingTheBlockStoresItsOwnBlockEntity()
    {
        assertInstanceOf(ModelBlockEntity.class, level.m_7702_(pos));
        assertSame(ModelBlockMod.MODEL_BLOCK_ENTITY.get(), level.m_7702_(pos).m_58903_());
        assertEquals(pos, level.m_7702_(pos).m_58899_());
    }

    @Test
    void usingTheBlockOpensItsScreenOnTheClientOnly()
    {
        assertNotNull(screen);
        // A server-side level must open no screen, so the result is null.
        assertNull(use(new Level(false)));
    }

    @Test
    void renderingDrawsTheBoxAndLeavesThePoseStackAsItWas()
    {
        PrintStream console = System.out;
        var printed = new ByteArrayOutputStream();
        var poses = new PoseStack();
        System.setOut(new PrintStream(printed));
        // The buffer source gives a consumer only for the lines render type and null for any
        // other.
        new BlockModelRenderer(null).m_6922_(null, 0, poses, type -> type == RenderType.m_110504_() ? (red, green, blue, alpha) -> null : null, 0, 0);
        System.setOut(console);
        assertEquals("line box (1.0, 0.0, 1.0) to (16.0, 16.0, 16.0)", printed.toString().trim());
        // Every pose the renderer pushes must be popped again, or later renderers would draw with
        // its transform.
        assertTrue(poses.m_85851_());
    }

    @Test
    void nameBoxStartsAtModelAndTakesClicksAndKeys() throws IOException
    {
        // Checks only that each key appears quoted in the raw file, not its translation.
        String lang = new String(getClass().getResourceAsStream("/assets/modelblockmod/lang/en_us.json").readAllBytes());
        var keys = List.of(ModelBlockScreen.TITLE, ModelBlockScreen.FILE_BUTTON, ModelBlockScreen.TOOLTIP, "block.modelblockmod.model_block");
        assertTrue(keys.stream().allMatch(key -> lang.contains("\"" + key + "\"")));
        assertEquals("model", screen.nameBox.m_94155_());

        // A point inside the name box, which sits at 137, 90 on screen.
        int x = screen.leftPos + 30;
        int y = screen.topPos + 20;
        spectator = true;
        assertFalse(screen.m_6375_(x, y, 0));
        assertFalse(screen.nameBox.m_93696_());
        spectator = false;
        assertTrue(screen.m_6375_(x, y, 0));
        // Trace: model plus s gives models, and two Backspaces give mode; key 65 must still be
        // reported as handled while the box is focused.
        screen.m_5534_('s', 0);
        screen.m_7933_(259, 0, 0);
        screen.m_7933_(259, 0, 0);
        assertTrue(screen.m_7933_(65, 0, 0));
        // While spectating, typing and Backspace are ignored, so the value stays mode.
        spectator = true;
        screen.m_5534_('s', 0);
        screen.m_7933_(259, 0, 0);
        spectator = false;
        assertEquals("mode", screen.nameBox.m_94155_());

        // The click outside drops focus; key 84, the chat key in the options, must then be
        // consumed and refocus the box.
        screen.m_6375_(0, 0, 0);
        assertTrue(screen.m_7933_(84, 0, 0));
        assertTrue(screen.nameBox.m_93696_());
        // Escape (256) closes the screen.
        screen.m_7933_(256, 0, 0);
        assertNull(minecraft.f_91080_);
    }

    @Test
    void exportWritesEachBlockWithItsColourGroupAndSideNormals() throws IOException
    {
        // Two blocks side by side on X give 16 v lines (8 per block, none shared), 32 vt lines and
        // one vn line per direction.
        place(Blocks.f_50109_, 0, 0, 0);
        place(Blocks.f_50101_, 1, 0, 0);
        var model = export("two");
        assertEquals(16, model.get("v").size());
        assertEquals(32, model.get("vt").size());
        assertEquals(6, model.get("vn").size());
        // per block: the sides at low z, low x, high x and high z, then top and bottom; the vn
        // lines are +z, -z, +x, -x, +y, -y
        var faces = model.get("f");
        // After stripping all but the normal indices, each face contributes its normal four times,
        // once per corner. Each side is written as two faces, so a block gives 12 faces and the
        // two blocks give 24.
        assertEquals("224433115566".repeat(2).replaceAll(".", "$0$0$0$0"), String.join("", faces).replaceAll("f |\\d+/\\d+/|\\s", ""));
        // The thirteenth face, the second block's first, starts at vertex 9 because the first
        // block used vertices 1 to 8.
        assertTrue(faces.get(0).startsWith("f 1/5/") && faces.get(12).startsWith("f 9/9/"));
        assertEquals(List.of(DONE), messages);
    }

    @Test
    void exportWritesNothingForAnEmptyTakenOrInvalidName() throws IOException
    {
        // An empty name writes no file and sends no message.
        assertEquals(Map.of(), export(""));
        Files.writeString(Path.of("taken.obj"), "kept");
        // An existing file is kept and the player is told so; a path into a folder that does not
        // exist is reported as not valid.
        press("taken");
        assertEquals("kept", Files.readString(Path.of("taken.obj")));
        press("no/such/folder/x");
        assertEquals(List.of("The file taken already exists!", "no/such/folder/x is not valid!"), messages);
    }

    @Test
    void exportCoversTheWholeConfiguredRegion() throws IOException
    {
        // Fills 9 by 8 by 8 cells: i % 9 on X, i / 9 % 8 on Z and i / 72 on Y, so X reaches one
        // cell past the default range of 8.
        for (int i = 0; i < 9 * 8 * 8; i++)
        {
            place(Blocks.f_50069_, i % 9, i / 72, i / 9 % 8);
        }
        // 8 blocks on each axis by default: four sides of each block, and the tops and bottoms of
        // the top and bottom layers
        assertEquals(512 * 8 + 64 * 2 * 2, export("full").get("f").size());
        // With xRange 2, only two X columns are scanned: 2 × 8 × 8 blocks at 8 vertices each.
        Files.writeString(folder.resolve("modelblockmod-common.toml"), "xRange = 2\n");
        ModLoadingContext.get().loadConfigs(folder);
        assertEquals(2 * 8 * 8 * 8, export("full").get("v").size());
        // Both exports succeed because export() deletes full.obj before writing it again.
        assertEquals(List.of(DONE, DONE), messages);
    }
}
