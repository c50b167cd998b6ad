package com.melsatro.csma.services.carshare

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.reservation.ReservationManager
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
import com.melsatro.csma.services.data.msi.models.FeatureListResponse
import com.melsatro.csma.services.data.msi.models.FuelReceiptDto
import com.melsatro.csma.services.data.msi.models.FuelReceiptReasonsResponse
import com.melsatro.csma.services.data.msi.models.JobItemListResponse
import com.melsatro.csma.services.data.msi.models.LoginDto
import com.melsatro.csma.services.data.msi.models.MaintenanceReservationResponse
import com.melsatro.csma.services.data.msi.models.MakeReservationRequestResponse
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.services.data.msi.models.PrivacyPolicy
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRS
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest
import com.melsatro.csma.services.data.msi.models.ReservationCostEstimateResponse
import com.melsatro.csma.services.data.msi.models.ReservationResponse
import com.melsatro.csma.services.data.msi.models.ReservationUpdateResponse
import com.melsatro.csma.services.data.msi.models.RetrieveTripEstimateForVehicleStacksRQ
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
import java.util.Calendar

/**
 * The app's calls to its backend. Every call is asynchronous: results and failures are delivered
 * through the supplied EcsNetworkCallback, not returned. Each method is named as its callers name
 * it; the comment gives the endpoint it reaches (paths relative to the base URL). A callback typed
 * for a nullable or non-null response type is accepted alike.
 */
interface CarShareApi {

    /** GET api/autovera/messages/reservation/{reservationId} */
    fun getReservationMessages(
        reservationId: String?,
        callback: EcsNetworkCallback<in MessageModelListResponse>
    )

    /** POST api/autovera/updatepassword */
    fun changePassword(dto: ChangePasswordDto?, callback: EcsNetworkCallback<in ChangePasswordResponse>)

    /** GET api/autovera/reservations/{reservationId} */
    fun getReservation(reservationId: String?, callback: EcsNetworkCallback<in ReservationResponse>)

    /** PUT api/autovera/reservations/endTripByBluetooth/{reservationId} */
    fun endTripByBluetooth(
        reservationId: String?,
        tripEndedByBluetoothRequest: TripEndedByBluetoothRequest,
        callback: EcsNetworkCallback<in EndTripByBluetoothRS>
    )

    /** GET api/autovera/messages/stack/ */
    fun getVehicleStackMessages(
        reservationId: String?,
        calendar: Calendar?,
        callback: EcsNetworkCallback<in MessageModelListResponse>
    )

    /** PUT api/autovera/reservations/returnEarly/{reservationId} */
    fun returnEarlyUpdateEndTime(
        reservationId: String?,
        model: EndTimeModel?,
        callback: EcsNetworkCallback<in ReservationUpdateResponse>
    )

    /** GET api/validCountries */
    fun getProgramCountries(callback: EcsNetworkCallback<in CountryModelWrapper>)

    /** GET api/featureList */
    fun fetchFeatureList(reservationId: String?, callback: EcsNetworkCallback<in FeatureListResponse>)

    /** DELETE api/autovera/reservations/{reservationId} */
    fun cancelReservation(reservationId: String?, callback: EcsNetworkCallback<in Unit>)

    /** GET api/driverqualification/licenseValidationOptions */
    fun fetchBranchList(callback: EcsNetworkCallback<in DLRenewalBranchResponse>)

    /** GET api/autovera/reservations/clientConfiguration */
    fun getClientConfiguration(callback: EcsNetworkCallback<in ClientConfigurationResponse>)

    /** GET api/autovera/reservations/currentAndFutureWithoutDriverMessages */
    fun getReservations(callback: EcsNetworkCallback<in CurrentAndFutureReservationsModel>)

    /** GET api/driverqualification/driverslicensedetails */
    fun getDriversLicenseRenewalInformation(id: String?, callback: EcsNetworkCallback<in DLRenewalResponse>)

    /** GET api/autovera/vehicleStacks/filters */
    fun getVehicleFilters(callback: EcsNetworkCallback<in VehicleFilterListWrapper>)

    /** GET api/autovera/maintenance/reservations/inProgress/{licensePlate} */
    fun getInProgressMaintenanceReservationByLicensePlate(
        licensePlate: String?,
        callback: EcsNetworkCallback<in MaintenanceReservationResponse>
    )

    /** POST api/autovera/recoverUsername */
    fun requestMemberId(emailAddress: String, callback: EcsNetworkCallback<in Unit>)

    /** GET api/legalDocuments/privacyPolicy */
    fun getPrivacyPolicy(reservationId: String?, callback: EcsNetworkCallback<in PrivacyPolicy>)

    /** GET api/autovera/messages/driver */
    fun getDriverMessages(callback: EcsNetworkCallback<in MessageModelListResponse>)

    /** GET api/autovera/reservations/current */
    fun getCurrentReservation(callback: EcsNetworkCallback<in CurrentReservationResponse>)

    /** GET api/autovera/reservations/virtualSwipeOut/{reservationId} */
    fun lockDoorsAndEndTrip(reservationId: String, callback: EcsNetworkCallback<in Unit>)

    /** GET api/autovera/contractTerms */
    fun getContractTerms(callback: EcsNetworkCallback<in ContractTermsWrapper>)

    /** GET api/countries */
    fun fetchDriversLicenseCountryList(callback: EcsNetworkCallback<in DLCountryListResponse>)

    /** GET api/autovera/reservations/virtualSwipeIn/{reservationId} */
    fun unlockDoorsAndStartTrip(reservationId: String, callback: EcsNetworkCallback<in Unit>)

    /** GET api/autovera/reservations/retrieveBluetoothToken */
    fun retrieveCloudBoxxTokenList(callback: EcsNetworkCallback<in CloudBoxxTokenListRS>)

    /** GET api/countrySubdivisions */
    fun fetchDriversLicenseStateList(countryCode: String?, callback: EcsNetworkCallback<in DLStateListResponse>)

    /** GET api/autovera/maintenance/reservations/{licensePlate} */
    fun getReservationByLicensePlate(
        licensePlate: String?,
        callback: EcsNetworkCallback<in MaintenanceReservationResponse>
    )

    /** GET api/retrieveFuelReceiptSubmissionReasons */
    fun getFuelReceiptReasons(
        reservationId: String?,
        callback: EcsNetworkCallback<in FuelReceiptReasonsResponse>
    )

    /** GET api/autovera/reservations/lockDoors/{reservationId} */
    fun lockDoorsAndImmobilizeVehicle(
        reservationId: String,
        callback: EcsNetworkCallback<in UnlockAndLockDoorsReservationRS>
    )

    /** PUT api/autovera/reservations/{reservationId} */
    fun updateReservationTimes(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in MakeReservationRequestResponse>
    )

    /** GET api/autovera/contractJobItems */
    fun getContractJobItems(callback: EcsNetworkCallback<in JobItemListResponse>)

    /** GET api/contentMessaging */
    fun getAemMessaging(
        reservationId: String?,
        callback: EcsNetworkCallback<in OverdueReturnMessagesWrapper>
    )

    /** POST api/autovera/vehicleStacks/tripEstimatesForVehicleStacks */
    fun getTripEstimate(
        startTime: Calendar,
        endTime: Calendar,
        requestObject: RetrieveTripEstimateForVehicleStacksRQ,
        callback: EcsNetworkCallback<in TripEstimatesForVehicleStacksRS>
    )

    /** POST api/autovera/resetPassword */
    fun requestPasswordReset(memberId: String, callback: EcsNetworkCallback<in Unit>)

    /** GET api/autovera/reservations/estimate/{reservationId} */
    fun getAdjustedReservationEstimate(
        reservationId: String?,
        vehicleId: String?,
        startTime: Calendar,
        endTime: Calendar,
        callback: EcsNetworkCallback<in ReservationCostEstimateResponse>
    )

    /** DELETE api/autovera/messages/{messageId} */
    fun markMessageAsRead(reservationId: String?, callback: EcsNetworkCallback<in Unit>)

    /** GET api/legalDocuments/termsOfUse */
    fun getTermsOfUse(reservationId: String?, callback: EcsNetworkCallback<in TermsOfUse>)

    /** GET api/driverqualification/driverslicensedetails */
    fun getDriversLicenseRenewalInformationDetailed(reservationId: String?, callback: EcsNetworkCallback<in DLRenewalResponse>)

    /** GET api/autovera/vehicleStackAvailability/{stackId} */
    fun getVehicleStackAvailability(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModel>
    )

    /** GET api/autovera/vehicleStackAvailability/{stackId} */
    fun getVehicleStackAvailabilityForModify(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        pickupTime: Calendar?,
        returnTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModel>
    )

    /** GET api/branch */
    fun getBranchDetails(branchId: String?, callback: EcsNetworkCallback<in BranchDetailsResponse>)

    /** GET api/autovera/vehicleStackAvailability/timeslots/{stackId} */
    fun getVehicleStackTimeSlots(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleTimeSlotAvailabilityResponse>
    )

    /** GET api/autovera/vehicleStackAvailability/timeslots/{stackId} */
    fun getVehicleStackTimeSlotsForRange(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        pickupTime: Calendar?,
        returnTime: Calendar?,
        callback: EcsNetworkCallback<in VehicleTimeSlotAvailabilityResponse>
    )

    /** GET api/autovera/reservations/virtualSwipeStatus/{swipeId} */
    fun getVirtualSwipeStatus(swipeId: String, callback: EcsNetworkCallback<in VirtualSwipeStatusRS>)

    /** GET api/countryContent */
    fun getCountryContent(countryCode: String?, callback: EcsNetworkCallback<in CountryContent>)

    /** POST api/autovera/login */
    fun login(dto: LoginDto?, callback: EcsNetworkCallback<in AuthenticationResponse>)

    /** POST api/autovera/logout */
    fun logout()

    /** GET api/autovera/driverLocations */
    fun getDriverLocations(callback: EcsNetworkCallback<in DriverLocationsModelWrapper>)

    /** POST api/driverqualification/driverslicensedetails */
    fun renewDriverLicense(request: DLRenewalRequest?, callback: EcsNetworkCallback<in DLRenewalResponse>)

    /** PUT api/autovera/maintenance/reservations/endTripByBluetooth/{reservationId} */
    fun reportBluetoothTripEnd(
        reservationId: String?,
        tripEndedByBluetoothRequest: TripEndedByBluetoothRequest,
        callback: EcsNetworkCallback<in EndTripByBluetoothRS>
    )

    /** GET api/autovera/reservations/estimate */
    fun getReservationEstimate(
        reservationId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        options: List<String>?,
        callback: EcsNetworkCallback<in ReservationCostEstimateResponse>
    )

    /** POST api/autovera/reservations */
    fun makeReservation(
        vehicleId: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        options: List<String>?,
        pickupCode: String?,
        returnCode: String?,
        callback: EcsNetworkCallback<in MakeReservationRequestResponse>
    )

    /** GET api/autovera/vehicleStacks */
    fun searchVehicles(
        startTime: Calendar?,
        endTime: Calendar?,
        location: Location?,
        vehicleTypes: List<String>?,
        features: List<String>?,
        categories: List<String>?,
        integer: Int?,
        callback: EcsNetworkCallback<in VehicleStackAvailabilityModelWrapper>
    )

    /** PUT api/autovera/reservations/startTripByBluetooth/{reservationId} */
    fun startTripByBluetooth(
        reservationId: String?,
        tripStartedByBluetoothRequest: TripStartedByBluetoothRequest,
        callback: EcsNetworkCallback<in StartTripByBluetoothRS>
    )

    /** POST api/customerFeedback */
    fun submitCustomerFeedback(dto: CustomerFeedbackDto?, callback: EcsNetworkCallback<in Unit>)

    /** POST api/fuelreceipt */
    fun submitFuelReceipt(dto: FuelReceiptDto?, callback: EcsNetworkCallback<in SubmitFuelReceiptResponse>)

    /** PUT api/autovera/reservations/questionAnswer/{reservationId} */
    fun questionAnswer(
        reservationId: String?,
        questionAnswerRequest: QuestionAnswerRequest,
        callback: EcsNetworkCallback<in QuestionAnswerRS>
    )

    /** GET api/autovera/reservations/unlockDoors/{reservationId} */
    fun unlockDoors(
        reservationId: String,
        callback: EcsNetworkCallback<in UnlockAndLockDoorsReservationRS>
    )

    /** GET api/stateProgram */
    fun getPrograms(programId: String?, callback: EcsNetworkCallback<in StateModelWrapper>)

    /** GET api/brandDetails */
    fun getBrandDetails(
        brandCode: String?,
        countryCode: String?,
        callback: EcsNetworkCallback<in BrandDetailsModelWrapper>
    )

    /** PUT api/autovera/reservations/extend/{reservationId} */
    fun extendReservation(
        reservationId: String?,
        extensionHours: Int,
        callback: EcsNetworkCallback<in ReservationUpdateResponse>,
        reservationState: ReservationManager.ReservationState
    )
}
