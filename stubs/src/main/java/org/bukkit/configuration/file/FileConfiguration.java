/*
 * Stand-in for Bukkit's FileConfiguration (stubs/, not the real API): YAML values reached by
 * dotted paths, saved with snakeyaml. A section is a FileConfiguration over the nested map.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    protected final Map<Object, Object> values;

    public FileConfiguration() {
        this(new LinkedHashMap<>());
    }

    protected FileConfiguration(Map<Object, Object> values) {
        this.values = values;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<Object, Object>) value) : null;
    }

    /** The keys and values of this section; deep adds those of nested sections by their paths. */
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        putValues(result, "", values, deep);
        return result;
    }

    private static void putValues(Map<String, Object> result, String prefix, Map<?, ?> map, boolean deep) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put(prefix + entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof Map) {
                putValues(result, prefix + entry.getKey() + ".", (Map<?, ?>) entry.getValue(), true);
            }
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** Empty when the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            // Every item becomes text, nested maps and null included, while Bukkit's list keeps
            // only strings and primitive wrappers.
            for (Object item : (List<?>) value) result.add(String.valueOf(item));
        }
        return result;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<Object, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++) {
            // A plain value standing on the path makes this cast throw, while Bukkit replaces it
            // with a new section.
            section = (Map<Object, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        // A null value is stored under the key here, while Bukkit removes the key.
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
