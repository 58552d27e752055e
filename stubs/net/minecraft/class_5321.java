// Stand-in for Minecraft's RegistryKey of a registry: its name, which is also its tag folder.
package net.minecraft;

public record class_5321<T>(String name) {
}
