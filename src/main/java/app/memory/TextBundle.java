/*
 * Mutable holder for an id, a title, content and a tag list; the three text fields start empty,
 * not null.
 */
package app.memory;

import java.util.ArrayList;

public final class TextBundle {

    public String id = "";

    public String title = "";

    public String content = "";

    public final ArrayList tags = new ArrayList();
}
