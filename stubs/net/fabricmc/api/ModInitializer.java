// Stand-in for the Fabric API's main entrypoint interface.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
