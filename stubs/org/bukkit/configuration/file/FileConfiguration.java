// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level YAML keys of one file, over a second set of keys that serve as its defaults. */
public abstract class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    /** The value set for the key, else its default, else 0. */
    public int getInt(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Reads the keys of a YAML stream, if there is one, into the values or into the defaults. */
    public void load(InputStream in, boolean asDefaults) throws IOException {
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Object> read = new Yaml().load(reader);
            if (read != null) {
                (asDefaults ? defaults : values).putAll(read);
            }
        }
    }

    /** Writes the values, and once copyDefaults is set, the defaults of the keys they lack. */
    public void save(File file) throws IOException {
        Map<String, Object> written = new LinkedHashMap<String, Object>();
        if (options.copyDefaults()) {
            written.putAll(defaults);
        }
        written.putAll(values);
        file.getParentFile().mkdirs();
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(style).dump(written, writer);
        }
    }
}
