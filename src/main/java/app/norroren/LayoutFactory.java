package app.norroren;

public final class LayoutFactory implements l0.K_2 {
    public final l0.h_2 source;

    public LayoutFactory(l0.h_2 source) {
        this.source = source;
    }

    @Override
    public final l0.z_2 a(long size, b1.m_2 direction, b1.c_2 density) {
        return new l0.E_2(this.source);
    }
}
