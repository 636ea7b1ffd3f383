// Stand-in for Fabric Loader: Mixin services; classes come from the system class loader.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
  IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

  // The inherited logger drops all messages, errors included.
  protected ILogger createLogger(String n) { return new LoggerAdapterConsole(n); }
  public String getName() { return "StandIn"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  /**
   * No transformer provider, class tracker or audit trail is offered; each of these returns null.
   */
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String n) { return ClassLoader.getSystemResourceAsStream(n); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String n) throws ClassNotFoundException { return findClass(n, true); }
  public Class<?> findClass(String n, boolean i) throws ClassNotFoundException { return Class.forName(n, i, ClassLoader.getSystemClassLoader()); }
  public Class<?> findAgentClass(String n, boolean i) throws ClassNotFoundException { return findClass(n, i); }
  public ClassNode getClassNode(String n) throws IOException { return getClassNode(n, true, 0); }
  public ClassNode getClassNode(String n, boolean tf) throws IOException { return getClassNode(n, tf, 0); }

  /**
   * Reads the bytes by class name through ASM's ClassReader from system class loader resources;
   * unlike Fabric's service, the tf flag for running transformers is ignored.
   */
  public ClassNode getClassNode(String n, boolean tf, int flags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(n).accept(node, flags);
    return node;
  }

  public static final class Properties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}
    private final Map<IPropertyKey, Object> map = new HashMap<>();
    public IPropertyKey resolveKey(String n) { return new Key(n); }
    public <T> T getProperty(IPropertyKey k) { return getProperty(k, null); }
    public void setProperty(IPropertyKey k, Object v) { map.put(k, v); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey k, T d) { return (T) map.getOrDefault(k, d); }
    public String getPropertyString(IPropertyKey k, String d) { return Objects.toString(map.get(k), d); }
  }
}
