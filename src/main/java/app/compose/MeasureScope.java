/*
 * Contract that supplies text context menu data and turns layout coordinates into a long value and
 * a bounding Rect.
 */
package app.compose;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public interface MeasureScope {
   long measureContent(LayoutCoordinates coordinates);

   TextContextMenuData getScope();

   Rect getPlaceable(LayoutCoordinates coordinates);
}
