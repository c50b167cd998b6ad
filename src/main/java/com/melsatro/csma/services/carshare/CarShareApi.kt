package com.melsatro.csma.services.carshare

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ChangePasswordDto
import com.melsatro.csma.services.data.msi.models.CustomerFeedbackDto
import com.melsatro.csma.services.data.msi.models.DLRenewalRequest
import com.melsatro.csma.services.data.msi.models.EndTimeModel
import com.melsatro.csma.services.data.msi.models.FuelReceiptDto
import com.melsatro.csma.services.data.msi.models.LoginDto
import com.melsatro.csma.services.data.msi.models.QuestionAnswerRequest
import com.melsatro.csma.services.data.msi.models.RetrieveTripEstimateForVehicleStacksRQ
import com.melsatro.csma.services.data.msi.models.TripEndedByBluetoothRequest
import com.melsatro.csma.services.data.msi.models.TripStartedByBluetoothRequest
import com.melsatro.csma.services.network.EcsNetworkCallback
import java.util.Calendar

/**
 * Every call is asynchronous: results and failures are delivered through the supplied
 * EcsNetworkCallback, not returned.
 */
interface CarShareApi {

    /**
     * The usage window runs from startDate to endDate for the given member.
     */
    fun getUsageReport(memberId: String, startDate: Calendar, endDate: Calendar, callback: EcsNetworkCallback)

    fun getCarShareStatus(callback: EcsNetworkCallback)

    fun login(loginDto: LoginDto, callback: EcsNetworkCallback)

    fun logout()

    fun refreshToken(callback: EcsNetworkCallback)

    fun getVehicleLocation(vehicleId: String, callback: EcsNetworkCallback)

    fun getCustomerNotifications(memberId: String, callback: EcsNetworkCallback)

    fun getReservationsInRange(memberId: String, startDate: Calendar, endDate: Calendar, callback: EcsNetworkCallback)

    fun getAccountStatus(memberId: String, callback: EcsNetworkCallback)

    /**
     * A null limit passes no cap on the result count. Empty category, model or feature lists are
     * passed through unchanged.
     */
    fun searchVehicles(startDate: Calendar, endDate: Calendar, location: Location, categories: List<Int>,
                       models: List<Int>, features: List<String>, limit: Int?,
                       callback: EcsNetworkCallback)

    fun getReservationStatus(reservationId: String, callback: EcsNetworkCallback)

    fun getReservationDetails(reservationId: String, callback: EcsNetworkCallback)

    fun getTripDetails(tripId: String, callback: EcsNetworkCallback)

    fun getRentalAgreement(agreementId: String, callback: EcsNetworkCallback)

    fun getTermsAndConditions(callback: EcsNetworkCallback)

    fun getAccountBalance(callback: EcsNetworkCallback)

    fun getInvoice(invoiceId: String, callback: EcsNetworkCallback)

    fun getFleetInfo(callback: EcsNetworkCallback)

    fun cancelReservation(reservationId: String, callback: EcsNetworkCallback)

    fun cancelTrip(tripId: String, callback: EcsNetworkCallback)

    /**
     * Both the current window (startDate, endDate) and the requested one (newStartDate,
     * newEndDate) are passed.
     */
    fun modifyReservation(reservationId: String, startDate: Calendar, endDate: Calendar, newStartDate: Calendar,
                          newEndDate: Calendar, callback: EcsNetworkCallback)

    fun getReservationFees(reservationId: String, callback: EcsNetworkCallback)

    fun getProfile(callback: EcsNetworkCallback)

    fun getAgreementSummary(agreementId: String, callback: EcsNetworkCallback)

    fun getVehicleImage(vehicleId: String, callback: EcsNetworkCallback)

    fun searchAvailability(locationId: String, startDate: Calendar, endDate: Calendar, startTime: Calendar,
                           endTime: Calendar, callback: EcsNetworkCallback)

    fun getVehicleAvailability(vehicleId: String, locationId: String, startDate: Calendar, endDate: Calendar,
                               callback: EcsNetworkCallback)

    fun getRegions(callback: EcsNetworkCallback)

    fun getOpenReservations(callback: EcsNetworkCallback)

    fun getCarDetails(vehicleId: String, callback: EcsNetworkCallback)

    fun getDriverAbstract(callback: EcsNetworkCallback)

    fun getReceipts(memberId: String, callback: EcsNetworkCallback)

    /**
     * Latitude and longitude are passed as strings, so any numeric formatting must happen before
     * the call.
     */
    fun searchLocations(
        locationCodeType: String,
        from: Calendar,
        to: Calendar,
        searchBy: List<Int>,
        latitude: String,
        longitude: String,
        callback: EcsNetworkCallback
    )

    fun getVehicleStatus(vehicleId: String, callback: EcsNetworkCallback)

    fun extendTrip(tripId: String, endTimeModel: EndTimeModel, callback: EcsNetworkCallback)

    fun extendReservation(reservationId: String, endDate: Calendar, callback: EcsNetworkCallback)

    fun getTripEstimate(
        startDate: Calendar,
        endDate: Calendar,
        request: RetrieveTripEstimateForVehicleStacksRQ,
        callback: EcsNetworkCallback
    )

    fun getTripCost(tripId: String, startDate: Calendar, endDate: Calendar, callback: EcsNetworkCallback)

    fun getTripHistory(memberId: String, callback: EcsNetworkCallback)

    fun unlockVehicle(vehicleId: String, callback: EcsNetworkCallback)

    fun searchCarsWithFilters(locationId: String, startDate: Calendar, endDate: Calendar, filters: List<Int>, callback: EcsNetworkCallback)

    fun changePassword(changePasswordDto: ChangePasswordDto, callback: EcsNetworkCallback)

    fun startTripByBluetooth(vehicleId : String, tripStartedByBluetoothRequest: TripStartedByBluetoothRequest, callback: EcsNetworkCallback)

    fun lockVehicle(vehicleId: String, callback: EcsNetworkCallback)

    fun endTripByBluetooth(tripId: String, tripEndedByBluetoothRequest: TripEndedByBluetoothRequest, callback: EcsNetworkCallback)

    fun getVehicleSettings(vehicleId: String, callback: EcsNetworkCallback)

    fun getCurrentTrip(callback: EcsNetworkCallback)

    fun reportBluetoothTripEnd(tripId: String, tripEndedByBluetoothRequest: TripEndedByBluetoothRequest, callback: EcsNetworkCallback)

    /**
     * Both a raw Int state and a ReservationManager.ReservationState are passed, and callers
     * supply both.
     */
    fun updateReservationState(reservationId: String, state: Int, callback: EcsNetworkCallback, reservationState: ReservationManager.ReservationState)

    fun getRentalTerms(agreementId: String, callback: EcsNetworkCallback)

    fun submitFuelReceipt(fuelReceiptDto: FuelReceiptDto, callback: EcsNetworkCallback)

    fun getLoyaltyPoints(memberId: String, callback: EcsNetworkCallback)

    fun submitCustomerFeedback(customerFeedback: CustomerFeedbackDto, callback: EcsNetworkCallback)

    fun getPromotions(callback: EcsNetworkCallback)

    fun getPaymentMethods(memberId: String, callback: EcsNetworkCallback)

    fun getMemberProfile(callback: EcsNetworkCallback)

    fun updateEmail(memberProfileId: String, newEmail: String, callback: EcsNetworkCallback)

    fun deleteAccount(memberProfileId: String, callback: EcsNetworkCallback)

    fun submitSecurityAnswer(memberId: String, questionAnswer: QuestionAnswerRequest, callback: EcsNetworkCallback)

    fun renewDriverLicense(dlRenewalRequest: DLRenewalRequest, callback: EcsNetworkCallback)
}
