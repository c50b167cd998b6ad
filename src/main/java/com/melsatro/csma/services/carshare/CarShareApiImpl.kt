/*
 * Maps the app's car-share service operations onto a Retrofit interface. Each method turns
 * nullable arguments and Calendar times into request parameters, then enqueues the call so it runs
 * asynchronously. Most methods also build a Runnable that calls the same public method again with
 * the same arguments, and pass it with the caller's callback to createRetrofitCallback. A response
 * then flows from Retrofit through RetrofitCallbackWithErrorHandling and ErrorHandlingCallback to
 * the caller, and on failure the Runnable and callback go to the shared NetworkErrorHandler. The
 * create, modify, extend, cancel, return-early and login calls add a DurationLoggingCallback layer
 * that reports elapsed time to analytics when the call succeeds.
 */
package com.melsatro.csma.services.carshare

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.injection.ErrorWrapperConverterWrapper
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi
import com.melsatro.csma.services.data.msi.models.AuthenticationResponse
import com.melsatro.csma.services.data.msi.models.BranchDetailsResponse
import com.melsatro.csma.services.data.msi.models.BrandDetailsModelWrapper
import com.melsatro.csma.services.data.msi.models.ChangePasswordDto
import com.melsatro.csma.services.data.msi.models.ChangePasswordResponse
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse
import com.melsatro.csma.services.data.msi.models.CloudBoxxTokenListRS
import com.melsatro.csma.services.data.msi.models.ContractTermsWrapper
import com.melsatro.csma.services.data.msi.models.CountryContent
import com.melsatro.csma.services.data.msi.models.CountryModelWrapper
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel
import com.melsatro.csma.services.data.msi.models.CurrentReservationResponse
import com.melsatro.csma.services.data.msi.models.CustomerFeedbackDto
import com.melsatro.csma.services.data.msi.models.DLCountryListResponse
import com.melsatro.csma.services.data.msi.models.DLRenewalBranchResponse
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.DLStateListResponse
import com.melsatro.csma.services.data.msi.models.DriverLocationsModelWrapper
import com.melsatro.csma.services.data.msi.models.EndTimeModel
import com.melsatro.csma.services.data.msi.models.EndTripByBluetoothRS
import com.melsatro.csma.services.data.msi.models.ExtendReservationBody
import com.melsatro.csma.services.data.msi.models.FeatureListResponse
import com.melsatro.csma.services.data.msi.models.FuelReceiptDto
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse
import com.melsatro.csma.services.data.msi.models.JobItemListResponse
import com.melsatro.csma.services.data.msi.models.LoginDto
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.melsatro.csma.services.data.msi.models.MakeReservationRequest
import com.melsatro.csma.services.data.msi.models.MakeReservationRequestResponse
import com.melsatro.csma.services.data.msi.models.MemberIdRecoveryRequest
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.services.data.msi.models.PasswordResetRequest
import com.melsatro.csma.services.data.msi.models.PrivacyPolicy
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRS
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.services.data.msi.models.ReservationResponse
import com.melsatro.csma.services.data.msi.models.ReservationUpdateResponse
import com.melsatro.csma.services.data.msi.models.RetrieveTripEstimateForVehicleStacksRQ
import com.melsatro.csma.services.data.msi.models.StartEndTimesModel
import com.melsatro.csma.services.data.msi.models.StartTripByBluetoothRS
import com.melsatro.csma.services.data.msi.models.StateModelWrapper
import com.melsatro.csma.services.data.msi.models.SubmitFuelReceiptResponse
import com.melsatro.csma.services.data.msi.models.TermsOfUse
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest
import com.melsatro.csma.services.data.msi.models.TripEstimatesForVehicleStacksRS
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest
import com.melsatro.csma.services.data.msi.models.UnlockAndLockDoorsReservationRS
import com.melsatro.csma.services.data.msi.models.VehicleFilterListWrapper
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModelWrapper
import com.melsatro.csma.services.data.msi.models.VehicleTimeSlotAvailabilityResponse
import com.melsatro.csma.services.data.msi.models.VirtualSwipeStatusRS
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.NetworkErrorHandler
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.FormatUtils

import java.util.Calendar

import unnamed.StringDefaults

import retrofit2.Callback

/**
 * Keeps no mutable state of its own, only the injected collaborators. The instance is passed as
 * this to RetrofitCallbackWithErrorHandling and RetrieveCloudBoxxTokenListCallback, so those
 * callbacks can reach its public properties.
 */
class CarShareApiImpl(
    val retrofitApi: CarShareRetrofitApi,
    val errorHandler: NetworkErrorHandler,
    val analytics: EHAnalytics,
    val errorWrapperConverterWrapper: ErrorWrapperConverterWrapper,
    val carShareApm: CarShareApm,
    val formatUtils: FormatUtils
) : CarShareApi {

    /**
     * The !! means that if retrofitApi returns a null Call, a NullPointerException is thrown here,
     * before anything is enqueued and without the callback or the error handler being involved.
     */
    override fun getInProgressMaintenanceReservationByLicensePlate(licensePlate: String?, callback: EcsNetworkCallback<in MaintenanceReservationResponse>) {
        // The Runnable captures only the arguments. A retry therefore calls the public method
        // again and builds a new Call, which matters because a Retrofit Call can be enqueued only
        // once.
        val runnable = Runnable { getInProgressMaintenanceReservationByLicensePlate(licensePlate, callback) }
        retrofitApi.getInProgressMaintenanceReservationByLicensePlate(StringDefaults.defaultString(licensePlate))!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Same shape as the in-progress maintenance lookup, but it hits getReservationByLicensePlate.
     * Both deliver a MaintenanceReservationResponse to the callback.
     */
    override fun getReservationByLicensePlate(licensePlate: String?, callback: EcsNetworkCallback<in MaintenanceReservationResponse>) {
        val runnable = Runnable { getReservationByLicensePlate(licensePlate, callback) }
        retrofitApi.getReservationByLicensePlate(StringDefaults.defaultString(licensePlate))!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    override fun cancelReservation(reservationId: String?, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { cancelReservation(reservationId, callback) }
        // The wrapper, not the raw callback, goes into createRetrofitCallback. So
        // ErrorHandlingCallback and the error handler receive the logging layer, and the cancel
        // time is recorded only if the call succeeds.
        val loggingCallback = DurationLoggingCallback("Service Call - Cancel Reservation", callback)
        retrofitApi.cancelReservation(
            StringDefaults.defaultString(reservationId)
        )!!.enqueue(
            createRetrofitCallback(loggingCallback, runnable)
        )
    }

    /**
     * Uses ?. instead of !!: if retrofitApi returns a null Call, no request is sent, nothing is
     * thrown, and this method never calls back.
     */
    override fun lockDoorsAndImmobilizeVehicle(reservationId: String, callback: EcsNetworkCallback<in UnlockAndLockDoorsReservationRS>) {
        val runnable = Runnable { lockDoorsAndImmobilizeVehicle(reservationId, callback) }
        retrofitApi.lockDoorsAndImmobilizeVehicle(reservationId)?.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * reservationState is not part of the request. It goes only to the logging wrapper, which
     * forwards it to analytics.logTransition on success.
     */
    override fun extendReservation(
        reservationId: String?,
        extensionHours: Int,
        callback: EcsNetworkCallback<in ReservationUpdateResponse>,
        reservationState: ReservationManager.ReservationState
    ) {
        // The retry Runnable captures reservationState too, so a retried extension is logged with
        // the same state as the first attempt.
        val runnable = Runnable {
            extendReservation(
                reservationId,
                extensionHours,
                callback,
                reservationState
            )
        }
        val loggingCallback = DurationLoggingCallback(
            "Service Call - Extend Reservation",
            callback,
            reservationState
        )
        // extensionHours goes into ExtendReservationBody exactly as given. No range check is made
        // here, so zero or negative values reach the request unchanged.
        retrofitApi.extendReservation(
            StringDefaults.defaultString(reservationId),
            ExtendReservationBody(extensionHours)
        )!!.enqueue(
            createRetrofitCallback(loggingCallback, runnable)
        )
    }

    /**
     * Takes no arguments, so a retry sends an identical request.
     */
    override fun getDriverMessages(callback: EcsNetworkCallback<in MessageModelListResponse>) {
        val runnable = Runnable { getDriverMessages(callback) }
        retrofitApi.getDriverMessages()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * startTime and endTime are formatted each time this method runs, retries included. The
     * Calendar objects are captured by reference, so a retry sends whatever values they hold at
     * that moment.
     */
    override fun getTripEstimate(
        startTime: Calendar,
        endTime: Calendar,
        requestObject: RetrieveTripEstimateForVehicleStacksRQ,
        callback: EcsNetworkCallback<in TripEstimatesForVehicleStacksRS>
    ) {
        val runnable = Runnable { getTripEstimate(startTime, endTime, requestObject, callback) }
        // The Call returned here is enqueued directly, with neither !! nor ?..
        retrofitApi.retrieveTripEstimateForVehicleStacks(
            formatUtils.toRequestTime(startTime),
            formatUtils.toRequestTime(endTime),
            requestObject
        )
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * memberId is wrapped in PasswordResetRequest. The callback is typed Unit, so it learns only
     * whether the call succeeded or failed.
     */
    override fun requestPasswordReset(memberId: String, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { requestPasswordReset(memberId, callback) }
        retrofitApi.requestPasswordReset(PasswordResetRequest(memberId))!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    override fun getVehicleFilters(callback: EcsNetworkCallback<in VehicleFilterListWrapper>) {
        val runnable = Runnable { getVehicleFilters(callback) }
        retrofitApi.getVehicleFilters()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * startTime and endTime are declared nullable but are forced with !! further down. Passing
     * null throws a NullPointerException synchronously, before any request, and skips the callback
     * and the error handler. integer is forwarded unchanged as the last request argument.
     */
    override fun searchVehicles(
        startTime: Calendar?,
        endTime: Calendar?,
        location: Location?,
        vehicleTypes: List<String>?,
        features: List<String>?,
        categories: List<String>?,
        integer: Int?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModelWrapper>
    ) {
        val runnable = Runnable {
            searchVehicles(
                startTime,
                endTime,
                location,
                vehicleTypes,
                features,
                categories,
                integer,
                callback
            )
        }
        // Example: a location at 40.0, -75.0 sends those two values; a null location sends null
        // for both latitude and longitude.
        val latitude: Double?
        val longitude: Double?
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        } else {
            latitude = null
            longitude = null
        }
        // vehicleTypes, features and categories are forwarded as given, whether null, empty or
        // filled.
        retrofitApi.searchVehicleStacks(
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            latitude,
            longitude,
            vehicleTypes,
            features,
            categories,
            integer
        )!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * The reservationId goes through StringDefaults.defaultString before being sent.
     */
    override fun getReservationMessages(reservationId: String?, callback: EcsNetworkCallback<in MessageModelListResponse>) {
        val runnable = Runnable { getReservationMessages(reservationId, callback) }
        retrofitApi.getReservationMessages(StringDefaults.defaultString(reservationId))!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * dto is forwarded even when null. Success is logged under the login tag with the elapsed
     * time.
     */
    override fun login(dto: LoginDto?, callback: EcsNetworkCallback<in AuthenticationResponse>) {
        val runnable = Runnable { login(dto, callback) }
        val loggingCallback = DurationLoggingCallback("Service Call - Login", callback)
        retrofitApi.login(dto)!!.enqueue(
            createRetrofitCallback(loggingCallback, runnable)
        )
    }

    /**
     * The callback is typed Unit, and the request goes to lockDoorsImmobilizeVehicleAndEndTrip
     * with !!, so a null Call throws here.
     */
    override fun lockDoorsAndEndTrip(reservationId: String, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { lockDoorsAndEndTrip(reservationId, callback) }
        retrofitApi.lockDoorsImmobilizeVehicleAndEndTrip(reservationId)!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * All four times are forced with !!. pickupTime and returnTime fill the last two
     * getVehicleStackAvailability parameters, which the plain availability method sets to null.
     */
    override fun getVehicleStackAvailabilityForModify(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        pickupTime: Calendar?,
        returnTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModel>
    ) {
        val runnable = Runnable { getVehicleStackAvailabilityForModify(reservationId, startTime, endTime, pickupTime, returnTime, callback) }
        retrofitApi.getVehicleStackAvailability(
            StringDefaults.defaultString(reservationId),
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            formatUtils.toRequestTime(pickupTime!!),
            formatUtils.toRequestTime(returnTime!!)
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Calls unlockDoorsMobilizeVehicleAndStartTrip with !!, while lockDoorsAndImmobilizeVehicle
     * and unlockDoors use ?..
     */
    override fun unlockDoorsAndStartTrip(reservationId: String, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { unlockDoorsAndStartTrip(reservationId, callback) }
        retrofitApi.unlockDoorsMobilizeVehicleAndStartTrip(reservationId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * swipeId is non-null. With ?., a null Call means no request is sent and no callback is made.
     */
    override fun getVirtualSwipeStatus(swipeId: String, callback: EcsNetworkCallback<in VirtualSwipeStatusRS>) {
        val runnable = Runnable { getVirtualSwipeStatus(swipeId, callback) }
        retrofitApi.retrieveVirtualSwipeStatus(swipeId)
            ?.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Sends the request to tripEndedByBluetooth. reportBluetoothTripEnd sends the same request
     * type to tripEndedByBluetoothUnAuthMaintenance instead.
     */
    override fun endTripByBluetooth(
        reservationId: String?,
        tripEndedByBluetoothRequest: TripEndedByBluetoothRequest,
        callback: EcsNetworkCallback<in EndTripByBluetoothRS>
    ) {
        val runnable =
            Runnable { endTripByBluetooth(reservationId, tripEndedByBluetoothRequest, callback) }
        retrofitApi.tripEndedByBluetooth(
            StringDefaults.defaultString(reservationId),
            tripEndedByBluetoothRequest
        )!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * dto is forwarded even when null, and the callback receives only Unit on success.
     */
    override fun submitCustomerFeedback(dto: CustomerFeedbackDto?, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { submitCustomerFeedback(dto, callback) }
        retrofitApi.submitCustomerFeedback(dto)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * The two times are formatted and wrapped in StartEndTimesModel. The response type is the same
     * MakeReservationRequestResponse that makeReservation receives, and success is logged under
     * the modify tag.
     */
    override fun updateReservationTimes(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in MakeReservationRequestResponse>
    ) {
        val runnable =
            Runnable { updateReservationTimes(reservationId, startTime, endTime, callback) }
        val loggingCallback = DurationLoggingCallback("Service Call - Modify Reservation", callback)
        retrofitApi.updateReservationTimes(
            StringDefaults.defaultString(reservationId),
            StartEndTimesModel(formatUtils.toRequestTime(startTime!!), formatUtils.toRequestTime(endTime!!))
        )!!.enqueue(createRetrofitCallback(loggingCallback, runnable))
    }

    /**
     * dto is forwarded even when null, and the response type is ChangePasswordResponse.
     */
    override fun changePassword(dto: ChangePasswordDto?, callback: EcsNetworkCallback<in ChangePasswordResponse>) {
        val runnable = Runnable { changePassword(dto, callback) }
        retrofitApi.changePassword(dto)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * branchId is passed as is, without StringDefaults.defaultString.
     */
    override fun getBranchDetails(branchId: String?, callback: EcsNetworkCallback<in BranchDetailsResponse>) {
        val runnable = Runnable { getBranchDetails(branchId, callback) }
        retrofitApi.getBranchDetails(branchId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Unlike most reservation calls, reservationId is passed here without
     * StringDefaults.defaultString. options may be null or empty and is forwarded unchanged.
     */
    override fun getReservationEstimate(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        options: List<String>?,
        callback: EcsNetworkCallback<in ReservationCostEstimateResponse>
    ) {
        val runnable = Runnable {
            getReservationEstimate(
                reservationId,
                startTime,
                endTime,
                options,
                callback
            )
        }
        // Both times are forced with !!, so a null start or end throws before any request is made.
        retrofitApi.getReservationEstimateAndOptionalAdjustments(
            reservationId,
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            options
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments, so a retry repeats the same request.
     */
    override fun fetchDriversLicenseCountryList(callback: EcsNetworkCallback<in DLCountryListResponse>) {
        val runnable = Runnable { fetchDriversLicenseCountryList(callback) }
        retrofitApi.fetchDLCountryList()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * programId is passed raw, and the result is delivered as a StateModelWrapper.
     */
    override fun getPrograms(programId: String?, callback: EcsNetworkCallback<in StateModelWrapper>) {
        val runnable = Runnable { getPrograms(programId, callback) }
        retrofitApi.getPrograms(programId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments, so a retry repeats the same request.
     */
    override fun getContractTerms(callback: EcsNetworkCallback<in ContractTermsWrapper>) {
        val runnable = Runnable { getContractTerms(callback) }
        retrofitApi.getContractTerms()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * countryCode is passed raw, so a null country code reaches the Retrofit method as null.
     */
    override fun getCountryContent(countryCode: String?, callback: EcsNetworkCallback<in CountryContent>) {
        val runnable = Runnable { getCountryContent(countryCode, callback) }
        retrofitApi.getCountryContent(countryCode)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * dto is forwarded even when null. The result is a SubmitFuelReceiptResponse rather than Unit.
     */
    override fun submitFuelReceipt(dto: FuelReceiptDto?, callback: EcsNetworkCallback<in SubmitFuelReceiptResponse>) {
        val runnable = Runnable { submitFuelReceipt(dto, callback) }
        retrofitApi.submitFuelReceipt(dto)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments and uses !! on the returned Call.
     */
    override fun getDriverLocations(callback: EcsNetworkCallback<in DriverLocationsModelWrapper>) {
        val runnable = Runnable { getDriverLocations(callback) }
        retrofitApi.getDriverLocations()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Uses ?., so a null Call means nothing is sent and no callback is made. vehicleId is passed
     * raw, while reservationId goes through StringDefaults.defaultString.
     */
    override fun getAdjustedReservationEstimate(
        reservationId: String?,
        vehicleId: String?,
        startTime: Calendar,
        endTime: Calendar,
        callback: EcsNetworkCallback<in ReservationCostEstimateResponse>
    ) {
        val runnable = Runnable { getAdjustedReservationEstimate(reservationId, vehicleId, startTime, endTime, callback) }
        retrofitApi.getAdjustedReservationEstimate(StringDefaults.defaultString(reservationId), vehicleId, formatUtils.toRequestTime(startTime), formatUtils.toRequestTime(endTime))?.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments; a retry repeats the same request.
     */
    override fun getReservations(callback: EcsNetworkCallback<in CurrentAndFutureReservationsModel>) {
        val runnable = Runnable { getReservations(callback) }
        retrofitApi.getReservations()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * countryCode is passed raw to fetchDLStateList.
     */
    override fun fetchDriversLicenseStateList(countryCode: String?, callback: EcsNetworkCallback<in DLStateListResponse>) {
        val runnable = Runnable { fetchDriversLicenseStateList(countryCode, callback) }
        retrofitApi.fetchDLStateList(countryCode)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * emailAddress is wrapped in MemberIdRecoveryRequest. The callback receives only Unit on
     * success.
     */
    override fun requestMemberId(emailAddress: String, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { requestMemberId(emailAddress, callback) }
        retrofitApi.requestMemberId(MemberIdRecoveryRequest(emailAddress))!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * The parameter is named id, but it fills the same first argument that the detailed variant
     * fills with its reservationId.
     */
    override fun getDriversLicenseRenewalInformation(id: String?, callback: EcsNetworkCallback<in DLRenewalResponse>) {
        val runnable = Runnable { getDriversLicenseRenewalInformation(id, callback) }
        // The same endpoint as getDriversLicenseRenewalInformationDetailed, with the boolean flag
        // set to false. That flag is the only difference between the two requests.
        retrofitApi.getDriversLicenseRenewalInformation(id, false)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * model may be null and is forwarded as is, next to the reservationId. Success is logged under
     * the return-early tag.
     */
    override fun returnEarlyUpdateEndTime(
        reservationId: String?,
        model: EndTimeModel?,
        callback: EcsNetworkCallback<in ReservationUpdateResponse>
    ) {
        val runnable = Runnable { returnEarlyUpdateEndTime(reservationId, model, callback) }
        val loggingCallback = DurationLoggingCallback("Service Call - Return Early", callback)
        retrofitApi.returnEarlyUpdateEndTime(StringDefaults.defaultString(reservationId), model)!!
            .enqueue(
                createRetrofitCallback(loggingCallback, runnable)
            )
    }

    /**
     * The reservationId goes through StringDefaults.defaultString, and !! applies to the returned
     * Call.
     */
    override fun getReservation(reservationId: String?, callback: EcsNetworkCallback<in ReservationResponse>) {
        val runnable = Runnable { getReservation(reservationId, callback) }
        retrofitApi.getReservation(StringDefaults.defaultString(reservationId))!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * brandCode and countryCode are both passed raw, in that order.
     */
    override fun getBrandDetails(brandCode: String?, countryCode: String?, callback: EcsNetworkCallback<in BrandDetailsModelWrapper>) {
        val runnable = Runnable { getBrandDetails(brandCode, countryCode, callback) }
        retrofitApi.getBrandDetails(brandCode, countryCode)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Skips the Runnable and createRetrofitCallback. RetrieveCloudBoxxTokenListCallback receives
     * the caller's callback and this instance, so any error handling or retry for this request
     * lives in that class.
     */
    override fun retrieveCloudBoxxTokenList(callback: EcsNetworkCallback<in CloudBoxxTokenListRS>) {
        retrofitApi.retrieveCloudBoxxTokenList().enqueue(RetrieveCloudBoxxTokenListCallback(callback, this))
    }

    /**
     * calendar is forced with !!, and reservationId is passed raw, unlike most reservation calls.
     */
    override fun getVehicleStackMessages(reservationId: String?, calendar: Calendar?, callback: EcsNetworkCallback<in MessageModelListResponse>) {
        val runnable = Runnable { getVehicleStackMessages(reservationId, calendar, callback) }
        retrofitApi.getVehicleStackMessages(reservationId, formatUtils.toRequestTime(calendar!!))!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes a reservationId, not a message id, and sends it through StringDefaults.defaultString.
     */
    override fun markMessageAsRead(reservationId: String?, callback: EcsNetworkCallback<in Unit>) {
        val runnable = Runnable { markMessageAsRead(reservationId, callback) }
        retrofitApi.markMessageAsRead(StringDefaults.defaultString(reservationId))!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * startTime and endTime are forced with !!, and every other argument goes into
     * MakeReservationRequest unchanged.
     */
    override fun makeReservation(
        vehicleId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        options: List<String>?,
        pickupCode: String?,
        returnCode: String?,
        callback: EcsNetworkCallback<in MakeReservationRequestResponse>
    ) {
        val runnable = Runnable {
            makeReservation(
                vehicleId,
                startTime,
                endTime,
                options,
                pickupCode,
                returnCode,
                callback
            )
        }
        val loggingCallback = DurationLoggingCallback("Service Call - Create Reservation", callback)
        // The MakeReservationRequest arguments are positional: vehicleId, start, end, options,
        // pickupCode, returnCode. Reordering them changes the request body.
        retrofitApi.makeReservation(MakeReservationRequest(vehicleId,
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            options,
            pickupCode,
            returnCode))!!.enqueue(createRetrofitCallback(loggingCallback, runnable))
    }

    /**
     * Uses ?. and passes reservationId raw. A null Call sends nothing and makes no callback.
     */
    override fun getAemMessaging(reservationId: String?, callback: EcsNetworkCallback<in OverdueReturnMessagesWrapper>) {
        val runnable = Runnable { getAemMessaging(reservationId, callback) }
        retrofitApi.getAemMessaging(reservationId)?.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * questionAnswerRequest is non-null and sent as given, with the reservationId passed through
     * StringDefaults.defaultString.
     */
    override fun questionAnswer(
        reservationId: String?,
        questionAnswerRequest: QuestionAnswerRequest,
        callback: EcsNetworkCallback<in QuestionAnswerRS>
    ) {
        val runnable =
            Runnable { questionAnswer(reservationId, questionAnswerRequest, callback) }
        retrofitApi.questionAnswer(
            StringDefaults.defaultString(reservationId),
            questionAnswerRequest
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * request is forwarded to submitDriversLicenseRenewalRequest even when null. The result type
     * is the same DLRenewalResponse the renewal-information calls return.
     */
    override fun renewDriverLicense(request: DLRenewalRequest?, callback: EcsNetworkCallback<in DLRenewalResponse>) {
        val runnable = Runnable { renewDriverLicense(request, callback) }
        retrofitApi.submitDriversLicenseRenewalRequest(request)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * reservationId is passed raw to fetchFeatureList.
     */
    override fun fetchFeatureList(reservationId: String?, callback: EcsNetworkCallback<in FeatureListResponse>) {
        val runnable = Runnable { fetchFeatureList(reservationId, callback) }
        retrofitApi.fetchFeatureList(reservationId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments; a retry repeats the same request.
     */
    override fun getContractJobItems(callback: EcsNetworkCallback<in JobItemListResponse>) {
        val runnable = Runnable { getContractJobItems(callback) }
        retrofitApi.getContractJobItems()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no callback and builds no retry Runnable. LogoutUnitCallback receives the result, so
     * callers of logout get no report of whether it succeeded.
     */
    override fun logout() {
        val unitCallback = LogoutUnitCallback()
        retrofitApi.logout()!!.enqueue(unitCallback)
    }

    /**
     * reservationId is passed raw to getFuelReceiptReasons.
     */
    override fun getFuelReceiptReasons(reservationId: String?, callback: EcsNetworkCallback<in FuelReceiptReasonsResponse>) {
        val runnable = Runnable { getFuelReceiptReasons(reservationId, callback) }
        retrofitApi.getFuelReceiptReasons(reservationId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * reservationId is passed raw, as it is in getTermsOfUse.
     */
    override fun getPrivacyPolicy(reservationId: String?, callback: EcsNetworkCallback<in PrivacyPolicy>) {
        val runnable = Runnable { getPrivacyPolicy(reservationId, callback) }
        retrofitApi.getPrivacyPolicy(reservationId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Same request type as endTripByBluetooth, but it goes to
     * tripEndedByBluetoothUnAuthMaintenance. The retry Runnable calls this method again, not
     * endTripByBluetooth.
     */
    override fun reportBluetoothTripEnd(
        reservationId: String?,
        tripEndedByBluetoothRequest: TripEndedByBluetoothRequest,
        callback: EcsNetworkCallback<in EndTripByBluetoothRS>
    ) {
        val runnable =
            Runnable { reportBluetoothTripEnd(reservationId, tripEndedByBluetoothRequest, callback) }
        retrofitApi.tripEndedByBluetoothUnAuthMaintenance(
            StringDefaults.defaultString(reservationId),
            tripEndedByBluetoothRequest
        )!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * reservationId is passed raw to getTermsOfUse.
     */
    override fun getTermsOfUse(reservationId: String?, callback: EcsNetworkCallback<in TermsOfUse>) {
        val runnable = Runnable { getTermsOfUse(reservationId, callback) }
        retrofitApi.getTermsOfUse(reservationId)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Sends null for the last two parameters of getVehicleStackAvailability.
     * getVehicleStackAvailabilityForModify fills those same slots with pickup and return times.
     */
    override fun getVehicleStackAvailability(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModel>
    ) {
        val runnable =
            Runnable { getVehicleStackAvailability(reservationId, startTime, endTime, callback) }
        retrofitApi.getVehicleStackAvailability(
            StringDefaults.defaultString(reservationId),
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            null,
            null
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments; a retry repeats the same request.
     */
    override fun getCurrentReservation(callback: EcsNetworkCallback<in CurrentReservationResponse>) {
        val runnable = Runnable { getCurrentReservation(callback) }
        retrofitApi.getCurrentReservation()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Takes no arguments and returns the branch list as a DLRenewalBranchResponse.
     */
    override fun fetchBranchList(callback: EcsNetworkCallback<in DLRenewalBranchResponse>) {
        val runnable = Runnable { fetchBranchList(callback) }
        retrofitApi.fetchBranchList()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * The reservationId goes through StringDefaults.defaultString, and the request body is sent
     * unchanged to tripStartedByBluetooth.
     */
    override fun startTripByBluetooth(
        reservationId: String?,
        tripStartedByBluetoothRequest: TripStartedByBluetoothRequest,
        callback: EcsNetworkCallback<in StartTripByBluetoothRS>
    ) {
        val runnable = Runnable { startTripByBluetooth(reservationId, tripStartedByBluetoothRequest, callback) }
        retrofitApi.tripStartedByBluetooth(StringDefaults.defaultString(reservationId), tripStartedByBluetoothRequest)!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    // Wraps the callback so that failures go through the error handler, which may retry via the runnable
    fun <T> createRetrofitCallback(
        callback: EcsNetworkCallback<in T>,
        runnable: Runnable
    ): Callback<T> =
        RetrofitCallbackWithErrorHandling(
            ErrorHandlingCallback(callback, runnable), this@CarShareApiImpl
        )

    /**
     * Sits between ErrorHandlingCallback and the caller's callback. It is an inner class so it can
     * reach analytics. reservationState stays null except in extendReservation.
     */
    inner class DurationLoggingCallback<T>(
        val eventTag: String,
        val callback: EcsNetworkCallback<in T>,
        val reservationState: ReservationManager.ReservationState? = null
    ) : EcsNetworkCallback<T>() {
        // Set when the wrapper is constructed, just before enqueue. A retry calls the public
        // method again and builds a new wrapper, so a duration reported after a retry is measured
        // from the retry. Example: built at 10,000 ms and succeeding at 12,500 ms means 2,500 ms
        // have elapsed, converted by AppUtils.secondsSince.
        val startTimeMillis = System.currentTimeMillis()

        // Failures pass straight to the wrapped callback and are not logged to analytics.
        override fun failure(error: EcsNetworkError) = callback.failure(error)

        // Logging runs before delivery, so if logTransition throws, callback.success is never
        // reached.
        override fun success(t: T) {
            analytics.logTransition(
                eventTag,
                AppUtils.secondsSince(startTimeMillis),
                reservationState
            )
            callback.success(t)
        }
    }

    /**
     * Takes no arguments; a retry repeats the same request.
     */
    override fun getProgramCountries(callback: EcsNetworkCallback<in CountryModelWrapper>) {
        val runnable = Runnable { getProgramCountries(callback) }
        retrofitApi.getProgramCountries()!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Sends null for the last two parameters of getVehicleStackTimeSlots.
     * getVehicleStackTimeSlotsForRange fills those slots.
     */
    override fun getVehicleStackTimeSlots(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleTimeSlotAvailabilityResponse>
    ) {
        val runnable =
            Runnable { getVehicleStackTimeSlots(reservationId, startTime, endTime, callback) }
        retrofitApi.getVehicleStackTimeSlots(
            StringDefaults.defaultString(reservationId),
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            null,
            null
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * All four times are forced with !!, so any null throws a NullPointerException before the
     * request. pickupTime and returnTime fill the slots the plain time-slot method leaves null.
     */
    override fun getVehicleStackTimeSlotsForRange(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        pickupTime: Calendar?,
        returnTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleTimeSlotAvailabilityResponse>
    ) {
        val runnable = Runnable {
            getVehicleStackTimeSlotsForRange(
                reservationId,
                startTime,
                endTime,
                pickupTime,
                returnTime,
                callback
            )
        }
        retrofitApi.getVehicleStackTimeSlots(
            StringDefaults.defaultString(reservationId),
            formatUtils.toRequestTime(startTime!!),
            formatUtils.toRequestTime(endTime!!),
            formatUtils.toRequestTime(pickupTime!!),
            formatUtils.toRequestTime(returnTime!!)
        )!!.enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * The Call from retrieveClientConfiguration is enqueued directly, with neither !! nor ?..
     */
    override fun getClientConfiguration(callback: EcsNetworkCallback<in ClientConfigurationResponse>) {
        val runnable = Runnable { getClientConfiguration(callback) }
        retrofitApi.retrieveClientConfiguration().enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Successes go straight through. Failures are passed to the shared errorHandler together with
     * the retry Runnable and the wrapped callback, and that handler decides what happens next.
     */
    inner class ErrorHandlingCallback<T>(
        val ecsNetworkCallback: EcsNetworkCallback<in T>,
        val retryCall: Runnable
    ) : EcsNetworkCallback<T>() {

        override fun success(t: T) = ecsNetworkCallback.success(t)
        override fun failure(retrofitError: EcsNetworkError) {
            errorHandler.handle(retrofitError, retryCall, ecsNetworkCallback)
        }
    }

    /**
     * reservationId goes to the same parameter that getDriversLicenseRenewalInformation calls id.
     */
    override fun getDriversLicenseRenewalInformationDetailed(reservationId: String?, callback: EcsNetworkCallback<in DLRenewalResponse>) {
        val runnable = Runnable { getDriversLicenseRenewalInformationDetailed(reservationId, callback) }
        // The same endpoint as getDriversLicenseRenewalInformation, with the flag set to true.
        retrofitApi.getDriversLicenseRenewalInformation(reservationId, true)!!
            .enqueue(createRetrofitCallback(callback, runnable))
    }

    /**
     * Uses ?.: a null Call from unlockDoorsAndImmobilizeVehicle sends nothing and makes no
     * callback.
     */
    override fun unlockDoors(reservationId: String, callback: EcsNetworkCallback<in UnlockAndLockDoorsReservationRS>) {
        val runnable = Runnable { unlockDoors(reservationId, callback) }
        retrofitApi.unlockDoorsAndImmobilizeVehicle(reservationId)?.enqueue(createRetrofitCallback(callback, runnable))
    }
}
