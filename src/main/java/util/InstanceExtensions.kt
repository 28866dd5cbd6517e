/*
 * Extension that ignores its receiver and returns ContractUiState.getInstance().
 */
package util

fun ChangeAddressUiState.getInstance(): ContractUiState {
    return ContractUiState.getInstance()
}
