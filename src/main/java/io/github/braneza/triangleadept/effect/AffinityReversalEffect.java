package io.github.braneza.triangleadept.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * A status effect with no behaviour of its own: LivingEntityMixin checks whether a combatant has it.
 */
public class AffinityReversalEffect extends class_1291 {
	public AffinityReversalEffect() {
		// The colour is 0x8A2BE2, violet.
		super(class_4081.field_18273, 0x8A2BE2);
	}
}
