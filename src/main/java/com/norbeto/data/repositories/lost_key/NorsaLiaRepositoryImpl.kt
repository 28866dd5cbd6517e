/*
 * Holds one in-memory temporary appointment that callers create, add an image path and location
 * to, and then send as a key request. Prices come from Firebase Remote Config. createKeyRequest
 * runs on the injected IO dispatcher. uploadImage wraps a blocking Rx upload in a Flowable and
 * passes the emitter to the request body.
 */
package com.norbeto.data.repositories.lost_key

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.network.createUploadRequestBody
import com.norbeto.data.api.responses.lost_key.GetKeyRequest
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.Location
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.models.lost_key.TemporaryNorsaLiaAppointment
import app.config.CurrencyCode
import app.config.RequestResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.log.Logger
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.remoteconfig.remoteConfig
import java.io.File

class NorsaLiaRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher
) : NorsaLiaRepository {
    /**
     * Shared across calls and replaced as a whole on create and on each copy; nothing here clears
     * it, so a sent appointment stays until the next create.
     */
    private var tempAppointment: TemporaryNorsaLiaAppointment? = null

    /**
     * Lazy, so each price is read from Remote Config once, on first access, and then kept for the
     * life of this repository.
     */
    private val norsaLiaPrice: Long by lazy { Firebase.remoteConfig(Firebase.app).getLong("lost_key_price") }
    private val norsaLiaPriceInDenmark: Long by lazy { Firebase.remoteConfig(Firebase.app).getLong("lost_key_price_denmark") }
    private val norsaLiaPriceInUk: Long by lazy { Firebase.remoteConfig(Firebase.app).getLong("lost_key_price_uk") }

    override fun getNorsaLiaPrice(currencyISOCode: String): Long {
        return keyPrice(currencyISOCode)
    }

    override fun createTemporaryNorsaLiaAppointment(
        selectedCachedSubscriptionUuid: String,
        selectedKeyItems: List<NorsaLiaItem>?,
        selectedKeyQuantity: Int,
        currencyCode: String,
        userLocale: String?,
        userCountryCode: String?,
        isEbike: Boolean,
        frameNumber: String?
    ) {
        // Builds a fresh appointment, so any image or location set on the previous one is dropped.
        val totalKeyPrice = keyPrice(currencyCode)

        tempAppointment = TemporaryNorsaLiaAppointment(
            selectedCachedSubscriptionUuid, null, selectedKeyItems, selectedKeyQuantity, totalKeyPrice, currencyCode, userLocale, userCountryCode, null, isEbike, frameNumber
        )
    }

    override fun getTemporaryNorsaLiaAppointment(): TemporaryNorsaLiaAppointment? = tempAppointment
    override fun addImageToTemporaryNorsaLiaAppointment(imagePath: String) {
        // Does nothing when no appointment exists yet, because the ?. call yields null and null is
        // assigned back.
        tempAppointment = tempAppointment?.copy(imagePath = imagePath)
    }

    override fun addLocationToTemporaryNorsaLiaAppointment(location: Location) {
        tempAppointment = tempAppointment?.copy(location = location)
    }


    override fun createKeyRequest(): Flow<RequestResult<GetKeyRequest>> = flow {
        // Emitted before the request starts, so collectors get two values: Loading, then Success
        // or Error.
        emit(RequestResult.Loading)
        val result: RequestResult<GetKeyRequest> = try {
            // If no appointment was created, !! throws a NullPointerException here, and the catch
            // below turns it into an Error result.
            val request = tempAppointment!!.toCreateKeyRequest()
            RequestResult.Success(frontendApi.createKeyRequest(request))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        Logger.logDebug("Create key request response : %s", result.toString())
        emit(result)
    }.flowOn(ioDispatcher)

    override fun uploadImage(
        keyRequestId: String,
        filePath: String
    ): Flowable<Float> = Flowable.create({ emitter ->
        try {
            // blockingGet holds this subscribe callback until the upload Single finishes; the
            // returned ResponseBody is discarded.
            createUploadRequest(keyRequestId, filePath, emitter).blockingGet()
        } catch (e: Exception) {
            // Failures from building the request or from the blocking wait reach subscribers
            // through onError.
            e.printStackTrace()
            emitter.onError(e)
        }
    }, BackpressureStrategy.LATEST)

    /**
     * The emitter goes to createUploadRequestBody with the file, and the part is sent under the
     * form field "image" with the file's own name.
     */
    private fun createUploadRequest(keyRequestId: String, imageFilePath: String, emitter: FlowableEmitter<Float>): Single<ResponseBody?> {
        val file = File(imageFilePath)
        val body = createUploadRequestBody(file, emitter)
        return frontendApi.uploadImage(keyRequestId, MultipartBody.Part.createFormData("image", file.name, body))
    }

    // Danish and UK currencies have their own price, everything else uses the default price
    private fun keyPrice(currencyISOCode: String): Long {
        // Matching uses contains, and Denmark is checked before UK, so any input that contains the
        // Danish code gets the Danish price, even inside a longer string. Input that matches
        // neither code gets the default price.
        return when {
            currencyISOCode.contains(CurrencyCode.DENMARK_KRONE.code) -> norsaLiaPriceInDenmark
            currencyISOCode.contains(CurrencyCode.UK_POUND.code) -> norsaLiaPriceInUk
            else -> norsaLiaPrice
        }
    }
}
