package app.model;

/** Posted when a report has been sent. */
public class ReportEvent {
}
