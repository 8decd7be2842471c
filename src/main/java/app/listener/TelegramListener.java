package app.listener;

import java.util.List;

/** Receives a course's Telegram and WhatsApp groups. */
public interface TelegramListener {
    /**
     * A raw List: elements carry no type, so the receiver casts them.
     */
    void showTelegramList(List list);

    void showNoData();
}
