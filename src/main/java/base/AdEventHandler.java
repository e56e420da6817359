package base;

/** A screen that owns an interstitial and hands its callbacks to AdEventListener. */
public interface AdEventHandler {
}
