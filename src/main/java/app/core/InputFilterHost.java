/*
 * Abstract hooks a subclass implements: transform an InputFilter array, set cursor visibility and
 * set enabled state.
 */
package app.core;

import android.text.InputFilter;

public abstract class InputFilterHost {
    public abstract InputFilter[] applyFilters(InputFilter[] source);

    public abstract void setCursorVisible(boolean value);

    public abstract void setEnabled(boolean value);
}
