/*
 * Builds GetInvoices from the invoice repository, the GetSelectedSubscription use case and the
 * user repository. create only stores the three providers, and get() resolves all three on each
 * call before passing them to newInstance. The constructor, create, newInstance and the
 * GetInvoices constructor all take them in the order invoice, subscription, user.
 */
package com.norbeto.data.usecases.invoice;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

public final class GetInvoices_Factory implements Factory {
    /**
     * The fields are declared in a different order from the constructor parameters; only the names
     * used in the constructor's assignments decide which provider ends up in which field.
     */
    private final Provider getSelectedSubscriptionProvider;
    private final Provider invoiceRepositoryProvider;
    private final Provider userRepositoryProvider;

    /**
     * All three parameters share the raw Provider type, so swapping two arguments still compiles
     * and only shows up later in get() as a ClassCastException.
     */
    public GetInvoices_Factory(Provider invoiceRepositoryProvider, Provider getSelectedSubscriptionProvider, Provider userRepositoryProvider) {
        this.invoiceRepositoryProvider = invoiceRepositoryProvider;
        this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static GetInvoices_Factory create(Provider invoiceRepositoryProvider, Provider getSelectedSubscriptionProvider, Provider userRepositoryProvider) {
        return new GetInvoices_Factory(invoiceRepositoryProvider, getSelectedSubscriptionProvider, userRepositoryProvider);
    }

    public static GetInvoices newInstance(InvoiceRepository invoiceRepository, GetSelectedSubscription getSelectedSubscription, UserRepository userRepository) {
        return new GetInvoices(invoiceRepository, getSelectedSubscription, userRepository);
    }

    @Override
    public GetInvoices get() {
        // Java evaluates arguments left to right, so the invoice repository is resolved first, and
        // an exception from it means the other two providers are never called.
        return newInstance((InvoiceRepository) this.invoiceRepositoryProvider.get(), (GetSelectedSubscription) this.getSelectedSubscriptionProvider.get(), (UserRepository) this.userRepositoryProvider.get());
    }
}
