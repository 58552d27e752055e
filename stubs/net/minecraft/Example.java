// Stands in for the game's part: a few fighters exchange hits, and each hit's outcome is printed.
package net.minecraft;

import io.github.braneza.triangleadept.TriangleAdept;

public class Example {
	public static void main(String[] args) {
		class_1657 alice = new class_1657("Alice");
		alice.mainHand = new class_1799("minecraft:iron_sword");
		class_1657 bob = new class_1657("Bob");
		bob.mainHand = new class_1799("minecraft:iron_axe");
		bob.usingItem = true;
		class_1657 cara = new class_1657("Cara");
		cara.offHand = new class_1799("minecraft:trident");
		cara.usingItem = true;
		cara.addEffect(TriangleAdept.BREAK, 0);
		class_1309 drowned = new class_1309("Drowned");
		drowned.mainHand = new class_1799("minecraft:trident");
		drowned.addEffect(TriangleAdept.TRILEMMA, 0);

		hit(alice, bob, "minecraft:player_attack", 4);
		hit(bob, alice, "minecraft:player_attack", 4);
		hit(bob, cara, "minecraft:player_attack", 4);
		hit(drowned, alice, "minecraft:trident", 8);
		hit(alice, drowned, "minecraft:player_attack", 4);
		bob.addEffect(TriangleAdept.AFFINITY_REVERSAL, 0);
		hit(alice, bob, "minecraft:player_attack", 4);
	}

	static void hit(class_1309 attacker, class_1309 defender, String type, float amount) {
		float before = defender.health;
		defender.damage(new class_3218(), new class_1282(type, attacker), amount);
		System.out.printf("%s hits %s for %.2f (%s): %s takes %.2f, health %.2f%n", attacker.method_5477(), defender.method_5477(), amount, type, defender.method_5477(), before - defender.health, defender.health);
		for (class_1309 fighter : new class_1309[] {attacker, defender}) {
			System.out.printf("  %s: cooldowns %s, using an item %s, effects %s%n", fighter.method_5477(),
				fighter instanceof class_1657 player ? player.method_7357().ticks : "none", fighter.usingItem, fighter.effects.keySet().stream().map(class_6880::id).toList());
		}
	}
}
