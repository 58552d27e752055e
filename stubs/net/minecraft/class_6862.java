// Stand-in for Minecraft's TagKey: members read from data/<namespace>/tags/<registry>/<path>.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
	private static final Map<class_6862<?>, Set<String>> VALUES = new ConcurrentHashMap<>();

	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_6862<>(registry, id);
	}

	public boolean contains(String member) {
		return VALUES.computeIfAbsent(this, tag -> {
			Set<String> values = new HashSet<>();
			var in = class_6862.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/tags/" + registry.name() + "/" + id.path() + ".json");
			if (in != null) {
				// Unlike Minecraft, # references stay literal strings, and only the first matching
				// file on the class path is read.
				JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
			}
			return values;
		}).contains(member);
	}
}
