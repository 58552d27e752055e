package io.github.braneza.triangleadept.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * A status effect with no behaviour of its own: LivingEntityMixin reads its level.
 */
public class TrilemmaEffect extends class_1291 {
	public TrilemmaEffect() {
		// The colour is 0xFFD700, gold.
		super(class_4081.field_18271, 0xFFD700);
	}
}
