package app.model;

/** Posted when the ad-free window opens or closes. */
public class CashOutEvent {
}
