/*
 * A status effect that never requests per-tick updates, since method_5552 returns false, and
 * removes itself from an entity whenever that entity takes damage, so it lasts at most until the
 * next hit. Its attack-speed penalty is attached where TriangleAdept registers it, not in this
 * class.
 */
package io.github.braneza.triangleadept.effect;

import io.github.braneza.triangleadept.TriangleAdept;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class BreakEffect extends class_1291 {
	public BreakEffect() {
		super(class_4081.field_18272, 0x7F7F7F);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return false;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		return super.method_5572(world, entity, amplifier);
	}

	@Override
	public void method_58614(class_3218 world, class_1309 entity, int amplifier, class_1282 source, float amount) {
		// The effect wears off once the entity takes damage
		entity.method_6016(TriangleAdept.BREAK);
	}


}
