package app.files;

/**
 * The option list currently open in the model sheet, shared by its ModelOptionsClickListeners so
 * that opening one list closes the other: the open LinearLayout and its one-element open flag
 * array, both null while no list is open.
 */
public final class PickFileResult {
    /**
     * Declared as Object, so users cast back to the LinearLayout and flag array.
     */
    public Object activeContainer;
    public Object activeFlags;
}
