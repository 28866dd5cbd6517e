/*
 * Redeems the typed voucher against the currently selected cached subscription and exposes the
 * outcome as four read-only state flows: loading, success dialog, error and voucher text. The
 * screen pushes text in through setVoucherCode, then calls redeemSelectedSubscription, which reads
 * the stored text and collects the redeem use case's result flow in viewModelScope. A Loading
 * result turns the loading flag on. A success formats the credit with the user's country and
 * locale and opens the dialog. An error is mapped by HTTP status to one error state. The dismiss
 * and clear methods reset the dialog and error flows.
 */
package app.redeemvoucher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class VoucherViewModel(
    private val redeemVoucher: RedeemVoucher,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getUser: GetUser
) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _successDialog = MutableStateFlow(SuccessDialog(false))
    val successDialog = _successDialog.asStateFlow()

    /**
     * Null means no error is shown; otherwise it holds one of the three states set in
     * submitVoucher.
     */
    private val _error = MutableStateFlow<RedeemVoucherUiState?>(null)
    val error = _error.asStateFlow()

    private val _voucherCode = MutableStateFlow("")
    val voucherCode = _voucherCode.asStateFlow()

    fun dismissSuccessDialog() {
        viewModelScope.launch {
            _successDialog.value = SuccessDialog(show = false)
        }
    }

    fun clearError() {
        viewModelScope.launch {
            _error.value = null
        }
    }

    /**
     * Does nothing when there is no cached subscription or it has no uuid.
     */
    fun redeemSelectedSubscription() {
        getSelectedSubscription.getSelectedCachedSubscription()?.uuid?.let {
            submitVoucher(it)
        }
    }

    fun setVoucherCode(text: String) {
        viewModelScope.launch {
            // Only the invalid-voucher error is cleared on edit, since it concerns the typed code;
            // server and generic errors stay until clearError.
            if (error.value == RedeemVoucherUiState.InvalidVoucher) {
                _error.value = null
            }
            _voucherCode.value = text
        }
    }

    /**
     * The voucher is read from the state flow at call time, so setVoucherCode must have run first;
     * the returned Job lets a caller cancel the collection.
     */
    private fun submitVoucher(subscriptionUuid: String): Job {
        return redeemVoucher(
            subscriptionId = subscriptionUuid,
            voucher = voucherCode.value
        ).onEach { result ->
            when (result) {
                is RequestResult.Loading -> _loading.value = true
                is RequestResult.Success -> {
                    _loading.value = false

                    val credit = result.data.credit
                    val currency = result.data.currency
                    val amount = CurrencyFormatter.formatCurrency(
                        options = CurrencyFormatOptions(
                            currency = currency,
                            number = credit,
                            country = getUser.getUserCountryCode(),
                            language = getUser.getUserLocale()
                        )
                    )

                    _successDialog.value = SuccessDialog(
                        show = true,
                        amount = amount
                    )
                }
                is RequestResult.Error -> {
                    _loading.value = false

                    val exception = result.throwable
                    // Status 400 maps to InvalidVoucher and 500 to ServerError; any other status,
                    // or any exception that is not an HttpException, maps to GenericError.
                    when {
                        exception is HttpException && exception.code() == 400 -> {
                            _error.value = RedeemVoucherUiState.InvalidVoucher
                        }
                        exception is HttpException && exception.code() == 500 -> {
                            _error.value = RedeemVoucherUiState.ServerError
                        }
                        else -> {
                            _error.value = RedeemVoucherUiState.GenericError
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
