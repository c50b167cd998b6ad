/*
 * Converts the service-side CountryContent, with its nested accident report and FAQ models, into
 * the app's own model classes. The public map calls two private overloads, one for the accident
 * report and one for the FAQ list, then passes their results to the CountryContent constructor.
 * Each list is copied into a new ArrayList, so the result shares no list with the source.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper;

import com.melsatro.csma.aaa_needs_organized.model.data.AccidentReport;
import com.melsatro.csma.aaa_needs_organized.model.data.CountryContent;
import com.melsatro.csma.aaa_needs_organized.model.data.FaqQuestionAnswer;

import java.util.ArrayList;
import java.util.List;

public final class CountryContentMapper {
    public static final CountryContentMapper INSTANCE = new CountryContentMapper();


    private CountryContentMapper() {
    }

    /**
     * Java picks the overload from the argument type: the accident-report getter goes to the
     * AccidentReport overload and the FAQ getter goes to the list overload. The mapped FAQ list is
     * then wrapped in one more new ArrayList.
     */
    public CountryContent map(com.melsatro.csma.services.data.msi.models.CountryContent source) {
        final CountryContent countryContent = new CountryContent(source.getEnrollmentUrl(),
                                                                     source.getCurrencySymbol(),
                                                                     source.getEmergencyNumber(),
                                                                     source.getRenewalVideo(),
                                                                     map(source.getAccidentReport()),
                                                                     new ArrayList<>(map(source.getFaq())));

        return countryContent;
    }

    /**
     * Copies the steps so the app model does not share the service model's list. A null source or
     * a null steps list throws NullPointerException.
     */
    private AccidentReport map(com.melsatro.csma.services.data.msi.models.AccidentReport source) {
        final List<String> steps = new ArrayList<>(source.getSteps());

        final AccidentReport accidentReport = new AccidentReport(steps);

        return accidentReport;
    }

    /**
     * Keeps the input order and builds a new object for each entry. An empty input gives an empty
     * list, and a null input throws on size().
     */
    private List<FaqQuestionAnswer> map(List<com.melsatro.csma.services.data.msi.models.FaqQuestionAnswer> faqModels) {
        final List<FaqQuestionAnswer> faqs = new ArrayList<>(faqModels.size());

        for (com.melsatro.csma.services.data.msi.models.FaqQuestionAnswer faqModel : faqModels) {
            final FaqQuestionAnswer faq = new FaqQuestionAnswer(faqModel.getQuestion(), faqModel.getAnswer());
            faqs.add(faq);
        }

        return faqs;
    }
}
