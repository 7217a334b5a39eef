package app.compose;

/**
 * Supplies measuring, a scope and placeables for given coordinates.
 */
public interface MeasureScope {
   long measureContent(C0.t_2 coordinates);

   E.c_2 getScope();

   k0.c_2 getPlaceable(C0.t_2 coordinates);
}
