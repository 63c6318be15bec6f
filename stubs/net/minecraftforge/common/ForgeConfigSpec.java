// Stand-in for Forge's ForgeConfigSpec: whole-number values in a range, read from `key = value` lines.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ForgeConfigSpec
{
    private final List<IntValue> values = new ArrayList<>();
    private final Map<IntValue, Integer> loaded = new HashMap<>();

    // a missing or out-of-range value keeps its default
    public void load(Path file)
    {
        Properties read = new Properties();
        try (Reader reader = Files.exists(file) ? Files.newBufferedReader(file) : Reader.nullReader())
        {
            read.load(reader);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        loaded.clear();
        for (IntValue value : values)
        {
            String text = read.getProperty(value.path(), "").trim();
            // Only one to nine plain digits parse, so a negative value falls to min - 1 and keeps
            // its default; Forge reads signed TOML numbers.
            int number = text.matches("\\d{1,9}") ? Integer.parseInt(text) : value.min() - 1;
            if (number >= value.min() && number <= value.max())
            {
                loaded.put(value, number);
            }
        }
    }

    public static class Builder
    {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * The text is dropped; Forge writes it into the file.
         */
        public Builder comment(String comment)
        {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            IntValue value = new IntValue(spec, path, defaultValue, min, max);
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build()
        {
            return spec;
        }
    }

    public record IntValue(ForgeConfigSpec spec, String path, int defaultValue, int min, int max)
    {
        public Integer get()
        {
            return spec.loaded.getOrDefault(this, defaultValue);
        }
    }
}
