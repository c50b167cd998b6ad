/*
 * Holds one country's settings: an enrollment link, a currency symbol, an emergency number, a
 * renewal video, accident-report steps and FAQ entries. The main constructor stores what it is
 * given. The copy constructor builds a deep copy, so a copy can be changed without touching the
 * source. Only the FAQ list can be replaced after construction.
 */
package com.melsatro.csma.aaa_needs_organized.model.data;

import java.util.ArrayList;
import java.util.List;

public final class CountryContent {
    private String enrollmentUrl;

    private String currencySymbol;

    private String emergencyNumber;

    private String renewalVideo;

    private AccidentReport accidentReport;

    /**
     * This initial empty list is always replaced by the main constructor, so the field can be null
     * if null is passed in.
     */
    private List<FaqQuestionAnswer> faq = new ArrayList<>();

    public CountryContent(String enrollmentUrl,
                          String currencySymbol,
                          String emergencyNumber,
                          String renewalVideo,
                          AccidentReport accidentReportModel,
                          List<FaqQuestionAnswer> faqModels) {
        this.enrollmentUrl = enrollmentUrl;
        this.currencySymbol = currencySymbol;
        this.emergencyNumber = emergencyNumber;
        this.renewalVideo = renewalVideo;
        this.accidentReport = accidentReportModel;
        // Stores the caller's list without copying it, so changes the caller makes later show up
        // here too.
        this.faq = faqModels;
    }

    public AccidentReport getAccidentReport() {
        return accidentReport;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public String getEnrollmentUrl() {
        return enrollmentUrl;
    }

    public List<FaqQuestionAnswer> getFaq() {
        return faq;
    }

    public void setFaq(List<FaqQuestionAnswer> faq) {
        this.faq = faq;
    }

    public String getRenewalVideo() {
        return renewalVideo;
    }

    /**
     * Makes a deep copy: it builds a new AccidentReport and a new list of new FaqQuestionAnswer
     * objects, while the strings are shared. The source's accident report and FAQ list must be
     * non-null, because both are dereferenced.
     */
    public CountryContent(CountryContent countryContent) {
        enrollmentUrl = countryContent.enrollmentUrl;
        currencySymbol = countryContent.currencySymbol;
        emergencyNumber = countryContent.emergencyNumber;
        renewalVideo = countryContent.renewalVideo;
        accidentReport = new AccidentReport(countryContent.accidentReport);
        // Sized up front to the source count, so copying three FAQ entries fills the list without
        // it growing.
        faq = new ArrayList<>(countryContent.faq.size());

        for(FaqQuestionAnswer faqQuestionAnswer: countryContent.faq) {
            faq.add(new FaqQuestionAnswer(faqQuestionAnswer));
        }
    }
}
