package app.memory;

import E0.B_2;

import K3.o_2;

import Q.o0_2;
import Q.q_2;

import W3.f_2;

import u.c0_2;
import u.d0_2;
import u.e0_2;
import u.g0_2;
import u.y_2;

/** Card content with the cache hit count and the cache rate. */
public final class CacheStatsCard implements f_2 {

    public final long cacheHits;

    public final String cacheRate;

    public CacheStatsCard(String str, long cacheHits) {
        this.cacheHits = cacheHits;
        this.cacheRate = str;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        q_2 composer = (q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Nothing is drawn when the composer allows the call to be skipped.
        if (!composer.V(intValue & 1, (intValue & 17) != 16)) {
            composer.Y();
            return o_2.a;
        }
        y_2 modifier = g0_2.a;
        d0_2 measurePolicy = c0_2.a(u.h_2.a, e0.c_2.m, composer, 0);
        int hashCode = Long.hashCode(composer.T);
        o0_2 scope = composer.l();
        e0.p_2 rowModifier = e0.a_2.c(composer, modifier);
        B_2 factory = E0.g_2.b;
        composer.h0();
        // Creates the row node on first insertion and reuses it on later passes.
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.r0();
        }
        Q.r.D(composer, E0.g_2.e, measurePolicy);
        Q.r.D(composer, E0.g_2.d, scope);
        Q.r.u(composer, hashCode, E0.g_2.f);
        Q.r.z(composer, E0.g_2.g);
        Q.r.D(composer, E0.g_2.c, rowModifier);
        PetManager petManager = PetManager.INSTANCE;
        // Both stats share the row equally; the rate is shown as given without formatting.
        petManager.statItem("缓存命中", PetManager.formatCount(this.cacheHits), e0_2.a(1.0f), composer, 6);
        petManager.statItem("缓存率", this.cacheRate, e0_2.a(1.0f), composer, 6);
        // Ends the row node, so both stat items must come before this.
        composer.q(true);
        return o_2.a;
    }
}
