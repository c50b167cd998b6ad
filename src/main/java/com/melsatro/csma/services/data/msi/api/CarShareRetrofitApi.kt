/*
 * Declares, for Retrofit, the HTTP endpoints this app calls on one backend. Each method maps to a
 * relative path under api/ and returns a Call, which sends nothing until a caller runs execute()
 * or enqueue(). The paths have no leading slash, so Retrofit resolves them against the base URL of
 * the instance that builds this interface. No method declares a header or token parameter, so any
 * session identity has to be attached outside this interface. Reservation ids, stack ids and epoch
 * times pass between the search, estimate, booking and trip-control calls.
 */
package com.melsatro.csma.services.data.msi.api

import com.melsatro.csma.services.data.msi.models.ApiInquiryModelWrapper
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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create generates the implementation at runtime. Each returned Call can be executed only
 * once, so a retry needs call.clone() rather than a second execute().
 */
interface CarShareRetrofitApi {
    /**
     * Returns the AuthenticationResponse produced by signing in. Logout below takes no argument,
     * so it relies on whatever the client attached after this call.
     */
    @POST("api/autovera/login")
    fun login(@Body loginBody: LoginDto?): Call<AuthenticationResponse>

    @POST("api/autovera/logout")
    fun logout(): Call<Unit>

    @POST("api/autovera/resetPassword")
    fun requestPasswordReset(@Body passwordResetRequest: PasswordResetRequest): Call<Unit>

    @POST("api/autovera/recoverUsername")
    fun requestMemberId(@Body memberIdRecoveryRequest: MemberIdRecoveryRequest): Call<Unit>

    @GET("api/autovera/reservations/{reservationId}")
    fun getReservation(@Path("reservationId") reservationId: String): Call<ReservationResponse>

    @GET("api/autovera/reservations/current")
    fun getCurrentReservation(): Call<CurrentReservationResponse>

    @GET("api/autovera/driverLocations")
    fun getDriverLocations(): Call<DriverLocationsModelWrapper>

    @GET("api/autovera/reservations/currentAndFutureWithoutDriverMessages")
    fun getReservations(): Call<CurrentAndFutureReservationsModel>

    /**
     * Shares its path with getReservation and updateReservationTimes, and the HTTP verb selects
     * the operation. Retrofit rejects a null path value with an IllegalArgumentException while
     * building the request.
     */
    @DELETE("api/autovera/reservations/{reservationId}")
    fun cancelReservation(@Path("reservationId") reservationId: String?): Call<Unit>

    /**
     * The times are 32-bit Ints, so they can hold epoch seconds but not epoch milliseconds: a
     * present-day millisecond value is far above Int.MAX_VALUE (2,147,483,647). A null stackId
     * leaves the stackId parameter out of the query string.
     */
    @GET("api/autovera/reservations/estimate/{reservationId}")
    fun getAdjustedReservationEstimate(
        @Path("reservationId") reservationId: String,
        @Query("stackId") stackId: String?,
        @Query("startTime") startTimeInEpochTime: Int,
        @Query("endTime") endTimeInEpochTime: Int
    ): Call<ReservationCostEstimateResponse>

    /**
     * Each list element becomes its own repeated query parameter. For example, ["a","b"] yields
     * optionalAdjustmentIds=a&optionalAdjustmentIds=b. A null list omits the parameter, and an
     * empty list adds nothing.
     */
    @GET("api/autovera/reservations/estimate")
    fun getReservationEstimateAndOptionalAdjustments(
        @Query("stackId") stackId: String?,
        @Query("startTime") startTimeInEpochTime: Int,
        @Query("endTime") endTimeInEpochTime: Int,
        @Query("optionalAdjustmentIds") optionalAdjustmentIds: List<String>?
    ): Call<ReservationCostEstimateResponse>


    /**
     * Sends the new end time as a JSON body through the configured converter, with the reservation
     * identified by the path. The response type matches extendReservation, so both time changes
     * return the same update result.
     */
    @PUT("api/autovera/reservations/returnEarly/{reservationId}")
    fun returnEarlyUpdateEndTime(
        @Path("reservationId") reservationId: String,
        @Body endTimeModel: EndTimeModel?
    ): Call<ReservationUpdateResponse>

    /**
     * Sends a PUT to a separate extend/ path, so an extension never passes through
     * updateReservationTimes.
     */
    @PUT("api/autovera/reservations/extend/{reservationId}")
    fun extendReservation(
        @Path("reservationId") reservationId: String,
        @Body extendReservationBody: ExtendReservationBody
    ): Call<ReservationUpdateResponse>

    /**
     * The knownGood bounds are nullable, and Retrofit drops a query parameter whose value is null.
     * The server then receives only startTime and endTime.
     */
    @GET("api/autovera/vehicleStackAvailability/{stackId}")
    fun getVehicleStackAvailability(
        @Path("stackId") stackId: String,
        @Query("startTime") epochStartTime: Int,
        @Query("endTime") epochEndTime: Int,
        @Query("knownGoodStartTime") knownGoodStartTime: Int?,
        @Query("knownGoodEndTime") knownGoodEndTime: Int?
    ): Call<VehicleStackAvailabilityModel>

    /**
     * Shares its URL and name with the next overload. The JVM signatures still differ, because Int
     * parameters compile to primitive int and Int? to Integer. Kotlin picks this version when all
     * four times are non-null Int values.
     */
    @GET("api/autovera/vehicleStackAvailability/timeslots/{stackId}")
    fun getVehicleStackTimeSlots(
        @Path("stackId") stackId: String,
        @Query("startTime") startTimeInEpochTime: Int,
        @Query("endTime") endTimeInEpochTime: Int,
        @Query("knownGoodStartTime") knownGoodStartTime: Int,
        @Query("knownGoodEndTime") knownGoodEndTime: Int
    ): Call<VehicleTimeSlotAvailabilityResponse>

    /**
     * Chosen when a knownGood argument is typed Int?. A null value leaves that parameter out of
     * the query rather than sending an empty value.
     */
    @GET("api/autovera/vehicleStackAvailability/timeslots/{stackId}")
    fun getVehicleStackTimeSlots(
        @Path("stackId") stackId: String,
        @Query("startTime") startTimeInEpochTime: Int,
        @Query("endTime") endTimeInEpochTime: Int,
        @Query("knownGoodStartTime") knownGoodStartTime: Int?,
        @Query("knownGoodEndTime") knownGoodEndTime: Int?
    ): Call<VehicleTimeSlotAvailabilityResponse>

    /**
     * Every filter after the two times is optional and is omitted when null. The list filters
     * repeat their key once per element. Latitude and longitude are rendered with toString, so
     * 40.0 goes out as "40.0".
     */
    @GET("api/autovera/vehicleStacks")
    fun searchVehicleStacks(
        @Query("startTime") epochStartTime: Int,
        @Query("endTime") epochEndTime: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("vehicleTypes") vehicleTypes: List<String>?,
        @Query("amenities") amenities: List<String>?,
        @Query("availabilities") availabilities: List<String>?,
        @Query("marketId") marketId: Int?
    ): Call<VehicleStackAvailabilityModelWrapper>

    /**
     * Shares its URL with getReservation and cancelReservation, and PUT selects the update. It
     * returns the same response type as makeReservation.
     */
    @PUT("api/autovera/reservations/{reservationId}")
    fun updateReservationTimes(
        @Path("reservationId") reservationId: String,
        @Body startEndTimes: StartEndTimesModel
    ): Call<MakeReservationRequestResponse>

    @GET("api/autovera/vehicleStacks/filters")
    fun getVehicleFilters(): Call<VehicleFilterListWrapper>

    /**
     * The request body carries the whole booking. The stack id and times used here usually come
     * from the search and availability calls above.
     */
    @POST("api/autovera/reservations")
    fun makeReservation(@Body makeReservationRequest: MakeReservationRequest): Call<MakeReservationRequestResponse>

    /**
     * Lives outside the autovera prefix, directly under api/.
     */
    @GET("api/testApiKey")
    fun getApiInquiry(): Call<ApiInquiryModelWrapper>

    /**
     * This call and the next three change vehicle state through GET requests with no body, so the
     * reservation id in the path is their only input. The lock and unlock calls return a response
     * body, while the two virtual-swipe calls are typed Unit and report only success or failure
     * through the status code.
     */
    @GET("api/autovera/reservations/lockDoors/{reservationId}")
    fun lockDoorsAndImmobilizeVehicle(@Path("reservationId") reservationId: String?): Call<UnlockAndLockDoorsReservationRS>

    @GET("api/autovera/reservations/virtualSwipeIn/{reservationId}")
    fun unlockDoorsMobilizeVehicleAndStartTrip(@Path("reservationId") reservationId: String?): Call<Unit>

    @GET("api/autovera/reservations/unlockDoors/{reservationId}")
    fun unlockDoorsAndImmobilizeVehicle(@Path("reservationId") reservationId: String?): Call<UnlockAndLockDoorsReservationRS>

    @GET("api/autovera/reservations/virtualSwipeOut/{reservationId}")
    fun lockDoorsImmobilizeVehicleAndEndTrip(@Path("reservationId") reservationId: String?): Call<Unit>

    /**
     * Marks a message as read by deleting it by id.
     */
    @DELETE("api/autovera/messages/{messageId}")
    fun markMessageAsRead(@Path("messageId") messageId: String?): Call<Unit>

    /**
     * A null countryCode omits the parameter, so the request then carries no country at all.
     */
    @GET("api/contentMessaging")
    fun getAemMessaging(@Query("countryCode") countryCode: String?): Call<OverdueReturnMessagesWrapper>

    @GET("api/autovera/contractTerms")
    fun getContractTerms(): Call<ContractTermsWrapper>

    @GET("api/autovera/contractJobItems")
    fun getContractJobItems(): Call<JobItemListResponse>

    /**
     * A successful response with no body, such as 204, surfaces as a null body.
     */
    @POST("api/autovera/updatepassword")
    fun changePassword(@Body changePasswordDto: ChangePasswordDto?): Call<ChangePasswordResponse>

    /**
     * The plate is inserted as a path segment and URL-encoded, so spaces or slashes in a plate do
     * not split the path.
     */
    @GET("api/autovera/maintenance/reservations/{licensePlate}")
    fun getReservationByLicensePlate(@Path("licensePlate") licensePlate: String): Call<MaintenanceReservationResponse>

    /**
     * Differs from getReservationByLicensePlate only by the inProgress segment, and both return
     * MaintenanceReservationResponse.
     */
    @GET("api/autovera/maintenance/reservations/inProgress/{licensePlate}")
    fun getInProgressMaintenanceReservationByLicensePlate(@Path("licensePlate") licensePlate: String): Call<MaintenanceReservationResponse>

    /**
     * Takes no arguments, so the configuration returned depends only on what the client sends with
     * the request.
     */
    @GET("api/autovera/reservations/clientConfiguration")
    fun retrieveClientConfiguration(): Call<ClientConfigurationResponse>

    /**
     * Posts to the non-autovera api/ prefix, and the Unit result means only the status code is
     * examined.
     */
    @POST("api/customerFeedback")
    fun submitCustomerFeedback(@Body feedbackDto: CustomerFeedbackDto?): Call<Unit>

    /**
     * Posts the answers for one reservation and returns a QuestionAnswerRS describing the outcome.
     */
    @PUT("api/autovera/reservations/questionAnswer/{reservationId}")
    fun questionAnswer(
        @Path("reservationId") reservationId: String,
        @Body questionAnswerRequest: QuestionAnswerRequest
    ): Call<QuestionAnswerRS>

    /**
     * Returns the CloudBoxxTokenListRS with no parameters, so the server chooses the tokens from
     * the request context alone.
     */
    @GET("api/autovera/reservations/retrieveBluetoothToken")
    fun retrieveCloudBoxxTokenList(): Call<CloudBoxxTokenListRS>

    /**
     * Looks up a swipe by its own id rather than by a reservation id.
     */
    @GET("api/autovera/reservations/virtualSwipeStatus/{swipeId}")
    fun retrieveVirtualSwipeStatus(
        @Path("swipeId") swipeId: String
    ): Call<VirtualSwipeStatusRS>

    /**
     * Combines query parameters and a body. The time window goes in the URL, and the stack ids go
     * in the JSON body of the POST.
     */
    @POST("api/autovera/vehicleStacks/tripEstimatesForVehicleStacks")
    fun retrieveTripEstimateForVehicleStacks(
        @Query("startTime") epochStartTime: Int,
        @Query("endTime") epochEndTime: Int,
        @Body stackIds: RetrieveTripEstimateForVehicleStacksRQ

    ): Call<TripEstimatesForVehicleStacksRS>

    /**
     * The path ends in a slash, and stackId is sent as a query parameter rather than a path
     * segment. A null stackId is dropped from the query.
     */
    @GET("api/autovera/messages/stack/")
    fun getVehicleStackMessages(
        @Query("stackId") stackId: String?,
        @Query("startTime") startTime: Int
    ): Call<MessageModelListResponse>

    /**
     * Uses the same response type as getVehicleStackMessages and getDriverMessages, so one parser
     * serves messages scoped to a stack, a reservation or the driver.
     */
    @GET("api/autovera/messages/reservation/{reservationId}")
    fun getReservationMessages(
        @Path("reservationId") reservationId: String?
    ): Call<MessageModelListResponse>

    @GET("api/autovera/messages/driver")
    fun getDriverMessages(): Call<MessageModelListResponse>

    /**
     * Returns a SubmitFuelReceiptResponse rather than Unit, so callers receive a body describing
     * the submission.
     */
    @POST("api/fuelreceipt")
    fun submitFuelReceipt(@Body fuelReceiptDto: FuelReceiptDto?): Call<SubmitFuelReceiptResponse>

    @GET("api/retrieveFuelReceiptSubmissionReasons")
    fun getFuelReceiptReasons(@Query("countryCode") countryCode: String?): Call<FuelReceiptReasonsResponse>

    @GET("api/validCountries")
    fun getProgramCountries(): Call<CountryModelWrapper>

    /**
     * The Boolean is rendered as "true" or "false" in the query. A null driverQualificationId
     * omits that parameter.
     */
    @GET("api/driverqualification/driverslicensedetails")
    fun getDriversLicenseRenewalInformation(
        @Query("driverQualificationId") driverQualificationId: String?,
        @Query("isRestrictionRequired") isRestrictionRequired: Boolean
    ): Call<DLRenewalResponse>

    /**
     * Shares its path with the GET above, and the POST verb turns the lookup into a submission.
     */
    @POST("api/driverqualification/driverslicensedetails")
    fun submitDriversLicenseRenewalRequest(@Body dlRequest: DLRenewalRequest?): Call<DLRenewalResponse>

    @GET("api/countries")
    fun fetchDLCountryList(): Call<DLCountryListResponse>

    /**
     * Scopes the returned subdivisions to the country code, which is omitted when null.
     */
    @GET("api/countrySubdivisions")
    fun fetchDLStateList(@Query("countryCode") countryCode: String?): Call<DLStateListResponse>

    @GET("api/driverqualification/licenseValidationOptions")
    fun fetchBranchList(): Call<DLRenewalBranchResponse>

    @GET("api/stateProgram")
    fun getPrograms(@Query("countryCode") countryCode: String?): Call<StateModelWrapper>

    /**
     * Reports to the server a trip start that happened over Bluetooth. The reservation id goes in
     * the path, and the details go in the request body.
     */
    @PUT("api/autovera/reservations/startTripByBluetooth/{reservationId}")
    fun tripStartedByBluetooth(
        @Path("reservationId") reservationId: String?,
        @Body tripByBluetoothRQ: TripStartedByBluetoothRequest
    ): Call<StartTripByBluetoothRS>

    /**
     * Uses the same request and response types as the maintenance variant below, which differs
     * only by its maintenance/ path prefix.
     */
    @PUT("api/autovera/reservations/endTripByBluetooth/{reservationId}")
    fun tripEndedByBluetooth(
        @Path("reservationId") reservationId: String?,
        @Body tripEndedByBluetoothRQ: TripEndedByBluetoothRequest
    ): Call<EndTripByBluetoothRS>

    @PUT("api/autovera/maintenance/reservations/endTripByBluetooth/{reservationId}")
    fun tripEndedByBluetoothUnAuthMaintenance(
        @Path("reservationId") reservationId: String?,
        @Body tripEndedByBluetoothRQ: TripEndedByBluetoothRequest
    ): Call<EndTripByBluetoothRS>

    /**
     * Each remaining call takes countryCode as an optional query value, and Retrofit leaves it out
     * of the URL when it is null.
     */
    @GET("api/featureList")
    fun fetchFeatureList(@Query("countryCode") countryCode: String?): Call<FeatureListResponse>

    @GET("api/brandDetails")
    fun getBrandDetails(
        @Query("brandId") brandId: String?,
        @Query("countryCode") countryCode: String?
    ): Call<BrandDetailsModelWrapper>

    /**
     * The peopleSoftId value is passed as a query parameter and omitted when null.
     */
    @GET("api/branch")
    fun getBranchDetails(@Query("peopleSoftId") peopleSoftId: String?): Call<BranchDetailsResponse>

    @GET("api/legalDocuments/privacyPolicy")
    fun getPrivacyPolicy(@Query("countryCode") countryCode: String?): Call<PrivacyPolicy>

    @GET("api/legalDocuments/termsOfUse")
    fun getTermsOfUse(@Query("countryCode") countryCode: String?): Call<TermsOfUse>

    /**
     * Like the legal-document calls above, it scopes the result only by the countryCode query
     * value.
     */
    @GET("api/countryContent")
    fun getCountryContent(@Query("countryCode") countryCode: String?): Call<CountryContent>
}
