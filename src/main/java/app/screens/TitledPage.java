package app.screens;

/** A page picked by its title. */
public final class TitledPage {
    public final String title;

    /**
     * The title is stored as given, null included, and it is the only thing that tells pages
     * apart.
     */
    public TitledPage(String title) {
        this.title = title;
    }
}
