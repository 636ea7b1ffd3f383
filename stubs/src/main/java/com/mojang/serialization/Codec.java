// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public interface Codec<A> {
  String encode(A value);

  A decode(String text);
}
