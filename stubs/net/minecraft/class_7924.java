// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public class class_7924 {
	/**
	 * Names are bare paths here, while Minecraft's keys hold a namespaced minecraft: id.
	 */
	public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>("item");
	public static final class_5321<class_2378<class_8110>> field_42534 = new class_5321<>("damage_type");
}
