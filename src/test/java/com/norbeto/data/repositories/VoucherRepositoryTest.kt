/*
 * Redeems the same voucher code twice for one subscription against a TestBackend and checks that
 * only the first call succeeds.
 */
package com.norbeto.data.repositories

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherRepositoryTest {

    /** The server refuses a used voucher with 400, which the redeem screen shows as an invalid voucher. */
    @Test
    fun voucherRedeemsOnlyOnce() = runBlocking {
        TestBackend("token-anna").use { backend ->
            val repository = VoucherRepository(backend.frontendApi, NetworkCallExecutor())

            val first = repository.redeemVoucher("sub-anna-1", "WELCOME25").last()
            // The first redeem returns the voucher's credit, compared exactly because the delta is
            // 0.0.
            assertEquals(25.0, (first as RequestResult.Success).data.credit, 0.0)

            val second = repository.redeemVoucher("sub-anna-1", "WELCOME25").last()
            // The repeat ends in an Error whose throwable is Retrofit's HttpException with status
            // 400.
            assertEquals(400, ((second as RequestResult.Error).throwable as HttpException).code())
        }
    }
}
