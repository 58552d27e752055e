// Stand-in for Minecraft's PlayerEntity: a LivingEntity with an item cooldown manager.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1796 cooldowns = new class_1796();

	public class_1657(String name) {
		super(name);
	}

	public class_1796 method_7357() {
		return cooldowns;
	}
}
