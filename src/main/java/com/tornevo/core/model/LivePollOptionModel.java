package com.tornevo.core.model;

import java.util.List;

/** An option of a poll, and whether it is among the poll's answers. */
public class LivePollOptionModel {
    public final String text;
    public final boolean correct;

    public LivePollOptionModel(Object option, List<?> answers) {
        text = String.valueOf(option);
        // contains uses equals, so an option must match an answer's type: 1 and "1" differ. Null
        // answers make every option incorrect.
        correct = answers != null && answers.contains(option);
    }
}
