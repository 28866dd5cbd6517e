package app.redeemvoucher

/**
 * Why a voucher was not redeemed: no code entered, a code the server refused (400), a server
 * failure (500) or any other error.
 */
enum class RedeemVoucherUiState {
    Empty,
    InvalidVoucher,
    ServerError,
    GenericError,
}
