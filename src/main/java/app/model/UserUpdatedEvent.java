package app.model;

/** Posted when the current user has been saved. */
public class UserUpdatedEvent {
}
