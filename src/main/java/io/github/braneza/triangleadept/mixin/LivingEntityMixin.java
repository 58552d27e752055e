/*
 * Adds a weapon triangle to living-entity combat: swords beat axes, axes beat lances and lances
 * beat swords. The winner is judged by tagged damage types, or else by item tags on the attacker's
 * and defender's main hands. The damage wrapper scales the amount before the original damage logic
 * runs, and a hook at the start of onDamaged puts the losing player's held items on cooldown. Both
 * paths share advantageCheck and disadvantageCheck, which flip the triangle when exactly one side
 * has Affinity Reversal. The wrapper reads Trilemma levels to size the damage change, and the hook
 * reads attack speed to size the cooldowns.
 */
package io.github.braneza.triangleadept.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import io.github.braneza.triangleadept.TriangleAdept;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    /**
     * Exactly one side carrying Affinity Reversal (the XOR) swaps the triangle, so advantage
     * becomes the normal disadvantage test. If both sides or neither side has it, the normal test
     * applies; for example, both sides reversed cancel out.
     */
    private boolean advantageCheck (class_1309 attacker, class_1309 defender, class_1282 source) {
        if (attacker.method_6059(TriangleAdept.AFFINITY_REVERSAL) ^ defender.method_6059(TriangleAdept.AFFINITY_REVERSAL)) {
            return hasDisadvantage(attacker, defender, source);
        } else {
            return hasAdvantage(attacker, defender, source);
        }
    }

    /**
     * A source tagged COLORED_DAMAGE decides the outcome alone, by matching its sword, axe or
     * lance damage tag against the defender's main-hand item. The attacker's weapon is then
     * ignored, and a colored source with no matching pair returns false without falling back to
     * the weapon checks.
     */
    private boolean hasAdvantage (class_1309 attacker, class_1309 defender, class_1282 source) {
        // Based on Damage Type
        if (source.method_48789(TriangleAdept.Tags.COLORED_DAMAGE)) {
            if (source.method_48789(TriangleAdept.Tags.SWORD_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.AXES)) {
                return true;
            } else if (source.method_48789(TriangleAdept.Tags.AXE_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.LANCES)) {
                return true;
            } else if (source.method_48789(TriangleAdept.Tags.LANCE_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.SWORDS)) {
                return true;
            } else {
                return false;
            }
        }

        // Based on Attacker Weapon
        if (attacker.method_6047().method_31573(TriangleAdept.Tags.SWORDS) && defender.method_6047().method_31573(TriangleAdept.Tags.AXES)) {
            return true;
        } else if (attacker.method_6047().method_31573(TriangleAdept.Tags.AXES) && defender.method_6047().method_31573(TriangleAdept.Tags.LANCES)) {
            return true;
        } else if (attacker.method_6047().method_31573(TriangleAdept.Tags.LANCES) && defender.method_6047().method_31573(TriangleAdept.Tags.SWORDS)) {
            return true;
        }
        // Reached only for uncolored damage where no hand pairing matched, including an attacker
        // holding no tagged item.
        return false;
    }

    /**
     * Mirror of advantageCheck: under the XOR on Affinity Reversal, the normal advantage rules
     * count as disadvantage.
     */
    private boolean disadvantageCheck (class_1309 attacker, class_1309 defender, class_1282 source) {
        if (attacker.method_6059(TriangleAdept.AFFINITY_REVERSAL) ^ defender.method_6059(TriangleAdept.AFFINITY_REVERSAL)) {
            return hasAdvantage(attacker, defender, source);
        } else {
            return hasDisadvantage(attacker, defender, source);
        }
    }

    /**
     * Same structure as hasAdvantage with the cycle reversed: sword loses to lance, axe loses to
     * sword and lance loses to axe.
     */
    private boolean hasDisadvantage (class_1309 attacker, class_1309 defender, class_1282 source) {
        // Based on Damage Type
        if (source.method_48789(TriangleAdept.Tags.COLORED_DAMAGE)) {
            if (source.method_48789(TriangleAdept.Tags.SWORD_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.LANCES)) {
                return true;
            } else if (source.method_48789(TriangleAdept.Tags.AXE_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.SWORDS)) {
                return true;
            } else if (source.method_48789(TriangleAdept.Tags.LANCE_DAMAGE) && defender.method_6047().method_31573(TriangleAdept.Tags.AXES)) {
                return true;
            } else {
                return false;
            }
        }

        // Based on Attacker Weapon
        if (attacker.method_6047().method_31573(TriangleAdept.Tags.SWORDS) && defender.method_6047().method_31573(TriangleAdept.Tags.LANCES)) {
            return true;
        } else if (attacker.method_6047().method_31573(TriangleAdept.Tags.AXES) && defender.method_6047().method_31573(TriangleAdept.Tags.SWORDS)) {
            return true;
        } else if (attacker.method_6047().method_31573(TriangleAdept.Tags.LANCES) && defender.method_6047().method_31573(TriangleAdept.Tags.AXES)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the whole damage method so that only the amount passed on is changed; the other
     * arguments and the return value pass through untouched.
     */
    @WrapMethod(method = "damage")
    public boolean damage (class_3218 world, class_1282 source, float amount, Operation<Boolean> original) {
        float newamount = amount;
        // Only hits whose source has a living attacker are adjusted. The cast through Object is
        // needed because the mixin class is not a class_1309 at compile time, and the pattern
        // match yields a typed defender.
        if (source.method_5529() instanceof class_1309 attacker && (Object) this instanceof class_1309 defender) {
            // Logs at info level on every hit that has a living attacker.
            TriangleAdept.LOGGER.info("attacker: " + attacker.method_5477().toString());
            // Advantage is tested first, so the disadvantage branch runs only when advantage
            // fails.
            if (this.advantageCheck(attacker, defender, source)) {
                // Multipliers - Additive
                float multiplier = 1.5f;
                if (attacker.method_6059(TriangleAdept.TRILEMMA)) {
                    // Each side with Trilemma adds 0.25 per level, where the level is amplifier +
                    // 1. With amplifier 0 on the attacker only, the multiplier is 1.75.
                    multiplier += 0.25f * (1 + attacker.method_6112(TriangleAdept.TRILEMMA).method_5578());
                }
                if (defender.method_6059(TriangleAdept.TRILEMMA)) {
                    multiplier += 0.25f * (1 + defender.method_6112(TriangleAdept.TRILEMMA).method_5578());
                }
                // The flat 0.5 is added after scaling. For 4 damage, no Trilemma gives 4 * 1.5 +
                // 0.5 = 6.5, and the case above gives 4 * 1.75 + 0.5 = 7.5.
                newamount = newamount * multiplier + 0.5f;
            } else if (this.disadvantageCheck(attacker, defender, source)) {
                // Base multiplier - The multipliers reduce the damage, so the base will be lower than 1 if additive
                float multiplier = 0.6f;
                if (attacker.method_6059(TriangleAdept.TRILEMMA)) {
                    // Each side with Trilemma subtracts 0.05 per level. Two sides at amplifier 9
                    // give 0.6 - 0.5 - 0.5 = -0.4, which the floor below lifts to 0.05.
                    multiplier -= 0.05f * (1 + attacker.method_6112(TriangleAdept.TRILEMMA).method_5578());
                }
                if (defender.method_6059(TriangleAdept.TRILEMMA)) {
                    multiplier -= 0.05f * (1 + defender.method_6112(TriangleAdept.TRILEMMA).method_5578());
                }
                // Min value
                multiplier = multiplier > 0.05f ? multiplier : 0.05f;
                // The 0.5 is taken off before scaling: 4 damage at 0.6 gives 3.5 * 0.6 = 2.1. Any
                // amount under 0.5 goes negative and is clamped to 0 below.
                newamount = (newamount - 0.5f) * multiplier;
                // Min
                newamount = newamount < 0 ? 0 : newamount;
            }
        }
        // Hits with no triangle match reach this call with the amount unchanged.
        return original.call(world, source, newamount);
    }

    /**
     * Runs at the head of onDamaged, before its original body, and sets item cooldowns instead of
     * changing damage.
     */
    @Inject(method = "onDamaged", at = @At("HEAD"))
    public void onDamaged (class_1282 source, CallbackInfo ci) {
        TriangleAdept.LOGGER.info("onDamaged");
        if (source.method_5529() instanceof class_1309 attacker && (Object) this instanceof class_1309 defender) {
            // On advantage the defender is the losing side, so a defending player's main-hand and
            // off-hand items both go on cooldown and method_6021 is called on that player.
            if (this.advantageCheck(attacker, defender, source)) {
                if (defender instanceof class_1657 player) {
                    // Attack speed is floored at 0.5, which caps the cooldown at 10 / 0.5 = 20. A
                    // speed of 1.6 gives floor(10 / 1.6) = 6.
                    float spd = getAtkSpd(player) > 0.5f ? (float) getAtkSpd(player) : 0.5f;
                    player.method_7357().method_62835(player.method_6047(), class_3532.method_15375(10 / spd));
                    player.method_7357().method_62835(player.method_6079(), class_3532.method_15375(10 / spd));
                    player.method_6021();
                }
            } else if (this.disadvantageCheck(attacker, defender, source)) {
                // On disadvantage the attacking player is penalized in the same way instead.
                if (attacker instanceof class_1657 player) {
                    float spd = getAtkSpd(player) > 0.5f ? (float) getAtkSpd(player) : 0.5f;
                    player.method_7357().method_62835(player.method_6047(), class_3532.method_15375(10 / spd));
                    player.method_7357().method_62835(player.method_6079(), class_3532.method_15375(10 / spd));
                    player.method_6021();
                }
            }
            // This check is independent of the triangle result. If the defender holds
            // class_1802.field_8547 in the main hand, and the hit is axe-typed damage or uncolored
            // damage from an attacker holding a tagged axe, that item gets a cooldown.
            if (defender.method_6047().method_31574(class_1802.field_8547) && (source.method_48789(TriangleAdept.Tags.AXE_DAMAGE) || (!source.method_48789(TriangleAdept.Tags.COLORED_DAMAGE) && attacker.method_6047().method_31573(TriangleAdept.Tags.AXES)))) {
                if (defender instanceof class_1657 player) {
                    // This cooldown divides by the raw attack speed, without the 0.5 floor used
                    // above.
                    player.method_7357().method_62835(player.method_6047(), class_3532.method_15375(10 / (float) getAtkSpd(player)));
                }
                // Called for any living defender, not only players.
                defender.method_6021();
            }
            // Same check for the off hand. If both hands hold the item, both get cooldowns and
            // method_6021 runs twice.
            if (defender.method_6079().method_31574(class_1802.field_8547) && (source.method_48789(TriangleAdept.Tags.AXE_DAMAGE) || (!source.method_48789(TriangleAdept.Tags.COLORED_DAMAGE) && attacker.method_6047().method_31573(TriangleAdept.Tags.AXES)))) {
                if (defender instanceof class_1657 player) {
                    player.method_7357().method_62835(player.method_6079(), class_3532.method_15375(10 / (float) getAtkSpd(player)));
                }
                defender.method_6021();
            }
        }
    }

    /**
     * Only players read the attribute; every other entity gets 1.0. The BREAK effect attaches a
     * -0.8 modifier to this same attribute, so the value read here changes while that effect is
     * active.
     */
    private double getAtkSpd(class_1309 entity) {
        if (entity instanceof class_1657) {
            return entity.method_45325(class_5134.field_23723);
        }
        return 1.0;
    }
}
