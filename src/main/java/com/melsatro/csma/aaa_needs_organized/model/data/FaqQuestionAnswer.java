/*
 * Holds one FAQ question and its answer, with a copy constructor that duplicates both fields.
 */
package com.melsatro.csma.aaa_needs_organized.model.data;

public final class FaqQuestionAnswer {
    private String question;

    private String answer;

    public FaqQuestionAnswer(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Copies both references; the strings can be shared because Java strings cannot change.
     */
    public FaqQuestionAnswer(FaqQuestionAnswer faqQuestionAnswer) {
        question = faqQuestionAnswer.question;
        answer = faqQuestionAnswer.answer;
    }
}
