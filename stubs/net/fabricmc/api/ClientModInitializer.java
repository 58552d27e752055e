// Stand-in for the Fabric API's client entrypoint interface.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
