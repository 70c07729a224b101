package app.model;

/** Posted when the list of made ringtones has changed. */
public class TrimAudioChangedEvent {
}
