// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;
import java.util.stream.Collectors;

public class FileConfiguration {

    protected Map<String, Object> values;

    /**
     * Reads only the loaded values, while Bukkit falls back to registered defaults.
     */
    private Object get(String path) {
        Object value = values;
        for(String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

    public boolean isSet(String path) { return get(path) != null; }

    public boolean getBoolean(String path, boolean fallback) { return get(path) instanceof Boolean value ? value : fallback; }
}
