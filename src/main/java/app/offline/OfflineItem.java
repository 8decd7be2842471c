package app.offline;

/** A downloaded lesson kept for offline viewing; handed through the unpacking to its callback. */
public class OfflineItem {
}
