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

/** Card content with the peak token count and the number of requests. */
public final class PeakTokenCard implements f_2 {

    public final long peakTokens;

    public final long requestCount;

    public PeakTokenCard(long peakTokens, long requestCount) {
        this.peakTokens = peakTokens;
        this.requestCount = requestCount;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        q_2 composer = (q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Returns early when the composer allows skipping this call.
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
        // Both items take equal weight so they split the row width evenly.
        petManager.statItem("峰值 Token", PetManager.formatCount(this.peakTokens), e0_2.a(1.0f), composer, 6);
        petManager.statItem("请求次数", this.requestCount + " 次", e0_2.a(1.0f), composer, 6);
        // Ends the row node; both stat items must be emitted before this.
        composer.q(true);
        return o_2.a;
    }
}
