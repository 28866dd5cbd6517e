package keyselection

import analytics.tracking.AddressConfirmationAnalytics
import analytics.tracking.NorsaLiaStartAnalytics
import analytics.tracking.OrderSummaryAnalytics
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics6.DefaultAnalyticsRepository
import app.config.RequestResult
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryDialogType as DialogType
import com.google.android.libraries.places.api.Places
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.lost_key.NorsaLiaRepositoryImpl
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepositoryImpl
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** J20: choose a key and see its price, hand in the photo, confirm the home address, order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LostKeyJobTest {
    @get:Rule val backend = BackendRule()
    private val executor = RequestResult.NetworkCallExecutor()
    private val analytics = DefaultAnalyticsRepository()
    private lateinit var keys: NorsaLiaRepositoryImpl
    private lateinit var getUser: GetUser
    private lateinit var selected: GetSelectedSubscription

    @Before
    fun setUp() {
        val prefs = SharedPreferenceRepository(backend.prefs)
        prefs.saveUserCountryCode("NL")
        prefs.saveUserLocale("nl-NL")
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        selected = GetSelectedSubscription(subscriptions)
        getUser = GetUser(users, prefs)
        keys = NorsaLiaRepositoryImpl(backend.api, executor, Dispatchers.IO)
        val choose = NorsaLiaViewModel(selected, keys, NorsaLiaStartAnalytics(analytics), BikeSpecsRepository(selected), getUser, Dispatchers.IO)
        assertEquals(15L, choose.uiStateFlow.value.price)
        choose.toggleItem(0)
        choose.onContinue()
        awaitMain { keys.getTemporaryNorsaLiaAppointment() != null }
        // The camera's result: the photo file the take-photo step hands in.
        val photo = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "lock.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        keys.addImageToTemporaryNorsaLiaAppointment(photo.path)
    }

    private fun order(): app.norsalia.NorsaLiaViewModel {
        val summary = app.norsalia.NorsaLiaViewModel(keys, OrderSummaryAnalytics(analytics))
        summary.onOrderClick()
        awaitMain { summary.uiState.value.progress >= 1f || summary.uiState.value.error }
        return summary
    }

    @Test
    fun keyIsOrderedToTheConfirmedHomeAddressWithItsPhoto() {
        Places.initialize(ApplicationProvider.getApplicationContext(), "local")
        val places = Places.createClient(ApplicationProvider.getApplicationContext())
        val address = NorsaLiaAddressConfirmationViewModel(
            getUser,
            GetUserHomeLocationUseCase(GetAutocompleteLocation(places, Dispatchers.IO), GetPlaceById(places, Dispatchers.IO)),
            PlanningEngineRepositoryImpl(backend.api, executor, Dispatchers.IO),
            keys,
            AddressConfirmationAnalytics(analytics),
            selected,
            Dispatchers.IO,
        )
        awaitMain { address.state.value.location != null && !address.state.value.loading }
        assertFalse(address.state.value.isHomeOutsideServiceArea)
        address.onConfirmDeliveryAddressClicked()
        awaitMain { keys.getTemporaryNorsaLiaAppointment()?.location != null }
        assertTrue(address.state.value.startOrderSummary)

        val summary = order()
        assertFalse(summary.uiState.value.error)
        assertEquals(1, summary.uiState.value.numberOfKeysSelected)
        assertTrue(summary.uiState.value.requestKeyId.startsWith("kr-"))
    }

    @Test
    fun orderWithoutAnAddressIsRefusedWithTheGenericDialog() {
        val summary = order()
        assertTrue(summary.uiState.value.error)
        assertEquals(DialogType.GENERIC, summary.uiState.value.dialog)
        assertFalse(summary.uiState.value.loading)
    }
}
