// Stand-in for Forge's ForgeConfigSpec: whole-number values in a range, read from `key = value` lines.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ForgeConfigSpec
{
    private final List<IntValue> values = new ArrayList<>();

    /** Sets each value from the file, keeping the default for a missing or out-of-range one. */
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
        for (IntValue value : values)
        {
            String text = read.getProperty(value.path, "").trim();
            int number = text.matches("-?\\d{1,9}") ? Integer.parseInt(text) : value.defaultValue;
            value.value = number >= value.min && number <= value.max ? number : value.defaultValue;
        }
    }

    public static class Builder
    {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment)
        {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            IntValue value = new IntValue(path, defaultValue, min, max);
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build()
        {
            return spec;
        }
    }

    public static class IntValue
    {
        private final String path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private int value;

        private IntValue(String path, int defaultValue, int min, int max)
        {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public Integer get()
        {
            return value;
        }
    }
}
