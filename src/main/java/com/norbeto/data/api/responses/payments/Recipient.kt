package com.norbeto.data.api.responses.payments

/** The payment recipient as the account screen names it. */
typealias Recipient = RecipientResponse
