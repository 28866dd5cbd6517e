/*
 * Exposes the view model's generic-error retry handler as a bound function reference.
 */
package com.norbeto.presentation.ui.lost_key.summary

private fun OrderSummaryScreenRetryReference(viewModel: OrderSummaryViewModel): () -> Unit = viewModel::onGenericErrorRetryClick
