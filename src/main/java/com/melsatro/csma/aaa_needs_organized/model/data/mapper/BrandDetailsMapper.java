/*
 * Turns a service-side brand details model into the app's BrandDetails through a single stateless
 * shared instance.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper;

import com.melsatro.csma.aaa_needs_organized.model.data.BrandDetails;
import com.melsatro.csma.services.data.msi.models.BrandDetailsModel;

public final class BrandDetailsMapper {
    /**
     * Shared instance; the mapper holds no state, so one object is enough.
     */
    public static final BrandDetailsMapper INSTANCE = new BrandDetailsMapper();


    private BrandDetailsMapper() {
    }
    /**
     * Passes fourteen getter values by position, so their order must match the BrandDetails
     * constructor's parameter order. Swapping two arguments of the same type would still compile
     * but store values in the wrong fields. A null model throws NullPointerException.
     */
    public BrandDetails map(BrandDetailsModel model) {
        return new BrandDetails(model.getContactPhoneNumber(),
                                        model.getDriverAssistPhoneNumber(),
                                        model.getDriverAssistPhoneNumberExtension(),
                                        model.getContactEmail(),
                                        model.getFuelReceiptEmail(),
                                        model.getForgotMemberIdUrl(),
                                        model.getForgotPasswordUrl(),
                                        model.getCancelModifyBilledHours(),
                                        model.getMemberGuideUrl(),
                                        model.getCancelModifyBilledHoursDescription(),
                                        model.getReturnEarlyBilledHoursDescription(),
                                        model.getJoinEmail(),
                                        model.getContactUs(),
                                        model.getDqRequiredCall());
    }
}
