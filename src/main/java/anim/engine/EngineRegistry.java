/*
 * Maps format keys to EngineFactory instances, built once when the class loads. The LinkedHashMap
 * keeps the insertion order sprite, lottie, animimage.
 */
package anim.engine;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

import app.core2.EngineFactory;

/**
 * 引擎注册表：按格式名映射到对应的引擎工厂。
 */
public abstract class EngineRegistry {
   public static final LinkedHashMap engines;

   static {
      Pair[] pairs = new Pair[3];
      pairs[0] = new Pair("sprite", new EngineFactory(7));
      pairs[1] = new Pair("lottie", new EngineFactory(8));
      pairs[2] = new Pair("animimage", new EngineFactory(9));
      // mapCapacity sizes the map for the three pairs so that putAll does not trigger a resize.
      LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
      MapsKt.putAll(map, pairs);
      engines = map;
   }
}
