// Stand-in for Fabric Loader: creates the entrypoints named in every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import java.util.*;
import net.fabricmc.loader.impl.LoaderAgent;

public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();
  public static FabricLoader getInstance() { return INSTANCE; }

  public <T> List<T> getEntrypoints(String key, Class<T> type) {
    List<T> out = new ArrayList<>();
    for (String name : LoaderAgent.modJson("entrypoints", key)) {
      try {
        out.add(type.cast(Class.forName(name).getConstructor().newInstance()));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(name, e);
      }
    }
    return out;
  }
}
