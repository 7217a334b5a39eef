/*
 * Single-method callback taking an untyped List and the boolean autoConfirmIfSingle.
 */
package app.crop;

import java.util.List;

public interface FilePickListener {
    void onSelectionChanged(List files, boolean autoConfirmIfSingle);
}
