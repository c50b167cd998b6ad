/*
 * Sends each car share service request by getting a Retrofit Call from retrofitApi and enqueuing
 * it, so every method returns at once and the result arrives later through an EcsNetworkCallback.
 * Every method except logout and retrieveCloudBoxxTokenList builds a retry Runnable that calls the
 * same public method again with the same arguments, then passes the caller's callback and that
 * Runnable to createRetrofitCallback. That adapter logs each outcome and turns error responses and
 * transport failures into EcsNetworkError values. It reports errors that carry entries to
 * analytics and sends every failure through ErrorHandlingCallback to the shared
 * NetworkErrorHandler. Some reservation and login calls add DurationLoggingCallback, which times
 * successful calls, and Calendar values are formatted by formatUtils before they reach the API.
 */
package com.melsatro.csma.services.carshare;

import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper;
import com.melsatro.csma.aaa_needs_organized.model.data.Location;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.injection.ErrorWrapperConverterWrapper;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi;
import com.melsatro.csma.services.data.msi.models.AuthenticationResponse;
import com.melsatro.csma.services.data.msi.models.BranchDetailsResponse;
import com.melsatro.csma.services.data.msi.models.BrandDetailsModelWrapper;
import com.melsatro.csma.services.data.msi.models.ChangePasswordDto;
import com.melsatro.csma.services.data.msi.models.ChangePasswordResponse;
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS;
import com.melsatro.csma.services.data.msi.models.ContractTermsWrapper;
import com.melsatro.csma.services.data.msi.models.CountryContent;
import com.melsatro.csma.services.data.msi.models.CountryModelWrapper;
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel;
import com.melsatro.csma.services.data.msi.models.CurrentReservationResponse;
import com.melsatro.csma.services.data.msi.models.CustomerFeedbackDto;
import com.melsatro.csma.services.data.msi.models.DLCountryListResponse;
import com.melsatro.csma.services.data.msi.models.DLRenewalBranchResponse;
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest;
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse;
import com.melsatro.csma.services.data.msi.models.DLStateListResponse;
import com.melsatro.csma.services.data.msi.models.DriverLocationsModelWrapper;
import com.melsatro.csma.services.data.msi.models.EndTimeModel;
import com.melsatro.csma.services.data.msi.models.EndTripByBluetoothRS;
import com.melsatro.csma.services.data.msi.models.ExtendReservationBody;
import com.melsatro.csma.services.data.msi.models.FeatureListResponse;
import com.melsatro.csma.services.data.msi.models.FuelReceiptDto;
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse;
import com.melsatro.csma.services.data.msi.models.JobItemListResponse;
import com.melsatro.csma.services.data.msi.models.LoginDto;
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse;
import com.melsatro.csma.services.data.msi.models.MakeReservationRequest;
import com.melsatro.csma.services.data.msi.models.MakeReservationRequestResponse;
import com.melsatro.csma.services.data.msi.models.MemberIdRecoveryRequest;
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse;
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper;
import com.melsatro.csma.services.data.msi.models.PasswordResetRequest;
import com.melsatro.csma.services.data.msi.models.PrivacyPolicy;
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRS;
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest;
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse;
import com.melsatro.csma.services.data.msi.models.ReservationResponse;
import com.melsatro.csma.services.data.msi.models.ReservationUpdateResponse;
import com.melsatro.csma.services.data.msi.models.RetrieveTripEstimateForVehicleStacksRQ;
import com.melsatro.csma.services.data.msi.models.StartEndTimesModel;
import com.melsatro.csma.services.data.msi.models.StartTripByBluetoothRS;
import com.melsatro.csma.services.data.msi.models.StateModelWrapper;
import com.melsatro.csma.services.data.msi.models.SubmitFuelReceiptResponse;
import com.melsatro.csma.services.data.msi.models.TermsOfUse;
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest;
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest;
import com.melsatro.csma.services.data.msi.models.UnlockAndLockDoorsReservationRS;
import com.melsatro.csma.services.data.msi.models.VehicleFilterListWrapper;
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel;
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModelWrapper;
import com.melsatro.csma.services.data.msi.models.VehicleTimeSlotAvailabilityResponse;
import com.melsatro.csma.services.data.msi.models.VirtualSwipeStatusRS;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.NetworkErrorHandler;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsRetrofitNetworkError;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.FormatUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import unnamed.AppLogger;
import unnamed.EmptyResponse;
import unnamed.RawResponseBody;
import unnamed.StringDefaults;

/**
 * All collaborators are injected once through the constructor and kept in public final fields. The
 * client keeps no per-request state, so each request's state lives only in its own retry Runnable
 * and callback chain, and concurrent requests share nothing but these six objects.
 */
public final class CarShareClient implements CarShareApi {
    /**
     * Source of every Call. Each invocation, including each retry, asks it for a new Call, because
     * a Retrofit Call can be enqueued only once and a finished one cannot be sent again.
     */
    public final CarShareRetrofitApi retrofitApi;
    /**
     * Receives every failure that passes through ErrorHandlingCallback, together with that
     * request's retry Runnable and the callback it wraps. Whether the caller sees the error or the
     * request is repeated is decided there, not in this class.
     */
    public final NetworkErrorHandler errorHandler;
    /**
     * Used in two places: reportFailure sends error codes and messages from failed calls, and
     * DurationLoggingCallback sends the elapsed time of successful timed calls.
     */
    public final EHAnalytics analytics;
    /**
     * Supplies the converter that the error lambdas use to parse a failed response's raw body into
     * an ErrorWrapper before EcsRetrofitNetworkError builds its error.
     */
    public final ErrorWrapperConverterWrapper errorWrapperConverterWrapper;
    /**
     * Used only as the first argument to EcsRetrofitNetworkError.Companion.fromResponse when an
     * error response is turned into an EcsNetworkError. The success paths and transport failures
     * do not touch it.
     */
    public final CarShareApm carShareApm;
    /**
     * Turns Calendar values into request values with toRequestTime before they go into query
     * arguments or bodies. On failure it also pulls the error code and message that are logged and
     * tracked.
     */
    public final FormatUtils formatUtils;

    /**
     * No argument is checked here, so a null collaborator only shows up when a request or failure
     * path first uses it.
     */
    public CarShareClient(final CarShareRetrofitApi retrofitApi,
                          final NetworkErrorHandler errorHandler,
                          final EHAnalytics analytics,
                          final ErrorWrapperConverterWrapper errorWrapperConverterWrapper,
                          final CarShareApm carShareApm,
                          final FormatUtils formatUtils) {
        this.retrofitApi = retrofitApi;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
        this.errorWrapperConverterWrapper = errorWrapperConverterWrapper;
        this.carShareApm = carShareApm;
        this.formatUtils = formatUtils;
    }

    /**
     * Unlike the requireNonNull methods, a null Call from retrofitApi is skipped here. Nothing is
     * enqueued and the callback is never invoked. The requireNonNull methods instead throw
     * NullPointerException on the calling thread.
     */
    @Override
    public void getAemMessaging(final String spanId, final EcsNetworkCallback<OverdueReturnMessagesWrapper> callback) {
        CarShareClient carShareClient = this;
        // The Runnable captures the original arguments and callback, not the Call. Running it
        // re-enters this method, which asks for a new Call and builds a new callback chain.
        Runnable retryCall = () -> carShareClient.getAemMessaging(spanId, callback);
        Call<OverdueReturnMessagesWrapper> call = retrofitApi.getAemMessaging(spanId);

        if (call != null) {
            call.enqueue(createRetrofitCallback(callback, retryCall));
        }
    }

    @Override
    public void getBranchDetails(final String branchID, final EcsNetworkCallback<BranchDetailsResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getBranchDetails(branchID, callback);
        Call<BranchDetailsResponse> call = retrofitApi.getBranchDetails(branchID);
        // A null Call fails fast with NullPointerException before anything is enqueued, so in that
        // case neither the callback nor the error handler is reached.
        Objects.requireNonNull(call);
        // On a status from 200 to 299 the body is cast to BranchDetailsResponse and delivered. Any
        // other outcome goes through reportFailure to the error handler with retryCall.
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getBrandDetails(final String brandCode, final String language, final EcsNetworkCallback<BrandDetailsModelWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getBrandDetails(brandCode, language, callback);
        // brandCode and language are passed to the API unchanged. No null or empty check is made
        // here.
        Call<BrandDetailsModelWrapper> call = retrofitApi.getBrandDetails(brandCode, language);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getContractJobItems(final EcsNetworkCallback<JobItemListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getContractJobItems(callback);
        // Takes no request input, so a retry repeats exactly the same request.
        Call<JobItemListResponse> call = retrofitApi.getContractJobItems();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getContractTerms(final EcsNetworkCallback<ContractTermsWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getContractTerms(callback);
        Call<ContractTermsWrapper> call = retrofitApi.getContractTerms();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getCountryContent(final String programCode, final EcsNetworkCallback<CountryContent> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getCountryContent(programCode, callback);
        Call<CountryContent> call = retrofitApi.getCountryContent(programCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getCurrentReservation(final EcsNetworkCallback<CurrentReservationResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getCurrentReservation(callback);
        Call<CurrentReservationResponse> call = retrofitApi.getCurrentReservation();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getDriverLocations(final EcsNetworkCallback<DriverLocationsModelWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getDriverLocations(callback);
        Call<DriverLocationsModelWrapper> call = retrofitApi.getDriverLocations();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getDriverMessages(final EcsNetworkCallback<MessageModelListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getDriverMessages(callback);
        Call<MessageModelListResponse> call = retrofitApi.getDriverMessages();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getDriversLicenseRenewalInformation(final String memberId, final EcsNetworkCallback<DLRenewalResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getDriversLicenseRenewalInformation(memberId, callback);
        // Uses the same API method as the detailed variant below. The only difference is the false
        // flag passed as the second argument.
        Call<DLRenewalResponse> call = retrofitApi.getDriversLicenseRenewalInformation(memberId, false);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getDriversLicenseRenewalInformationDetailed(final String memberId, final EcsNetworkCallback<DLRenewalResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getDriversLicenseRenewalInformationDetailed(memberId, callback);
        // Same API method with the flag set to true. A retry keeps the flag, because the Runnable
        // re-enters this detailed method and not the plain one.
        Call<DLRenewalResponse> call = retrofitApi.getDriversLicenseRenewalInformation(memberId, true);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getFuelReceiptReasons(final String locationCode, final EcsNetworkCallback<FuelReceiptReasonsResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getFuelReceiptReasons(locationCode, callback);
        Call<FuelReceiptReasonsResponse> call = retrofitApi.getFuelReceiptReasons(locationCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getInProgressMaintenanceReservation(final String licensePlate, final EcsNetworkCallback<MaintenanceReservationResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getInProgressMaintenanceReservation(licensePlate, callback);
        // The plate goes through StringDefaults.defaultString before reaching the API. The retry
        // captures the raw licensePlate and applies the conversion again on each attempt.
        Call<MaintenanceReservationResponse> call = retrofitApi.getInProgressMaintenanceReservationByLicensePlate(StringDefaults.defaultString(licensePlate));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getPrivacyPolicy(final String locationCode, final EcsNetworkCallback<PrivacyPolicy> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getPrivacyPolicy(locationCode, callback);
        Call<PrivacyPolicy> call = retrofitApi.getPrivacyPolicy(locationCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getProgramCountries(final EcsNetworkCallback<CountryModelWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getProgramCountries(callback);
        Call<CountryModelWrapper> call = retrofitApi.getProgramCountries();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getPrograms(final String countryCd, final EcsNetworkCallback<StateModelWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getPrograms(countryCd, callback);
        Call<StateModelWrapper> call = retrofitApi.getPrograms(countryCd);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getReservation(final String reservationId, final EcsNetworkCallback<ReservationResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getReservation(reservationId, callback);
        // Computed on every attempt from the captured reservationId, so a retry passes the same
        // converted value.
        String safeReservationId = StringDefaults.defaultString(reservationId);
        Call<ReservationResponse> call = retrofitApi.getReservation(safeReservationId);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getReservationByLicensePlate(final String licensePlate, final EcsNetworkCallback<MaintenanceReservationResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getReservationByLicensePlate(licensePlate, callback);
        // Uses a different API method from getInProgressMaintenanceReservation but returns the
        // same MaintenanceReservationResponse type, so a caller can share one callback type
        // between them.
        Call<MaintenanceReservationResponse> call = retrofitApi.getReservationByLicensePlate(StringDefaults.defaultString(licensePlate));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getReservationEstimate(String reservationId, Calendar startTime, Calendar endTime, List filters, EcsNetworkCallback callback) {
        CarShareClient carShareClient = this;
        // Calendar arguments are captured by reference. If the caller changes one of them before a
        // retry runs, the retry sends the changed time.
        Runnable retryCall = () -> carShareClient.getReservationEstimate(reservationId, startTime, endTime, filters, callback);
        // reservationId is sent as given, without StringDefaults.defaultString. Both times are
        // formatted again on every attempt.
        Call<ReservationCostEstimateResponse> call = retrofitApi.getReservationEstimateAndOptionalAdjustments(reservationId, formatUtils.toRequestTime(startTime), formatUtils.toRequestTime(endTime), filters);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getReservationMessages(final String reservationId, final EcsNetworkCallback<MessageModelListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getReservationMessages(reservationId, callback);
        String safeReservationId = StringDefaults.defaultString(reservationId);
        Call<MessageModelListResponse> call = retrofitApi.getReservationMessages(safeReservationId);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getReservations(final EcsNetworkCallback<CurrentAndFutureReservationsModel> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getReservations(callback);
        Call<CurrentAndFutureReservationsModel> call = retrofitApi.getReservations();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getTermsOfUse(final String locationCode, final EcsNetworkCallback<TermsOfUse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getTermsOfUse(locationCode, callback);
        Call<TermsOfUse> call = retrofitApi.getTermsOfUse(locationCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getVehicleFilters(final EcsNetworkCallback<VehicleFilterListWrapper> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getVehicleFilters(callback);
        Call<VehicleFilterListWrapper> call = retrofitApi.getVehicleFilters();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getVehicleStackMessages(String vehicleStackId, Calendar startTime, EcsNetworkCallback<MessageModelListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getVehicleStackMessages(vehicleStackId, startTime, callback);
        // Only a start time is sent with the stack id. The id is passed without conversion, and
        // the time is formatted again on every attempt.
        Call<MessageModelListResponse> call = retrofitApi.getVehicleStackMessages(vehicleStackId, formatUtils.toRequestTime(startTime));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void logout() {
        // No retry Runnable and no error path: the request is sent once, and a failure is neither
        // logged, tracked nor passed to the error handler.
        Call<EmptyResponse> result = retrofitApi.logout();
        Objects.requireNonNull(result);
        // The outcome of the logout request is ignored.
        result.enqueue(new Callback<EmptyResponse>() {
            @Override
            public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
            }

            @Override
            public void onFailure(Call<EmptyResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void requestPasswordReset(final String memberId, final EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.requestPasswordReset(memberId, callback);
        // A new PasswordResetRequest body wraps the memberId on every attempt, so retries send an
        // equal body built from the captured id.
        Call<EmptyResponse> call = retrofitApi.requestPasswordReset(new PasswordResetRequest(memberId));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void requestMemberId(final String emailAddress, final EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.requestMemberId(emailAddress, callback);
        // The email address goes into a new MemberIdRecoveryRequest body on every attempt. It is
        // not checked for null or format here.
        Call<EmptyResponse> call = retrofitApi.requestMemberId(new MemberIdRecoveryRequest(emailAddress));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void returnEarlyUpdateEndTime(String reservationID, EndTimeModel endTimeModel, EcsNetworkCallback<ReservationUpdateResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.returnEarlyUpdateEndTime(reservationID, endTimeModel, callback);
        // Timing starts when this wrapper is built, just before the Call is created. A retry
        // builds a new wrapper, so the recorded duration covers only the attempt that succeeds. A
        // null reservation state is passed.
        DurationLoggingCallback<ReservationUpdateResponse> durationLoggingCallback = new DurationLoggingCallback<>("Service Call - Return Early", callback, null);
        Call<ReservationUpdateResponse> call = retrofitApi.returnEarlyUpdateEndTime(StringDefaults.defaultString(reservationID), endTimeModel);
        Objects.requireNonNull(call);
        // The chain runs Retrofit callback, then ErrorHandlingCallback, then
        // DurationLoggingCallback, then the caller. The error handler is therefore handed the
        // timing wrapper, not the caller's callback.
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    @Override
    public void searchVehicleStacks(Calendar startTime, Calendar endTime, Location location, List filters, List vehicleChars, List programCodes, Integer limit, EcsNetworkCallback callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.searchVehicleStacks(startTime, endTime, location, filters, vehicleChars, programCodes, limit, callback);
        // Both coordinates stay null when no location is given, and both are sent that way. With a
        // location, the latitude and longitude come from it, for example 41.6 and -93.6.
        Double latitude = null;
        Double longitude = null;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // filters, vehicleChars, programCodes and limit are raw or boxed values passed through
        // unchanged. Any of them may be null as far as this method checks.
        Call<VehicleStackAvailabilityModelWrapper> call = retrofitApi.searchVehicleStacks(formatUtils.toRequestTime(startTime), formatUtils.toRequestTime(endTime), latitude, longitude,
                filters, vehicleChars, programCodes, limit);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void retrieveClientConfiguration(EcsNetworkCallback callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.retrieveClientConfiguration(callback);
        // The Call is dereferenced directly, so a null from retrofitApi throws
        // NullPointerException here, the same outcome as requireNonNull elsewhere.
        retrofitApi.retrieveClientConfiguration().enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void retrieveCloudBoxxTokenList(EcsNetworkCallback<CloudBoxxTokenListRS> callback) {
        // Bypasses createRetrofitCallback, so no retry Runnable or ErrorHandlingCallback exists
        // for this request. Every failure reaches the caller directly without passing through
        // errorHandler.
        retrofitApi.retrieveCloudBoxxTokenList().enqueue(new Callback<CloudBoxxTokenListRS>() {
            @Override
            public void onResponse(Call<CloudBoxxTokenListRS> call, Response<CloudBoxxTokenListRS> response) {
                // Retrofit's isSuccessful is true only for status codes 200 to 299. Any other
                // status is treated as an error response.
                if (response.isSuccessful()) {
                    AppLogger.d(call.request().url() + " call was SUCCESSFUL");
                    // The body is forwarded without a null check. Retrofit gives a null body for a
                    // successful response with no content, such as 204.
                    callback.success(response.body());
                } else {
                    // The converter lambda returns null for a missing raw body instead of calling
                    // the injected converter, so the converter is never given null.
                    reportFailure(EcsRetrofitNetworkError.Companion.fromResponse(carShareApm, call, response,
                            (Converter<RawResponseBody, ErrorWrapper>) responseBody -> responseBody == null ? null : (ErrorWrapper) errorWrapperConverterWrapper.getConverter().convert(responseBody)),
                            call.request().url().toString(), response.message());
                }
            }

            @Override
            public void onFailure(Call<CloudBoxxTokenListRS> call, Throwable t) {
                // Called when no HTTP response was obtained or reading it threw. t.getMessage()
                // may be null, and string concatenation then logs the text null.
                reportFailure(EcsRetrofitNetworkError.Companion.fromFailure(call, t), call.request().url().toString(), t.getMessage());
            }

            // Logs the failed call and reports any API error to analytics before notifying the caller.
            private void reportFailure(final EcsNetworkError error, final String location, final String message) {
                // The location argument is the full request URL string, which is also what
                // analytics receives as the location.
                AppLogger.d(location + " call ERROR - ");
                AppLogger.d("Associated Error Message: " + message);

                // Analytics is told only about errors whose list has entries. An error with an
                // empty list is still logged by URL and message and still passed to the caller.
                if (!error.getErrors().isEmpty()) {
                    AppLogger.d("Associated Error Code: " + formatUtils.getErrorCode(error) + " and message " + formatUtils.getErrorMessage(error));
                    analytics.trackServiceCallError(formatUtils.getErrorCode(error), formatUtils.getErrorMessage(error), location);
                }
                // Reached on every failure path after logging, so the caller always gets the
                // error, but no retry is ever offered for this request.
                callback.failure(error);
            }
        });
    }

    @Override
    public void updateReservationTimes(final String reservationID,
                                       final Calendar startTime,
                                       final Calendar endTime,
                                       final EcsNetworkCallback<MakeReservationRequestResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.updateReservationTimes(reservationID, startTime, endTime, callback);
        // Tagged as Modify Reservation, with a null reservation state. The duration is tracked
        // only if the update succeeds.
        DurationLoggingCallback<MakeReservationRequestResponse> durationLoggingCallback = new DurationLoggingCallback<>("Service Call - Modify Reservation", callback,
                null);
        // Both times are formatted into a new StartEndTimesModel body. The converted reservation
        // id is passed separately to the API method.
        StartEndTimesModel startEndTimesModel = new StartEndTimesModel(formatUtils.toRequestTime(startTime), formatUtils.toRequestTime(endTime));
        Call<MakeReservationRequestResponse> call = retrofitApi.updateReservationTimes(StringDefaults.defaultString(reservationID), startEndTimesModel);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    @Override
    public void lockDoorsAndEndTrip(String reservationId, EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.lockDoorsAndEndTrip(reservationId, callback);
        // reservationId is passed as given, without StringDefaults.defaultString, unlike most
        // reservation methods. The API method behind this name is
        // lockDoorsImmobilizeVehicleAndEndTrip.
        Call<EmptyResponse> call = retrofitApi.lockDoorsImmobilizeVehicleAndEndTrip(reservationId);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void unlockDoorsAndStartTrip(String reservationId, EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.unlockDoorsAndStartTrip(reservationId, callback);
        // Paired with lockDoorsAndEndTrip: the id is passed unchanged, and the API method called
        // is unlockDoorsMobilizeVehicleAndStartTrip.
        Call<EmptyResponse> call = retrofitApi.unlockDoorsMobilizeVehicleAndStartTrip(reservationId);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void lockDoorsAndImmobilizeVehicle(String reservationId, EcsNetworkCallback<UnlockAndLockDoorsReservationRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.lockDoorsAndImmobilizeVehicle(reservationId, callback);
        Call<UnlockAndLockDoorsReservationRS> call = retrofitApi.lockDoorsAndImmobilizeVehicle(reservationId);
        // Null Call handling matches getAemMessaging: nothing is sent and the callback receives no
        // result.
        if (call != null) {
            call.enqueue(createRetrofitCallback(callback, retryCall));
        }
    }

    @Override
    public void unlockDoorsAndImmobilizeVehicle(String reservationId, EcsNetworkCallback<UnlockAndLockDoorsReservationRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.unlockDoorsAndImmobilizeVehicle(reservationId, callback);
        // Calls the API method of the same name with the unchanged reservationId. The result type
        // is shared with lockDoorsAndImmobilizeVehicle.
        Call<UnlockAndLockDoorsReservationRS> call = retrofitApi.unlockDoorsAndImmobilizeVehicle(reservationId);

        if (call != null) {
            call.enqueue(createRetrofitCallback(callback, retryCall));
        }
    }

    @Override
    public void retrieveTripEstimate(Calendar startTime, Calendar endTime, RetrieveTripEstimateForVehicleStacksRQ requestObject, EcsNetworkCallback callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.retrieveTripEstimate(startTime, endTime, requestObject, callback);
        // The Call is dereferenced without a null check. requestObject is sent unchanged, while
        // both Calendars are formatted again on each attempt.
        retrofitApi.retrieveTripEstimateForVehicleStacks(
                formatUtils.toRequestTime(startTime),
                formatUtils.toRequestTime(endTime),
                requestObject).enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void retrieveVirtualSwipeStatus(String swipeId, EcsNetworkCallback<VirtualSwipeStatusRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.retrieveVirtualSwipeStatus(swipeId, callback);
        // swipeId is passed unchanged. If the Call is null, the request is skipped and the
        // callback is never invoked.
        Call<VirtualSwipeStatusRS> call = retrofitApi.retrieveVirtualSwipeStatus(swipeId);
        if (call != null) {
            call.enqueue(createRetrofitCallback(callback, retryCall));
        }
    }

    @Override
    public void getAvailableVehicleStacks(String reservationId, Calendar startTime, Calendar endTime,
                                          EcsNetworkCallback<VehicleStackAvailabilityModel> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getAvailableVehicleStacks(reservationId, startTime, endTime, callback);
        Call<VehicleStackAvailabilityModel> call;
        // Passes null for both adjusted times, which is the only difference from
        // getVehicleStackAvailability below. Both use the same API method.
        call = retrofitApi.getVehicleStackAvailability(StringDefaults.defaultString(reservationId), formatUtils.toRequestTime(startTime),
            formatUtils.toRequestTime(endTime), null, null);

        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getVehicleStackAvailability(final String reservationID, final Calendar startTime, final Calendar endTime, final Calendar adjustedStartTime, final Calendar adjustedEndTime, final EcsNetworkCallback<VehicleStackAvailabilityModel> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getVehicleStackAvailability(reservationID, startTime, endTime, adjustedStartTime, adjustedEndTime, callback);
        Call<VehicleStackAvailabilityModel> call;

        // All four Calendars are formatted, so each must be a value toRequestTime accepts. The
        // adjusted pair fills the two slots that getAvailableVehicleStacks leaves null.
        call = retrofitApi.getVehicleStackAvailability(StringDefaults.defaultString(reservationID), formatUtils.toRequestTime(startTime),
                formatUtils.toRequestTime(endTime), formatUtils.toRequestTime(adjustedStartTime),
                formatUtils.toRequestTime(adjustedEndTime));

        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getVehicleStackTimeSlots(String reservationId, Calendar startTime, Calendar endTime,
                                         EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getVehicleStackTimeSlots(reservationId, startTime, endTime, callback);
        // Same shape as getAvailableVehicleStacks but on the time slot API method: the id is
        // converted, both times formatted, and both adjusted slots sent as null.
        Call<VehicleTimeSlotAvailabilityResponse> call = retrofitApi.getVehicleStackTimeSlots(StringDefaults.defaultString(reservationId),
                formatUtils.toRequestTime(startTime),
                formatUtils.toRequestTime(endTime), null, null);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void getVehicleStackTimeSlotsForRange(final String reservationID,
                                                 final Calendar startTime,
                                                 final Calendar endTime,
                                                 final Calendar adjustedStartTime,
                                                 final Calendar adjustedEndTime,
                                                 final EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getVehicleStackTimeSlotsForRange(reservationID, startTime, endTime, adjustedStartTime, adjustedEndTime, callback);
        // The range variant fills the two adjusted slots with formatted times instead of null. The
        // rest of the request matches getVehicleStackTimeSlots.
        Call<VehicleTimeSlotAvailabilityResponse> call = retrofitApi.getVehicleStackTimeSlots(StringDefaults.defaultString(reservationID), formatUtils.toRequestTime(startTime),
                formatUtils.toRequestTime(endTime), formatUtils.toRequestTime(adjustedStartTime),
                formatUtils.toRequestTime(adjustedEndTime));

        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void makeReservation(String vehicleStackId, Calendar startTime, Calendar endTime, List filters, String comments, String flightInformation, EcsNetworkCallback callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.makeReservation(vehicleStackId, startTime, endTime, filters, comments, flightInformation, callback);
        DurationLoggingCallback<MakeReservationRequestResponse> durationLoggingCallback = new DurationLoggingCallback<>("Service Call - Create Reservation", callback, null);

        // filters, comments and flightInformation go into the body unchanged, and only the two
        // times are converted. A new body is built on every attempt.
        MakeReservationRequest dto = new MakeReservationRequest(vehicleStackId, formatUtils.toRequestTime(startTime),
                formatUtils.toRequestTime(endTime), filters, comments, flightInformation);
        Call<MakeReservationRequestResponse> call = retrofitApi.makeReservation(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    @Override
    public void getAdjustedReservationEstimate(String reservationId, String vehicleStackId, Calendar startTime, Calendar endTime,
                              EcsNetworkCallback<ReservationCostEstimateResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.getAdjustedReservationEstimate(reservationId, vehicleStackId, startTime, endTime, callback);
        // reservationId is converted but vehicleStackId is passed raw. A null Call skips the
        // request, and the callback is never invoked.
        Call<ReservationCostEstimateResponse> call = retrofitApi.getAdjustedReservationEstimate(StringDefaults.defaultString(reservationId), vehicleStackId,
                formatUtils.toRequestTime(startTime), formatUtils.toRequestTime(endTime));
        if (call != null) {
            call.enqueue(createRetrofitCallback(callback, retryCall));
        }
    }

    @Override
    public void fetchBranchList(EcsNetworkCallback<DLRenewalBranchResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.fetchBranchList(callback);
        // Takes no input, so every attempt sends the same request. A null Call throws before
        // enqueuing.
        Call<DLRenewalBranchResponse> call = retrofitApi.fetchBranchList();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void fetchDriversLicenseCountryList(EcsNetworkCallback<DLCountryListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.fetchDriversLicenseCountryList(callback);
        Call<DLCountryListResponse> call = retrofitApi.fetchDLCountryList();
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void fetchDriversLicenseStateList(String countryCode, EcsNetworkCallback<DLStateListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.fetchDriversLicenseStateList(countryCode, callback);
        // countryCode is passed unchanged. A retry sends the same captured code.
        Call<DLStateListResponse> call = retrofitApi.fetchDLStateList(countryCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void fetchFeatureList(String countryCode, EcsNetworkCallback<FeatureListResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.fetchFeatureList(countryCode, callback);
        // Same pattern as fetchDriversLicenseStateList, with the country code passed unchanged to
        // a different API method.
        Call<FeatureListResponse> call = retrofitApi.fetchFeatureList(countryCode);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void cancelReservation(String reservationId, EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.cancelReservation(reservationId, callback);
        String safeReservationId = StringDefaults.defaultString(reservationId);
        // The timing wrapper is built before the Call is created, so the clock starts just before
        // the request goes out. A retry restarts it.
        DurationLoggingCallback<EmptyResponse> durationLoggingCallback = new DurationLoggingCallback<>("Service Call - Cancel Reservation", callback, null);
        Call<EmptyResponse> call = retrofitApi.cancelReservation(safeReservationId);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    @Override
    public void login(LoginDto dto, EcsNetworkCallback<AuthenticationResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.login(dto, callback);
        // The retry captures and resends the same LoginDto object, so any change made to it before
        // a retry runs is sent as well.
        DurationLoggingCallback<AuthenticationResponse> durationLoggingCallback = new DurationLoggingCallback<>("Service Call - Login", callback, null);
        Call<AuthenticationResponse> call = retrofitApi.login(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    @Override
    public void changePassword(ChangePasswordDto dto, EcsNetworkCallback<ChangePasswordResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.changePassword(dto, callback);
        // The dto is sent as given. This method has no timing and no conversion, and failures go
        // to the error handler like all others.
        Call<ChangePasswordResponse> call = retrofitApi.changePassword(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void submitCustomerFeedback(CustomerFeedbackDto dto, EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.submitCustomerFeedback(dto, callback);
        // The feedback dto is passed unchanged. A successful reply carries an EmptyResponse body,
        // which may be null.
        Call<EmptyResponse> call = retrofitApi.submitCustomerFeedback(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void submitDriversLicenseRenewalRequest(DLRenewalRequest dto, EcsNetworkCallback<DLRenewalResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.submitDriversLicenseRenewalRequest(dto, callback);
        // Sends the renewal dto unchanged and expects the same DLRenewalResponse type that the two
        // renewal lookups above return.
        Call<DLRenewalResponse> call = retrofitApi.submitDriversLicenseRenewalRequest(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void submitFuelReceipt(FuelReceiptDto dto, EcsNetworkCallback<SubmitFuelReceiptResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.submitFuelReceipt(dto, callback);
        // The receipt dto is passed unchanged. Retries resend the same object.
        Call<SubmitFuelReceiptResponse> call = retrofitApi.submitFuelReceipt(dto);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void markMessageAsRead(String messageId, EcsNetworkCallback<EmptyResponse> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.markMessageAsRead(messageId, callback);
        // messageId goes through StringDefaults.defaultString before reaching the API. The
        // conversion is applied again on each retry.
        Call<EmptyResponse> call = retrofitApi.markMessageAsRead(StringDefaults.defaultString(messageId));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void questionAnswer(String reservationId, QuestionAnswerRequest questionAnswerRequest, EcsNetworkCallback<QuestionAnswerRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.questionAnswer(reservationId, questionAnswerRequest, callback);
        // The reservation id is converted, and the questionAnswerRequest body is sent as the same
        // captured object on every attempt.
        Call<QuestionAnswerRS> call = retrofitApi.questionAnswer(StringDefaults.defaultString(reservationId), questionAnswerRequest);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void tripEndedByBluetooth(String reservationId, TripEndedByBluetoothRequest tripEndedByBluetoothRequest, EcsNetworkCallback<EndTripByBluetoothRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.tripEndedByBluetooth(reservationId, tripEndedByBluetoothRequest, callback);
        // The reservation id is converted, and the Bluetooth request object is passed through
        // unchanged.
        Call<EndTripByBluetoothRS> call = retrofitApi.tripEndedByBluetooth(StringDefaults.defaultString(reservationId), tripEndedByBluetoothRequest);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void tripStartedByBluetooth(String reservationId, TripStartedByBluetoothRequest tripStartedByBluetoothRequest, EcsNetworkCallback<StartTripByBluetoothRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.tripStartedByBluetooth(reservationId, tripStartedByBluetoothRequest, callback);
        // Mirrors tripEndedByBluetooth for the start of a trip, with the same id conversion and an
        // unchanged request body.
        Call<StartTripByBluetoothRS> call = retrofitApi.tripStartedByBluetooth(StringDefaults.defaultString(reservationId), tripStartedByBluetoothRequest);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void tripEndedByBluetoothUnauthMaintenance(String reservationId,
                                                      TripEndedByBluetoothRequest tripEndedByBluetoothRequest,
                                                      EcsNetworkCallback<EndTripByBluetoothRS> callback) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.tripEndedByBluetoothUnauthMaintenance(reservationId, tripEndedByBluetoothRequest, callback);
        // Same request as tripEndedByBluetooth, but sent through the
        // tripEndedByBluetoothUnAuthMaintenance API method with the same response type.
        Call<EndTripByBluetoothRS> call = retrofitApi.tripEndedByBluetoothUnAuthMaintenance(StringDefaults.defaultString(reservationId), tripEndedByBluetoothRequest);
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(callback, retryCall));
    }

    @Override
    public void extendReservation(String reservationID, int minutes,
                                  EcsNetworkCallback<ReservationUpdateResponse> callback,
                                  ReservationManager.ReservationState resState) {
        CarShareClient carShareClient = this;
        Runnable retryCall = () -> carShareClient.extendReservation(reservationID, minutes, callback, resState);
        // Only timed call that gives DurationLoggingCallback a reservation state. Its duration
        // event carries resState, while the other timed calls send null.
        DurationLoggingCallback<ReservationUpdateResponse> durationLoggingCallback =
                new DurationLoggingCallback<>("Service Call - Extend Reservation",
                  callback, resState);
        // minutes is wrapped in a new ExtendReservationBody without a range check. Zero or
        // negative values go to the server as given.
        Call<ReservationUpdateResponse> call = retrofitApi.extendReservation(StringDefaults.defaultString(reservationID), new ExtendReservationBody(minutes));
        Objects.requireNonNull(call);
        call.enqueue(createRetrofitCallback(durationLoggingCallback, retryCall));
    }

    /**
     * Inner class, so it reaches the enclosing client's analytics. It records a duration only for
     * successes and forwards failures without tracking.
     */
    public final class DurationLoggingCallback<T> extends EcsNetworkCallback<T> {
        public final String eventTag;
        public final EcsNetworkCallback<T> callback;
        /**
         * Wall clock time from System.currentTimeMillis. If the device clock changes while a call
         * is in flight, the measured span shifts with it.
         */
        public final long startTimeMillis;
        public final ReservationManager.ReservationState reservationState;

        public DurationLoggingCallback(final String eventTag,
                                       final EcsNetworkCallback<T> callback,
                                       final ReservationManager.ReservationState resState) {
            super();
            this.reservationState = resState;
            // Set when the wrapper is built, which each timed method does just before enqueuing,
            // so the measured span starts at request time for that attempt.
            this.startTimeMillis = System.currentTimeMillis();
            this.eventTag = eventTag;
            this.callback = callback;
        }

        @Override
        public void failure(EcsNetworkError error) {
            // No analytics on failure: the error goes straight on to the wrapped callback, which
            // is the caller's own callback.
            callback.failure(error);
        }

        @Override
        public void success(T data) {
            // Analytics runs before the caller's success. If trackServiceCallDuration throws, the
            // caller does not receive the data.
            analytics.trackServiceCallDuration(eventTag, AppUtils.Companion.getElapsedTime(startTimeMillis), reservationState);
            callback.success(data);
        }
    }

    /**
     * Splits the two outcomes. Success is forwarded directly, while each failure is handed to the
     * shared errorHandler with the retry Runnable and the wrapped callback.
     */
    public final class ErrorHandlingCallback<T> extends EcsNetworkCallback<T> {
        public final EcsNetworkCallback<T> callback;
        public final Runnable retryCall;

        public ErrorHandlingCallback(final EcsNetworkCallback<T> ecsNetworkCallback, final Runnable retryCall) {
            super();
            this.callback = ecsNetworkCallback;
            this.retryCall = retryCall;
        }

        @Override
        public void failure(EcsNetworkError retrofitError) {
            // The handler receives the inner callback, which may be a DurationLoggingCallback
            // rather than the caller's original one, along with the Runnable that repeats the
            // whole request.
            errorHandler.handle(retrofitError, retryCall, callback);
        }

        @Override
        public void success(T data) {
            // Success never reaches errorHandler, so a handler that tracks failures sees nothing
            // for requests that succeed.
            callback.success(data);
        }
    }

    // Failures go through the network error handler, which may run retryCall to repeat the request.
    public final <T> Callback createRetrofitCallback(final EcsNetworkCallback<T> ecsNetworkCallback,
                                                     final Runnable retryCall) {
        // One ErrorHandlingCallback is built per attempt and shared by both Retrofit outcomes
        // below.
        ErrorHandlingCallback<T> errorHandlingCallback = new ErrorHandlingCallback<>(ecsNetworkCallback, retryCall);
        // Returned as a raw Callback so one adapter fits every Call type. The body is cast to T
        // without a check, so a mismatch between the Call's type and the callback's type fails
        // only where the caller uses the value.
        return new Callback<Object>() {

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A status from 200 to 299 delivers the body. Every other status builds an error
                // from the response and its parsed error body.
                if (response.isSuccessful()) {
                    AppLogger.d(call.request().url() + " call was SUCCESSFUL");
                    // Passed on without a null check. Retrofit gives a null body for successful
                    // responses with no content, such as 204.
                    errorHandlingCallback.success((T) response.body());
                } else {
                    // fromResponse gets the APM object, the call, the response and a converter.
                    // The converter maps a missing raw body to null and otherwise parses it with
                    // the injected ErrorWrapper converter.
                    reportFailure(EcsRetrofitNetworkError.Companion.fromResponse(carShareApm, call, response,
                            (Converter<RawResponseBody, ErrorWrapper>) responseBody -> responseBody == null ? null : (ErrorWrapper) errorWrapperConverterWrapper.getConverter().convert(responseBody)),
                            call.request().url().toString(), response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Handles transport or processing failures where no usable response exists. A null
                // message from the Throwable is logged as the text null.
                reportFailure(EcsRetrofitNetworkError.Companion.fromFailure(call, t), call.request().url().toString(), t.getMessage());
            }

            // Logs the failed call and reports any API error to analytics before passing it on.
            private void reportFailure(final EcsNetworkError error, final String location, final String message) {
                AppLogger.d(location + " call ERROR - ");
                AppLogger.d("Associated Error Message: " + message);

                // Analytics and the code log line are skipped when the error list is empty. The
                // full URL string is sent as the location argument.
                if (!error.getErrors().isEmpty()) {
                    AppLogger.d("Associated Error Code: " + formatUtils.getErrorCode(error) + " and message " + formatUtils.getErrorMessage(error));
                    analytics.trackServiceCallError(formatUtils.getErrorCode(error), formatUtils.getErrorMessage(error), location);
                }
                // Every failure, with or without entries, goes on to ErrorHandlingCallback, so the
                // error handler sees it together with the retry Runnable.
                errorHandlingCallback.failure(error);
            }

        };
    }

}
