/*
 * Checks the weapon-triangle rules end to end: most tests equip fresh fighters from the stub
 * entity classes, send one hit through damage, then read the health lost, cooldowns, item-use flag
 * and effects that result. The helpers keep no state, so tests share only the effect and tag
 * constants. Expected numbers use a base hit of 4 unless a test passes another amount.
 */
package io.github.braneza.triangleadept;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Runs in the classes that Knot, the loader stand-in, defines: LivingEntityMixin is woven in, and the tags come from the data files. */
class TriangleAdeptTest {
	static final String SWORD = "minecraft:iron_sword", AXE = "minecraft:iron_axe", TRIDENT = "minecraft:trident", MELEE = "minecraft:player_attack";

	/**
	 * Sets the entity as mid-use so that a test can see whether a hit clears the flag.
	 */
	static <T extends class_1309> T holding(T entity, String item) {
		entity.mainHand = new class_1799(item);
		entity.usingItem = true;
		return entity;
	}

	static class_1657 player(String item) {
		return holding(new class_1657(item), item);
	}

	static class_1309 mob(String item) {
		return holding(new class_1309(item), item);
	}

	/**
	 * Measures the health actually lost rather than the amount passed in, so any scaling done
	 * inside damage shows in the result.
	 */
	static float hit(class_1309 attacker, class_1309 defender, String type, float amount) {
		float before = defender.health;
		defender.damage(null, new class_1282(type, attacker), amount);
		return before - defender.health;
	}

	/**
	 * The 1e-5 tolerance absorbs float rounding in expected products such as 3.5f * 0.45f.
	 */
	static void deals(float expected, class_1309 attacker, class_1309 defender) {
		assertEquals(expected, hit(attacker, defender, MELEE, 4), 1e-5);
	}

	@Test
	void loadCallsTheEntrypointsAndRegistersTheEffects() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			Knot.launch();
		} finally {
			// Restored in finally so a launch that throws does not leave later test output
			// captured.
			System.setOut(out);
		}
		assertTrue(log.toString().contains("the emblem when it's on fire"));
		assertSame(TriangleAdept.TRILEMMA, class_7923.field_41174.get(class_2960.method_60655("triangle_adept", "trilemma")));
		assertSame(TriangleAdept.AFFINITY_REVERSAL, class_7923.field_41174.get(class_2960.method_60655("triangle_adept", "affinity_reversal")));
		assertSame(TriangleAdept.BREAK, class_7923.field_41174.get(class_2960.method_60655("triangle_adept", "break")));
	}

	@Test
	void heldWeaponsScaleDamage() {
		// From the base 4, a sword attacker rises to 6.5 and an axe attacker drops to 2.1. Equal
		// weapons and a null attacker both leave 4 unchanged.
		deals(6.5f, player(SWORD), player(AXE));
		deals(2.1f, player(AXE), player(SWORD));
		deals(4, player(SWORD), player(SWORD));
		deals(4, null, player(AXE));
	}

	@Test
	void coloredDamageIsJudgedByItsTypeAlone() {
		// The attacker holds an axe, yet trident damage against a sword gives the same 6.5 as
		// sword over axe, and trident against trident stays at 4.
		assertEquals(6.5f, hit(mob(AXE), mob(SWORD), TRIDENT, 4), 1e-5);
		assertEquals(4, hit(mob(AXE), mob(TRIDENT), TRIDENT, 4), 1e-5);
	}

	@Test
	void trilemmaRaisesAdvantageAndLowersDisadvantageToAFloor() {
		class_1309 sword = mob(SWORD), axe = mob(AXE);
		sword.addEffect(TriangleAdept.TRILEMMA, 0);
		axe.addEffect(TriangleAdept.TRILEMMA, 1);
		// Compared with the unboosted 6.5 and 2.1, amplifier 0 on the favoured sword gives 9.5,
		// and amplifier 1 on the disfavoured axe gives 3.5 * 0.45.
		deals(9.5f, sword, axe);
		deals(3.5f * 0.45f, axe, sword);
		axe.addEffect(TriangleAdept.TRILEMMA, 19);
		// Amplifier 19 brings the factor down to 0.05, the floor in the test name. A 0.3 hit at
		// that level is then expected to take no health.
		deals(3.5f * 0.05f, axe, sword);
		assertEquals(0, hit(axe, sword, MELEE, 0.3f));
	}

	@Test
	void affinityReversalSwapsOnlyOnOneSide() {
		class_1309 sword = mob(SWORD), axe = mob(AXE);
		sword.addEffect(TriangleAdept.AFFINITY_REVERSAL, 0);
		// Only the sword has the effect, yet both directions flip: the sword deals 2.1 and the axe
		// 6.5. Once both have it, the sword is favoured again at 6.5.
		deals(2.1f, sword, axe);
		deals(6.5f, axe, sword);
		axe.addEffect(TriangleAdept.AFFINITY_REVERSAL, 0);
		deals(6.5f, sword, axe);
	}

	@Test
	void breakSlowsAttacksUntilTheFirstDamage() {
		class_1657 axe = player(AXE);
		axe.addEffect(TriangleAdept.BREAK, 0);
		// Under the stub's attribute math the 4.0 fallback times (1 + m) equals 0.8, so Break's
		// modifier works out to m = -0.8.
		assertEquals(0.8, axe.method_45325(class_5134.field_23723), 1e-9);
		hit(player(SWORD), axe, MELEE, 4);
		// The first hit taken puts a 12-tick cooldown on the held axe and removes Break. Even a
		// zero-damage hit with no attacker removes it.
		assertEquals(12, axe.method_7357().ticks.get(AXE));
		assertFalse(axe.method_6059(TriangleAdept.BREAK));
		axe.addEffect(TriangleAdept.BREAK, 0);
		hit(null, axe, MELEE, 0);
		assertFalse(axe.method_6059(TriangleAdept.BREAK));
	}

	@Test
	void hitsCoolDownTheLosingPlayer() {
		class_1657 sword = player(SWORD), axe = player(AXE);
		class_1309 mob = mob(AXE);
		hit(sword, axe, MELEE, 4);
		// The off hand defaults to EMPTY, whose id is minecraft:air, so it also gets a 2-tick
		// entry. The winning attacker gets no cooldown at all.
		assertEquals(Map.of(AXE, 2, "minecraft:air", 2), axe.method_7357().ticks);
		assertFalse(axe.usingItem);
		assertTrue(sword.method_7357().ticks.isEmpty());
		// With base attack speed lowered to 0.1, the losing attacker's cooldown grows from 2 to 20
		// ticks, and the defender keeps using its item.
		axe.baseValues.put(class_5134.field_23723, 0.1);
		hit(axe, sword, MELEE, 4);
		assertEquals(20, axe.method_7357().ticks.get(AXE));
		assertTrue(sword.usingItem);
		// A non-player defender is expected to keep using its item.
		hit(sword, mob, MELEE, 4);
		assertTrue(mob.usingItem);
	}

	@Test
	void axesInterruptTridents() {
		class_1657 player = player("minecraft:stick");
		player.offHand = new class_1799(TRIDENT);
		// Only the off-hand trident is cooled, even though the main hand holds a stick.
		// Thrown-trident damage leaves a trident user mid-use, while melee from an axe stops it.
		hit(mob(AXE), player, MELEE, 4);
		assertEquals(Map.of(TRIDENT, 2), player.method_7357().ticks);
		assertFalse(player.usingItem);
		class_1309 mob = mob(TRIDENT);
		hit(mob(AXE), mob, TRIDENT, 4);
		assertTrue(mob.usingItem);
		hit(mob(AXE), mob, MELEE, 4);
		assertFalse(mob.usingItem);
	}

	@Test
	void tagsComeFromTheDataFiles() {
		// The stub tag key reads its members from the data files on the class path, so these loops
		// check that those files list every listed material.
		for (String material : new String[] {"wooden", "stone", "iron", "golden", "diamond", "netherite"}) {
			assertTrue(new class_1799("minecraft:" + material + "_sword").method_31573(TriangleAdept.Tags.SWORDS));
			assertTrue(new class_1799("minecraft:" + material + "_axe").method_31573(TriangleAdept.Tags.AXES));
		}
		assertTrue(new class_1799(TRIDENT).method_31573(TriangleAdept.Tags.LANCES));
		class_1282 thrown = new class_1282(TRIDENT, null);
		assertTrue(thrown.method_48789(TriangleAdept.Tags.LANCE_DAMAGE) && thrown.method_48789(TriangleAdept.Tags.COLORED_DAMAGE));
		assertFalse(thrown.method_48789(TriangleAdept.Tags.AXE_DAMAGE) || thrown.method_48789(TriangleAdept.Tags.SWORD_DAMAGE));
	}
}
