package anim.engine;

import L3.A_2;

import java.util.LinkedHashMap;

import app.core2.EngineFactory;

/**
 * 引擎注册表：按格式名映射到对应的引擎工厂。
 */
public abstract class EngineRegistry {
   /**
    * LinkedHashMap keeps iteration order sprite, lottie, animimage.
    */
   public static final LinkedHashMap engines;

   static {
      K3.g_2[] pairs = new K3.g_2[3];
      pairs[0] = new K3.g_2("sprite", new EngineFactory(7));
      pairs[1] = new K3.g_2("lottie", new EngineFactory(8));
      pairs[2] = new K3.g_2("animimage", new EngineFactory(9));
      LinkedHashMap map = new LinkedHashMap<>(A_2.b(3));
      A_2.d(map, pairs);
      engines = map;
   }
}
