/*
 * Declares the HTTP endpoints the app calls on its backend for the customer, subscriptions,
 * invoices, stores, appointments, geofences, key requests, vouchers and banners; Retrofit builds
 * the implementation from the annotations. Most calls are suspend functions, while a second set
 * returns RxJava Single or Completable for the Rx callers, and those send nothing until
 * subscribed. Relative paths resolve against the Retrofit base URL, but a path that starts with a
 * slash replaces the base URL's whole path. The api/planning/v2/Appointments calls all address one
 * appointment id: timeslots, creation, confirmation with PATCH and cancellation with DELETE.
 */
package com.norbeto.data.api

import com.norbeto.data.api.requests.BodyBookAppointment
import com.norbeto.data.api.requests.BodyBookStoreAppointment
import com.norbeto.data.api.requests.BodyBookStoreAppointmentForAsset
import com.norbeto.data.api.requests.BodyChosenSubscriptionTypeId
import com.norbeto.data.api.requests.BodyDeviceId
import com.norbeto.data.api.requests.BodyRedeemVoucher
import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.api.requests.BodyStoreAppointmentBlocks
import com.norbeto.data.api.requests.BodySwapBlocks
import com.norbeto.data.api.requests.RelocateUserAddress
import com.norbeto.data.api.requests.lost_key.CreateKeyRequest
import com.norbeto.data.api.requests.planning_engine.ConfirmAppointmentRequestDTO
import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.responses.AppointmentSwapTypeResponse
import com.norbeto.data.api.responses.AppointmentsResponse
import com.norbeto.data.api.responses.BaseResponse
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsFieldResponse
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsStoreResponse
import com.norbeto.data.api.responses.appointments.RescheduleAbilityResponse
import com.norbeto.data.api.responses.appointments.RestoreAppointmentResponse
import com.norbeto.data.api.responses.appointments.StoreAppointmentBlockResponse
import com.norbeto.data.api.responses.banners.HomeBannersResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.api.responses.invoice.InvoiceResponse
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.lost_key.GetKeyRequest
import com.norbeto.data.api.responses.payments.RecipientResponse
import com.norbeto.data.api.responses.planning_engine.AvailableTimeslotsResponseDTO
import com.norbeto.data.api.responses.planning_engine.CreateAppointmentResponseDTO
import com.norbeto.data.api.responses.planning_engine.GetAppointmentInBusinessAreaResponseDTO
import com.norbeto.data.api.responses.support.CustomerServiceConfigurationDTO
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.UserDTO
import com.norbeto.data.api.responses.voucher.GiftCardDTO
import com.norbeto.data.api.responses.voucher.RedeemVoucherResponse
import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.AvailabilityRelocation
import com.norbeto.data.models.AvailableOffersResponse
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.GeofenceAreas
import com.norbeto.data.models.ObbeRaServiceCitiesResponse
import com.norbeto.data.models.UpfrontPayment
import com.norbeto.data.models.store_appointment.BookedStoreAppointmentResponse
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.models.subscription.SubscriptionInfoResponse

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * A suspend call with a body type throws HttpException on a non-2xx status and IOException on a
 * network failure, while one returning Response<Unit> hands a non-2xx status back to the caller
 * instead of throwing.
 */
interface FrontendApi {

    /**
     * No result type, so the response body is ignored, but a non-2xx status still throws
     * HttpException.
     */
    @PATCH("api/v1/frontend/Customer/device_id")
    suspend fun sendFirebaseDeviceId(
        @Body body: BodyDeviceId
    )

    @DELETE("/api/v1/subscription/{subscriptionId}/delete")
    suspend fun cancelInactiveSubscription(@Path("subscriptionId") subscriptionId: String?): Response<Unit>

    /**
     * Sends no parameters, so there is no paging and the whole InvoiceResponse arrives in one
     * reply.
     */
    @GET("api/v2/invoices")
    suspend fun getInvoices(): InvoiceResponse

    @GET
    @Streaming
    suspend fun getInvoicePdf(@Url url: String): ResponseBody

    /**
     * A non-2xx status throws HttpException instead of returning an empty
     * SubscriptionDetailsResponse.
     */
    @GET("api/v1/Subscription/{subscriptionId}/details")
    suspend fun getSubscriptionDetails(@Path("subscriptionId") subscriptionId: String?): SubscriptionDetailsResponse

    /**
     * Another root-relative path, so like cancelInactiveSubscription it ignores any path in the
     * base URL.
     */
    @GET("/api/v1/subscription/{subscriptionId}/upfront_payment")
    suspend fun getUpfrontPayment(@Path("subscriptionId") subscriptionId: String?): UpfrontPayment

    /**
     * Returns Response<Unit>, so the caller decides on the status code and only network failures
     * throw. reactivateUserSubscription targets the matching cancel/revert path under api/v1, not
     * api/v2.
     */
    @POST("api/v2/me/subscriptions/{subscriptionId}/cancel")
    suspend fun cancelUserSubscription(@Path("subscriptionId") subscriptionId: String?): Response<Unit>

    /**
     * Root-relative path, and all input travels in the request body rather than the URL.
     */
    @POST("/api/v1/giftcard/redeem")
    suspend fun redeemVoucher(@Body body: BodyRedeemVoucher): RedeemVoucherResponse

    /**
     * Sends the whole UserDTO as the PUT body for the given user id; fetchUserDetailsSuspend
     * returns the same type inside BaseResultResponse.
     */
    @PUT("api/v2/users/{customerUserId}")
    suspend fun editUserDetailsSuspend(
        @Path("customerUserId") customerUserId: String,
        @Body request: UserDTO
    )

    /**
     * Like the cancel call it returns Response<Unit>, so a refused revert appears as isSuccessful
     * false rather than an exception.
     */
    @POST("api/v1/me/subscriptions/{subscriptionId}/cancel/revert")
    suspend fun reactivateUserSubscription(@Path("subscriptionId") subscriptionId: String?): Response<Unit>

    /**
     * The user arrives under the JSON key result, which BaseResultResponse maps into its result
     * field.
     */
    @GET("api/v3/users")
    suspend fun fetchUserDetailsSuspend(): BaseResultResponse<UserDTO>

    @GET("api/v1/subscriptionOffer/{subscriptionId}/available-offers")
    suspend fun getAvailableOffers(@Path("subscriptionId") subscriptionId: String?): AvailableOffersResponse

    /**
     * Posts the chosen subscription type in the body; nothing is parsed back, so success is simply
     * returning without an exception.
     */
    @POST("api/v1/subscriptionOffer/{subscriptionId}/apply-extension-offer")
    suspend fun applyObvaNix(
        @Path("subscriptionId") subscriptionId: String?,
        @Body request: BodyChosenSubscriptionTypeId
    )

    @POST("api/v1/subscription/{subscriptionId}/apply_offer")
    suspend fun applyOffer(@Path("subscriptionId") subscriptionId: String?)

    @GET("api/v2/subscription-types/available-for-bike-type-change")
    suspend fun getAvailableBikeTypes(
        @Query("subscriptionId") subscriptionId: String?
    ): List<AvailableBikeTypesResponse>

    /**
     * countryCode is non-null and inserted URL-encoded into the path, e.g. NL gives
     * api/v1/countries/NL/cities.
     */
    @GET("api/v1/countries/{countryCode}/cities")
    suspend fun getAvailableServiceCities(@Path("countryCode") countryCode: String): ObbeRaServiceCitiesResponse

    /**
     * The list comes under the result key via BaseResultResponse, unlike the BaseResponse wrapper
     * used by the per-business-unit store calls.
     */
    @GET("api/v2/locations")
    suspend fun getStoresLocation(): BaseResultResponse<List<Store>>

    /**
     * The same stores as getStoresLocation, for the Rx callers (StoreRepository.getStores).
     */
    @GET("api/v2/locations")
    fun getStores(): Single<BaseResultResponse<List<Store>>>

    /**
     * A business unit's stores, as getUserAvailableStores without a subscription, for the Rx callers; asked without signing in (the guest scan flow).
     */
    @GET("api/v2/locations/{businessUnitId}")
    fun getStoresByBusinessId(@Path("businessUnitId") businessUnitId: String): Single<BaseResponse<List<Store>?>>

    /**
     * The type argument makes the converter parse each appointment as a BookedSwapBlock.
     */
    @GET("api/v3/appointment/all")
    suspend fun getAllAppointments(): AppointmentsResponse<List<BookedSwapBlock>>

    /**
     * Streams the contract PDF without buffering, so the caller must consume and close the
     * ResponseBody, and a null subscriptionId throws before sending.
     */
    @GET("api/v1/subscription/{subscriptionId}/contract")
    @Streaming
    suspend fun getContractSuspend(@Path("subscriptionId") subscriptionId: String?): ResponseBody

    /**
     * The same contract PDF as getContractSuspend, for the Rx callers (SelectedSubscriptionRepository).
     */
    @GET("api/v1/subscription/{subscriptionId}/contract")
    @Streaming
    fun getContract(@Path("subscriptionId") subscriptionId: String): Single<ResponseBody>

    @GET("api/v1/appointment/{appointmentId}/reschedule-eligibility")
    suspend fun checkRescheduleAbility(@Path("appointmentId") appointmentId: String): RescheduleAbilityResponse

    /**
     * Query keys are sent exactly as spelled, so the server gets keys such as
     * Coordinates.Longitude with the dot, in declaration order. A null houseNumber,
     * houseNumberSuffix, longitude or latitude leaves that key out; for example houseNumber "12"
     * with no suffix and no coordinates sends street, HouseNumber, PostalCode, City and
     * CountryCode only.
     */
    @GET("api/planning/v2/Appointments/{appointmentId}/timeslots/field")
    suspend fun getTimeslotsForAppointment(
        @Path("appointmentId") appointmentId: String,
        @Query("street") street: String,
        @Query("HouseNumber") houseNumber: String? = null,
        @Query("HouseNumberSuffix") houseNumberSuffix: String? = null,
        @Query("PostalCode") postalCode: String,
        @Query("City") city: String,
        @Query("CountryCode") countryCode: String,
        @Query("Coordinates.Longitude") longitude: Double?,
        @Query("Coordinates.Latitude") latitude: Double?
    ): AvailableTimeslotsResponseDTO

    /**
     * dateFrom and dateTo are plain strings, so their date format is whatever the caller builds;
     * Retrofit only URL-encodes them.
     */
    @GET("api/planning/v2/Appointments/{appointmentId}/timeslots/store")
    suspend fun getTimeSlotsForStoreAppointment(
        @Path("appointmentId") appointmentId: String,
        @Query("storeId") storeId: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): AvailableTimeslotsResponseDTO

    /**
     * Creates an appointment from the request body and returns the parsed response;
     * confirmAppointment and cancelAppointment address an appointment by id in the path.
     */
    @POST("api/planning/v2/Appointments")
    suspend fun createAppointment(
        @Body body: CreateAppointmentRequestDTO
    ): CreateAppointmentResponseDTO

    /**
     * Nothing is parsed back, so any 2xx counts as confirmed and any other status throws
     * HttpException.
     */
    @PATCH("api/planning/v2/Appointments/{appointmentId}")
    suspend fun confirmAppointment(
        @Path("appointmentId") appointmentId: String,
        @Body body: ConfirmAppointmentRequestDTO
    )

    /**
     * The reason goes in the query string, not a body; being non-null it is always sent,
     * URL-encoded, so a space becomes %20.
     */
    @DELETE("api/planning/v2/Appointments/{appointmentId}")
    suspend fun cancelAppointment(
        @Path("appointmentId") appointmentId: String,
        @Query("cancellationReason") cancellationReason: String
    )

    /**
     * Restoring lives under api/v1 and takes its input in the body, while creation and
     * cancellation use the planning api/v2 paths.
     */
    @POST("api/v1/appointment/restore")
    suspend fun restoreAppointment(
        @Body body: BodyRestoreAppointment
    ): RestoreAppointmentResponse

    /**
     * A store's appointment blocks on one day (old store booking); closed is true when the store is shut that day.
     */
    @POST("api/v1/appointment/store-blocks")
    suspend fun getAvailableStoreAppointmentBlocks(@Body body: BodyStoreAppointmentBlocks): StoreAppointmentBlockResponse

    /**
     * The same blocks as getAvailableStoreAppointmentBlocks, for the Rx callers.
     */
    @POST("api/v1/appointment/store-blocks")
    fun fetchAvailableStoreAppointmentBlocks(@Body body: BodyStoreAppointmentBlocks): Single<StoreAppointmentBlockResponse>

    /**
     * Books a store appointment on one of the store's blocks (the block's key) for the signed-in customer.
     */
    @POST("api/v1/appointment/store")
    suspend fun bookAppointmentAtStore(@Body body: BodyBookStoreAppointment): BookedStoreAppointmentResponse

    /**
     * The same booking as bookAppointmentAtStore, for the Rx callers.
     */
    @POST("api/v1/appointment/store")
    fun bookStoreAppointment(@Body body: BodyBookStoreAppointment): Completable

    /**
     * Books a store appointment for a scanned bike; asked without signing in (the guest scan flow).
     */
    @POST("api/v1/appointment/store/asset")
    fun bookStoreAppointment(@Body body: BodyBookStoreAppointmentForAsset): Completable

    /**
     * The home-visit blocks on one day at a place (old field booking); each block names its vehicle.
     */
    @POST("api/v1/appointment/blocks")
    suspend fun getAvailableAppointmentBlocks(@Body body: BodySwapBlocks): BaseResponse<List<AppointmentBlock>>

    /**
     * The same blocks as getAvailableAppointmentBlocks, for the Rx callers.
     */
    @POST("api/v1/appointment/blocks")
    fun fetchAvailableAppointmentBlocks(@Body body: BodySwapBlocks): Single<BaseResponse<List<AppointmentBlock>>>

    /**
     * Books a home visit on one of the blocks (the block's key) for the signed-in customer.
     */
    @POST("api/v1/appointment/field")
    fun bookAppointment(@Body body: BodyBookAppointment): Completable

    /**
     * The same booking as bookAppointment, for the coroutine callers.
     */
    @POST("api/v1/appointment/field")
    suspend fun bookFieldAppointment(@Body body: BodyBookAppointment)

    /**
     * Books a home visit for a scanned bike (assetCode); asked without signing in (the guest scan flow).
     */
    @POST("api/v1/appointment/field/asset")
    fun bookAppointmentForAsset(@Body body: BodyBookAppointment): Completable

    /**
     * The service area of a business unit as polygons ("latitude,longitude" points), for the bike; asked without signing in (the guest scan flow).
     */
    @GET("api/v1/geofence/{businessUnitId}")
    suspend fun getGeofencePolygons(@Path("businessUnitId") businessUnitId: String, @Query("assetId") assetId: String): GeofenceAreas

    /**
     * The same polygons as getGeofencePolygons, for the Rx callers.
     */
    @GET("api/v1/geofence/{businessUnitId}")
    fun fetchGeofencePolygons(@Path("businessUnitId") businessUnitId: String, @Query("assetId") assetId: String): Single<GeofenceAreas>

    /**
     * Each path segment is the Double's toString, e.g. regionId r1, latitude 52.37, longitude 4.89
     * gives Availability/r1/52.37/4.89; a value below 0.001 in size such as 0.0001 becomes 1.0E-4
     * in the path.
     */
    @GET("api/planning/v1/Availability/{regionId}/{latitude}/{longitude}")
    suspend fun getLocationInBusinessArea(
        @Path("regionId") regionId: String,
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): GetAppointmentInBusinessAreaResponseDTO

    /**
     * Multipart POST in which Retrofit adds the given part as it is, and a null image adds no
     * part. Returns an Rx Single, so nothing is uploaded until it is subscribed.
     */
    @POST("api/v1/keyRequest/UploadImage/{keyRequestId}")
    @Multipart
    @Suppress("DEPRECATION")
    fun uploadImage(
        @Path("keyRequestId") keyRequestId: String,
        @Part image: MultipartBody.Part?
    ): Single<ResponseBody?>

    /**
     * POST with no body and no result; the call succeeds only by returning without an exception.
     */
    @POST("api/v1/me/delete")
    suspend fun deleteAccount()

    /**
     * The bike whose QR code was scanned; asked without signing in (the guest scan flow).
     */
    @GET("api/v1/assets/{code}")
    fun getAsset(@Path("code") code: String): Single<Asset>

    /**
     * Returns the created request parsed as GetKeyRequest; uploadImage takes a keyRequestId in its
     * path.
     */
    @POST("api/v1/keyRequest/create")
    suspend fun createKeyRequest(@Body body: CreateKeyRequest): GetKeyRequest

    /**
     * Unlike getSubscriptionDetails, the id is a query parameter here, so a null subscriptionId
     * sends the call without it instead of failing.
     */
    @GET("api/v1/Subscription/Info")
    suspend fun getSubscriptionInfo(@Query("subscriptionId") subscriptionId: String?): SubscriptionInfoResponse

    /**
     * Same path as getStoresByBusinessId; with a null subscriptionId the query is omitted and the
     * request is the same as that one, and here the whole response is typed nullable.
     */
    @GET("api/v2/locations/{businessUnitId}")
    suspend fun getUserAvailableStores(
        @Path("businessUnitId") businessUnitId: String,
        @Query("subscriptionId") subscriptionId: String?
    ): BaseResponse<List<Store>?>?

    @GET("api/v1/appointment/swap-type")
    suspend fun getSwapTypeForAppointment(
        @Query("subscriptionId") subscriptionId: String?,
        @QueryMap params: Map<String, String>
    ): AppointmentSwapTypeResponse

    /**
     * A null subscriptionId throws before sending; the new address goes in the body and no result
     * is parsed.
     */
    @POST("api/v1/subscription/{subscriptionId}/relocate")
    suspend fun relocateUserAddress(
        @Path("subscriptionId") subscriptionId: String?,
        @Body body: RelocateUserAddress
    )

    /**
     * The coordinates are non-null Double values and are always sent, while each null String,
     * appointmentId included, leaves its key out of the URL.
     */
    @GET("api/v1/appointment/earliest-field-timeslot")
    suspend fun getEarliestFieldTimeslot(
        @Query("appointmentId") appointmentId: String?,
        @Query("Street") street: String?,
        @Query("HouseNumber") houseNumber: String?,
        @Query("HouseNumberSuffix") houseNumberSuffix: String?,
        @Query("PostalCode") postalCode: String?,
        @Query("City") city: String?,
        @Query("CountryCode") countryCode: String?,
        @Query("Coordinates.Longitude") longitude: Double,
        @Query("Coordinates.Latitude") latitude: Double
    ): EarliestTimeslotsFieldResponse

    /**
     * All three queries are required non-null strings; swapType and regionId are sent URL-encoded
     * exactly as given.
     */
    @GET("api/v1/appointment/earliest-store-timeslot")
    suspend fun getEarliestStoreTimeslot(
        @Query("appointmentId") appointmentId: String,
        @Query("swapType") swapType: String,
        @Query("regionId") regionId: String
    ): EarliestTimeslotsStoreResponse

    /**
     * The coordinates travel as query parameters here, not as path segments as in
     * getLocationInBusinessArea, and a null subscriptionId throws before sending.
     */
    @GET("api/v1/Subscription/{subscriptionId}/relocation-availability")
    suspend fun getRelocationAvailability(
        @Path("subscriptionId") subscriptionId: String?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): AvailabilityRelocation

    @GET("api/v1/payments/recipient")
    suspend fun getRecipient(): RecipientResponse

    /**
     * With the default null no subscriptionId key is sent, so fetchHomeBannersSuspend() with no
     * argument asks for banners without a subscription.
     */
    @GET("api/v3/home/banners")
    suspend fun fetchHomeBannersSuspend(
        @Query("subscriptionId") subscriptionId: String? = null
    ): HomeBannersResponse

    /**
     * Takes no input, and the converter parses the reply into a single GiftCardDTO.
     */
    @GET ("api/v1/vouchers/referrer")
    suspend fun getGiftCardSuspend(): GiftCardDTO

    /**
     * countryCode is nullable but goes in the path, so null throws IllegalArgumentException in
     * Retrofit before anything is sent.
     */
    @GET ("api/v2/Referral/credits/{countryCode}")
    suspend fun fetchReferralCreditsSuspend(@Path("countryCode") countryCode: String?): ReferralCredits

    /**
     * The body is a bare JSON list, not wrapped under result, and the return type allows null.
     */
    @GET("api/v1/customer-service-configurations")
    suspend fun getCustomerServiceConfigurationsSuspend(): List<CustomerServiceConfigurationDTO>?
}
