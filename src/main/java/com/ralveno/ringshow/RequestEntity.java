package com.ralveno.ringshow;

import java.io.Serializable;

/**
 * One help question with its answer, read by Gson from assets/help.json.
 */
public class RequestEntity implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
