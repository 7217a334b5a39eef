package ui;

import E0.m_2;

import e0.p_2;

import pointer.input.C_2;

import W3.a_2;

public abstract class PaddingDefaults {
    public static final m_2 DEFAULT_PADDING = new m_2(10, 40, 10, 40);

    public static final p_2 callbackModifier(boolean enabled, boolean padded, a_2 function0) {
        p_2 modifier;
        p_2 modifier2 = e0.m_2.a;
        if (!enabled || !Flags.enabled) {
            return modifier2;
        }
        if (padded) {
            modifier = new C_2(DEFAULT_PADDING);
        } else {
            modifier = e0.m_2.a;
        }
        return modifier.d(new CallbackElement(function0));
    }
}
