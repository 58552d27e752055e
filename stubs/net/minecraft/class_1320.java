// Stand-in for Minecraft's EntityAttribute: the value an entity has when none is set.
package net.minecraft;

public record class_1320(double fallback) {
}
