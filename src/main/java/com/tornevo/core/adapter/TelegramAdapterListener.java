package com.tornevo.core.adapter;

import com.tornevo.core.model.TelegramModel;

/** Hears a tap on a Telegram or WhatsApp group. */
public interface TelegramAdapterListener {
    void openTelegramLink(TelegramModel telegramModel);
}
