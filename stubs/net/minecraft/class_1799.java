// Stand-in for Minecraft's ItemStack: one item, asked about its tags.
package net.minecraft;

public record class_1799(class_1792 item) {
	public static final class_1799 EMPTY = new class_1799("minecraft:air");

	public class_1799(String id) {
		this(new class_1792(id));
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return tag.contains(item.id());
	}

	public boolean method_31574(class_1792 other) {
		return item.equals(other);
	}
}
