/*
 * Client-side entry point; its initializer registers nothing and runs no code.
 */
package io.github.braneza.triangleadept.client;

import net.fabricmc.api.ClientModInitializer;

public class TriangleAdeptClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
