package app.ui;

/** A screen that loads its content again when asked (pull to refresh). */
public interface Reloadable {
    void refreshData();
}
