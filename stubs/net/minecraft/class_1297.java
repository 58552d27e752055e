// Stand-in for Minecraft's Entity: a name.
package net.minecraft;

public class class_1297 {
	private final String name;

	public class_1297(String name) {
		this.name = name;
	}

	public String method_5477() {
		return name;
	}
}
