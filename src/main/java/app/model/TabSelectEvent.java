/*
 * An immutable event holding one tab type, which subscribers read through getType.
 */
package app.model;

/** Asks the main screen to select a tab; type 4 is the "me" tab. */
public class TabSelectEvent {

    private final int type;

    public TabSelectEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
