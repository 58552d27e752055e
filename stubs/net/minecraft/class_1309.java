// Stand-in for Minecraft's LivingEntity: health, hand stacks, item use, status effects and attributes, and the damage path the mixin targets.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	public float health = 20;
	public class_1799 mainHand = class_1799.EMPTY;
	public class_1799 offHand = class_1799.EMPTY;
	public boolean usingItem;
	public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	public final Map<class_6880<class_1320>, Double> baseValues = new HashMap<>();

	public class_1309(String name) {
		super(name);
	}

	public void addEffect(class_6880<class_1291> effect, int amplifier) {
		effects.put(effect, new class_1293(effect, amplifier));
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.containsKey(effect);
	}

	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	public boolean method_6016(class_6880<class_1291> effect) {
		return effects.remove(effect) != null;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public void method_6021() {
		usingItem = false;
	}

	public double method_45325(class_6880<class_1320> attribute) {
		double value = baseValues.getOrDefault(attribute, attribute.value().fallback());
		for (class_6880<class_1291> effect : effects.keySet()) {
			class_1322 modifier = effect.value().modifiers.get(attribute);
			if (modifier != null && modifier.operation() == class_1322.class_1323.field_6331) {
				value *= 1 + modifier.value();
			}
		}
		return value;
	}

	/**
	 * Unlike Minecraft, there is no armour, invulnerability or death handling: health drops by the
	 * amount, even below zero, and true is always returned.
	 */
	public boolean damage(class_3218 world, class_1282 source, float amount) {
		health -= amount;
		onDamaged(source);
		for (class_1293 instance : new ArrayList<>(effects.values())) {
			instance.effect().value().method_58614(world, this, instance.amplifier(), source, amount);
		}
		return true;
	}

	public void onDamaged(class_1282 source) {
	}
}
