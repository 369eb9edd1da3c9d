// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private Map<String, Object> values = new LinkedHashMap<>();

    // A missing file gives an empty configuration. The '# ' lines at the top are the header, so
    // that a reload and save keeps it.
    public static FileConfiguration load(File file) {
        FileConfiguration config = new FileConfiguration();
        if (!file.exists()) {
            return config;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            List<String> header = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.startsWith("#")) {
                    break;
                }
                header.add(line.substring(Math.min(2, line.length())));
            }
            if (!header.isEmpty()) {
                config.options.header(String.join("\n", header));
            }
            Map<String, Object> loaded = new Yaml().load(text);
            if (loaded != null) {
                config.values = loaded;
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Block style, so that a person can edit the file by hand.
    public void save(File file) {
        StringBuilder text = new StringBuilder();
        if (options.header() != null) {
            for (String line : options.header().split("\n", -1)) {
                text.append("# ").append(line).append('\n');
            }
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(dumper).dump(values));
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfigurationOptions options() {
        return options;
    }

    /**
     * Only top-level keys are found here: a dotted path is read as one key, unlike Bukkit, where
     * dots reach into nested sections.
     */
    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    /**
     * A null value is stored under the key here, unlike Bukkit, where setting null removes the
     * key.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public List<?> getList(String path) {
        Object value = values.get(path);
        return value instanceof List ? (List<?>) value : null;
    }
}
