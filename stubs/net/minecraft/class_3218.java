// Stand-in for Minecraft's ServerWorld: only passed along.
package net.minecraft;

public class class_3218 {
}
