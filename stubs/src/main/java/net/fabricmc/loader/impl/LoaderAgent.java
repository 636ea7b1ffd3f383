// Stand-in for Fabric Loader: Java agent that starts Mixin and applies it to net/minecraft/ classes.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.service.MixinService;

public final class LoaderAgent {
  public static void premain(String args, Instrumentation inst) throws Exception {
    MixinBootstrap.init();
    // The stand-in game is a client, so client mixins apply too.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    modJson(null, "mixins").forEach(Mixins::addConfiguration);
    var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, Phase.INIT);
    gotoPhase.invoke(null, Phase.DEFAULT);
    var mixin = ((StandInMixinService) MixinService.getService()).transformer();
    // Fabric Loader mixes classes in its own class loader; this agent transforms only
    // net/minecraft/ classes as the JVM loads them.
    inst.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
        if (name != null && name.startsWith("net/minecraft/")) {
          try {
            name = name.replace('/', '.');
            return mixin.transformClassBytes(name, name, bytes);
          } catch (Throwable e) {
            System.err.println("Mixin failed on " + name);
            e.printStackTrace();
          }
        }
        return null;
      }
    });
  }

  /** Strings in array key (in object group, if any) of every fabric.mod.json. */
  public static List<String> modJson(String group, String key) {
    List<String> out = new ArrayList<>();
    try {
      for (var url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
        try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
          var json = new JsonParser().parse(in).getAsJsonObject();
          json = group == null ? json : json.getAsJsonObject(group);
          var array = json == null ? null : json.getAsJsonArray(key);
          for (var e : array == null ? new JsonArray() : array) { out.add(e.getAsString()); }
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out;
  }
}
