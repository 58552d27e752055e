// Stand-in for Minecraft's ItemCooldownManager: the ticks last set for each item id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
	public final Map<String, Integer> ticks = new LinkedHashMap<>();

	public void method_62835(class_1799 stack, int duration) {
		ticks.put(stack.item().id(), duration);
	}
}
