package io.github.braneza.triangleadept;

import io.github.braneza.triangleadept.effect.AffinityReversalEffect;
import io.github.braneza.triangleadept.effect.BreakEffect;
import io.github.braneza.triangleadept.effect.TrilemmaEffect;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entrypoint. The three effects below are registered by static field initializers, so they are
 * in the registry before onInitialize runs, when this class loads.
 */
public class TriangleAdept implements ModInitializer {
	public static final String MOD_ID = "triangle_adept";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Tag keys under MOD_ID. Which items and damage types belong to each tag is set by data files,
	 * not here.
	 */
	public static final class Tags {

		public static final class_6862<class_1792> SWORDS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(MOD_ID, "red_swords"));
		public static final class_6862<class_1792> LANCES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(MOD_ID, "blue_lances"));
		public static final class_6862<class_1792> AXES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(MOD_ID, "green_axes"));

		/**
		 * Damage-type tags, matched against the incoming source. They pair with the item tags:
		 * sword beats axe, axe beats lance, lance beats sword.
		 */
		public static final class_6862<class_8110> SWORD_DAMAGE = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655(MOD_ID, "sword_damage"));
		public static final class_6862<class_8110> LANCE_DAMAGE = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655(MOD_ID, "lance_damage"));
		public static final class_6862<class_8110> AXE_DAMAGE = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655(MOD_ID, "axe_damage"));

		/**
		 * A source in this tag is judged by its damage type alone, and the attacker's held item is
		 * ignored.
		 */
		public static final class_6862<class_8110> COLORED_DAMAGE = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655(MOD_ID, "triangle_adept_damage"));
	}

	/**
	 * Each level of TRILEMMA adds 0.25 to the advantage multiplier and takes 0.05 from the
	 * disadvantage multiplier, for either combatant.
	 */
	public static final class_6880<class_1291> TRILEMMA = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, "trilemma"), new TrilemmaEffect());
	/**
	 * If exactly one side has this effect, advantage and disadvantage swap. If both have it, the
	 * swap cancels out.
	 */
	public static final class_6880<class_1291> AFFINITY_REVERSAL = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, "affinity_reversal"), new AffinityReversalEffect());
	/**
	 * Modifies the same attribute that getAtkSpd in LivingEntityMixin reads. The value -0.8 is
	 * applied with operation field_6331.
	 */
	public static final class_6880<class_1291> BREAK = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, "break"), new BreakEffect().method_5566(
		class_5134.field_23723,
		class_2960.method_60655(MOD_ID, "break"),
		-0.8,
		class_1322.class_1323.field_6331));



	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.


		LOGGER.info("the emblem when it's on fire idk i never played the game");
	}
}
