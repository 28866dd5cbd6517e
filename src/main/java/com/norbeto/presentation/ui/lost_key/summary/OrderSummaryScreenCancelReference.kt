/*
 * Exposes the view model's generic-error cancel handler as a bound function reference.
 */
package com.norbeto.presentation.ui.lost_key.summary

private fun OrderSummaryScreenCancelReference(viewModel: OrderSummaryViewModel): () -> Unit = viewModel::onGenericErrorCancelClick
