// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
	/**
	 * Unlike Minecraft's attack speed, this one is not clamped to 0 through 1024.
	 */
	public static final class_6880<class_1320> field_23723 = new class_6880<>(class_2960.method_60655("minecraft", "attack_speed"), new class_1320(4.0));
}
