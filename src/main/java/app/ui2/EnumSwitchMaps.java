/*
 * Static lookup tables that map enum ordinals to switch case numbers. Each store is wrapped in its
 * own try/catch for NoSuchFieldError. Any ordinal left unset stays 0 and falls through to a
 * switch's default.
 */
package app.ui2;

import app.doll.FixStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$doll$FixStatus;

    static {
        int[] iArr = new int[FixStatus.values().length];
        try {
            // FixStatus ordinal 0 has no entry, so it falls to the switch default.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$doll$FixStatus = iArr;
        // The WizardStep table maps ordinals 0 to 5 onto cases 1 to 6, so ARTIST (ordinal 2) maps
        // to case 3.
        int[] iArr2 = new int[WizardStep.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
