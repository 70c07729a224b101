/*
 * Plain public-field holder with no checks; fields left unset stay null.
 */
package com.rentera.app.show.bean;

/** The caller a call video is shown for: contact id and name (when known), number, and the video to play. */
public class RingtoneContact {
    public String id;
    public String name;
    public String number;
    public String videoPath;
}
