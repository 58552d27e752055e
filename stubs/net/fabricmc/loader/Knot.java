// Stand-in for the Fabric loader: as the system class loader it defines the game's and the mod's classes through the real Mixin, then calls the entrypoints of fabric.mod.json and starts the game.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
	static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	private final String modPackage;
	private IMixinTransformer transformer;

	public Knot(ClassLoader parent) {
		super(parent);
		// Unlike Fabric, which accepts mods without a main entrypoint, an empty main list makes
		// this index throw.
		String main = entrypoints("main")[0];
		modPackage = main.substring(0, main.lastIndexOf('.') + 1);
	}

	static String[] entrypoints(String side) {
		JsonElement list = MOD.getAsJsonObject("entrypoints").get(side);
		// Only plain string entries parse here, while Fabric also accepts objects with a value and
		// an adapter.
		return list == null ? new String[0] : new Gson().fromJson(list, String[].class);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith(modPackage)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				try {
					byte[] bytes = transformer().transformClassBytes(name, name, classBytes(name));
					c = defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			return c;
		}
	}

	/** The bytes of a class file on the class path, for this loader and for Mixin. */
	static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		}
	}

	private synchronized IMixinTransformer transformer() {
		if (transformer == null) {
			try {
				MixinBootstrap.init();
				for (JsonElement config : MOD.getAsJsonArray("mixins")) {
					// Fabric also allows object entries in mixins, and these make getAsString
					// throw here.
					Mixins.addConfiguration(config.getAsString());
				}
				transformer = ((KnotMixinService) MixinService.getService()).createTransformer();
				MixinExtrasBootstrap.init();
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return transformer;
	}

	/** Calls every main entrypoint, then every client one. */
	public static void launch() throws ReflectiveOperationException {
		for (String name : entrypoints("main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		// Client entrypoints always run here, unlike Fabric, which runs them only in a client
		// environment.
		for (String name : entrypoints("client")) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}
	}

	private static Object create(String name) throws ReflectiveOperationException {
		return Class.forName(name, true, getSystemClassLoader()).getConstructor().newInstance();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		launch();
		Class.forName("net.minecraft.Example", true, getSystemClassLoader()).getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
